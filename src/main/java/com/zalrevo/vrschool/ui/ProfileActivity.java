/*
 * Profile editor for the logged-in user. It loads the name, English name, sex and birthday, lets
 * the user change them, and sends only the fields that differ. All replies go to onSuccess and are
 * told apart by request type: 0 loads the profile into infoBean, 1 saves with PATCH, 2 gets upload
 * credentials for a new avatar, and 3 is the upload itself. The avatar flow runs from the picker
 * result to getUploadParam, then to case 2, which uploads avatarFilePath, then to case 3, which
 * reloads the image. update compares every field against infoBean, so the profile must have loaded
 * first.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.dao.DaoUtil;
import com.zalrevo.vrschool.dialog.SelectDialog;
import com.zalrevo.vrschool.event.TypeEvent;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.InfoBean;
import com.zalrevo.vrschool.http.bean.UploadAvatarBean;
import com.zalrevo.vrschool.ui.fragment.Main3Fragment;
import com.zalrevo.vrschool.utils.PicUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import http.Bean.BaseBean;
import http.Bean.ErrorBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import utils.MessageUtils;

public class ProfileActivity extends BaseNetActivity implements DatePickerDialog.OnDateSetListener {

  @BindView(R.id.display_avatar)
  CircleImageView displayAvatar;
  @BindView(R.id.input_en_name)
  EditText inputEnName;
  @BindView(R.id.input_cn_name)
  EditText inputCnName;
  @BindView(R.id.display_sex)
  TextView displaySex;
  @BindView(R.id.display_birthday)
  TextView displayBirthday;
  private InfoBean infoBean;
  /**
   * Labels for the sex dialog. Positions 0 and 1 match sexConstant, so a chosen position can index
   * sexConstant directly.
   */
  private List<String> selects = new ArrayList<>();
  /**
   * Indexed by the server's sex code: 0 gives "女", 1 gives "男", and 2 gives "未知".
   */
  private String[] sexConstant = {"女", "男", "未知"};
  private SelectDialog selectDialog;
  /**
   * Request code for the image picker, checked again in onActivityResult.
   */
  public static final int REQUEST_CODE_SELECT = 100;
  /**
   * The last selection from the picker, passed back in so the picker opens with it.
   */
  private ArrayList<ImageItem> images = new ArrayList<>();
  /**
   * Path of the chosen image. It is set from the picker result and read in case 2 to upload the
   * file.
   */
  private String avatarFilePath;

  @Override
  protected int getLayoutResourceId() {
    return R.layout.activity_profile;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {

    setStatusTextMode(false);
    tintManager.setTintColor(getResources().getColor(R.color.colorAccent));
    selects.add("女");
    selects.add("男");
    // Shows the avatar stored for the current uid before the profile has loaded.
    PicUtils.setMineAvatar(displayAvatar, DaoUtil.getLoginData().getUid());
    refresh();
  }

  private void refresh() {
    showLoading("用户资料加载中,请稍后");
    get(URL.EDIT_INFO, 0, InfoBean.class);
  }

  private void getUploadParam() {
    showLoading("上传头像中,请稍后");
    get(URL.FILE_AVATAR, 2, UploadAvatarBean.class);
  }

  /**
   * Checks both names, then builds a map of only the fields that differ from infoBean. Example: if
   * only the English name was edited, the map holds just "en_name". An unchanged form gives an
   * empty map.
   */
  public void update() {
    String name = inputCnName.getText().toString();
    String enName = inputEnName.getText().toString();
    String sex = displaySex.getText().toString();
    String birthday = displayBirthday.getText().toString();

    // The English name is checked first, so if both names are empty only its error shows.
    if (TextUtils.isEmpty(enName)) {
      inputEnName.setError("请输入英文名");
      MessageUtils.showToast("请输入英文名");
      return;
    }

    if (TextUtils.isEmpty(name)) {
      inputCnName.setError("请输入中文名");
      MessageUtils.showToast("请输入中文名");
      return;
    }

    Map<String, Object> map = new HashMap<>();

    if (!name.equals(infoBean.getResult().getName())) {
      map.put("name", name);
    }

    if (!enName.equals(infoBean.getResult().getEn_name())) {
      map.put("en_name", enName);
    }

    // Compares the shown label with the label for the stored code. On a change the label is mapped
    // back: "男" becomes 1 and anything else becomes 0. Example: stored 1 shows "男", and picking
    // "女" sends sex 0.
    if (!sex.equals(sexConstant[infoBean.getResult().getSex()])) {
      if (sex.equals("男")) {
        map.put("sex", 1);
      } else {
        map.put("sex", 0);
      }
    }

    if (!birthday.equals(infoBean.getResult().getBirthday())) {
      map.put("birthday", birthday);
    }

    // An empty map means nothing changed, so no PATCH is sent and the screen simply closes.
    if (map.size() > 0) {
      showLoading("修改资料中,请稍后");
      patch(URL.EDIT_INFO, 1, map, BaseBean.class);
    } else {
      onBackPressed();
    }
  }

  @Override
  public void onSuccess(Object data, int requestType) {
    switch (requestType) {
      case 0:
        infoBean = (InfoBean) data;
        inputCnName.setText(infoBean.getResult().getName());
        inputEnName.setText(infoBean.getResult().getEn_name());
        // Any code other than 0 or 1 shows "未知".
        if (infoBean.getResult().getSex() == 1) {
          displaySex.setText("男");
        } else if (infoBean.getResult().getSex() == 0) {
          displaySex.setText("女");
        } else {
          displaySex.setText("未知");
        }
        displayBirthday.setText(infoBean.getResult().getBirthday());

        break;
      case 1:
        MessageUtils.showToast("保存成功！");

        // After a 500 ms delay, posts a TypeEvent with code 0 addressed by Main3Fragment's class
        // name, then closes the screen.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            EventBus.getDefault().post(new TypeEvent(Main3Fragment.class.getName(), 0));
            onBackPressed();
          }
        }, 500);
        break;
      case 2:
        // The credentials from this reply go to upload together with the chosen file path. Request
        // type 3 sends the upload's result back into case 3.
        UploadAvatarBean.ResultBean result = ((UploadAvatarBean) data).getResult();
        upload(result.getEnd_point(),
            result.getBucket(),
            result.getAccess_key_id(),
            result.getAccess_key_secret(),
            result.getSecurity_token(),
            result.getUpload_path(),
            avatarFilePath,
            3);
        break;
      case 3:
        // After 500 ms, posts event code 1 for Main3Fragment and reloads the avatar for the
        // current uid.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            EventBus.getDefault().post(new TypeEvent(Main3Fragment.class.getName(), 1));
            PicUtils.setMineAvatar(displayAvatar, DaoUtil.getLoginData().getUid());
          }
        }, 500);
        break;
    }
  }

  @Override
  public void onFail(ErrorBean error, int requestType, int code) {
    super.onFail(error, requestType, code);
    // Without the loaded profile a save has nothing to compare with, so a failed load closes the
    // screen.
    if (requestType == 0) {
      finish();
    }
  }

  /**
   * One handler for four views, chosen by the clicked view's id.
   */
  @OnClick({R.id.display_avatar, R.id.click_sex, R.id.click_birthday, R.id.click_save}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.display_avatar:
        Intent intent = new Intent(ProfileActivity.this, ImageGridActivity.class);
        intent.putExtra("IMAGES", images);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
        break;
      case R.id.click_sex:
        selectDialog = new SelectDialog(this, selects, new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The position indexes sexConstant because selects holds the same first two labels.
            displaySex.setText(sexConstant[position]);
          }
        });
        selectDialog.show();
        break;
      case R.id.click_birthday:
        final Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date and sends the chosen date to onDateSet.
        DatePickerDialog dpd = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH));
        dpd.show(getFragmentManager(), "Datepickerdialog");
        break;
      case R.id.click_save:
        update();
        break;
    }
  }

  @Override
  public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
    // monthOfYear counts from 0, hence the +1, and month and day are padded to two digits.
    // Example: monthOfYear 8 with dayOfMonth 3 gives "-09-03" after the year.
    String date =
        year + "-" + new DecimalFormat("00").format(monthOfYear + 1) + "-" + new DecimalFormat("00").format(dayOfMonth);
    displayBirthday.setText(date);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 1004: image picker returned selected items
    if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
      // Handled only for the picker's own request code and when result data is present.
      if (data != null && requestCode == REQUEST_CODE_SELECT) {
        images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        getUploadParam();
        // avatarFilePath ends as the path of the last item in the list, and that is the file case
        // 2 uploads.
        for (ImageItem imageItem : images) {
          avatarFilePath = imageItem.path;
        }
      } else {
        // Shown when the data is null or the request code is not REQUEST_CODE_SELECT.
        MessageUtils.showToast("没有数据！");
      }
    }
  }
}
