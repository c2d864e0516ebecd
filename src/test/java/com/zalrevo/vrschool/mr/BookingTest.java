/*
 * Covers booking MR courses against the test backend. openBooking goes from the MR course page
 * through the tips button and the course list to OrderActivity for the first course. That screen
 * has a calendar tab (CalendarModeFragment) and a teacher tab (TeacherModeFragment). Booking
 * either picks a day and slot, then a teacher, or a teacher, then a day and slot; both end in an
 * OrderDialog confirm. booked counts the calendar's list of my lessons and is checked after
 * booking, cancelling and paging. Other tests cover a student outside an organisation, a day
 * chosen by an EventBus event, and paging after a cancel.
 */
package com.zalrevo.vrschool.mr;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.dialog.NormalDialog;
import com.zalrevo.vrschool.dialog.OrderDialog;
import com.zalrevo.vrschool.event.TypeEvent;
import com.zalrevo.vrschool.http.bean.GlobalParam;
import com.zalrevo.vrschool.ui.ChangeClassTimeActivity;
import com.zalrevo.vrschool.ui.HomeWorkActivity;
import com.zalrevo.vrschool.ui.LoginActivity;
import com.zalrevo.vrschool.ui.MainActivity;
import com.zalrevo.vrschool.ui.OrderActivity;
import com.zalrevo.vrschool.ui.OrderCourseListActivity;
import com.zalrevo.vrschool.ui.TeacherListActivity;
import com.zalrevo.vrschool.ui.fragment.CalendarModeFragment;
import com.zalrevo.vrschool.ui.fragment.TeacherModeFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bookable MR courses, booking by calendar and by teacher, managing booked lessons. */
public class BookingTest extends MrTestBase {

    /** MR courses → tip → bookable list → "Family Party" → the booking screen. */
    private OrderActivity openBooking() throws Exception {
        openMrCourses().findViewById(R.id.click_tips).performClick();
        OrderCourseListActivity courses = next(OrderCourseListActivity.class);
        RecyclerView list = courses.findViewById(R.id.list_order_course);
        // The list has one row more than there are courses, so 2 courses show as an adapter count
        // of 3.
        assertEquals(2, list.getAdapter().getItemCount() - 1);
        assertEquals("Fruit Market", text(row(list, 1), R.id.item_name));
        // Row 0 is the course booked here; the order dialog later names it "Family Party".
        row(list, 0).findViewById(R.id.item_click_order).performClick();
        return next(OrderActivity.class);
    }

    private static View calendar(OrderActivity order) {
        return fragment(order, CalendarModeFragment.class, 0).getView();
    }

    /** The count of my booked lessons in the calendar tab's lower list. */
    private static int booked(OrderActivity order) {
        // As in the course list, one row of the adapter is not a lesson, so it is taken off the
        // count.
        return ((RecyclerView) calendar(order).findViewById(R.id.time_table_list)).getAdapter().getItemCount() - 1;
    }

    /** Taps the 3rd day (no lesson of mine there) and its first time slot. */
    private static void pickSlot(View screen) {
        // Index 2 is the third day. Tapping it loads that day's times into time_list.
        row(screen.findViewById(R.id.title_list), 2).performClick();
        settle();
        View slot = row(screen.findViewById(R.id.time_list), 0);
        // The first slot must show the open status text before it is tapped.
        assertEquals("可预约", text(slot, R.id.item_status));
        slot.performClick();
    }

    /** Lays the list out at a phone's height and scrolls it to its end, as a finger does. */
    private static void scrollToEnd(RecyclerView list) {
        // The list gets an exact 1080x1500 size and a layout, so scrollBy has laid-out rows to
        // move over.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        // 100000 px is more than the rows fill, so the scroll stops at the list's end.
        list.scrollBy(0, 100000);
        settle();
    }

