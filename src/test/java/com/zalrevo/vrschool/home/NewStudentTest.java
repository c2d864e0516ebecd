/*
 * Tests the NEWBIE account, which starts without a class, so the home tab shows its empty layout
 * and the intro player. Setup registers a 60000 ms duration for the intro address with
 * ShadowMediaMetadataRetriever before MainActivity is built. The tests play, seek, pause and go
 * full screen, applying each orientation through a configuration change. They join a class by
 * scanned QR code or by typed class number, checking each refusal on the way, and open an MR
 * task's preview. The last test checks that pausing and resuming the activity stops the player the
 * fragment made first.
 */
package com.zalrevo.vrschool.home;

import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.ui.HomeWorkActivity;
import com.zalrevo.vrschool.ui.JoinClassActivity;
import com.zalrevo.vrschool.ui.JoinClassInputCodeActivity;
import com.zalrevo.vrschool.ui.MainActivity;
import com.zalrevo.vrschool.ui.MineClassActivity;
import com.zalrevo.vrschool.ui.fragment.Main0Fragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.videolan.libvlc.MediaPlayer;

import java.lang.reflect.Field;
import java.util.HashMap;

import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A student without a class sees the intro video and joins a class from home (and opens an MR task's preview). */
public class NewStudentTest extends HomeTestBase {
    private static final String INTRO = "http://media.example/website/intro.mp4";
    private ActivityController<MainActivity> controller;
    private View home;

    @Before
    public void openHome() throws Exception {
        logInAs(NEWBIE, NEWBIE_PASSWORD);
        // the media host serves a one-minute intro
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(INTRO, new HashMap<>()), METADATA_KEY_DURATION, "60000");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        home = fragment(controller.get(), Main0Fragment.class).getView();
        assertEquals(View.GONE, home.findViewById(R.id.layout_content).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_empty).getVisibility());
    }

    /**
     * The qualifiers are set first so that the application's configuration carries the new
     * orientation, which the controller then delivers to the running activity.
     */
    private void rotate(String qualifier) {
        RuntimeEnvironment.setQualifiers(qualifier);
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        settle();
    }

    /** The played time the player shows, "mm:ss". */
    private int seconds() {
        // The text must have exactly two fields; for example, 01:05 becomes 1 * 60 + 5 = 65
        // seconds.
        String[] time = text(home, R.id.vlc_duration).split(":");
        return Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
    }

    private static void drag(SeekBar bar, float fraction) {
        long t = SystemClock.uptimeMillis();
        // x lies the given fraction along the track between the paddings; for example, width 500,
        // paddings 20 and 20 and fraction 0.5 give 20 + 0.5 * 460 = 250.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        // The touch goes down at the left edge of the track, moves to x and lifts there, all with
        // the same timestamps.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1, 0));
    }

    @Test
    public void introVideoPlaysPausesSeeksAndGoesFullScreen() {
        home.findViewById(R.id.vlc_button_play_pause).performClick();
        settle();
        assertEquals(View.GONE, home.findViewById(R.id.display_loading).getVisibility());
        int played = seconds();
        // After play and one settle only a few seconds have passed, which is below the 30 s mark
        // the drag reaches.
        assertTrue(played > 0 && played < 30);
        SeekBar bar = home.findViewById(R.id.vlc_seekbar);
        drag(bar, 0.5f);
        settle();
        // The drag to half must raise the progress to at least 50 and the clock to at least 30 s
        // of the 60 s intro.
        assertTrue(bar.getProgress() >= 50 && seconds() >= 30);
        // the controls hide after a while; a tap on the video brings them back
        assertEquals(View.GONE, home.findViewById(R.id.vlc_overlay).getVisibility());
        home.findViewById(R.id.vlc_container).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.vlc_overlay).getVisibility());
        home.findViewById(R.id.vlc_button_play_pause).performClick();
        settle();
        // The time is read, then read again after another settle, and the two must be equal, since
        // a paused player must not advance.
        int paused = seconds();
        settle();
        assertEquals(paused, seconds());

        home.findViewById(R.id.vlc_button_full_screen).performClick();
        // Full screen only requests landscape; rotate then applies the landscape configuration,
        // after which the back button shows and the bottom menu hides.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().getRequestedOrientation());
        rotate("+land");
        assertEquals(View.VISIBLE, home.findViewById(R.id.click_back).getVisibility());
        assertEquals(View.GONE, controller.get().findViewById(R.id.layout_menu).getVisibility());
        home.findViewById(R.id.click_back).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());
        rotate("+port");
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.layout_menu).getVisibility());
    }

    @Test
    public void joinByScanningTheClassQrCode() {
        home.findViewById(R.id.click_join_class).performClick();
        JoinClassActivity join = next(JoinClassActivity.class);
        // The scans go from a cancel, to text that is not a code, to JSON with only an id, then to
        // a closed class and finally a valid one.
        scan(join, R.id.click_scan, null);
        assertEquals("取消扫描", ShadowToast.getTextOfLatestToast());
        scan(join, R.id.click_scan, "not a code");
        assertEquals("二维码扫描失败", ShadowToast.getTextOfLatestToast());
        scan(join, R.id.click_scan, base64("{\"id\":\"c102\"}"));
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());
        // a closed class: the server's answer under the class name
        scan(join, R.id.click_scan, base64("{\"id\":\"c103\",\"name\":\"二年级春季班\"}"));
        // For the closed class a confirm dialog comes first, and only after its right-hand button
        // does the server's refusal appear, with the class name as its title.
        tapInDialog(R.id.dialog_click_right);
        assertEquals("二年级春季班", dialogText(R.id.dialog_title));
        assertEquals("该班级已结班", dialogText(R.id.dialog_text_content));

        // c102 with a name is accepted, and its confirm dialog puts the class name into the title.
        scan(join, R.id.click_scan, base64("{\"id\":\"c102\",\"name\":\"三年级2班\"}"));
        assertEquals("加入三年级2班", dialogText(R.id.dialog_title));
        tapInDialog(R.id.dialog_click_right);
        assertEquals("加入班级成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(join.isFinishing());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_content).getVisibility());
        assertEquals("我的教材(1)", text(home, R.id.display_my_material));
    }

    @Test
    public void joinByClassNumberThenTheMrTaskOffersItsPreview() {
        // MineClassActivity is built before joining so the test can check that a class list
        // already open also picks up the new class.
        MineClassActivity classes = Robolectric.buildActivity(MineClassActivity.class).setup().get();
        settle();
        home.findViewById(R.id.click_join_class).performClick();
        next(JoinClassActivity.class).findViewById(R.id.click_input_number).performClick();
        JoinClassInputCodeActivity input = next(JoinClassInputCodeActivity.class);
        EditText number = input.findViewById(R.id.input_class_number);
        // c999 is an unknown class number and gets the not-found toast; the field is then set to
        // c102 and the same button is tapped again.
        number.setText("c999");
        input.findViewById(R.id.click_join_class).performClick();
        settle();
        assertEquals("班级不存在，请检查班级号", ShadowToast.getTextOfLatestToast());
        number.setText("c102");
        input.findViewById(R.id.click_join_class).performClick();
        settle();
        assertEquals("加入班级成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isFinishing());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_content).getVisibility());
        assertEquals(1, ((RecyclerView) classes.findViewById(R.id.list_mine_class)).getAdapter().getItemCount());

        // an MR task: the booked MR lesson's preview is that of its course
        View task = row(home, R.id.list_course_quest, 0);
        assertEquals("Hello, Friends", text(task, R.id.item_content));
        task.findViewById(R.id.item_click_preview).performClick();
        started(HomeWorkActivity.class, "\"mc1\"", "3");
    }

    private static String base64(String json) {
        return Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
    }

    /** Back from the background, the home tab's new player replaces the one made before, which stops. */
    @Test
    public void returningToTheAppReleasesTheEarlierPlayer() throws Exception {
        home.findViewById(R.id.vlc_button_play_pause).performClick();
        settle();
        // The fragment's player is private, so it is read by reflection from the mMediaPlayer
        // field of the current Main0Fragment.
        Field player = Main0Fragment.class.getDeclaredField("mMediaPlayer");
        player.setAccessible(true);
        MediaPlayer first = (MediaPlayer) player.get(fragment(controller.get(), Main0Fragment.class));
        assertTrue(first.isPlaying());
        // After a pause and resume of the activity, the player read before must report that it is
        // no longer playing.
        controller.pause().resume();
        assertFalse(first.isPlaying());
    }
}
