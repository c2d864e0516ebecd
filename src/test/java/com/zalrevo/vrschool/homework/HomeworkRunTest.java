/*
 * Drives the homework "p203" (type 1) through its eleven pages in the order the pager shows them.
 * Each helper first calls page(), which checks the fragment class and the "i/11" label, so the
 * sequence is fixed: Question2Fragment is page 6, Question10Fragment page 7, Question6Fragment
 * page 9, Question9Fragment page 10 and Question7Fragment page 11. After the last Next the
 * homework screen finishes, and the tests read the result screen that follows. One run answers
 * everything right, one mixes right and wrong answers and checks each page's mark, and one leaves
 * while a reading is still being scored.
 */
package com.zalrevo.vrschool.homework;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.taisdk.TAIOralEvaluation;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.Question6AnswerAdapter;
import com.zalrevo.vrschool.ui.ClassWorkDetailActivity;
import com.zalrevo.vrschool.ui.fragment.test.Question10Fragment;
import com.zalrevo.vrschool.ui.fragment.test.Question1Fragment;
import com.zalrevo.vrschool.ui.fragment.test.Question2Fragment;
import com.zalrevo.vrschool.ui.fragment.test.Question3Fragment;
import com.zalrevo.vrschool.ui.fragment.test.Question4Fragment;
import com.zalrevo.vrschool.ui.fragment.test.Question5Fragment;
import com.zalrevo.vrschool.ui.fragment.test.Question6Fragment;
import com.zalrevo.vrschool.ui.fragment.test.Question7Fragment;
import com.zalrevo.vrschool.ui.fragment.test.Question8Fragment;
import com.zalrevo.vrschool.ui.fragment.test.Question9Fragment;
import com.zalrevo.vrschool.ui.fragment.test.bean.FillWordBean;
import com.zalrevo.vrschool.ui.fragment.test.bean.MatchBean;
import com.zalrevo.vrschool.ui.fragment.test.bean.SceneFollowUpBean;
import com.zalrevo.vrschool.ui.fragment.test.bean.WordsCombineBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The eleven question types of one homework answered page by page, submitted, and the result. */
public class HomeworkRunTest extends HomeworkTestBase {

    /**
     * Every page is answered right, so the result shows 11 of 11 at 100%, and the word-count field
     * is expected to read 9.
     */
    @Test
    public void elevenTypesAnsweredRightGiveFullMarks() throws Exception {
        open("p203", 1);
        readAloud("1/11", "father", "father", R.drawable.question_1_3_star);
        // The spoken text lacks the closing full stop and still earns three stars.
        readAloud("2/11", "This is my father.", "This is my father", R.drawable.question_1_3_star);
        // Passing true makes every word land on its own picture.
        dragWordsOntoPictures(true);
        choose(Question4Fragment.class, "4/11", "This is my mother.");
        // Question5Fragment's options are pictures, found by their image path in list_question
        // rather than list_answer.
        choose(Question5Fragment.class, "5/11", "img/word/brother.png");
        matchCards();
        dragPhonemes(true);
        choose(Question8Fragment.class, "8/11", "audio/word/sister.mp3");
        readScene();
        buildSentence("I", "love", "my", "family");
        choose(Question7Fragment.class, "11/11", "She is my sister.");
        // The homework screen finishes only once the answers are submitted, so the result screen
        // can be read from here on.
        waitUntil(activity::isFinishing);
        // a result screen already in the task (a redo) closes and is made anew with the new result
        int flags = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getFlags();
        // Both flags are masked, so the check needs CLEAR_TOP set and SINGLE_TOP clear;
        // CLEAR_TOP|SINGLE_TOP would mask to both bits and fail.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, flags & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));

        ClassWorkDetailActivity result = next(ClassWorkDetailActivity.class);
        // The right count and the total are separate views, so "11" and "/11" are checked apart.
        assertEquals("11", text(result.findViewById(R.id.display_right)));
        assertEquals("/11", text(result.findViewById(R.id.display_total)));
        assertEquals("100%", text(result.findViewById(R.id.display_right_rate)));
        assertEquals("9", text(result.findViewById(R.id.display_word_count)));
    }

