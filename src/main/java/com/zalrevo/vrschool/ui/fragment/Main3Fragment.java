package com.zalrevo.vrschool.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseFragment;
import com.zalrevo.vrschool.constant.Constants;
import com.zalrevo.vrschool.dao.DaoUtil;
import com.zalrevo.vrschool.event.TypeEvent;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.InfoBean;
import com.zalrevo.vrschool.http.bean.SugarGoldBean;
import com.zalrevo.vrschool.ui.ClassWorkListActivity;
import com.zalrevo.vrschool.ui.HelpActivity;
import com.zalrevo.vrschool.ui.MineClassActivity;
import com.zalrevo.vrschool.ui.MrCourseActivity;
import com.zalrevo.vrschool.ui.ProfileActivity;
import com.zalrevo.vrschool.ui.SettingsActivity;
import com.zalrevo.vrschool.ui.StudyReportActivity;
import com.zalrevo.vrschool.ui.VrListActivity;
import com.zalrevo.vrschool.utils.PicUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import event.BaseEvent;

public class Main3Fragment extends BaseFragment {


    TextView displayPoint;
    CircleImageView displayAvatar;
    TextView displayName;

    public static Main3Fragment newInstance() {
        return new Main3Fragment();
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_main_3;
    }

    private InfoBean infoBean;

    @Override
    protected void init(View view) {
        PicUtils.setMineAvatar(displayAvatar, DaoUtil.getLoginData().getUid());
        get(URL.EDIT_INFO, 0, InfoBean.class);
        get(URL.MY_SUGAR_GOLD, 1, SugarGoldBean.class);
    }

    @Override
    public void onEventMessage(BaseEvent event) {
        switch (((TypeEvent) event).getType()) {
            case 0:
                get(URL.EDIT_INFO, 0, InfoBean.class);
                break;
            case 1:
                PicUtils.setMineAvatar(displayAvatar, DaoUtil.getLoginData().getUid());
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object object, int requestCode) {
        switch (requestCode) {
            case 0:
                infoBean = (InfoBean) object;

                Constants.infoBean = infoBean;
                if (TextUtils.isEmpty(infoBean.getResult().getEn_name())) {
                    if (TextUtils.isEmpty(infoBean.getResult().getName())) {
                        displayName.setText("未设置英文名或中文名");
                    } else {
                        displayName.setText(infoBean.getResult().getName());
                    }
                } else {
                    if (TextUtils.isEmpty(infoBean.getResult().getName())) {
                        displayName.setText(infoBean.getResult().getEn_name());
                    } else {
                        displayName.setText(infoBean.getResult().getName() + "(" + infoBean.getResult().getEn_name() + ")");
                    }
                }
                break;
            case 1:
                SugarGoldBean sugarGoldBean = (SugarGoldBean) object;
                displayPoint.setText(sugarGoldBean.getResult().getGold() + "");
                break;
            default:
                break;
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_settings:
                startActivity(SettingsActivity.class);
                break;
            case R.id.click_avatar:
                startActivity(ProfileActivity.class);
                break;
            case R.id.click_class_work:
                startActivity(ClassWorkListActivity.class);
                break;
            case R.id.click_mr_course:
                startActivity(MrCourseActivity.class);
                break;
            case R.id.click_class_report:
                startActivity(StudyReportActivity.class);
                break;
            case R.id.click_fail_question:

                break;
            case R.id.click_mine_class:
                startActivity(MineClassActivity.class);
                break;
            case R.id.click_evaluate:
                break;
            case R.id.click_bind_device:
                startActivity(VrListActivity.class);
                break;
            case R.id.click_help:
                startActivity(HelpActivity.class);
                break;
        }
    }
}
