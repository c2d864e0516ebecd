/*
 * Displays the activity_ar_game_report layout and does no view setup or listener wiring of its
 * own.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;

public class ArGameReportActivity extends BaseNetActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_ar_game_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {
    }

}
