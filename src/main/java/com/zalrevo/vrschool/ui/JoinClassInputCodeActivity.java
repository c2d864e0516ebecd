/*
 * Joins a class with a code the user types in, posting it as "xid" to URL.MY_CLASSES with request
 * code 0, the same request the QR flow sends. On success it shows a toast, sends type-0 TypeEvents
 * to the two main fragments and MineClassActivity, and closes.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.event.TypeEvent;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.ui.fragment.Main0Fragment;
import com.zalrevo.vrschool.ui.fragment.Main1Fragment;

import http.Bean.BaseBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import utils.MessageUtils;

public class JoinClassInputCodeActivity extends BaseNetActivity {

    /**
     * Assigned by the view binding; null before binding and after unbind.
     */
    EditText inputClassNumber;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_join_class_input_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    public void onViewClicked() {
        String number = inputClassNumber.getText().toString();
        // Empty input is ignored with no message. The text is not trimmed, so an entry of only
        // spaces is still posted.
        if (!TextUtils.isEmpty(number)) {
            Map<String, Object> params = new HashMap<>();
            params.put("xid", number);

            post(URL.MY_CLASSES, 0, params, BaseBean.class);
        }
    }

    @Override
    public void onSuccess(Object obj, int requestCode) {
        // Only request code 0, the join post, is handled here.
        if (requestCode == 0) {
            MessageUtils.showToast("加入班级成功！");
            EventBus.getDefault().post(new TypeEvent(Main0Fragment.class.getName(), 0));
            EventBus.getDefault().post(new TypeEvent(Main1Fragment.class.getName(), 0));
            EventBus.getDefault().post(new TypeEvent(MineClassActivity.class.getName(), 0));
            finish();
        }
    }
}
