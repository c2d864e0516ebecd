/*
 * Shows a tappable circular cover that plays a bundled game video, and a repeat button that opens
 * the AR scene for an AR key passed in through the intent. Without a key, the button shows a toast
 * saying no AR resource is available instead of launching.
 */
package com.zalrevo.vrschool.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.library.YLCircleImageView;
import com.baidu.ar.pro.ARActivity;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;

import butterknife.BindView;
import butterknife.OnClick;
import utils.MessageUtils;

public class ArGameVideoDetailActivity extends BaseNetActivity {


    @BindView(R.id.item_cover)
    YLCircleImageView itemCover;
    /**
     * Read once in initView as the first String intent value from getIntentData. A null or empty
     * key disables the AR launch.
     */
    private String AR_KEY;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_ar_game_video_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        AR_KEY = getIntentData(0, String.class);
    }

    @Override
    protected void initListener() {
        itemCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(VideoActivity.class, R.raw.ar_game_video);
            }
        });
    }

    @OnClick(R.id.click_repeat)
    public void onViewClicked() {
        // TextUtils.isEmpty covers both null and "", so neither value reaches ARActivity.
        if (TextUtils.isEmpty(AR_KEY)){
            MessageUtils.showToast("暂无此动物的AR资源");
            return;
        }
        Intent intent = new Intent(this, ARActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ar_key", AR_KEY);
        // Uses the same ar_type and null ar_file that the task screen sends.
        bundle.putInt("ar_type", 5);
        bundle.putString("ar_file", null);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
