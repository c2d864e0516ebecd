/*
 * Drives the homework screens against the backend: openList reaches the list from the home screen,
 * and openResult logs in and starts the result screen directly for one lesson. Each test then
 * reads the rendered rows and views, or taps one and checks through opened which screen was
 * started and with which extras. settle follows every start so the backend's answers reach the
 * views before they are read.
 */
package com.zalrevo.vrschool.schedule;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.ui.ClassWorkDetailActivity;
import com.zalrevo.vrschool.ui.ClassWorkListActivity;
import com.zalrevo.vrschool.ui.HomeWorkActivity;
import com.zalrevo.vrschool.ui.fragment.Main3Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The homework list of the me tab, starting a homework, and the homework result screen. */
public class HomeworkTest extends ScheduleTestBase {

    /**
     * openMain logs in only when no token is held yet; the tap starts the list screen, and the
     * list returned belongs to the screen that next yields for it.
     */
    private RecyclerView openList() throws Exception {
        fragment(openMain(), Main3Fragment.class).getView().findViewById(R.id.click_class_work).performClick();
        return next(ClassWorkListActivity.class).findViewById(R.id.list_class_work);
    }

    private ClassWorkDetailActivity openResult(String psLesson) throws Exception {
        token = logIn();
        // Extra "0" is the lesson id in quotes, which is its JSON text, the same form opened
        // expects the app itself to pass (JSON.toJSONString of a string).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassWorkDetailActivity.class).putExtra("0", "\"" + psLesson + "\"");
        ClassWorkDetailActivity result = Robolectric.buildActivity(ClassWorkDetailActivity.class, intent).setup().get();
        // settle lets the result request answer before the caller reads anything; the activity is
        // returned even if it finished itself, which the failing-load test relies on.
        settle();
        return result;
    }

    /**
     * Gives the View visibility constant of the child with that id, so each row's state areas can
     * be compared directly.
     */
    private static int shown(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    @Test
    public void listShowsEachHomeworkWithItsState() throws Exception {
        RecyclerView list = openList();
        // The adapter counts a footer after the rows, so three homeworks give 4.
        assertEquals(4, list.getAdapter().getItemCount()); // 3 rows and the footer
        View todo = row(list, 0);
        assertEquals("Unit 2 My Family", text(todo, R.id.item_name));
        assertEquals("Lesson 3", text(todo, R.id.item_content));
        // The date part depends on the seed, so only its shape is matched while the hour is fixed
        // at 22:00.
        assertTrue(text(todo, R.id.item_time).matches("\\d{4}-\\d\\d-\\d\\d 22:00"));
        // Row 0 is still to do and shows its start area, row 1 shows its not-committed mark, and
        // row 2 shows its rate.
        assertEquals(View.VISIBLE, shown(todo, R.id.item_class_work_start_layout));
        assertEquals(View.VISIBLE, shown(row(list, 1), R.id.item_class_work_un_commit));
        View done = row(list, 2);
        assertEquals(View.VISIBLE, shown(done, R.id.item_class_work_rate_layout));
        // Two of three answers right gives 2/3 = 0.666…, shown as 66% and not rounded up to 67%.
        assertEquals("66%", text(done, R.id.item_rate));
    }

    @Test
    public void startAreaStartsTheHomework() throws Exception {
        tap(row(openList(), 0), R.id.item_class_work_start_layout);
        // The second extra is 1 here and 2 for a prepared lesson's preview in ScheduleTest, so it
        // selects how the homework screen opens for lesson p203.
        opened(HomeWorkActivity.class, "p203", 1);
    }

    @Test
    public void doneRowOpensItsResult() throws Exception {
        row(openList(), 2).performClick();
        // A done row opens the result screen with the lesson id as its only extra.
        opened(ClassWorkDetailActivity.class, "p201");
    }

    @Test
    public void resultShowsScoresTimesAndGridAndRedoes() throws Exception {
        // p201 is the lesson whose homework was submitted, so its result loads.
        ClassWorkDetailActivity result = openResult("p201");
        assertEquals("Hello/Lesson 1", text(result.getWindow().getDecorView(), R.id.display_name));
        // The time line joins the submit time and the deadline, with each date matched by shape
        // only.
        assertTrue(text(result.getWindow().getDecorView(), R.id.display_time_info)
                .matches("\\d{4}-\\d\\d-\\d\\d 19:06提交 / \\d{4}-\\d\\d-\\d\\d 22:00截止"));
        assertEquals("2", ((TextView) result.findViewById(R.id.display_right)).getText().toString());
        assertEquals("/3", ((TextView) result.findViewById(R.id.display_total)).getText().toString());
        assertEquals("66%", ((TextView) result.findViewById(R.id.display_right_rate)).getText().toString());
        // The time used, six minutes, is written with prime and double prime for minutes and
        // seconds.
        assertEquals("6′0″", ((TextView) result.findViewById(R.id.display_use_time)).getText().toString());
        RecyclerView grid = result.findViewById(R.id.list_quest_result);
        // Grid cells are numbered from 1, so position 2 reads "3".
        assertEquals("3", text(row(grid, 2), R.id.item_quest_result));
        // The first and third cells must carry two different fixed text colours, each set by that
        // question's result.
        assertEquals(0xFF7EB211, ((TextView) row(grid, 0).findViewById(R.id.item_quest_result)).getCurrentTextColor());
        assertEquals(0xFFFA7979, ((TextView) row(grid, 2).findViewById(R.id.item_quest_result)).getCurrentTextColor());
        RecyclerView bars = result.findViewById(R.id.list_evaluate);
        // Bars show two decimals while the ProgressBar takes the integer part: 86.50% gives
        // progress 86.
        assertEquals("86.50%", text(row(bars, 0), R.id.item_progress_number));
        assertEquals(86, ((ProgressBar) row(bars, 0).findViewById(R.id.item_progress)).getProgress());
        assertEquals("92.00%", text(row(bars, 1), R.id.item_progress_number));
        assertEquals("1", ((TextView) result.findViewById(R.id.display_word_count)).getText().toString());

        // The action button redoes the homework: it starts the homework screen for the same lesson
        // with 1 as the second extra, as starting from the list does.
        result.findViewById(R.id.click_action).performClick();
        opened(HomeWorkActivity.class, "p201", 1);
    }

    @Test
    public void resultThatCannotLoadToastsAndCloses() throws Exception {
        // p202's homework was never submitted, so the screen shows this toast and finishes itself
        // instead of showing a result.
        ClassWorkDetailActivity result = openResult("p202");
        assertEquals("还没有提交作业", ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());
    }
}