    /** Silence asks to read louder; reading and flipping (types 1, 2, 6, 9) count as right, every wrong choice not. */
    @Test
    public void wrongAnswersAreMarkedAndLowerTheRate() throws Exception {
        open("p203", 1);
        View first = page(Question1Fragment.class, "1/11");
        // An empty spoken text stands for a silent reading.
        TAIOralEvaluation.setSpokenText("");
        // The first button starts recording and click_recording stops it, which ends the silent
        // attempt.
        first.findViewById(R.id.click_record).performClick();
        idle(1000);
        first.findViewById(R.id.click_recording).performClick();
        idle(500);
        // The silent attempt shows the louder prompt instead of stars, and Next stays off.
        assertEquals(R.drawable.question_1_louder, shownImage());
        assertFalse(first.findViewById(R.id.click_next).isEnabled());
        // The prompt's time is let pass first; readAloud then checks the page is still "1/11", so
        // the silent attempt did not move the pager.
        idle(2000);
        readAloud("1/11", "father", "father", R.drawable.question_1_3_star);
        // Reading only "This is" gets one star, yet the page still counts as right in the marks
        // checked below.
        readAloud("2/11", "This is my father.", "This is", R.drawable.question_1_1_star);
        // Passing false puts every picture's neighbour word on it, so every blank on this page is
        // wrong.
        dragWordsOntoPictures(false);
        choose(Question4Fragment.class, "4/11", "This is my father.");
        choose(Question5Fragment.class, "5/11", "img/word/sister.png");
        matchCards();
        dragPhonemes(false);
        choose(Question8Fragment.class, "8/11", "audio/word/brother.mp3");
        readScene();
        // "love" and "I" are swapped, so the sentence fails the order check.
        buildSentence("love", "I", "my", "family");
        choose(Question7Fragment.class, "11/11", "It is a cat.");
        waitUntil(activity::isFinishing);

        ClassWorkDetailActivity result = next(ClassWorkDetailActivity.class);
        // Four of eleven pages are right, and 4/11 is 36.36…, which the rate shows as "36%".
        assertEquals("4", text(result.findViewById(R.id.display_right)));
        assertEquals("36%", text(result.findViewById(R.id.display_right_rate)));
        RecyclerView grid = result.findViewById(R.id.list_quest_result);
        StringBuilder marks = new StringBuilder();
        // Each result row's text colour decides its mark: the colour #FF7EB211 counts as '+' and
        // any other colour as '-'.
        for (int i = 0; i < 11; i++) {
            int colour = ((TextView) row(grid, i).findViewById(R.id.item_quest_result)).getCurrentTextColor();
            marks.append(colour == Color.parseColor("#FF7EB211") ? '+' : '-');
        }
        // Only pages 1, 2, 6 and 9 are '+': the two readings, the card match and the scene
        // reading. These are the four counted above.
        assertEquals("++---+--+--", marks.toString());
    }

    /** Each word dragged onto its picture (or onto the next picture). */
    private void dragWordsOntoPictures(boolean right) {
        // Words are dragged from the pool (list_answer) onto the pictures (list_question).
        View page = page(Question3Fragment.class, "3/11");
        RecyclerView pictures = list(page, R.id.list_question);
        RecyclerView words = list(page, R.id.list_answer);
        List<FillWordBean> shown = items(pictures);
        for (int i = 0; i < shown.size(); i++) {
            ImageView picture = row(pictures, i).findViewById(R.id.item_image);
            // The picture may load later, so the page waits for it before anything is dropped.
            waitUntil(() -> picture.getDrawable() != null); // the word's picture arrives
            // Next is checked before every drop, so it must stay off while even one picture is
            // still empty.
            assertFalse(page.findViewById(R.id.click_next).isEnabled());
            // For a wrong run each picture takes the next picture's word, wrapping at the end.
            // With three pictures, 0 gets word 1, 1 gets word 2 and 2 gets word 0, so no blank
            // gets its own word.
            String word = shown.get(right ? i : (i + 1) % shown.size()).getWord();
            // The pool row is looked up afresh for each drag, by the word's index in the pool
            // adapter's list.
            int from = items(words).indexOf(word);
            dragFromPool(row(words, from).findViewById(R.id.item_home_work_3_answer), row(pictures, i));
            // The blank shows the dropped word whether it is right or wrong.
            assertEquals(word, text(row(pictures, i).findViewById(R.id.item_answer_blank)));
            // Checked once: the filled row's holder is rebound to the still-empty position 1,
            // where a long press must not be handled. It is then bound back to 0, so later rows
            // and the submit see the first picture as it was.
            if (i == 0) {
                // the filled blank's view reused for an empty blank has nothing to lift
                RecyclerView.ViewHolder filled = pictures.findViewHolderForAdapterPosition(0);
                bind(pictures, filled, 1);
                assertFalse(filled.itemView.findViewById(R.id.item_answer_blank).performLongClick());
                bind(pictures, filled, 0);
            }
        }
        page.findViewById(R.id.click_next).performClick();
    }

