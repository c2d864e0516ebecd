package com.zalrevo.vrschool.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.zalrevo.vrschool.AppTestBase;
import com.zalrevo.vrschool.ui.MainActivity;
import com.zalrevo.vrschool.ui.fragment.Main3Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the account and profile screens need around them: the gallery, the two pickers, backend reads. */
abstract class AccountTestBase extends AppTestBase {
    static File image;

    /** A tap on a view of the screen; the looper then runs (ButterKnife lets one click through per looper pass). */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The seeded student logged in, MainActivity open, and its "me" tab. */
    static Main3Fragment meTab() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Main3Fragment) return (Main3Fragment) fragment;
        }
        throw new AssertionError("no me tab");
    }

    /** A tap on a view of a tab; the looper then runs. */
    static void tap(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the object store serves the key (the upload runs on the OSS SDK's threads); its bytes. */
    static byte[] uploaded(String key) {
        byte[][] data = new byte[1][];
        waitUntil(() -> {
            try {
                return (data[0] = storedObject(key)) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return data[0];
    }

    /** The bytes the object store serves for a key (path-style), or null. */
    static byte[] storedObject(String key) throws Exception {
        String bucket = call("GET", "/global/v1.0", null).getJSONObject("result").getString("bucket");
        Request request = new Request.Builder().url(backend.address() + "/" + bucket + "/" + key).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code() == 200 ? response.body().bytes() : null;
        }
    }

    /** Writes a real PNG, lists it in MediaStore.Images and grants the read permission. */
    static void addGalleryImage(Activity activity) throws Exception {
        image = new File(activity.getFilesDir(), "photo.png");
        BufferedImage png = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) png.setRGB(x, x, 0xff0000);
        ImageIO.write(png, "png", image);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(new Object[]{image.getPath(), image.getName(), image.length(), "image/png",
                        image.lastModified() / 1000});
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    static byte[] imageBytes() throws Exception {
        return Files.readAllBytes(image.toPath());
    }

    /** Opens the image picker the opener started, taps the first image and hands the result back. */
    static void pickFirstImage(Activity opener) {
        ShadowActivity.IntentForResult started = shadowOf(opener).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), started.intent.getComponent().getClassName());
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, started.intent).setup().get();
        clickRow(picker.getWindow().getDecorView(), 0);
        ShadowActivity shadow = shadowOf(picker);
        shadowOf(opener).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
    }

    /** Taps a row of the SelectDialog on screen. */
    static void pickInDialog(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickRow(dialog.getWindow().getDecorView(), row);
    }

    /** Taps a day in the date picker on screen, then its OK button. */
    static void pickDate(Activity activity, int year, int month, int day) {
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("Datepickerdialog");
        picker.onDayOfMonthSelected(year, month, day);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
    }

    private static void clickRow(View root, int row) {
        RecyclerView list = findList(root);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(row).performClick();
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
