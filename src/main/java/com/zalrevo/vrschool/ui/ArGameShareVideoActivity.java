/*
 * Shows the cover of a recorded AR game video, plays the video in an external viewer when the
 * cover is tapped, and offers four share buttons. The video path and the cover path arrive as the
 * "path" and "picPath" extras, which ArGameVideoActivity's upload button sends. Any share button
 * closes the AR flow: it asks MyActivityManager to finish ArGameVideoActivity and ARActivity,
 * finishes this screen, then shows a toast chosen by the button.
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

import com.baidu.ar.pro.ARActivity;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.utils.PicUtils;

import java.io.File;

import butterknife.BindView;
import butterknife.OnClick;
import utils.MessageUtils;
import utils.MyActivityManager;

public class ArGameShareVideoActivity extends BaseNetActivity {


    @BindView(R.id.item_cover)
    ImageView itemCover;
    /**
     * Both are read from intent extras in initView. If videoPath is null or empty, tapping the
     * cover does nothing.
     */
    private String videoPath, picPath;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_ar_game_share_video;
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
                if (Build.VERSION.SDK_INT >= 24) {
                    videoURI = FileProvider.getUriForFile(ArGameShareVideoActivity.this, "com.zalrevo.vrschool.fileprovider", file);
                } else {
                    videoURI = Uri.fromFile(file);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Without this read grant the receiving player could not open the FileProvider
                // content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(videoURI, "video/*");
                startActivity(intent);
            }
        });
    }


    @OnClick({R.id.click_share_01, R.id.click_share_02, R.id.click_share_03, R.id.click_share_04})
    public void onViewClicked(View view) {
        // finish() only requests the close, so the switch below still runs and shows its toast.
        MyActivityManager.getInstance().finishActivity(ArGameVideoActivity.class);
        MyActivityManager.getInstance().finishActivity(ARActivity.class);
        finish();
        switch (view.getId()) {
            case R.id.click_share_01:
                MessageUtils.showToast("分享微信成功！");
                break;
            case R.id.click_share_02:
                MessageUtils.showToast("分享朋友圈成功！");
                break;
            case R.id.click_share_03:
                MessageUtils.showToast("分享新浪微博成功！");
                break;
            case R.id.click_share_04:
                MessageUtils.showToast("分享QQ空间成功！");
                break;
        }
    }
}
