/*
 * Robolectric tests of the calculator screen. Each test starts from a freshly set-up MainActivity,
 * fills the five inputs through calculate, and checks the four results and the toasts. They also
 * check what was saved, both to DatabaseHelper and under the signed-in user's Firebase node. The
 * launch also starts the splash screen, so tests that check a later started activity first take
 * that splash intent off the queue. calculate and describe are static, so the history screen's
 * tests reuse them.
 */
package com.rentenex.in.wmcals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * INPUTS follows the order of the values passed to calculate. RESULTS lists the four fields
     * that a refused calculation must leave empty.
     */
    static final int[] INPUTS = {R.id.roll_lenght_value, R.id.wire_value, R.id.roll_height_value, R.id.pitch_lr_value, R.id.pitch_tb_value};
    static final int[] RESULTS = {R.id.lines_wires_value, R.id.cross_wire_value, R.id.weight_first_value, R.id.weight_second_value};

    MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Types the values into the five inputs, as a user tapping each field would, then presses Result. */
    static void calculate(MainActivity activity, String... values) {
        // Needs at least five values: a shorter array throws ArrayIndexOutOfBoundsException. An
        // empty string leaves that field blank.
        for (int i = 0; i < INPUTS.length; i++) {
            EditText input = activity.findViewById(INPUTS[i]);
            // The field gets focus before its text changes, as it would when tapped.
            shadowOf(activity).setCurrentFocus(input);
            input.setText(values[i]);
        }
        activity.findViewById(R.id.result).performClick();
    }

    /**
     * Joins the nine numbers with spaces, with floats printed with a fractional part, so inputs 50
     * and 4 give "50.0" and "4.0". The date is left out and compared on its own.
     */
    static String describe(MyDataInfoDetails d) {
        return d.getNum1() + " " + d.getNum2() + " " + d.getNum3() + " " + d.getNum4() + " " + d.getNum5() + " "
                + d.getRst1() + " " + d.getRst3() + " " + d.getRoundoff() + " " + d.getRoundoff2();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsCalculatorAndSplashThatClosesAfterFiveSeconds() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertFalse(activity.getActionBar().isShowing());

        // The calculator starts the splash while it is being created, so the splash intent is the
        // first one queued.
        Intent splashIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), splashIntent.getComponent().getClassName());
        long start = SystemClock.elapsedRealtime();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, splashIntent).setup().get();
        assertFalse(splash.getActionBar().isShowing());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.txt).getVisibility());
        // The title's animation already moved the clock on; the timer counts from the splash's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 4900 - SystemClock.elapsedRealtime()));
        // The splash is still open 4900 ms after it started and is finishing 200 ms later, so its
        // timer fires between 4.9 and 5.1 seconds.
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void resultShowsAndSavesEachCalculation() {
        // Inputs 50, 2.5, 4, 50 and 75 must give 25 lines, 204 cross wires and weights of 24.36
        // and 0.1218.
        calculate(activity, "50", "2.5", "4", "50", "75");
        assertEquals("25", text(R.id.lines_wires_value));
        assertEquals("204", text(R.id.cross_wire_value));
        assertEquals("24.36", text(R.id.weight_first_value));
        assertEquals("0.1218", text(R.id.weight_second_value));
        assertEquals("Data Inserted", ShadowToast.getTextOfLatestToast());

        // A fresh helper reads the rows the activity stored, so a size of one means one save per
        // press.
        List<MyDataInfoDetails> rows = new DatabaseHelper(activity, null, null, 0).readData();
        assertEquals(1, rows.size());
        MyDataInfoDetails row = rows.get(0);
        assertEquals("50.0 2.5 4.0 50.0 75.0 25 204 24.36 0.1218", describe(row));

        List<MyDataInfoDetails> stored = new ArrayList<>();
        // The node sits under the id of the signed-in user.
        DatabaseReference userNode = FirebaseDatabase.getInstance().getReference().child(FirebaseAuth.getInstance().getCurrentUser().getUid());
        // Adding the listener delivers the node's current data before the call returns, so stored
        // is already filled on the next line.
        ValueEventListener listener = userNode.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    // getValue builds each child through the no-argument constructor and the
                    // setters, turning stored numbers into the float, int or double that each
                    // setter takes.
                    stored.add(0, child.getValue(MyDataInfoDetails.class));
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // Removing the listener at once keeps the next calculation's write from calling it again
        // and adding more rows to stored.
        userNode.removeEventListener(listener);
        // Children are keyed by save time, so the newest comes last and is put first here.
        assertEquals(row.getDate(), stored.get(0).getDate());
        assertEquals(describe(row), describe(stored.get(0)));

        // A second press must replace the shown results and add a second row, as the size check
        // below shows.
        calculate(activity, "100", "3", "5", "75", "50");
        assertEquals("21", text(R.id.lines_wires_value));
        assertEquals("610", text(R.id.cross_wire_value));
        assertEquals("87.45", text(R.id.weight_first_value));
        assertEquals("0.1749", text(R.id.weight_second_value));
        assertEquals(2, new DatabaseHelper(activity, null, null, 0).readData().size());
    }

    @Test
    public void anyEmptyFieldIsRefusedAndNothingIsSaved() {
        // Result pressed before any field was touched, so nothing has focus.
        activity.findViewById(R.id.result).performClick();
        // The toast text ends with a space, and the match must be exact.
        assertEquals("Please Enter all the Fields ", ShadowToast.getTextOfLatestToast());
        // Each pass blanks a different one of the five fields and keeps the other four valid, so
        // each field on its own is shown to block the calculation.
        for (int empty = 0; empty < INPUTS.length; empty++) {
            String[] values = {"50", "2.5", "4", "50", "75"};
            values[empty] = "";
            calculate(activity, values);
            assertEquals("Please Enter all the Fields ", ShadowToast.getTextOfLatestToast());
            for (int id : RESULTS) {
                assertEquals("", text(id));
            }
        }
        // With no row saved, readData is expected to return null rather than an empty list.
        assertNull(new DatabaseHelper(activity, null, null, 0).readData());
    }

    @Test
    public void invalidNumberOrZeroPitchIsRefusedAndNothingIsSaved() {
        // A lone "." is not a number. The other two cases put zero in the fourth field and then in
        // the fifth, the two pitch fields.
        String[][] inputs = {{".", "2.5", "4", "50", "75"}, {"50", "2.5", "4", "0", "75"}, {"50", "2.5", "4", "50", "0"}};
        String[] toasts = {"Please Enter valid numbers", "Pitch cannot be zero", "Pitch cannot be zero"};
        for (int i = 0; i < inputs.length; i++) {
            calculate(activity, inputs[i]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            for (int id : RESULTS) {
                assertEquals("", text(id));
            }
        }
        assertNull(new DatabaseHelper(activity, null, null, 0).readData());
    }

    @Test
    public void resetClearsInputsAndResults() {
        // A calculation fills the results first, so reset has something to clear.
        calculate(activity, "50", "2.5", "4", "50", "75");
        activity.findViewById(R.id.reset).performClick();
        for (int id : INPUTS) {
            assertEquals("", text(id));
        }
        for (int id : RESULTS) {
            assertEquals("", text(id));
        }
    }

    @Test
    public void viewOpensHistory() {
        // Takes the splash intent queued at launch, so the next intent read is the one the click
        // started.
        shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.view).performClick();
        assertEquals(DatabaseViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensFullscreenAdAndCloses() {
        // The splash intent is taken first, so the ad screen's intent comes next.
        shadowOf(activity).getNextStartedActivity();
        activity.onBackPressed();
        assertEquals(FullscreenAdsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
