/*
 * Robolectric tests of the history screen and the small screens it opens. Each test builds a fresh
 * DatabaseViewActivity through open(), either after putting rows into DatabaseHelper or with none.
 * The tests check the list rows, the empty-history toast, the options menu and back. startedBy
 * takes one started intent off the queue per call, so checks must follow the order in which the
 * activity starts screens. shown reads the first child of a screen's content view, which the last
 * test uses for the About, Help and ad screens.
 */
package com.rentenex.in.wmcals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DatabaseViewActivityTest {

    /**
     * View ids of one history row, in the same order as each expected array below: the date, the
     * five inputs, then the four results.
     */
    static final int[] ROW = {R.id.txtDate, R.id.roll_lenght_valueData, R.id.wire_valueData, R.id.roll_height_valueData,
            R.id.pitch_lr_valueData, R.id.pitch_tb_valueData, R.id.lines_wires_valueData, R.id.cross_wire_valueData,
            R.id.weight_first_valueData, R.id.weight_second_valueData};

    /**
     * setup() drives the activity through create, start and resume, so the list and any toast
     * already exist when it returns.
     */
    DatabaseViewActivity open() {
        return Robolectric.buildActivity(DatabaseViewActivity.class).setup().get();
    }

    /**
     * Takes the oldest started intent that has not been taken yet. With none left it returns null,
     * and this line then throws a NullPointerException.
     */
    String startedBy(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void historyListsEachSavedCalculationInOrder() {
        // The rows go in before the screen is built, because the screen reads the history while it
        // is being created.
        DatabaseHelper databaseHelper = new DatabaseHelper(RuntimeEnvironment.getApplication(), null, null, 0);
        databaseHelper.addValues("Dec 01, 2026  9:00 AM", 50f, 2.5f, 4f, 50f, 75f, 25, 204, 24.36, 0.1218);
        databaseHelper.addValues("Dec 02, 2026  10:30 AM", 100f, 3f, 5f, 75f, 50f, 21, 610, 87.45, 0.1749);

        ListView listView = open().findViewById(R.id.listview);
        ListAdapter adapter = listView.getAdapter();
        assertEquals(2, adapter.getCount());
        String[][] expected = {
                {"Dec 01, 2026  9:00 AM", "50.0", "2.5", "4.0", "50.0", "75.0", "25", "204", "24.36", "0.1218"},
                {"Dec 02, 2026  10:30 AM", "100.0", "3.0", "5.0", "75.0", "50.0", "21", "610", "87.45", "0.1749"}};
        for (int position = 0; position < 2; position++) {
            // A null convertView makes the adapter inflate a new row for each position.
            View row = adapter.getView(position, null, listView);
            for (int i = 0; i < ROW.length; i++) {
                // Floats print with a fractional part and ints without one. So an input of 4f
                // shows as "4.0", while a count of 25 shows as "25".
                assertEquals(expected[position][i], ((TextView) row.findViewById(ROW[i])).getText().toString());
            }
        }
    }

    @Test
    public void emptyHistoryToastsAndListsNothing() {
        ListView listView = open().findViewById(R.id.listview);
        // With no saved rows the test expects no adapter at all on the list, so getAdapter gives
        // null rather than an empty adapter.
        assertEquals("Your Data is Empty", ShadowToast.getTextOfLatestToast());
        assertNull(listView.getAdapter());
    }

    @Test
    public void historyReadsBackFirebaseCalculationsAsTheyAreSaved() {
        MainActivity calculator = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.calculate(calculator, "50", "2.5", "4", "50", "75");
        // The history screen is opened between the two calculations, so the second save runs while
        // that screen is open. The toast shows that the save still completed.
        open();
        MainActivityTest.calculate(calculator, "100", "3", "5", "75", "50");
        assertEquals("Data Inserted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuSharesAndOpensEachScreen() {
        DatabaseViewActivity activity = open();
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        // The first five menu items must carry these titles in this order, since getItem looks
        // items up by position.
        String[] titles = {"Share", "About", "History", "Help", "Calculator"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());
        }

        // clickMenuItem reports whether the activity handled the share item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menushare));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Hey, check out Weld Mesh Calculator. It has awesome calculator in our Weld Mesh Wire field! Join in calculator app-Download at- http://app.example/download",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Each click is followed by one startedBy call, which takes that click's intent off the
        // queue before the next click.
        shadowOf(activity).clickMenuItem(R.id.menuAbout);
        assertEquals(AboutusActivity.class.getName(), startedBy(activity));
        shadowOf(activity).clickMenuItem(R.id.menuHistory);
        assertEquals(DatabaseViewActivity.class.getName(), startedBy(activity));
        shadowOf(activity).clickMenuItem(R.id.menuHelp);
        assertEquals(HelpActivity.class.getName(), startedBy(activity));
        shadowOf(activity).clickMenuItem(R.id.menuCalculator);
        assertEquals(MainActivity.class.getName(), startedBy(activity));
    }

    @Test
    public void backOpensFullscreenAdAndCloses() {
        DatabaseViewActivity activity = open();
        // Back must both start the ad screen and finish this one.
        activity.onBackPressed();
        assertEquals(FullscreenAdsActivity.class.getName(), startedBy(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutHelpAndFullscreenAdShowTheirContent() {
        Activity about = Robolectric.buildActivity(AboutusActivity.class).setup().get();
        Activity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        Activity ad = Robolectric.buildActivity(FullscreenAdsActivity.class).setup().get();
        assertEquals(about.getString(R.string.about_text), shown(about));
        assertEquals(help.getString(R.string.help_text), shown(help));
        // AdView extends TextView and sets its text to "Ad" when it is built, so that word is what
        // the ad screen shows.
        assertEquals("Ad", shown(ad));
    }

    static String shown(Activity activity) {
        // The content view holds the inflated layout. The cast holds only when the root of each
        // screen's layout is a TextView.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }
}
