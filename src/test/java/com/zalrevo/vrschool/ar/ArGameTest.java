/*
 * Drives the AR game screens on Robolectric's main looper, advancing its clock by set amounts so
 * that timed behaviour such as music progress, narration paging and recording can be asserted.
 * Taps go through a helper that runs 10 ms of looper time after each click, so posted work such as
 * button sounds has run before a check. Button sounds are read from the shadow of the SoundPool
 * held in a static field of SoundPoolUtils, and launches of activities the test does not build are
 * read from the application's queue of started intents. The tests cover the hub's buttons and
 * music, the animal list and its AR launch, the story task's key rotation, and recording through
 * preview and share.
 */
package com.zalrevo.vrschool.ar;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.baidu.ar.pro.ARActivity;
import com.zalrevo.vrschool.AppTestBase;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.ui.ArGameActivity;
import com.zalrevo.vrschool.ui.ArGameCircleActivity;
import com.zalrevo.vrschool.ui.ArGameListActivity;
import com.zalrevo.vrschool.ui.ArGameReportActivity;
import com.zalrevo.vrschool.ui.ArGameRewardActivity;
import com.zalrevo.vrschool.ui.ArGameShareVideoActivity;
import com.zalrevo.vrschool.ui.ArGameTaskActivity;
import com.zalrevo.vrschool.ui.ArGameVideoActivity;
import com.zalrevo.vrschool.ui.ArGameVideoDetailActivity;
import com.zalrevo.vrschool.ui.VideoActivity;
import com.zalrevo.vrschool.utils.MediaUtils;
import com.zalrevo.vrschool.utils.SoundPoolUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The AR game hub, the animal list and detail, the story task, and the recording preview and share. */
public class ArGameTest extends AppTestBase {

    /**
     * Runs every main-looper task due within the next ms milliseconds; the music and paging checks
     * depend on this clock.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * 10 ms of looper time after the click lets work posted by the click run.
     */
    private static void tap(View view) {
        view.performClick();
        idle(10);
    }

    private static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The hub as a banner with ?target=AR opens it (Main0Fragment starts it without extras). */
    private static ActivityController<ArGameActivity> hub() {
        // Returns the controller rather than the activity, so a test can pause the hub later.
        return Robolectric.buildActivity(ArGameActivity.class).setup();
    }

    private static Intent started() {
        // Pops the next intent started through the application, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static ShadowSoundPool speaker() throws Exception {
        // Reflection reads the static mSoundPool; get(null) works only because the field is
        // static, and the shadow records which resources were played.
        Field pool = SoundPoolUtils.class.getDeclaredField("mSoundPool");
        pool.setAccessible(true);
        return Shadow.extract((SoundPool) pool.get(null));
    }

    @Test
    public void hubPlaysMusicWhileShownAndItsButtonsOpenTheGameScreens() throws Exception {
        ActivityController<ArGameActivity> controller = hub();
        ArGameActivity hub = controller.get();
        MediaUtils music = MediaUtils.getInstance(hub);
        idle(100);
        int before = music.getProgress();
        idle(300);
        // Progress must move during 300 ms of looper time while the hub is shown.
        assertNotEquals(before, music.getProgress());

        // Cleared so the button sound checked next cannot come from an earlier sound.
        speaker().clearPlayed();
        tap(hub, R.id.click_fruit);
        assertEquals("开发中", ShadowToast.getTextOfLatestToast());
        assertTrue(speaker().wasResourcePlayed(R.raw.ar_game_button));
        tap(hub, R.id.click_circle);
        RecyclerView circle = next(ArGameCircleActivity.class).findViewById(R.id.display_list);
        assertEquals(10, circle.getAdapter().getItemCount());
        tap(hub, R.id.click_gift);
        next(ArGameRewardActivity.class);
        tap(hub, R.id.click_report);
        next(ArGameReportActivity.class);
        tap(hub, R.id.click_go);
        assertTrue(speaker().wasResourcePlayed(R.raw.go));
        next(ArGameTaskActivity.class);

        // Once paused, progress must stay the same across 300 ms.
        controller.pause();
        int paused = music.getProgress();
        idle(300);
        assertEquals(paused, music.getProgress());
    }

