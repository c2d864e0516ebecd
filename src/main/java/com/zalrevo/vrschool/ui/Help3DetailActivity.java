/*
 * Displays the activity_help3_detail layout as a fixed help page, with no requests, bound views or
 * initialization logic.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;

public class Help3DetailActivity extends BaseNetActivity {



    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_help3_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

}
