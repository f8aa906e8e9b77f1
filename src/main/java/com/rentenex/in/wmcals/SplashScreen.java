/*
 * Shows a full-screen splash with the action bar hidden, plays the text_anim animation on a text
 * view, and closes itself after five seconds, revealing the activity that started it.
 */
package com.rentenex.in.wmcals;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

public class SplashScreen extends AppCompatActivity {

    ImageButton imgShare;
    TextView textView, txtAboutus;
    Animation animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();

        textView = findViewById(R.id.txt);
        animation = AnimationUtils.loadAnimation(this, R.anim.text_anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Visibility is set when the animation begins, so the text shows together with its
                // first animated frame.
                textView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        textView.startAnimation(animation);

        // The timer runs for 5000 ms with 1000 ms ticks; onTick does nothing and onFinish closes
        // the splash. Pressing Back earlier ends it sooner.
        CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();
    }
}
