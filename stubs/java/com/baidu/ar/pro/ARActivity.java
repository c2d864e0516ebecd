// Stand-in for the Baidu AR SDK's ARActivity (AR engine and camera; cannot run on a JVM): a plain screen that shows
// which AR content it was started with (extras ar_key, ar_type, ar_file). Its record button records what the screen
// shows: each frame drawn while recording (10 a second) goes into a Motion-JPEG video file and the last one into a
// cover picture; on stop it opens the app's preview ArGameVideoActivity with extras path and picPath, as the AR
// screen does after recording, and stays below it (the share screen closes it). Back closes it.
package com.baidu.ar.pro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevo.vrschool.ui.ArGameVideoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import utils.MyActivityManager;

public class ARActivity extends Activity {
    private static final int FRAME_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::recordFrame;
    private View scene;
    private Button record;
    private OutputStream video;
    private File videoFile;
    private Bitmap lastFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The share screen closes this one through the app's activity list.
        MyActivityManager.getInstance().addActivity(this);
        String key = getIntent().getStringExtra("ar_key");
        int type = getIntent().getIntExtra("ar_type", -1);
        String file = getIntent().getStringExtra("ar_file");
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("AR 资源：" + key + "\n类型：" + type + (file == null ? "" : "\n文件：" + file));
        scene = text;
        record = new Button(this);
        record.setText("录制");
        record.setOnClickListener(v -> {
            if (video == null) {
                startRecording(key);
            } else {
                stopRecording();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(record);
        setContentView(layout);
    }

    private void startRecording(String key) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        videoFile = new File(dir, "ar_" + key + "_" + System.currentTimeMillis() + ".mjpeg");
        try {
            video = new FileOutputStream(videoFile);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        record.setText("停止录制");
        recordFrame();
    }

    private void recordFrame() {
        lastFrame = Bitmap.createBitmap(scene.getWidth(), scene.getHeight(), Bitmap.Config.ARGB_8888);
        scene.draw(new Canvas(lastFrame));
        lastFrame.compress(Bitmap.CompressFormat.JPEG, 80, video);
        handler.postDelayed(frame, FRAME_MS);
    }

    private void stopRecording() {
        handler.removeCallbacks(frame);
        File cover = new File(videoFile.getPath().replaceFirst("\\.mjpeg$", ".jpg"));
        try (OutputStream out = new FileOutputStream(cover)) {
            video.close();
            lastFrame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        video = null;
        record.setText("录制");
        Intent intent = new Intent(this, ArGameVideoActivity.class);
        intent.putExtra("path", videoFile.getPath());
        intent.putExtra("picPath", cover.getPath());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(frame);
        super.onDestroy();
    }
}
