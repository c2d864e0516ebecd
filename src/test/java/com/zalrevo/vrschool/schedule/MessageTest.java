/*
 * Checks the messages tab and the standalone notice list: unread counts in the two labels, rows
 * with their unread dots, paging on scroll, and marking read both on screen and in the backend
 * through call. The tab's lists are reached with page() in pager order, reminders first and
 * notices second. rows() counts the inner adapter only, so wrapper items are not counted. Two
 * tests hold the backend's lock so that its answers wait until the taps are done, which checks
 * lists requested before the student's tags are known.
 */
package com.zalrevo.vrschool.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.event.TypeEvent;
import com.zalrevo.vrschool.ui.MainActivity;
import com.zalrevo.vrschool.ui.QuestMessageActivity;
import com.zalrevo.vrschool.ui.fragment.Main2Fragment;
import com.zalrevo.vrschool.ui.fragment.Main2FragmentBk;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The messages tab: unread counts on both labels, both lists by the student's tags, paging, marking read. */
public class MessageTest extends ScheduleTestBase {

    /**
     * LRecyclerViewAdapter wraps the list's own adapter and adds its own items around it; counting
     * the inner adapter gives message rows only.
     */
    private static int rows(RecyclerView list) {
        return ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    /**
     * Visibility of a row's unread dot.
     */
    private static int dot(View row) {
        return row.findViewById(R.id.item_red_dot).getVisibility();
    }

    @Test
    public void bothTabsShowUnreadCountsAndTheirLists() throws Exception {
        Main2FragmentBk m2 = fragment(openMain(), Main2FragmentBk.class);
        // One unread reminder and two unread notices give the counts in the labels.
        assertEquals("提醒(1)", text(m2.getView(), R.id.display_prompt));
        assertEquals("通知(2)", text(m2.getView(), R.id.display_notice));
        RecyclerView reminders = page(m2, 0), notices = page(m2, 1);
        assertEquals(2, rows(reminders));
        assertEquals("作业提醒", text(row(reminders, 0), R.id.item_title));
        assertEquals(View.VISIBLE, dot(row(reminders, 0)));
        // Only the first reminder is unread.
        assertEquals(View.GONE, dot(row(reminders, 1)));
        // notices of the student and of class c101, newest first; c102's is not the student's
        assertEquals(3, rows(notices));
        assertEquals("三年级1班家长会", text(row(notices, 0), R.id.item_title));
        assertEquals("寒假放假通知", text(row(notices, 2), R.id.item_title));
        // The oldest notice has been read, so its dot is hidden.
        assertEquals(View.GONE, dot(row(notices, 2)));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // Adds 22 unread notices for the student, created 30 to 51 days back, so they sort after
        // the three notices already there.
        resetBackendWith(seed -> {
            for (int i = 0; i < 22; i++) {
                seed.getJSONArray("messages").add(new JSONObject().fluentPut("xid", "n" + i).fluentPut("notice_type", 1)
                        .fluentPut("title", "通知" + i).fluentPut("content", "").fluentPut("create_time", "-" + (30 + i) + "d")
                        .fluentPut("tags", new JSONArray().fluentAdd("student")).fluentPut("read_by", new JSONArray()));
            }
        });
        Main2FragmentBk m2 = fragment(openMain(), Main2FragmentBk.class);
        // The 22 unread notices raise the notice count from 2 to 24.
        assertEquals("通知(24)", text(m2.getView(), R.id.display_notice));
        RecyclerView notices = page(m2, 1);
        // One page holds 20 rows, so the first load shows 20 of the 25 notices.
        assertEquals(20, rows(notices));
        // Scrolling far past the end loads the next page; settle lets it answer, which brings the
        // list to all 25 rows.
        notices.scrollBy(0, 100000);
        settle();
        assertEquals(25, rows(notices));
        // The last row is the oldest one, 通知21 from 51 days back, because notices come newest
        // first.
        assertEquals("通知21", text(row(notices, 24), R.id.item_title));
    }

    @Test
    public void openingAnUnreadMessageMarksItRead() throws Exception {
        Main2FragmentBk m2 = fragment(openMain(), Main2FragmentBk.class);
        RecyclerView reminders = page(m2, 0);
        // The dot hides at once on tap, before the backend answers; the label changes only after
        // settle.
        row(reminders, 0).performClick();
        assertEquals(View.GONE, dot(row(reminders, 0)));
        settle();
        // With no unread reminders left the label shows no count at all.
        assertEquals("提醒", text(m2.getView(), R.id.display_prompt));
        // notice_type=2 queries the reminders, whose unread total must now be 0 in the backend as
        // well.
        assertEquals(0, call("GET", "/message/v1.0/messages?notice_type=2&limit=0", null)
                .getJSONObject("result").getIntValue("unread_total"));
    }

    @Test
    public void questMessageListShowsTheNoticesAndOpeningOneMarksItRead() throws Exception {
        token = logIn();
        // This screen lists the same three notices as the tab's notice page.
        RecyclerView notices = Robolectric.buildActivity(QuestMessageActivity.class).setup().get().findViewById(R.id.list_message);
        settle();
        assertEquals(3, rows(notices));
        assertEquals("三年级1班家长会", text(row(notices, 0), R.id.item_title));
        assertEquals("本周六上午10点召开家长会。", text(row(notices, 0), R.id.item_content));
        assertEquals(View.VISIBLE, dot(row(notices, 0)));
        row(notices, 0).performClick();
        assertEquals(View.GONE, dot(row(notices, 0)));
        settle();
        // notice_type=1 queries the notices: two were unread, so one is left after opening the
        // first.
        assertEquals(1, call("GET", "/message/v1.0/messages?notice_type=1&limit=0", null)
                .getJSONObject("result").getIntValue("unread_total"));
    }

    /** The empty lists are tapped before the student's tags have arrived: they load once the tags do. */
    @Test
    public void listsTappedBeforeTheTagsArriveLoadWithThem() throws Exception {
        token = logIn();
        Main2FragmentBk m2;
        QuestMessageActivity quest;
        synchronized (backend) { // the backend answers nothing until the taps are done
            // Both screens are built and tapped while the backend cannot answer, so their lists
            // are empty and the tags are not yet known.
            m2 = fragment(Robolectric.buildActivity(MainActivity.class).setup().get(), Main2FragmentBk.class);
            quest = Robolectric.buildActivity(QuestMessageActivity.class).setup().get();
            settle();
            // The first child page is the reminder list; tapping its empty view asks for a reload
            // before the tags exist.
            m2.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.display_empty).performClick();
            quest.findViewById(R.id.display_empty).performClick();
        }
        // Once the lock is released, settle lets the tags and both lists arrive, and each list
        // must fill.
        settle();
        assertEquals(2, rows(page(m2, 0)));
        assertEquals(3, rows(quest.findViewById(R.id.list_message)));
    }

    /** The class picked in the title menu of the class-message tab stays when the classes reload. */
    @Test
    public void pickedClassStaysWhenTheClassesReload() throws Exception {
        token = logIn();
        // Joining c102 gives the student two classes, so the title menu has a second entry.
        call("POST", "/class/v1.0/my/classes", new JSONObject().fluentPut("xid", "c102"));
        MainActivity main = openMain();
        // The fragment is added over the activity's content with commitNow, so its view exists as
        // soon as the call returns.
        Main2Fragment m2 = Main2Fragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, m2).commitNow();
        settle();
        m2.getView().findViewById(R.id.click_drop_title).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 1 of the drop menu is the second class, 三年级2班.
        row(menu.getContentView().findViewById(R.id.list_drop_menu), 1).performClick();
        // The TypeEvent addressed by Main2Fragment's class name makes it reload its classes; the
        // check after it shows the picked class is kept.
        EventBus.getDefault().post(new TypeEvent(Main2Fragment.class.getName(), 0));
        settle();
        assertEquals("三年级2班", text(m2.getView(), R.id.display_drop_list));
    }
}
