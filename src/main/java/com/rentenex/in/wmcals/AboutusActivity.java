package com.rentenex.in.wmcals;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Tells what the calculator computes; opened from the history screen's menu.
 */
public class AboutusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's root must be a TextView showing about_text, since a test reads it as the
        // content's first child.
        setContentView(R.layout.activity_aboutus);
    }
}
