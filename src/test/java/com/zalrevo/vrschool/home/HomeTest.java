/*
 * Tests the home tab of a logged-in student who has classes; setup builds MainActivity and keeps
 * the Main0Fragment view. The tests read the task, plan and textbook lists, pull to refresh after
 * the backend changes, and tap banner pages, rows and buttons. For each tap they check through
 * started() and next() which screen opens and with which JSON string extras. Other cases cover
 * closing the loading dialog when the screen is destroyed mid-load, banner addresses with an empty
 * query, a report screen for a lesson with no report, and a rotation to landscape.
 */
package com.zalrevo.vrschool.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.ui.ArGameActivity;
import com.zalrevo.vrschool.ui.CourseDetailActivity;
import com.zalrevo.vrschool.ui.CourseReportActivity;
import com.zalrevo.vrschool.ui.HomeWorkActivity;
import com.zalrevo.vrschool.ui.MainActivity;
import com.zalrevo.vrschool.ui.MaterialIntroduceActivity;
import com.zalrevo.vrschool.ui.WebActivity;
import com.zalrevo.vrschool.ui.fragment.Main0Fragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home dashboard of a student with classes, and where its banners, rows and buttons lead. */
public class HomeTest extends HomeTestBase {
    /**
     * The controller is kept so that a test can drive configuration changes on the same activity
     * whose home view is stored.
     */
    private ActivityController<MainActivity> controller;
    private View home;

    @Before
    public void openHome() throws Exception {
        logIn();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        home = fragment(controller.get(), Main0Fragment.class).getView();
    }

    @Test
    public void leavingHomeWhileItLoadsClosesTheLoadingDialog() {
        synchronized (backend) {    // the backend answers only after the screen is gone
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            // The latest dialog here is the loading dialog of the screen just built, because its
            // answer cannot arrive while the monitor is held.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // The screen is paused, stopped and destroyed in that order, and the dialog must
            // already be closed when destroy returns, before any answer arrives.
            main.pause().stop().destroy();
            assertFalse(loading.isShowing());
        }
    }

    /** The row of the list that shows the given text. */
    private View rowWith(int listId, String content) {
        ViewGroup list = home.findViewById(listId);
        // findViewsWithText matches any view whose text contains the string, ignoring case, so the
        // first row holding it anywhere is returned; if no row has it, an AssertionError is
        // thrown.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, content, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + content);
    }