    /** Pairs of cards with the same word flipped; all matched moves on by itself. */
    private void matchCards() {
        // The card-matching page comes up sixth even though its class is Question2Fragment.
        View page = page(Question2Fragment.class, "6/11");
        RecyclerView left = list(page, R.id.list_left_card);
        RecyclerView right = list(page, R.id.list_right_card);
        List<MatchBean> leftCards = items(left);
        List<MatchBean> rightCards = items(right);
        for (int i = 0; i < leftCards.size(); i++) {
            // The right column is searched for the same word as the left card. If the word is
            // missing, get(j) runs past the list and the test fails.
            int j = 0;
            while (!rightCards.get(j).getWord().equals(leftCards.get(i).getWord())) j++;
            row(left, i).findViewById(R.id.item_content).performClick();
            // Each flip is given 700 ms before the next card is touched.
            idle(700);
            row(right, j).findViewById(R.id.item_content).performClick();
            idle(700);
            // A matched left card becomes INVISIBLE rather than GONE, so it keeps its place in the
            // grid.
            assertEquals(View.INVISIBLE, row(left, i).getVisibility());
            // Checked once: the holder of the removed card, rebound to face-down position 1, must
            // be visible again. It is then bound back to 0.
            if (i == 0) {
                // the removed card's view reused for a face-down card shows it
                RecyclerView.ViewHolder removed = left.findViewHolderForAdapterPosition(0);
                bind(left, removed, 1);
                assertEquals(View.VISIBLE, removed.itemView.getVisibility());
                bind(left, removed, 0);
            }
        }
        // No Next is tapped here. Once all pairs match, the page is given 1100 ms to move on by
        // itself.
        idle(1100);
    }

    /** Each phoneme dragged into its word's blank. */
    private void dragPhonemes(boolean right) {
        // The phoneme page comes up seventh, as Question10Fragment.
        View page = page(Question10Fragment.class, "7/11");
        RecyclerView blanks = list(page, R.id.list_question);
        RecyclerView phonemes = list(page, R.id.list_answer);
        List<WordsCombineBean> shown = items(blanks);
        // an empty blank has nothing to lift
        assertFalse(row(blanks, 0).findViewById(R.id.item_answer_blank).performLongClick());
        for (int i = 0; i < shown.size(); i++) {
            // The same shift rule as the word drag applies: false gives each blank its neighbour's
            // phoneme.
            String phoneme = shown.get(right ? i : (i + 1) % shown.size()).getPhoneme();
            // The pool rows use the same item layout id as the word pool on page 3.
            dragFromPool(row(phonemes, items(phonemes).indexOf(phoneme)).findViewById(R.id.item_home_work_3_answer),
                    row(blanks, i));
        }
        page.findViewById(R.id.click_next).performClick();
    }

    /** Binds a row's view to another position, as the list does when it reuses views. */
    @SuppressWarnings("unchecked")
    private static void bind(RecyclerView list, RecyclerView.ViewHolder holder, int position) {
        // Calling the adapter directly rebinds a holder without the list's own recycling, so it
        // shows whether binding clears the state left from the holder's old position.
        list.getAdapter().onBindViewHolder(holder, position);
    }

