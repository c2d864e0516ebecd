/*
 * Drives the me tab and the profile screen against the running backend, then checks what the
 * screens show and what the backend stores. Each test starts from meTab(), taps into
 * ProfileActivity and asserts on toasts, on whether the screen is finishing and on backend reads
 * through call. birthdaySavedElsewhere changes the student behind the app's back, so a test can
 * show that a save leaves untouched fields alone. One test stops the shared backend and starts a
 * new one on the same port in a finally block, so later tests still reach it.
 */
package com.zalrevo.vrschool.account;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.ui.ProfileActivity;
import com.zalrevo.vrschool.ui.fragment.Main3Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import http.HttpUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The me tab (name, sugar gold), editing the profile, changing the avatar. */
public class MeTest extends AccountTestBase {

    /**
     * Casts the found view to TextView, so an id that is not a TextView fails with
     * ClassCastException.
     */
    private static String text(Main3Fragment me, int id) {
        return ((TextView) me.getView().findViewById(id)).getText().toString();
    }

    private static void type(ProfileActivity profile, int id, String text) {
        ((EditText) profile.findViewById(id)).setText(text);
    }

    /** Another device saves a birthday meanwhile. */
    private static void birthdaySavedElsewhere(String birthday) throws Exception {
        // Sends the app's own HttpUtils.token as the authorization header, so the backend sees the
        // same student; the JSON is built by concatenation, so the birthday is placed in it
        // unescaped.
        Request request = new Request.Builder().url(backend.address() + "/student/v1.0/info").header("authorization", HttpUtils.token)
                .patch(RequestBody.create(MediaType.parse("application/json"), "{\"birthday\":\"" + birthday + "\"}")).build();
        // The response is only closed to free the connection; its status is not checked here.
        new OkHttpClient().newCall(request).execute().close();
    }

    @Test
    public void meTabShowsNameAndSugarGold() throws Exception {
        Main3Fragment me = meTab();
        assertEquals("王小明(Tom)", text(me, R.id.display_name));
        assertEquals("120", text(me, R.id.display_point));
    }

    @Test
    public void profileSavesOnlyTheChangedFieldsAndTheTabFollows() throws Exception {
        Main3Fragment me = meTab();
        tap(me, R.id.click_avatar);
        ProfileActivity profile = next(ProfileActivity.class);
        assertEquals("Tom", ((EditText) profile.findViewById(R.id.input_en_name)).getText().toString());
        assertEquals("男", ((TextView) profile.findViewById(R.id.display_sex)).getText().toString());
        // The profile has already loaded, so the screen still holds the old birthday; the later
        // read of "2012-06-01" shows the save sent only the fields edited on screen.
        birthdaySavedElsewhere("2012-06-01");
        type(profile, R.id.input_en_name, "Tommy");
        tap(profile, R.id.click_sex);
        // Row 0 of the sex dialog, which the backend then reports as sex 0.
        pickInDialog(0);
        tap(profile, R.id.click_save);
        settle();
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(profile.isFinishing());
        assertEquals("王小明(Tommy)", text(me, R.id.display_name));
        JSONObject info = call("GET", "/student/v1.0/info", null).getJSONObject("result");
        assertEquals(0, info.getIntValue("sex"));
        assertEquals("2012-06-01", info.getString("birthday"));
    }

    @Test
    public void unknownSexIsShownAndKept() throws Exception {
        Main3Fragment me = meTab();
        // Sets sex 2 directly; the screen shows it under its own label, and saving a name change
        // must send it back unchanged.
        call("PATCH", "/student/v1.0/info", "{\"sex\":2}");
        tap(me, R.id.click_avatar);
        ProfileActivity profile = next(ProfileActivity.class);
        assertEquals("未知", ((TextView) profile.findViewById(R.id.display_sex)).getText().toString());
        type(profile, R.id.input_en_name, "Tommy");
        tap(profile, R.id.click_save);
        settle();
        assertEquals(2, call("GET", "/student/v1.0/info", null).getJSONObject("result").getIntValue("sex"));
    }

    @Test
    public void profileThatCannotLoadCloses() throws Exception {
        Main3Fragment me = meTab();
        // The port is kept so the new backend answers on the address the app already uses.
        int port = backend.port();
        backend.stop();
        try {
            tap(me, R.id.click_avatar);
            // With no backend the profile's load fails and the screen finishes itself.
            assertTrue(next(ProfileActivity.class).isFinishing());
        } finally {
            backend = Backend.start(port);
        }
    }

    @Test
    public void emptyNamesAreRefusedAndNoChangeJustCloses() throws Exception {
        tap(meTab(), R.id.click_avatar);
        ProfileActivity profile = next(ProfileActivity.class);
        type(profile, R.id.input_en_name, "");
        tap(profile, R.id.click_save);
        // The English name is checked before the Chinese one.
        assertEquals("请输入英文名", ShadowToast.getTextOfLatestToast());
        type(profile, R.id.input_en_name, "Tom");
        type(profile, R.id.input_cn_name, "");
        tap(profile, R.id.click_save);
        assertEquals("请输入中文名", ShadowToast.getTextOfLatestToast());
        type(profile, R.id.input_cn_name, "王小明");
        tap(profile, R.id.click_save);
        assertTrue(profile.isFinishing());
        // A save with nothing changed finishes the screen without a toast of its own, so the
        // latest toast is still the earlier one.
        assertEquals("请输入中文名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newAvatarIsUploaded() throws Exception {
        // The key avatar/u1001.png ties the upload to the seeded student's uid; uploaded waits
        // until the object store serves that key, and comparing bytes shows the image arrived
        // unaltered.
        tap(meTab(), R.id.click_avatar);
        ProfileActivity profile = next(ProfileActivity.class);
        addGalleryImage(profile);
        tap(profile, R.id.display_avatar);
        pickFirstImage(profile);
        assertArrayEquals(imageBytes(), uploaded("avatar/u1001.png"));
    }
}
