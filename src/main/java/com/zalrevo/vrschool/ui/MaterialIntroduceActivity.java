/*
 * Shows one textbook's details: its cover, name, grade, description and chapter list. initView
 * reads the textbook id from the launching intent, shows a loading indicator and sends a GET with
 * request code 0. onSuccess takes the parsed MaterialDetailBean for that code, and fillData copies
 * its fields into the bound views.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.MaterialDetailBean;
import com.zalrevo.vrschool.utils.PicUtils;

public class MaterialIntroduceActivity extends BaseNetActivity {
    @BindView(R.id.display_cover)
    ImageView displayCover;
    @BindView(R.id.display_name)
    TextView displayName;
    @BindView(R.id.display_grade)
    TextView displayGrade;
    @BindView(R.id.display_desc)
    TextView displayDesc;
    @BindView(R.id.display_menu)
    TextView displayMenu;


    /**
     * Holds the last response; onSuccess sets it before fillData reads it.
     */
    private MaterialDetailBean materialDetailBean;
    private String textbook_id;


    @Override
    protected void initView(Bundle bundle) {
        setStatusTextMode(false);
        // Intent data position 0 holds the textbook id, which is sent in the argument array of the
        // detail request.
        textbook_id = getIntentData(0, String.class);

        showLoading("加载教程中");
        get(URL.MY_TEXT_BOOKS_DETAIL, new String[]{textbook_id}, 0, MaterialDetailBean.class);
    }


    private void fillData() {
        PicUtils.setPic(displayCover, materialDetailBean.getResult().getImg());
        displayName.setText(materialDetailBean.getResult().getName());
        // The grade number gets the suffix 年级, so a grade of 3 is shown as "3年级".
        displayGrade.setText(materialDetailBean.getResult().getGrade() + "年级");
        displayDesc.setText(materialDetailBean.getResult().getIntro());
        // Each chapter ends with a newline, so chapters A and B give "A\nB\n", and an empty
        // chapter list leaves the menu blank.
        String menuText = "";
        for (String item : materialDetailBean.getResult().getChapters()) {
            menuText += item + "\n";
        }
        displayMenu.setText(menuText);
    }

    @Override
    public void onSuccess(Object object, int requestCode) {
        // Only code 0 is sent by this screen; any other code falls through with no effect.
        switch (requestCode) {
            case 0:
                materialDetailBean = (MaterialDetailBean) object;
                fillData();
                break;

        }

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_material_introduce;
    }
}
