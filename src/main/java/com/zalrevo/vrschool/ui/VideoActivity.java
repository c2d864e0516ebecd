/*
 * Plays a raw video resource whose id comes in intent extra 0. Playback starts in initView and
 * again in onResume, and pauses in onPause, so it follows whether the activity is in the
 * foreground.
 */
package com.zalrevo.vrschool.ui;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;

import butterknife.BindView;

public class VideoActivity extends BaseNetActivity {
    private int resourceId;
    @BindView(R.id.video)
    VideoView video;

    @Override
    protected void initView(Bundle savedInstanceState) {
        resourceId = getIntentData(0, Integer.class);
        String uri = "android.resource://" + getPackageName() + "/" + resourceId;
        video.setVideoURI(Uri.parse(uri));
        video.start();

    }

    @Override
    protected void onResume() {
        super.onResume();
        video.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        video.pause();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_video;
    }
}