    /** Every sentence of the scene chosen and read; Next opens when all are read. */
    private void readScene() {
        // The scene page comes up ninth, as Question6Fragment.
        View page = page(Question6Fragment.class, "9/11");
        RecyclerView sentences = list(page, R.id.list_answer);
        List<SceneFollowUpBean.ItemsBean> items = items(sentences);
        // a sentence never shown is not read yet
        RecyclerView.Adapter unshown = new Question6AnswerAdapter(activity, items);
        unshown.onBindViewHolder(unshown.onCreateViewHolder(sentences, 0), 0);
        ((Question6AnswerAdapter) unshown).setDone(0);
        assertFalse(((Question6AnswerAdapter) unshown).isOver());
        for (int i = 0; i < items.size(); i++) {
            // Tapping a row chooses that sentence as the one to record.
            row(sentences, i).performClick();
            idle(100);
            // In the first round the chosen row's holder is bound to position 1 before recording.
            // The row at 0 must still get the read sentence.
            if (i == 0) {
                // the chosen row's view handed to another row before it is read
                bind(sentences, sentences.findViewHolderForAdapterPosition(0), 1);
            }
            // In the second round positions 0 and 1 swap holders before recording.
            if (i == 1) {
                // the rows' views handed out in the other order
                bind(sentences, sentences.findViewHolderForAdapterPosition(0), 1);
                bind(sentences, sentences.findViewHolderForAdapterPosition(1), 0);
            }
            // Next is checked before each reading, so it stays off until the last sentence is
            // read.
            assertFalse(page.findViewById(R.id.click_next).isEnabled());
            // The spoken text is exactly the sentence, so every reading matches.
            TAIOralEvaluation.setSpokenText(items.get(i).getSentence());
            page.findViewById(R.id.click_record).performClick();
            // 6.5 s covers the recording and its scoring before the row is checked.
            idle(6500);
            assertEquals(items.get(i).getSentence(), text(row(sentences, i).findViewById(R.id.item_home_work_6_answer)));
        }
        // Only after every sentence is read does Next turn on.
        assertTrue(page.findViewById(R.id.click_next).isEnabled());
        idle(2000);
        page.findViewById(R.id.click_next).performClick();
    }

    /** A word tapped fills a slot, a slot tapped gives it back; words in order (the order is checked against sentence "I|love|my|family"). */
    private void buildSentence(String... order) {
        // The sentence page comes up tenth, as Question9Fragment.
        View page = page(Question9Fragment.class, "10/11");
        RecyclerView words = list(page, R.id.list_words);
        RecyclerView slots = list(page, R.id.list_choose);
        // The second word of the order is tapped first. It must land in slot 0, the first free
        // slot, whatever its place in the sentence.
        row(words, items(words).indexOf(order[1])).findViewById(R.id.item_content).performClick();
        idle(100);
        assertEquals(order[1], text(row(slots, 0).findViewById(R.id.item_choose)));
        // Tapping the filled slot gives the word back, and the slot shows the "____" placeholder
        // again.
        row(slots, 0).performClick();
        idle(100);
        assertEquals("____", text(row(slots, 0).findViewById(R.id.item_choose)));
        // The words are then tapped in the given order, each filling the next slot. Next is
        // checked before every tap, including the last, so it stays off while a slot is empty.
        for (String word : order) {
            assertFalse(page.findViewById(R.id.click_next).isEnabled());
            row(words, items(words).indexOf(word)).findViewById(R.id.item_content).performClick();
            idle(100);
        }
        page.findViewById(R.id.click_next).performClick();
    }

    /** The student leaves while a reading is still being scored: the late score finds no screen and is dropped. */
    @Test
    public void leavingWhileAReadingIsScoredDropsTheLateScore() throws Exception {
        open("p203", 1);
        // The reading is started with a matching text, so a score is on its way when the screen
        // goes.
        TAIOralEvaluation.setSpokenText("father");
        page(Question1Fragment.class, "1/11").findViewById(R.id.click_record).performClick();
        // The screen is torn down while scoring runs. Nulling controller keeps the base class's
        // @After from destroying it a second time.
        controller.pause().stop().destroy();
        controller = null;
        // Six seconds let the late score arrive. The test passes as long as nothing throws when it
        // finds no screen.
        idle(6000);
    }
}
