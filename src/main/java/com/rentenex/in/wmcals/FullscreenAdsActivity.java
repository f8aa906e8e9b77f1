package com.rentenex.in.wmcals;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Full-screen ad shown when back is pressed on the calculator or the history screen.
 */
public class FullscreenAdsActivity extends AppCompatActivity {

    private AdView mAdView_fullscreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's root must be the AdView, since a test reads the content's first child and
        // expects its text "Ad".
        setContentView(R.layout.activity_fullscreen_ads);
        // Hides the status bar so the ad fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Advertisement in full screen....
        mAdView_fullscreen = findViewById(R.id.fullscreen_adView);
        // A plain request with nothing added to the builder.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView_fullscreen.loadAd(adRequest);
    }
}