    private static void confirmOrder(String teacher) {
        assertEquals(teacher, dialogText(OrderDialog.class, R.id.dialog_teacher));
        tapInDialog(OrderDialog.class, R.id.dialog_click_confirm);
    }

    @Test
    public void booksByCalendarDayTimeAndTeacher() throws Exception {
        OrderActivity order = openBooking();
        // The backend's seed gives three booked lessons, and confirming the booking makes four.
        assertEquals(3, booked(order));
        pickSlot(calendar(order));
        TeacherListActivity teachers = next(TeacherListActivity.class);
        View first = row(teachers.findViewById(R.id.recycler_view), 0);
        assertEquals("Sophia", text(first, R.id.item_name));
        first.findViewById(R.id.item_click_text).performClick();
        assertEquals("Family Party", dialogText(OrderDialog.class, R.id.dialog_name));
        confirmOrder("Sophia");
        // Confirming closes the teacher list and takes the student back to the booking screen.
        assertTrue(teachers.isFinishing());
        assertEquals(4, booked(order));
    }

    @Test
    public void booksByTeacherAndTime() throws Exception {
        OrderActivity order = openBooking();
        // display_tab_1 switches to teacher mode.
        order.findViewById(R.id.display_tab_1).performClick();
        RecyclerView teachers = fragment(order, TeacherModeFragment.class, 0).getView().findViewById(R.id.recycler_view);
        // Three teachers are listed, again with one extra row in the adapter.
        assertEquals(3, teachers.getAdapter().getItemCount() - 1);
        assertEquals("Emma", text(row(teachers, 1), R.id.item_name));
        row(teachers, 1).findViewById(R.id.item_click_text).performClick();
        ChangeClassTimeActivity times = next(ChangeClassTimeActivity.class);
        // The time screen is titled with the chosen teacher's name.
        assertEquals("Emma", text(times, R.id.display_title));
        // The time screen holds the day and slot lists itself, so its content root is what
        // pickSlot searches.
        pickSlot(times.findViewById(android.R.id.content));
        confirmOrder("Emma");
        assertTrue(times.isFinishing());
        assertEquals(4, booked(order));
    }

    @Test
    public void managesBookedLessonsInCalendarMode() throws Exception {
        OrderActivity order = openBooking();
        RecyclerView mine = calendar(order).findViewById(R.id.time_table_list);
        assertEquals("上课进行中", text(row(mine, 0), R.id.item_status));
        // Starting the preview opens HomeWorkActivity with the lesson's course id "mc2" as JSON in
        // extra "0", the same way HomeworkTestBase.start passes an id.
        row(mine, 2).findViewById(R.id.click_start_preview).performClick();          // L9002: In the Forest
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeWorkActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("mc2", JSON.parseObject(preview.getStringExtra("0"), String.class));

        row(mine, 2).findViewById(R.id.click_cancel_order).performClick();
        // The left button confirms the cancel.
        tapInDialog(NormalDialog.class, R.id.dialog_click_left);
        assertEquals("本节课已经取消成功", dialogText(NormalDialog.class, R.id.dialog_text_content));
        // Cancelling one of three lessons leaves two, and the list is reloaded.
        assertEquals(2, booked(order));
        // the reloaded rows: the lesson in class shows its status again, whichever row it is bound to now
        assertEquals(View.VISIBLE, row(mine, 0).findViewById(R.id.item_status).getVisibility());
        row(mine, 1).findViewById(R.id.click_cancel_order).performClick();           // L9003: in 3 hours
        tapInDialog(NormalDialog.class, R.id.dialog_click_left);
        // A lesson starting within 24 hours cannot be cancelled, so the count stays at two.
        assertEquals("不能取消24h内的课程哦", dialogText(NormalDialog.class, R.id.dialog_text_content));
        assertEquals(2, booked(order));
    }

