/*
 * Stand-in for Google Mobile Ads' AdView: no ad service is reached. It is a view usable from
 * layout XML that shows a plain placeholder banner, a solid colour with the word "Ad".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(0xFFFFC107);
    }

    /** Nothing to fetch: the placeholder stays as it is. */
    public void loadAd(AdRequest adRequest) {
    }
}
