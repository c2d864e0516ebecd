/*
 * Covers the MR course screen in Robolectric: the overview counts, the upcoming and history tabs,
 * cancelling a lesson, rating the teacher and the teacher's report. Tests reach the screen through
 * openMrCourses, and history adds a tap on the second tab; rows are read through the row helper,
 * which lays each list out so its view holders exist. Taps that reach the backend are followed by
 * settle or tapInDialog before toasts, dialogs or list counts are checked. arcs records what a
 * chart view draws so its colours and angles compare as strings.
 */
package com.zalrevo.vrschool.mr;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.MrCourseHistoryAdapter;
import com.zalrevo.vrschool.dialog.NormalDialog;
import com.zalrevo.vrschool.dialog.RatingDialog;
import com.zalrevo.vrschool.http.bean.TeacherCommentBean;
import com.zalrevo.vrschool.ui.ClassReportActivity;
import com.zalrevo.vrschool.ui.MrCourseActivity;
import com.zalrevo.vrschool.ui.WebrtcActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The MR course overview, cancelling a lesson, rating the teacher, the teacher's report. */
public class MrCourseTest extends MrTestBase {

    private MrCourseActivity history() throws Exception {
        MrCourseActivity mr = openMrCourses();
        // Tab 1 is the history list; settling lets its lessons load before any row is read.
        mr.findViewById(R.id.display_tab_1).performClick();
        settle();
        return mr;
    }

