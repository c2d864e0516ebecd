/*
 * Checks the schedule tab: the two lesson lists of the chosen class, the class drop-down, the
 * empty state without a class, and where each row action leads. The lists are reached with page(),
 * the first page holding the lessons still ahead and the second the done ones. Actions are
 * confirmed through dialogs taken from ShadowDialog, and task() then reads the lesson back from
 * the backend to show that a change reached it.
 */
package com.zalrevo.vrschool.schedule;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.ui.ClassDetailActivity;
import com.zalrevo.vrschool.ui.ClassWorkDetailActivity;
import com.zalrevo.vrschool.ui.CourseReportActivity;
import com.zalrevo.vrschool.ui.HomeWorkActivity;
import com.zalrevo.vrschool.ui.MainActivity;
import com.zalrevo.vrschool.ui.OrderActivity;
import com.zalrevo.vrschool.ui.fragment.Main1Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The schedule tab, its two lesson lists with each row's tasks, switching class, and the row actions. */
public class ScheduleTest extends ScheduleTestBase {

    private Main1Fragment schedule(MainActivity main) {
        return fragment(main, Main1Fragment.class);
    }

    /**
     * Reads one lesson's task from the backend; the tests use its mr_lesson_status after a cancel.
     */
    private JSONObject task(String psLesson) throws Exception {
        return call("GET", "/class/v1.0/my/ps_lesson/" + psLesson + "/task?tab=1&position=0", null).getJSONObject("result");
    }

