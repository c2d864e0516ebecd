package com.zalrevo.vrschool.homework;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tencent.taisdk.TAIOralEvaluation;
import com.zalrevo.vrschool.AppTestBase;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.http.bean.GlobalParam;
import com.zalrevo.vrschool.ui.HomeWorkActivity;
import com.zalrevo.vrschool.ui.SplashActivity;
import com.zalrevo.vrschool.ui.fragment.test.Question1Fragment;
import com.zalrevo.vrschool.ui.fragment.test.Question5Fragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import base.BaseListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens HomeWorkActivity as its openers do, after the splash screen has loaded the global settings, on a phone's
 * screen (the question pages are laid out for one); helpers that answer the pages as a student does.
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class HomeworkTestBase extends AppTestBase {

    protected ActivityController<HomeWorkActivity> controller;
    protected HomeWorkActivity activity;
    protected ViewPager pager;

    /** A finished screen is destroyed (it leaves EventBus), as on a device, before the next test. */
    @After
    public void destroyHomework() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Logged in, global settings loaded, both permissions granted: HomeWorkActivity(id, type) with its pages. */
    protected HomeWorkActivity open(String id, int type) throws Exception {
        logInAndLoadSettings();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start(id, type);
        pager = activity.findViewById(R.id.viewpager);
        waitUntil(() -> pager.getAdapter().getCount() > 0);
        settle();
        return activity;
    }

    protected static void logInAndLoadSettings() throws Exception {
        logIn();
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> backend.address().replace("127.0.0.1", "localhost").equals(GlobalParam.endpoint));
        settle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the splash screen's own next screen is not followed here
        }
    }

    protected HomeWorkActivity start(String id, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeWorkActivity.class)
                .putExtra("0", JSON.toJSONString(id)).putExtra("1", JSON.toJSONString(type));
        controller = Robolectric.buildActivity(HomeWorkActivity.class, intent).setup();
        activity = controller.get();
        return activity;
    }

    /** The page shown, checked against the expected fragment class and the progress label "i/n". */
    protected View page(Class<? extends Fragment> expected, String progress) {
        // nothing draws here: the frame that ends the pager's smooth scroll to the page
        idle(1000);
        pager.computeScroll();
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertEquals(expected, fragment.getClass());
        assertEquals(progress, text(activity.findViewById(R.id.display_progress_text)));
        return fragment.getView();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Lets time pass on the main looper (audio, recordings, animations, delays). */
    protected static void idle(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    protected static RecyclerView list(View page, int id) {
        return page.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    protected static <T> List<T> items(RecyclerView list) {
        return ((BaseListAdapter<T, ?>) list.getAdapter()).mList;
    }

    protected static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The reference audio plays; reading the text gives stars and enables Next. */
    protected void readAloud(String progress, String text, String said, int stars) {
        View page = page(Question1Fragment.class, progress);
        assertEquals(text, text(page.findViewById(R.id.display_body)));
        page.findViewById(R.id.click_play).performClick();
        idle(100);
        assertEquals(View.VISIBLE, page.findViewById(R.id.display_gif_play).getVisibility());
        idle(2000);
        assertEquals(View.GONE, page.findViewById(R.id.display_gif_play).getVisibility());

        TAIOralEvaluation.setSpokenText(said);
        page.findViewById(R.id.click_record).performClick();
        assertFalse(page.findViewById(R.id.click_next).isEnabled());
        waitUntil(page.findViewById(R.id.click_next)::isEnabled);
        assertEquals(stars, shownImage());
        idle(2000);
        page.findViewById(R.id.click_next).performClick();
    }

    protected static int shownImage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return shadowOf(((ImageView) dialog.findViewById(R.id.dialog_image)).getDrawable()).getCreatedFromResId();
    }

    /** In a homework: the row showing the answer chosen, then Next. */
    protected void choose(Class<? extends Fragment> type, String progress, String answer) {
        View page = page(type, progress);
        RecyclerView options = list(page, type == Question5Fragment.class ? R.id.list_question : R.id.list_answer);
        assertFalse(page.findViewById(R.id.click_next).isEnabled());
        row(options, items(options).indexOf(answer)).performClick();
        idle(100);
        page.findViewById(R.id.click_next).performClick();
    }

    /**
     * Drags a word of the pool onto a view as the system does: a long press starts the drag (the pool's ClipData
     * "answer"), every view hears it start, the drop goes to the view under the target's centre, the drag ends.
     */
    protected void dragFromPool(View word, View onto) {
        word.performLongClick();
        View root = activity.getWindow().getDecorView();
        int[] at = new int[2];
        onto.getLocationInWindow(at);
        ClipData clip = ClipData.newPlainText("answer", "answer");
        root.dispatchDragEvent(dragEvent(DragEvent.ACTION_DRAG_STARTED, 0, 0, clip, word));
        root.dispatchDragEvent(dragEvent(DragEvent.ACTION_DROP, at[0] + onto.getWidth() / 2f,
                at[1] + onto.getHeight() / 2f, clip, word));
        root.dispatchDragEvent(dragEvent(DragEvent.ACTION_DRAG_ENDED, 0, 0, clip, word));
        idle(200);
    }

    private static DragEvent dragEvent(int action, float x, float y, ClipData clip, View state) {
        return DragEventBuilder.newBuilder().setAction(action).setX(x).setY(y).setLocalState(state)
                .setClipDescription(clip.getDescription()).setClipData(action == DragEvent.ACTION_DROP ? clip : null)
                .setResult(true).build();
    }
}
