/*
 * Runs preview homeworks, opened as type 2 or 3, where a choice page has a Check button before
 * Next. checkChoice taps a wrong option and Check, expects Next to stay hidden, then picks the
 * right option and moves on. After the last page the homework screen finishes and the closing
 * screen starts, which must close itself between 2.9 and 3.1 seconds later. Another run stores its
 * result on the backend. A third run deletes the class before submitting and expects a message and
 * no closing screen.
 */
package com.zalrevo.vrschool.homework;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.ui.PreviewCompleteActivity;
import com.zalrevo.vrschool.ui.fragment.test.Question5Fragment;
import com.zalrevo.vrschool.ui.fragment.test.Question7Fragment;
import com.zalrevo.vrschool.ui.fragment.test.Question8Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Previews check each choice (wrong: try again), then end on the closing screen. */
public class PreviewTest extends HomeworkTestBase {

    /**
     * Preview "p201" has two pages: one reading and one text choice.
     */
    @Test
    public void psPreviewChecksTheTextChoiceAndEnds() throws Exception {
        open("p201", 2);
        readAloud("1/2", "name", "name", R.drawable.question_1_3_star);
        checkChoice(Question7Fragment.class, "2/2", "Goodbye.", "I'm Tom.");
        waitUntil(activity::isFinishing);

        // The closing screen is built from the intent the homework started, so it gets the same
        // extras.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PreviewCompleteActivity.class.getName(), started.getComponent().getClassName());
        PreviewCompleteActivity end = Robolectric.buildActivity(PreviewCompleteActivity.class, started).setup().get();
        // Time passes in 100 ms steps. Still open at 2.9 s but finishing by 3.1 s fixes the
        // self-close time to that window.
        idle(2900);
        assertFalse(end.isFinishing());
        idle(200);
        assertTrue(end.isFinishing());
    }

    @Test
    public void mrPreviewChecksThePictureChoiceAndIsStored() throws Exception {
        // Preview "mc2" has three pages, and the last is a plain choice with no Check step.
        open("mc2", 3);
        readAloud("1/3", "forest", "forest", R.drawable.question_1_3_star);
        checkChoice(Question5Fragment.class, "2/3", "img/word/river.png", "img/word/tree.png");
        choose(Question8Fragment.class, "3/3", "audio/word/river.mp3");
        waitUntil(activity::isFinishing);
        next(PreviewCompleteActivity.class);
        // The stored correct_rate is 100 even though checkChoice picked a wrong option first.
        assertEquals(100, call("GET", "/class/v1.0/my/homework/result?ps_lesson_id=mc2", null).getJSONObject("result").getIntValue("correct_rate"));
    }

    @Test
    public void failedSubmitIsShownAndOpensNoClosingScreen() throws Exception {
        open("p201", 2);
        // The class is removed on the backend after the pages loaded, so only the submit sees it
        // gone.
        call("DELETE", "/class/v1.0/my/class/c101", null); // the class is left on another device meanwhile
        readAloud("1/2", "name", "name", R.drawable.question_1_3_star);
        checkChoice(Question7Fragment.class, "2/2", "Goodbye.", "I'm Tom.");
        waitUntil(activity::isFinishing);
        // The screen still finishes, and the submit's failure message is shown as a toast.
        assertEquals("作业不存在", ShadowToast.getTextOfLatestToast());
        // No closing screen is started after a failed submit.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A wrong choice is marked and Next stays hidden; the right one shows Next. */
    private void checkChoice(Class<? extends Fragment> type, String progress, String wrong, String right) {
        View page = page(type, progress);
        // As in choose, picture options sit in list_question and text options in list_answer.
        RecyclerView options = list(page, type == Question5Fragment.class ? R.id.list_question : R.id.list_answer);
        View check = page.findViewById(R.id.click_check);
        View next = page.findViewById(R.id.click_next);
        // Check stays off until an option is picked.
        assertFalse(check.isEnabled());
        row(options, items(options).indexOf(wrong)).performClick();
        check.performClick();
        idle(100);
        // After a wrong answer Next stays GONE and Check stays visible, so the student can try
        // again.
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, check.getVisibility());
        row(options, items(options).indexOf(right)).performClick();
        check.performClick();
        idle(100);
        // The right answer hides Check and leaves Next enabled.
        assertEquals(View.GONE, check.getVisibility());
        assertTrue(next.isEnabled());
        next.performClick();
    }
}
