package com.rentenex.in.wmcals;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Tells how to use the calculator; opened from the history screen's menu.
 */
public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's root must be a TextView showing help_text, since a test reads it as the
        // content's first child.
        setContentView(R.layout.activity_help);
    }
}
