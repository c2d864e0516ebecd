/*
 * Drives the live WebRTC class and the recorded-class player in Robolectric. Both WebRTC tests
 * point the vrschool.signal system property at a local SignalServer on the port start returns; the
 * first also starts a teacher in room L9004 and enters through the MR course list, while the
 * second uses a WebRtcClient alone, counting onJoinRoom callbacks to see it leave and join again.
 * The replay test opens the player from the history tab and uses the shown play time to tell
 * playing from paused.
 */
package com.zalrevo.vrschool.mr;

import android.app.Activity;
import android.view.View;

import com.leon.webrtcsdk.WebRtcClient;
import com.leon.webrtcsdk.model.Payload;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.ui.MrCourseActivity;
import com.zalrevo.vrschool.ui.VlcActivity;
import com.zalrevo.vrschool.ui.WebrtcActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.webrtc.VideoTrack;

import java.util.ArrayList;
import java.util.List;

import io.socket.client.Socket;

import signal.SignalServer;
import signal.Teacher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Entering a live MR class and watching a class's recording. */
public class LiveClassTest extends MrTestBase {

    @Test
    public void liveClassShowsTheTeachersVideo() throws Exception {
        System.setProperty("vrschool.signal", "http://127.0.0.1:" + SignalServer.start(0) + "/");
        Teacher teacher = SignalServer.startTeacher("L9004");
        // The teacher is stopped in the finally block so a failed assertion does not leave it in
        // the room for later tests.
        try {
            MrCourseActivity mr = openMrCourses();
            row(mrList(mr, 0), 0).findViewById(R.id.item_click_live).performClick();    // L9004, in class now
            WebrtcActivity live = next(WebrtcActivity.class);
            View screen = live.findViewById(android.R.id.content);
            assertEquals("At the Zoo", text(screen, R.id.display_name));
            assertEquals("掌握词汇(共3个)", text(screen, R.id.display_word_total));
            // The loading text going away is this test's only sign that the teacher's video
            // arrived; it is waited for rather than settled because the answer comes through the
            // local signalling server.
            waitUntil(() -> screen.findViewById(R.id.display_loading_text).getVisibility() == View.GONE);
            // the record-and-share overlay
            tap(screen.findViewById(R.id.click_record));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.display_share_layout).getVisibility());
            tap(screen.findViewById(R.id.click_stop_record));
            tap(screen.findViewById(R.id.click_cancel_record));
            // Cancelling after stopping the recording hides the share overlay again.
            assertEquals(View.GONE, screen.findViewById(R.id.display_share_layout).getVisibility());
        } finally {
            teacher.stop();
        }
    }

    /** The screen's rejoin: a room left is left on the server too, and joins again after a late candidate. */
    @Test
    public void leftRoomCanBeJoinedAgain() {
        System.setProperty("vrschool.signal", "http://127.0.0.1:" + SignalServer.start(0) + "/");
        WebRtcClient client = new WebRtcClient(Robolectric.buildActivity(Activity.class).setup().get());
        // Filled from onJoinRoom, so its size is the number of joins the client has completed.
        List<String> joined = new ArrayList<>();
        client.setOnWebrtcListener(new WebRtcClient.OnWebrtcListener() {
            public void onJoinRoom(String room) {
                joined.add(room);
            }

            public void onAddStream(String room, String socketId, VideoTrack video) {
            }

            public void onRemoveRoom(String room, String socketId) {
            }

            public void OnMessage(String socketId, String msg) {
            }
        });
        client.joinRoom("L9004", true, false);
        waitUntil(() -> joined.size() == 1);
        // Taken before leaveRoom so the test can watch this same socket disconnect once the room
        // is left.
        Socket socket = client.getSocket("L9004");
        client.leaveRoom("L9004");
        waitUntil(() -> !socket.connected());
        // A candidate sent to a room already left, the late candidate the test is about; the join
        // after it must still bring a second onJoinRoom.
        client.send("L9004", "teacher", "candidate", new Payload());
        client.joinRoom("L9004", true, false);
        waitUntil(() -> joined.size() == 2);
        client.release();
    }

    @Test
    public void recordingPlaysAndPauses() throws Exception {
        MrCourseActivity mr = openMrCourses();
        mr.findViewById(R.id.display_tab_1).performClick();
        settle();
        // Positions in the history list: 1 is L9005, which has no recording and only toasts, and 0
        // is L9001.
        row(mrList(mr, 1), 1).findViewById(R.id.item_click_replay).performClick();      // L9005 has no recording
        settle();
        assertEquals("暂无可以播放的录播视频", ShadowToast.getTextOfLatestToast());
        row(mrList(mr, 1), 0).findViewById(R.id.item_click_replay).performClick();      // L9001
        settle();
        // The started intent is built into VlcActivity by hand, since Robolectric only records a
        // started activity without creating it.
        ActivityController<VlcActivity> replay = Robolectric.buildActivity(VlcActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        View screen = replay.get().findViewById(android.R.id.content);
        assertEquals("Hello, Friends", text(screen, R.id.display_name));
        waitUntil(() -> screen.findViewById(R.id.display_loading_text).getVisibility() == View.GONE);
        // The controller takes the player through onPause and onResume; the play time must still
        // move afterwards.
        replay.pause().resume();        // leaving the app and coming back: the video goes on
        String before = text(screen, R.id.display_play_time);
        waitUntil(() -> !before.equals(text(screen, R.id.display_play_time)));
        screen.findViewById(R.id.vlc_button_play_pause).performClick();
        settle();
        String paused = text(screen, R.id.display_play_time);
        // A second settle between the two reads gives a playing video time to move the shown time,
        // so equal reads mean playback stopped.
        settle();
        assertEquals(paused, text(screen, R.id.display_play_time));
    }
}