    /** Taps the banner's page: the view the pager holds for that position, wherever a scroll begun by the auto-play stands. */
    private void tapBanner(int page) throws Exception {
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.display_banner)).getChildAt(0);
        // The banner must hold exactly two pages, which the banner tests index as 0 and 1.
        assertEquals(2, pager.getAdapter().getCount());
        // Jumping to the page without animation and then idling the main looper lays the pages
        // out, so the pager's children include the view for the requested position.
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager stores each child's adapter position in a private LayoutParams field, which is
        // read by reflection because the child order need not match the positions.
        Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
        position.setAccessible(true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Every child whose stored position equals the page is clicked, even if an auto-play
            // scroll has moved the current item meanwhile.
            if (position.getInt(pager.getChildAt(i).getLayoutParams()) == page) pager.getChildAt(i).performClick();
        }
    }

    @Test
    public void dashboardShowsTasksPlanTextbooksAndRefreshesOnPull() throws Exception {
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_content).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_empty).getVisibility());
        assertEquals(5, ((ViewGroup) home.findViewById(R.id.list_course_quest)).getChildCount());
        assertEquals("Unit 3 Animals", text(row(home, R.id.list_course_quest, 0), R.id.item_content));
        assertEquals("At the Zoo", text(row(home, R.id.list_course_plan, 0), R.id.item_name));
        assertEquals("Lesson 5", text(row(home, R.id.list_course_plan, 1), R.id.item_content));
        // The number in parentheses counts the textbooks; joining c102 below raises it from 1 to
        // 2, but only after the pull.
        assertEquals("我的教材(1)", text(home, R.id.display_my_material));
        assertEquals(View.GONE, home.findViewById(R.id.click_bind_vr).getVisibility());

        // the student joins a second class elsewhere; a pull shows its textbook
        call("POST", "/class/v1.0/my/classes", "{\"xid\":\"c102\"}");
        // pull drags the layout, ends the spinner's animation by hand and settles, so the
        // refreshed count is in place when the text is read.
        pull(home.findViewById(R.id.refresh_layout));
        assertEquals("我的教材(2)", text(home, R.id.display_my_material));
    }

    @Test
    public void bannersOpenTheWebPageOrTheArGame() throws Exception {
        tapBanner(0);
        WebActivity web = next(WebActivity.class);
        // The address is read from Robolectric's WebView shadow, which records the last URL
        // loaded.
        assertEquals("http://web.example/activity/spring.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        tapBanner(1);
        next(ArGameActivity.class);
    }

    @Test
    public void taskAndPlanRowsOpenTheLessonDetail() {
        rowWith(R.id.list_course_quest, "Lesson 6").performClick();
        // Task rows and plan rows send different first extras: a task row sends "0" with the
        // quoted id p205, and a plan row sends "1" with L9004.
        started(CourseDetailActivity.class, "0", "\"p205\"");
        assertEquals("Animals", text(next(CourseDetailActivity.class), R.id.display_name));
        rowWith(R.id.list_course_plan, "At the Zoo").performClick();
        started(CourseDetailActivity.class, "1", "\"L9004\"");
        assertEquals("At the Zoo", text(next(CourseDetailActivity.class), R.id.display_name));
    }

    @Test
    public void previewAndHomeworkButtonsOpenTheHomework() {
        rowWith(R.id.list_course_quest, "Lesson 6").findViewById(R.id.item_click_preview).performClick();
        // Preview and homework both open HomeWorkActivity; they differ in the second extra, which
        // is 2 for the preview of p205 and 1 for the work of p203.
        started(HomeWorkActivity.class, "\"p205\"", "2");
        next(HomeWorkActivity.class);
        rowWith(R.id.list_course_quest, "Lesson 3").findViewById(R.id.item_click_work).performClick();
        started(HomeWorkActivity.class, "\"p203\"", "1");
        next(HomeWorkActivity.class);
    }

    @Test
    public void reportButtonShowsTheClassReport() {
        rowWith(R.id.list_course_quest, "Lesson 4").findViewById(R.id.item_click_report).performClick();
        CourseReportActivity report = next(CourseReportActivity.class);
        assertEquals("[ Lesson 4 ]", text(report, R.id.display_content));
        assertEquals("任课老师：Lily", text(report, R.id.display_teacher));
        assertEquals("85", text(report, R.id.display_score));
        assertEquals("2", text(report, R.id.display_rewards));

        // a lesson without a report: message and close
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseReportActivity.class).putExtra("0", "\"p203\"");
        CourseReportActivity none = Robolectric.buildActivity(CourseReportActivity.class, intent).setup().get();
        settle();
        assertEquals("暂无课堂报告", ShadowToast.getTextOfLatestToast());
        // Without a report, the screen is expected to show the toast and then finish itself.
        assertTrue(none.isFinishing());
    }

    @Test
    public void textbookTileShowsItsIntroduction() {
        rowWith(R.id.list_mine_material, "Super Kids 3A").performClick();
        MaterialIntroduceActivity book = next(MaterialIntroduceActivity.class);
        assertEquals("3年级", text(book, R.id.display_grade));
        assertTrue(text(book, R.id.display_menu).startsWith("Unit 1 Hello\nUnit 2 My Family\n"));
    }

    /** Banner addresses ending in a bare "?" or with a parameter without a value open the page. */
    @Test
    public void bannersWithAnEmptyQueryOpenThePage() throws Exception {
        // The seed is rewritten and logIn() is called again, and a pull then reloads the banners
        // into the home view that setup built.
        resetBackendWith(seed -> {
            seed.getJSONArray("banners").getJSONObject(0).put("url", "http://web.example/activity/spring.html?");
            seed.getJSONArray("banners").getJSONObject(1).put("url", "http://web.example/activity/spring.html?from");
        });
        logIn();
        pull(home.findViewById(R.id.refresh_layout));
        for (int page = 0; page < 2; page++) {
            tapBanner(page);
            WebActivity web = next(WebActivity.class);
            // Both spring.html? and spring.html?from must come out as the same address, with
            // nothing after the path.
            assertEquals("http://web.example/activity/spring.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }

    /** The phone is turned while the home tab has no player (a student with classes). */
    @Test
    public void turningThePhoneKeepsTheHomeTab() {
        // home is still the view found in setup, so this check reads the fragment view as it stood
        // before the configuration change.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        settle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_content).getVisibility());
    }
}
