/*
 * Exercises the lesson detail screen in Robolectric for a PS lesson (type 0) and an MR lesson
 * (type 1). The detail helper logs in, starts CourseDetailActivity with the type and lesson id
 * JSON-encoded into extras "0" and "1", settles and returns the content view. Tests then read
 * labels and use opens to describe the screen a button starts, by its simple class name and first
 * two extras, which are JSON-encoded too.
 */
package com.zalrevo.vrschool.mr;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.dialog.RatingDialog;
import com.zalrevo.vrschool.ui.CourseDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A PS and an MR lesson's detail (opened as a task of the home page opens it). */
public class LessonDetailTest extends MrTestBase {

    private View detail(int type, String id) throws Exception {
        logIn();
        // JSON-encoding puts the id in with its quotes, as "p205", and the type as a bare digit;
        // started screens' extras are compared in that same form below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("0", JSON.toJSONString(type)).putExtra("1", JSON.toJSONString(id));
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        settle();
        return activity.findViewById(android.R.id.content);
    }

    /** Taps a button and returns the started screen's class and first two extras. */
    private static String opens(View button) {
        tap(button);
        settle();
        // Robolectric returns null when no screen was started, so a button that opens nothing
        // fails here with a NullPointerException rather than a mismatch.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The greedy pattern drops everything up to the last dot, so a component named
        // ….ui.HomeWorkActivity becomes HomeWorkActivity; an extra never put reads as null, as in
        // the PS report case.
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + next.getStringExtra("0") + " " + next.getStringExtra("1");
    }

    @Test
    public void psLessonCountsDownToTheClass() throws Exception {
        View screen = detail(0, "p205");
        assertEquals("待上课", text(screen, R.id.display_status));
        assertEquals("●  掌握单词(共3个)", text(screen, R.id.display_words_title));
        assertTrue(text(screen, R.id.display_count_down).matches("\\* 距上课还有： \\d+小时\\d\\d分钟\\d\\d秒"));
        assertEquals("HomeWorkActivity \"p205\" 2", opens(screen.findViewById(R.id.click_study_status)));
        // at the start time the lesson turns to "in class" and the buttons go
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(2));
        assertEquals("正在上课", text(screen, R.id.display_status));
        assertEquals(View.GONE, screen.findViewById(R.id.display_action).getVisibility());
    }

    @Test
    public void finishedPsLessonOffersReportAndHomework() throws Exception {
        View screen = detail(0, "p201");
        assertEquals("上课成功", text(screen, R.id.display_status));
        assertEquals("已预习", text(screen, R.id.click_study_status));
        assertEquals("CourseReportActivity \"p201\" null", opens(screen.findViewById(R.id.click_class_report)));
        assertEquals("HomeWorkActivity \"p201\" 1", opens(screen.findViewById(R.id.click_class_work)));
    }

    @Test
    public void finishedMrLessonIsRatedAndOpensReportReplayAndPreview() throws Exception {
        View screen = detail(1, "L9001");
        assertEquals("Hello, Friends", text(screen, R.id.display_name));
        assertEquals(View.GONE, screen.findViewById(R.id.display_class_name).getVisibility());
        tap(screen.findViewById(R.id.click_evaluate));
        settle();
        RatingDialog rating = dialog(RatingDialog.class);
        // The dialog opens on the rating already stored for this lesson.
        assertEquals("非常好", dialogText(RatingDialog.class, R.id.dialog_desc));
        // Child 1 of the rating row is its second choice; after the commit the reopened dialog
        // describes that choice instead of the earlier one, so the new rating was kept.
        tap(((ViewGroup) rating.findViewById(R.id.click_rating)).getChildAt(1));
        tapInDialog(RatingDialog.class, R.id.dialog_click_commit);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.click_evaluate));
        settle();
        assertEquals("一般", dialogText(RatingDialog.class, R.id.dialog_desc));

        assertEquals("ClassReportActivity \"L9001\" null", opens(screen.findViewById(R.id.click_class_report)));
        // An MR lesson's preview passes the course id mc1 rather than the lesson id, with 3 as the
        // second extra, where the PS lessons passed their lesson id with 1 or 2.
        assertEquals("HomeWorkActivity \"mc1\" 3", opens(screen.findViewById(R.id.click_study_status)));
        assertTrue(opens(screen.findViewById(R.id.click_replay)).startsWith("VlcActivity \"s1\" \"mc1\""));
    }

    @Test
    public void mrLessonInClassOffersTheLiveClass() throws Exception {
        View screen = detail(1, "L9004");
        assertEquals("正在上课", text(screen, R.id.display_status));
        // Lesson L9004 in class opens WebrtcActivity with s1 and its course id mc4.
        assertTrue(opens(screen.findViewById(R.id.click_live)).startsWith("WebrtcActivity \"s1\" \"mc4\""));
    }
}
