/*
 * Screen whose content is entirely its layout resource, since initView sets nothing up and no
 * click handlers are bound here.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;

public class Help7DetailActivity extends BaseNetActivity {



    @Override
    protected void initView(Bundle savedInstanceState) {


    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_help7_detail;
    }

}