    @Test
    public void animalCoverOpensItsDetailWhoseVideoPlaysAndRepeatStartsItsAr() {
        tap(hub().get(), R.id.click_animal);
        RecyclerView animals = next(ArGameListActivity.class).findViewById(R.id.display_list);
        // findViewHolderForAdapterPosition gives null for rows that are not laid out; row 0 is the
        // first animal.
        tap(animals.findViewHolderForAdapterPosition(0).itemView);
        ArGameVideoDetailActivity detail = next(ArGameVideoDetailActivity.class);
        tap(detail, R.id.item_cover);
        VideoView video = next(VideoActivity.class).findViewById(R.id.video);
        assertTrue(video.isPlaying());

        tap(detail, R.id.click_repeat);
        Intent ar = started();
        assertEquals(ARActivity.class.getName(), ar.getComponent().getClassName());
        // The first animal's detail starts ARActivity with this key and ar_type 5.
        assertEquals("10308674", ar.getStringExtra("ar_key"));
        assertEquals(5, ar.getIntExtra("ar_type", 0));

        // the fourth animal has no AR content yet
        tap(animals.findViewHolderForAdapterPosition(3).itemView);
        tap(next(ArGameVideoDetailActivity.class), R.id.click_repeat);
        assertEquals("暂无此动物的AR资源", ShadowToast.getTextOfLatestToast());
        // No activity is started for an animal without AR content.
        assertNull(started());
    }

    @Test
    public void storyPagesTurnWhenTheNarrationEndsAndStartRotatesTheArKeys() {
        tap(hub().get(), R.id.click_go);
        ArGameTaskActivity task = next(ArGameTaskActivity.class);
        ViewPager pages = task.findViewById(R.id.display_viewpager);
        // Polls until the pager reaches page 1, which happens once the first page's narration
        // ends.
        waitUntil(() -> pages.getCurrentItem() == 1);

        tap(task, R.id.click_start);
        assertEquals("10308674", started().getStringExtra("ar_key"));
        // Each start moves to the next key: 10308674 first, then 10308677.
        tap(task, R.id.click_start);
        Intent second = started();
        assertEquals(ARActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("10308677", second.getStringExtra("ar_key"));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly; null
     * when none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void recordingOpensItsPreviewWhoseShareClosesTheArScreens() {
        // ArGameTaskActivity starts the AR screen this way (see the test above)
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ARActivity.class)
                .putExtra("ar_key", "10308676").putExtra("ar_type", 5);
        ARActivity ar = Robolectric.buildActivity(ARActivity.class, start).setup().get();
        // The record control is found by its label.
        View record = withText(ar.getWindow().getDecorView(), "录制");
        tap(record);
        // The first tap starts recording, 500 ms pass and the second tap stops it; the preview
        // then receives a video path and a picture path, each of which must name a non-empty file.
        idle(500);
        tap(record);
        ArGameVideoActivity preview = next(ArGameVideoActivity.class);
        assertTrue(new File(preview.getIntent().getStringExtra("path")).length() > 0);
        assertTrue(new File(preview.getIntent().getStringExtra("picPath")).length() > 0);

        tap(preview, R.id.item_cover);
        Intent player = started();
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        assertEquals("com.zalrevo.vrschool.fileprovider", player.getData().getAuthority());
        assertEquals("video/*", player.getType());

        tap(preview, R.id.click_upload);
        assertTrue(preview.isFinishing());
        ArGameShareVideoActivity share = next(ArGameShareVideoActivity.class);
        // Sharing shows the toast and closes both the share screen and the AR screen.
        tap(share, R.id.click_share_01);
        assertEquals("分享微信成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
        assertTrue(ar.isFinishing());
    }
}
