/*
 * Shows the cover image of a recorded AR game video and plays the video in an external viewer when
 * the cover is tapped. The file path and the cover path come from the "path" and "picPath" extras.
 * Replay leaves the screen the same way the back key does. Upload forwards both paths to
 * ArGameShareVideoActivity and closes this screen.
 */
package com.zalrevo.vrschool.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.utils.PicUtils;

import java.io.File;

import butterknife.BindView;
import butterknife.OnClick;

public class ArGameVideoActivity extends BaseNetActivity {


    @BindView(R.id.item_cover)
    ImageView itemCover;
    private String videoPath, picPath;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_ar_game_video;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        videoPath = getIntent().getStringExtra("path");
        picPath = getIntent().getStringExtra("picPath");
        PicUtils.setAbsolutePic(itemCover, picPath, R.drawable.main_0_video_bg);
    }

    @Override
    protected void initListener() {
        itemCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(videoPath)) return;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                File file = new File(videoPath);
                Uri videoURI;
                // Same split as on the share screen: a FileProvider content URI from API 24, a
                // plain file URI before that. The read-grant flag below lets the player open the
                // content URI.
                if (Build.VERSION.SDK_INT >= 24) {
                    videoURI = FileProvider.getUriForFile(ArGameVideoActivity.this, "com.zalrevo.vrschool.fileprovider", file);
                } else {
                    videoURI = Uri.fromFile(file);
                }
                // NEW_TASK together with CLEAR_TASK starts the viewer in a task that is cleared of
                // its earlier activities before it opens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(videoURI, "video/*");
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.click_replay, R.id.click_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_replay:
                this.onBackPressed();
                break;
            case R.id.click_upload:
                Intent intent = new Intent(this, ArGameShareVideoActivity.class);
                intent.putExtra("path", videoPath);
                intent.putExtra("picPath", picPath);
                startActivity(intent);
                // Finishing after startActivity means back from the share screen does not return
                // here.
                finish();
                break;
        }
    }
}