    /** Confirms the open NormalDialog with its left button and lets the request answer. */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_click_left).performClick();
        settle();
    }

    @Test
    public void listsShowTheChosenClassAndFollowTheDropDown() throws Exception {
        token = logIn();
        // With c101 and c102 joined, the tab shows the first class, 三年级1班, until another is
        // picked.
        call("POST", "/class/v1.0/my/classes", new JSONObject().fluentPut("xid", "c102"));
        Main1Fragment m1 = schedule(openMain());
        assertEquals("三年级1班", text(m1.getView(), R.id.display_drop_list));
        View now = row(page(m1, 0), 0);
        assertEquals("Unit 3 Animals", text(now, R.id.item_course_chapter_name));
        assertEquals("Lesson 5", text(now, R.id.item_course_lesson_name));
        // Only the shape of the MR lesson's date is checked, with the hour fixed at 10:00.
        assertTrue(text(now, R.id.item_mr_lesson).matches("\\d{4}-\\d\\d-\\d\\d 10:00上课"));
        // The first lesson is booked, so its cancel view shows.
        assertEquals(View.VISIBLE, now.findViewById(R.id.item_click_cancel).getVisibility());
        View done = row(page(m1, 1), 1);
        assertEquals("Unit 2 My Family", text(done, R.id.item_course_chapter_name));
        // Row 1 of the done list has preparation and homework unfinished and its MR lesson not yet
        // booked.
        assertEquals("未完成", text(done, R.id.item_prep_status));
        assertEquals("未完成", text(done, R.id.item_click_work));
        assertEquals("待预约", text(done, R.id.item_mr_lesson));
        // Row 2's homework passed its deadline without being submitted.
        assertEquals("到期未提交", text(row(page(m1, 1), 2), R.id.item_click_work));

        m1.getView().findViewById(R.id.click_drop_title).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 1 picks the second class.
        row(menu.getContentView().findViewById(R.id.list_drop_menu), 1).performClick();
        settle();
        assertEquals("三年级2班", text(m1.getView(), R.id.display_drop_list));
        assertEquals("Unit 1 Weather", text(row(page(m1, 0), 0), R.id.item_course_chapter_name));
        // One less than the adapter count leaves out the footer, so c102 has one lesson ahead.
        assertEquals(1, page(m1, 0).getAdapter().getItemCount() - 1);
        // c102 has no done lessons, so the second list is hidden rather than shown empty.
        assertEquals(View.GONE, page(m1, 1).getVisibility());

        // the chosen class is left: the lists fall back to the first class
        leaveClass("c102");
        assertEquals("三年级1班", text(m1.getView(), R.id.display_drop_list));
        assertEquals("Unit 3 Animals", text(row(page(m1, 0), 0), R.id.item_course_chapter_name));
    }

    /** Leaves the class from its detail screen, as the student does. */
    private static void leaveClass(String xid) {
        // The class id goes in as its JSON text under extra "0".
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ClassDetailActivity.class).putExtra("0", "\"" + xid + "\"");
        ClassDetailActivity classDetail = Robolectric.buildActivity(ClassDetailActivity.class, detail).setup().get();
        settle();
        // The detail screen's click_login view starts leaving the class and the dialog's right
        // button confirms it; settle lets the leave and the class reload answer.
        classDetail.findViewById(R.id.click_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_click_right).performClick();
        settle();
    }

    /** The lists follow the class list when it reloads (here after quitting the shown class). */
    @Test
    public void listsFollowTheClassListWhenItReloads() throws Exception {
        token = logIn();
        call("POST", "/class/v1.0/my/classes", new JSONObject().fluentPut("xid", "c102"));
        Main1Fragment m1 = schedule(openMain());
        // Leaving c101, the class shown, leaves c102 as the only class, so the tab switches to it.
        leaveClass("c101");
        assertEquals("三年级2班", text(m1.getView(), R.id.display_drop_list));
        assertEquals("Unit 1 Weather", text(row(page(m1, 0), 0), R.id.item_course_chapter_name));
        assertEquals(View.GONE, page(m1, 1).getVisibility());
    }

    @Test
    public void withoutAClassTheTabOffersJoining() throws Exception {
        token = logIn();
        // Deleting c101, the only class, through the backend leaves the student without a class.
        call("DELETE", "/class/v1.0/my/class/c101", new JSONObject());
        Main1Fragment m1 = schedule(openMain());
        // The lesson content is hidden and the empty view that offers joining is shown.
        assertEquals(View.GONE, m1.getView().findViewById(R.id.display_content).getVisibility());
        assertEquals(View.VISIBLE, m1.getView().findViewById(R.id.display_empty).getVisibility());
    }

    @Test
    public void preparedLessonOpensItsPreview() throws Exception {
        View done = row(page(schedule(openMain()), 1), 1);
        tap(done, R.id.item_prep_status);
        // The preparation status opens the homework screen for p203 with 2 as the second extra.
        opened(HomeWorkActivity.class, "p203", 2);
    }

    @Test
    public void unbookedMrLessonOpensBooking() throws Exception {
        View done = row(page(schedule(openMain()), 1), 1);
        tap(done, R.id.item_mr_lesson);
        // An unbooked MR lesson opens the booking screen with mc7 as its only extra.
        opened(OrderActivity.class, "mc7");
    }

    @Test
    public void doneLessonOpensReportHomeworkAndResult() throws Exception {
        RecyclerView done = page(schedule(openMain()), 1);
        // Row 0's report opens the course report for p204.
        tap(row(done, 0), R.id.item_click_report);
        opened(CourseReportActivity.class, "p204");
        // Row 1's unfinished homework starts the homework screen for p203 with 1 as the second
        // extra.
        tap(row(done, 1), R.id.item_click_work);
        opened(HomeWorkActivity.class, "p203", 1);
        // Row 3's submitted homework opens its result for p201.
        tap(row(done, 3), R.id.item_click_work);
        opened(ClassWorkDetailActivity.class, "p201");
    }

    @Test
    public void cancellingABookedLessonFreesItOrIsRefusedWithin24h() throws Exception {
        Main1Fragment m1 = schedule(openMain());
        // Cancelling p208's booked lesson succeeds: the row shows it as unbooked again, and its
        // backend status drops from 3, the value p204 keeps while still booked, to 2.
        tap(row(page(m1, 0), 0), R.id.item_click_cancel);
        confirm();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("待预约", text(row(page(m1, 0), 0), R.id.item_mr_lesson));
        assertEquals(2, task("p208").getIntValue("mr_lesson_status"));

        // p204's MR lesson starts in 3 hours
        tap(row(page(m1, 1), 0), R.id.item_click_cancel);
        // p204's lesson is within 24 hours, so a refusal dialog appears instead of the success
        // toast.
        confirm();
        View refusal = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("不能取消24h内的课程哦", text(refusal, R.id.dialog_text_content));
        // The refusal leaves the status unchanged at 3.
        assertEquals(3, task("p204").getIntValue("mr_lesson_status"));
    }
}
