/*
 * Stand-in for the support library's AppCompatActivity (appcompat-v7), which no registry here
 * serves: a small replacement that is the framework's Activity and hands on to its action bar.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    /** The framework action bar of this activity's theme, or null when the theme has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