    /** The colours and sweeps of the arcs a view draws. */
    private static List<String> arcs(View view) {
        List<String> arcs = new ArrayList<>();
        // The anonymous Canvas has no bitmap and overrides only drawArc, which keeps each arc's
        // paint colour as eight hex digits of ARGB and its sweep rounded to whole degrees, so an
        // opaque arc of 306 degrees in colour ffb300 reads ffffb300/306.
        view.draw(new Canvas() {
            @Override
            public void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint paint) {
                arcs.add(String.format("%08x/%.0f", paint.getColor(), sweep));
            }
        });
        return arcs;
    }

    @Test
    public void overviewShowsCountsAndBothTabs() throws Exception {
        MrCourseActivity mr = openMrCourses();
        // mc1-mc6 are booked or held, mc7 and mc8 can be booked; points 10+20+15
        assertEquals("您有2节MR课程可以预约", text(mr, R.id.click_tips));
        assertEquals("2", text(mr, R.id.display_order_count));
        assertEquals("45", text(mr, R.id.display_study_point));
        RecyclerView upcoming = mrList(mr, 0);
        // The list's adapter counts one item beyond the lessons, so a count of 4 means three
        // upcoming lessons.
        assertEquals(3, upcoming.getAdapter().getItemCount() - 1);
        assertEquals("正在上课", text(row(upcoming, 0), R.id.item_status));
        assertEquals(View.VISIBLE, row(upcoming, 0).findViewById(R.id.item_click_live).getVisibility());
        assertEquals("未上课", text(row(upcoming, 1), R.id.item_status));
        assertEquals("Under the Sea", text(row(upcoming, 1), R.id.item_content));

        mr.findViewById(R.id.display_tab_1).performClick();
        RecyclerView done = mrList(mr, 1);
        assertEquals("上课成功", text(row(done, 0), R.id.item_status));
        assertEquals("上课失败", text(row(done, 1), R.id.item_status));
        assertEquals("上课异常", text(row(done, 2), R.id.item_status));
        // only the lesson with a teacher's comment offers the report
        assertEquals(View.VISIBLE, row(done, 0).findViewById(R.id.item_click_report).getVisibility());
        assertEquals(View.GONE, row(done, 1).findViewById(R.id.item_click_report).getVisibility());
    }

    @Test
    public void cancelsALessonMoreThanADayAheadOnly() throws Exception {
        MrCourseActivity mr = openMrCourses();
        RecyclerView upcoming = mrList(mr, 0);
        row(upcoming, 2).findViewById(R.id.item_click_cancel).performClick();    // L9002, in 3 days
        tapInDialog(NormalDialog.class, R.id.dialog_click_left);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, upcoming.getAdapter().getItemCount() - 1);

        // L9003 sat above L9002, so removing L9002 leaves it at position 1; the refusal comes as a
        // second NormalDialog, the last shown, which dialogText reads.
        row(upcoming, 1).findViewById(R.id.item_click_cancel).performClick();    // L9003, in 3 hours
        tapInDialog(NormalDialog.class, R.id.dialog_click_left);
        assertEquals("不能取消24h内的课程哦", dialogText(NormalDialog.class, R.id.dialog_text_content));
        assertEquals(2, upcoming.getAdapter().getItemCount() - 1);
    }

    @Test
    public void ratesTheTeacherWithStarsAndTags() throws Exception {
        MrCourseActivity mr = history();
        RecyclerView done = mrList(mr, 1);
        row(done, 1).findViewById(R.id.item_click_evaluate).performClick();      // L9005, not rated yet
        settle();
        RatingDialog rating = dialog(RatingDialog.class);
        // nothing chosen: commit sends nothing
        int toasts = ShadowToast.shownToastCount();
        rating.findViewById(R.id.dialog_click_commit).performClick();
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        row(done, 1).findViewById(R.id.item_click_evaluate).performClick();
        settle();
        // The dialog is fetched again and must be showing before a choice is made.
        rating = dialog(RatingDialog.class);
        assertTrue(rating.isShowing());
        ((ViewGroup) rating.findViewById(R.id.click_rating)).getChildAt(3).performClick();
        assertEquals(View.VISIBLE, rating.findViewById(R.id.dialog_desc).getVisibility());
        RecyclerView tags = rating.findViewById(R.id.recycler_view);
        row(tags, 1).findViewById(R.id.item_check_content).performClick();       // 很有耐心
        row(tags, 2).findViewById(R.id.item_check_content).performClick();       // 认真负责
        rating.findViewById(R.id.dialog_click_commit).performClick();
        settle();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        // opened again, the dialog shows what the backend kept
        row(done, 1).findViewById(R.id.item_click_evaluate).performClick();
        settle();
        RecyclerView kept = dialog(RatingDialog.class).findViewById(R.id.recycler_view);
        assertTrue(((CheckBox) row(kept, 1).findViewById(R.id.item_check_content)).isChecked());
        assertTrue(((CheckBox) row(kept, 2).findViewById(R.id.item_check_content)).isChecked());
        assertEquals("较好", dialogText(RatingDialog.class, R.id.dialog_desc));
        assertEquals(View.VISIBLE, dialog(RatingDialog.class).findViewById(R.id.dialog_desc).getVisibility());
        // a box reused for an unchecked tag and back keeps its own tag checked
        RecyclerView.ViewHolder box = kept.findViewHolderForAdapterPosition(1);
        kept.getAdapter().onBindViewHolder(box, 0);
        kept.getAdapter().onBindViewHolder(box, 1);
        assertTrue(((CheckBox) box.itemView.findViewById(R.id.item_check_content)).isChecked());
    }

    /** A history row reused for a lesson in class offers the live class; an unknown status shows no label. */
    @Test
    public void reusedHistoryRowsShowTheirOwnLesson() throws Exception {
        RecyclerView done = mrList(history(), 1);
        RecyclerView.Adapter adapter = ((LRecyclerViewAdapter) done.getAdapter()).getInnerAdapter();
        // mList of the inner adapter holds the lessons the rows are bound from, so changing a
        // status and binding again shows how a row renders that status with no new backend answer.
        List<TeacherCommentBean.ResultBean.DataBean> lessons = ((MrCourseHistoryAdapter) adapter).mList;
        RecyclerView.ViewHolder reused = done.findViewHolderForAdapterPosition(0);
        lessons.get(1).setStatus(2);
        adapter.onBindViewHolder(reused, 1);
        // Status 2 has no label on a history row, so the status text is empty.
        assertEquals("", text(reused.itemView, R.id.item_status));
        lessons.get(2).setStatus(4);
        adapter.onBindViewHolder(reused, 2);
        // With status 4 the reused row offers the live class; the tap starts WebrtcActivity with
        // the lesson id JSON-quoted in extra "8", so an id X reads "X" with its quotes.
        reused.itemView.findViewById(R.id.item_click_live).performClick();
        Intent live = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebrtcActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("\"" + lessons.get(2).getLesson_id() + "\"", live.getStringExtra("8"));
    }

    @Test
    public void teachersReportShowsLevelStarsAndChart() throws Exception {
        MrCourseActivity mr = history();
        row(mrList(mr, 1), 0).findViewById(R.id.item_click_report).performClick();
        ClassReportActivity report = next(ClassReportActivity.class);
        assertEquals("85%", text(report, R.id.display_hold));
        RecyclerView stars = report.findViewById(R.id.display_evaluate_list);
        assertEquals("句型运用", text(row(stars, 1), R.id.item_question));
        // The second star row, 句型运用, is full at 100.
        assertEquals(100, ((ProgressBar) row(stars, 1).findViewById(R.id.item_progress)).getProgress());
        assertEquals("上课积极举手，发音清晰，继续加油！", text(report, R.id.display_class_evaluate));
        // ring of 85% of 360 degrees; the pie's wedges in the colours the report gives, between 1-degree gaps
        assertEquals(Arrays.asList("ffeeeeee/360", "ffffb300/306"), arcs(report.findViewById(R.id.progress)));
        // Three wedges of 119 degrees, each after a white 1-degree gap, fill the pie: 3 × (1 +
        // 119) = 360.
        assertEquals(Arrays.asList("ffffffff/1", "ff68e8e2/119", "ffffffff/1", "ffffb74d/119", "ffffffff/1", "fff48fb1/119"),
                arcs(report.findViewById(R.id.display_pie)));
    }
}
