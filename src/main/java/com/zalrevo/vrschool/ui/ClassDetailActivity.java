/*
 * Shows the details of one class, loaded by the class id passed in the intent, and lets the user
 * leave that class after confirming in a dialog. initView starts the load with request code 0, and
 * onSuccess sends that reply to fillData. exitClass sends a delete with code 1, and onSuccess
 * answers it by posting events and finishing. Both requests use the same endpoint and id. The
 * loaded bean is kept in a field that the confirm dialog reads for the class name.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.dialog.NormalDialog;
import com.zalrevo.vrschool.event.TypeEvent;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.MyClassDetailBean;
import com.zalrevo.vrschool.ui.fragment.Main0Fragment;
import com.zalrevo.vrschool.ui.fragment.Main1Fragment;
import com.zalrevo.vrschool.utils.PicUtils;
import com.zalrevo.vrschool.utils.TimeUtil;

import butterknife.BindView;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import event.BaseEvent;

import http.Bean.ErrorBean;

import org.greenrobot.eventbus.EventBus;

import utils.MessageUtils;

public class ClassDetailActivity extends BaseNetActivity {


    @BindView(R.id.display_avatar)
    CircleImageView displayAvatar;
    @BindView(R.id.display_name)
    TextView displayName;
    @BindView(R.id.display_material_name)
    TextView displayMaterialName;
    @BindView(R.id.display_start_time)
    TextView displayStartTime;
    @BindView(R.id.display_end_time)
    TextView displayEndTime;
    @BindView(R.id.display_desc)
    TextView displayDesc;
    @BindView(R.id.display_teacher)
    TextView displayTeacher;
    @BindView(R.id.display_edu_admin)
    TextView displayEduAdmin;


    /**
     * Class id read from the first intent value; the same id goes into both the load request and
     * the exit request.
     */
    private String class_id;
    /**
     * Null until the load with code 0 succeeds; fillData and the confirm dialog text both read its
     * result.
     */
    private MyClassDetailBean myClassDetailBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusTextMode(false);
        class_id = getIntentData(0, String.class);
        // Request code 0 marks this as the detail load, so onSuccess and onFail take their load
        // branches for its reply.
        showLoading("班级信息加载中");
        get(URL.MY_CLASSES_DETAIL, new String[]{class_id}, 0, MyClassDetailBean.class);
    }

    /**
     * Copies each field of the loaded result into its view; the two timestamps are formatted as
     * year-month-day dates through TimeUtil.
     */
    private void fillData() {
        PicUtils.setPic(displayAvatar, myClassDetailBean.getResult().getAvatar());
        displayName.setText(myClassDetailBean.getResult().getName());
        displayMaterialName.setText(myClassDetailBean.getResult().getTextbook_name());
        displayStartTime.setText(TimeUtil.stampToDate(myClassDetailBean.getResult().getStart_ts(), "yyyy-MM-dd"));
        displayEndTime.setText(TimeUtil.stampToDate(myClassDetailBean.getResult().getEnd_ts(), "yyyy-MM-dd"));
        displayDesc.setText(myClassDetailBean.getResult().getDesc());
        displayTeacher.setText(myClassDetailBean.getResult().getTeacher());
        displayEduAdmin.setText(myClassDetailBean.getResult().getEdu_admin());
    }

    /**
     * Sends a delete to the same detail endpoint with code 1, so its reply takes the exit branch
     * of onSuccess, and a failure only shows a message.
     */
    private void exitClass() {
        delete(URL.MY_CLASSES_DETAIL, new String[]{class_id}, 1, MyClassDetailBean.class);
    }

    @Override
    public void onSuccess(Object object, int requestCode) {
        if (requestCode == 0) {
            myClassDetailBean = (MyClassDetailBean) object;
            fillData();
        } else if (requestCode == 1) {
            MessageUtils.showToast("退出成功！");
            // Posts one event to each of the two main fragments, addressed by class name with type
            // 0, and one to MineClassActivity, all before this screen closes.
            EventBus.getDefault().post(new TypeEvent(Main0Fragment.class.getName(), 0));
            EventBus.getDefault().post(new TypeEvent(Main1Fragment.class.getName(), 0));
            EventBus.getDefault().post(new BaseEvent(MineClassActivity.class.getName()));
            finish();
        }
    }

    @Override
    public void onFail(ErrorBean errorBean, int requestCode, int level) {
        // Every failure shows its message. Only a failed load closes the screen; after a failed
        // exit (code 1) the screen stays open.
        MessageUtils.showToast(errorBean.getMessage());
        if (requestCode == 0) {
            finish();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_class_detail;
    }

    @OnClick(R.id.click_login)
    public void onViewClicked() {
        // Builds the confirm dialog. Only the right button acts, by calling exitClass; the left
        // button's handler does nothing.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.setTitle("退出班级")
                .setContent("确定退出" + myClassDetailBean.getResult().getName() + "吗？");
        dialog.setOnRightClickListener("确定", new NormalDialog.OnRightClickListener() {
            @Override
            public void onClick() {
                exitClass();
            }
        });
        dialog.setOnLeftClickListener("取消", new NormalDialog.OnLeftClickListener() {
            @Override
            public void onClick() {

            }
        });
        dialog.show();
    }
}
