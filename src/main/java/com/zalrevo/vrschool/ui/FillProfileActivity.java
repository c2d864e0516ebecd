/*
 * Collects a new user's profile, which is English and Chinese names, sex, birthday and an avatar,
 * and saves it. Picking an avatar opens the image picker, and its result triggers a request for
 * upload parameters (action 2). That response starts the file upload (action 3), after which the
 * avatar view is refreshed and isUploadAvatar becomes true. update validates all inputs and
 * refuses to send until that flag is set. It then PATCHes the profile (action 1) and, on success,
 * opens MainActivity after a delay. The action codes passed to get, patch and upload come back as
 * the action argument of onSuccess.
 */
package com.zalrevo.vrschool.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.dao.DaoUtil;
import com.zalrevo.vrschool.dialog.SelectDialog;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.UploadAvatarBean;
import com.zalrevo.vrschool.utils.PicUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import http.Bean.BaseBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import utils.MessageUtils;

public class FillProfileActivity extends BaseNetActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Request code for the image picker; onActivityResult only handles picker results that carry
     * it.
     */
    public static final int REQUEST_CODE_SELECT = 100;


    CircleImageView clickAvatar;
    EditText inputEnName;
    EditText inputCnName;
    TextView clickSex;
    TextView clickBirthday;

    private SelectDialog selectDialog;
    /**
     * Options shown in the sex dialog, filled in initView; the chosen position indexes
     * sexConstant.
     */
    private List<String> selects = new ArrayList<>();
    /**
     * Indexed by the dialog position, so entries 0 and 1 line up with the two entries of selects.
     */
    private String[] sexConstant = {"女", "男", "未知"};

    /**
     * The picker's last selection, passed back to the picker as the IMAGES extra when it is
     * reopened.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();

    /**
     * Gate checked by update; it becomes true only in the delayed step after the upload succeeds
     * (action 3).
     */
    private boolean isUploadAvatar = false;
    /**
     * Local path of the picked image; it is read when the upload parameters arrive in onSuccess
     * action 2.
     */
    private String avatarFilePath;

    @Override
    protected void initView(Bundle savedInstanceState) {
        //init selectDialog list
        selects.add("女");
        selects.add("男");

    }

    /**
     * First step of the avatar upload: fetch the upload parameters, whose response arrives as
     * action 2.
     */
    private void getUploadParam() {
        showLoading("上传头像中,请稍后");
        get(URL.FILE_AVATAR, 2, UploadAvatarBean.class);
    }

    /**
     * Checks the inputs in order: English name, Chinese name, sex, birthday, then avatar. It stops
     * at the first failure with a toast, plus an inline error for the two name fields.
     */
    public void update() {

        String enName = inputEnName.getText().toString();
        String cnName = inputCnName.getText().toString();
        String sex = clickSex.getText().toString();
        String birthday = clickBirthday.getText().toString();

        if (TextUtils.isEmpty(enName)) {
            inputEnName.setError("请输入英文名");
            MessageUtils.showToast("请输入英文名");
            return;
        }

        if (TextUtils.isEmpty(cnName)) {
            inputCnName.setError("请输入中文名");
            MessageUtils.showToast("请输入中文名");
            return;
        }

        if (TextUtils.isEmpty(sex)) {
            MessageUtils.showToast("请选择性别");
            return;
        }

        if (TextUtils.isEmpty(birthday)) {
            MessageUtils.showToast("请选择生日");
            return;
        }

        if (!isUploadAvatar) {
            MessageUtils.showToast("请上传头像");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("name", cnName);
        params.put("en_name", enName);

        // Sex is sent as 1 when the label is 男 and 0 for any other text, so the shown label
        // decides the value, not the dialog position.
        if (sex.equals("男")) {
            params.put("sex", 1);
        } else {
            params.put("sex", 0);
        }

        // Birthday is sent as the yyyy-MM-dd text that onDateSet wrote into the view.
        params.put("birthday", birthday);
        showLoading("保存资料中,请稍后");
        patch(URL.EDIT_INFO, 1, params, BaseBean.class);

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_fill_profile;
    }


    @Override
    public void onSuccess(Object object, int action) {

        switch (action) {
            case 1:
                MessageUtils.showToast("注册成功！");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(MainActivity.class);
                    }
                }, 500);
                break;
            case 2:
                UploadAvatarBean uploadAvatarBean = (UploadAvatarBean) object;
                UploadAvatarBean.ResultBean resultBean = uploadAvatarBean.getResult();

                // Hands the server-issued endpoint, bucket, temporary credentials and upload path,
                // together with the picked file path, to the base class upload; completion is
                // reported as action 3.
                upload(resultBean.getEnd_point(), resultBean.getBucket(), resultBean.getAccess_key_id(),
                        resultBean.getAccess_key_secret(), resultBean.getSecurity_token(), resultBean.getUpload_path(),
                        avatarFilePath, 3);

                break;
            case 3:

                // The flag is set inside the delayed Runnable, so update keeps refusing for 500 ms
                // after the upload succeeds.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isUploadAvatar = true;
                        // Reloads the avatar for the logged-in user's uid, so DaoUtil must already
                        // hold login data.
                        PicUtils.setMineAvatar(clickAvatar,DaoUtil.getLoginData().getUid());
                    }
                }, 500);

                break;
        }

    }


    /**
     * Single click handler for the four bound views, dispatched on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_avatar:

                Intent intent = new Intent(FillProfileActivity.this, ImageGridActivity.class);
                intent.putExtra("IMAGES", images);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
                break;
            case R.id.click_sex:

                // A new dialog is built on every tap; the tapped position is mapped through
                // sexConstant to the label shown.
                selectDialog = new SelectDialog(this, selects, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        clickSex.setText(sexConstant[position]);
                    }
                });
                selectDialog.show();

                break;
            case R.id.click_birthday:

                Calendar now = Calendar.getInstance();

                // The picker opens on the current date. Calendar months are zero-based, and
                // onDateSet adjusts for that.
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        FillProfileActivity.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );

                dpd.show(getFragmentManager(), "Datepickerdialog");

                break;
            case R.id.click_complete:

                update();

                break;
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Example: year Y, monthOfYear 0 and dayOfMonth 5 give Y-01-05. The pre-increment turns
        // the zero-based month into 1 to 12, and DecimalFormat pads it to two digits.
        DecimalFormat f = new DecimalFormat("00");
        String date = year + "-" + f.format(++monthOfYear) + "-" + f.format(dayOfMonth);
        clickBirthday.setText(date);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: image picker returned selected items
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {

            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // Replaces the kept selection with the picker's result, then starts the
                // upload-parameter request.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                getUploadParam();
                // The loop leaves avatarFilePath as the last item's path; with one image picked,
                // that is the only path.
                for (ImageItem imageItem : images) {
                    avatarFilePath = (imageItem.path);
                }

            } else {
                MessageUtils.showToast("没有数据！");
            }

        }
    }

}
