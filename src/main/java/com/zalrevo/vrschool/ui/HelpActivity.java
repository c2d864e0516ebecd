/*
 * Help menu screen whose layout holds seven clickable entries, each opening its own detail screen.
 * The companion binding class wires the clicks and calls onViewClicked with the tapped view, while
 * initView does no setup of its own.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;

/**
 * 使用说明
 */
public class HelpActivity extends BaseNetActivity {



    @Override
    protected void initView(Bundle savedInstanceState) {


    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_help;
    }

    /**
     * Dispatches on the tapped view's id, so click_1 opens Help1DetailActivity and so on through
     * click_7 opening Help7DetailActivity; an id outside these seven opens nothing.
     */
    @OnClick({R.id.click_1, R.id.click_2, R.id.click_3, R.id.click_4, R.id.click_5, R.id.click_6, R.id.click_7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_1:
                startActivity(Help1DetailActivity.class);
                break;
            case R.id.click_2:
                startActivity(Help2DetailActivity.class);
                break;
            case R.id.click_3:
                startActivity(Help3DetailActivity.class);
                break;
            case R.id.click_4:
                startActivity(Help4DetailActivity.class);
                break;
            case R.id.click_5:
                startActivity(Help5DetailActivity.class);
                break;
            case R.id.click_6:
                startActivity(Help6DetailActivity.class);
                break;
            case R.id.click_7:
                startActivity(Help7DetailActivity.class);
                break;
        }
    }
}
