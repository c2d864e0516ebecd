/*
 * Logs in, opens MainActivity and taps the fourth tab to reach the Main3Fragment page. From there
 * the tests open the study report and the help screen. Each screen opened is obtained with next(),
 * checked against the expected activity class. tap runs the main looper's pending work after each
 * click, so the screen a click starts is already queued.
 */
package com.zalrevo.vrschool.me;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalrevo.vrschool.AppTestBase;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.ui.Help1DetailActivity;
import com.zalrevo.vrschool.ui.Help2DetailActivity;
import com.zalrevo.vrschool.ui.Help3DetailActivity;
import com.zalrevo.vrschool.ui.Help4DetailActivity;
import com.zalrevo.vrschool.ui.Help5DetailActivity;
import com.zalrevo.vrschool.ui.Help6DetailActivity;
import com.zalrevo.vrschool.ui.Help7DetailActivity;
import com.zalrevo.vrschool.ui.HelpActivity;
import com.zalrevo.vrschool.ui.MainActivity;
import com.zalrevo.vrschool.ui.StudyReportActivity;
import com.zalrevo.vrschool.ui.fragment.Main3Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The study report and the help pages, opened from the me tab. */
public class StudyReportHelpTest extends AppTestBase {

    private static void tap(View view) {
        view.performClick();
        // Running the main looper lets work posted by the click finish before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The page is found by searching the activity's fragments for a Main3Fragment. If none is
     * present, the test fails with "no me tab".
     */
    private View meTab() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        tap(main.findViewById(R.id.radio_button_4));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Main3Fragment) return fragment.getView();
        }
        throw new AssertionError("no me tab");
    }

    @Test
    public void studyReportListsTheSkills() throws Exception {
        tap(meTab().findViewById(R.id.click_class_report));
        RecyclerView skills = next(StudyReportActivity.class).findViewById(R.id.display_skill_list);
        // Four skill rows are laid out in the report's list.
        assertEquals(4, skills.getChildCount());
        // The fourth row's name is expected to read "xxxx".
        assertEquals("xxxx", ((TextView) skills.getChildAt(3).findViewById(R.id.item_name)).getText().toString());
    }

    @Test
    public void helpOpensEachOfItsSevenPages() throws Exception {
        tap(meTab().findViewById(R.id.click_help));
        HelpActivity help = next(HelpActivity.class);
        // Entries and detail screens are paired by index: the i-th button must open the i-th
        // class.
        int[] entries = {R.id.click_1, R.id.click_2, R.id.click_3, R.id.click_4, R.id.click_5, R.id.click_6, R.id.click_7};
        Class<?>[] pages = {Help1DetailActivity.class, Help2DetailActivity.class, Help3DetailActivity.class,
                Help4DetailActivity.class, Help5DetailActivity.class, Help6DetailActivity.class, Help7DetailActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // All seven taps go to the same help screen, and each must start its own detail screen
            // in turn.
            tap(help.findViewById(entries[i]));
            next(pages[i].asSubclass(Activity.class));
        }
    }
}
