/*
 * Screen that only gives its layout to the base activity; initView adds nothing further.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;

public class PhoneLoginActivity extends BaseNetActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        
    }
}