    @Test
    public void studentOutsideAnOrganisationCannotPickTimes() throws Exception {
        // The newbie account is logged in through the form itself, not with logIn().
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_phone)).setText(NEWBIE);
        ((EditText) login.findViewById(R.id.input_password)).setText(NEWBIE_PASSWORD);
        login.findViewById(R.id.click_login).performClick();
        settle();
        next(MainActivity.class);
        // OrderActivity is opened directly, with the course id and the course name as JSON extras
        // "0" and "1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("0", JSON.toJSONString("mc1")).putExtra("1", JSON.toJSONString("Hello, Friends"));
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        settle();
        // calendar: the day row and slots are hidden
        assertEquals(View.GONE, calendar(order).findViewById(R.id.display_time_content).getVisibility());
        // teacher mode: picking a teacher's time says why
        order.findViewById(R.id.display_tab_1).performClick();
        RecyclerView teachers = fragment(order, TeacherModeFragment.class, 0).getView().findViewById(R.id.recycler_view);
        row(teachers, 0).findViewById(R.id.item_click_text).performClick();
        next(ChangeClassTimeActivity.class);
        // Opening a teacher's times shows the not-joined tip in an AlertDialog instead of letting
        // the student pick.
        assertEquals(GlobalParam.not_joined_org_tips, dialogText(AlertDialog.class, android.R.id.message));
    }

    /** A day chosen by an event (type 1 with the day's index) is the day whose times load. */
    @Test
    public void dayChosenByAnEventLoadsItsTimes() throws Exception {
        OrderActivity order = openBooking();
        // The event names the calendar fragment's class, with type 1 and day index 2.
        EventBus.getDefault().post(new TypeEvent(CalendarModeFragment.class.getName(), 1, 2));
        settle();
        // The backend's own list of days gives the timestamp of the day at index 2.
        long day = call("GET", "/scheduler/v1.0/timetable/title", null).getJSONObject("result")
                .getJSONArray("data").getJSONObject(2).getLongValue("timestamp");
        row(calendar(order).findViewById(R.id.time_list), 0).performClick();
        // The start time is read from extra "0" of the screen the slot opens.
        long start = JSON.parseObject(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("0"), Long.class);
        // Timestamps are in seconds, so a day spans 24 * 3600 = 86400. The slot's start must lie
        // in [day, day + 86400).
        assertTrue(start >= day && start < day + 24 * 3600);
    }

    /** More booked lessons than a page: once a cancel has reloaded the list, scrolling still brings the later ones. */
    @Test
    public void laterLessonsStillLoadAfterACancel() throws Exception {
        // 22 more booked lessons are seeded for the same student, on days +10 to +31. With the 3
        // already there, that makes 25.
        resetBackendWith(seed -> {
            for (int i = 0; i < 22; i++) {
                seed.getJSONArray("mr_lessons").add(new JSONObject().fluentPut("lesson_id", "L95" + i).fluentPut("teacher_id", "t1")
                        .fluentPut("start_time", "+" + (10 + i) + "d@09:00").fluentPut("end_time", "+" + (10 + i) + "d@09:25")
                        .fluentPut("uid", "u1001").fluentPut("course_id", "mc2").fluentPut("status", 1));
            }
        });
        OrderActivity order = openBooking();
        RecyclerView mine = calendar(order).findViewById(R.id.time_table_list);
        // The first load shows 20 of the 25.
        assertEquals(20, booked(order));
        scrollToEnd(mine);
        scrollToEnd(mine);
        // After two scrolls to the end, all 25 are listed.
        assertEquals(25, booked(order));
        row(mine, 2).findViewById(R.id.click_cancel_order).performClick();
        tapInDialog(NormalDialog.class, R.id.dialog_click_left);
        // The cancel reloads the list from its first page, so 20 show again.
        assertEquals(20, booked(order));
        scrollToEnd(mine);
        // One more scroll brings in the other 4, making 24, which is 25 less the cancelled lesson.
        assertEquals(24, booked(order));
    }
}
