package com.zalrevo.vrschool.ui;

import android.os.Bundle;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.ui.fragment.QuestMessageFragment;

/**
 * Full list of class notices (notice_type 1, "通知"), opened from Main2Fragment's title-bar link;
 * the list itself is QuestMessageFragment.
 */
public class QuestMessageActivity extends BaseNetActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_quest_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A re-created activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_content, QuestMessageFragment.newInstance(1))
                    .commit();
        }
    }
}
