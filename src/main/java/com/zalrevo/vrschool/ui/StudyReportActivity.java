/*
 * Shows a skill list in a RecyclerView backed by SkillAdapter. initView fills the list with four
 * identical fixed strings and then attaches a vertical layout manager and the adapter.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.SkillAdapter;
import com.zalrevo.vrschool.base.BaseNetActivity;

import java.util.ArrayList;
import java.util.List;

public class StudyReportActivity extends BaseNetActivity {
    RecyclerView displaySkillList;
    private SkillAdapter skillAdapter;
    private List<String> data = new ArrayList<>();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_study_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        data.add("xxxx");
        data.add("xxxx");
        data.add("xxxx");
        data.add("xxxx");
        // Vertical scrolling is turned off in the layout manager, so the RecyclerView never
        // scrolls its own items.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        displaySkillList.setLayoutManager(manager);
        // Setting focusable to false keeps the list from taking focus.
        displaySkillList.setFocusable(false);
        // The adapter is given the same list object, so changes to data show only after the
        // adapter is notified.
        skillAdapter = new SkillAdapter(this, data);
        displaySkillList.setAdapter(skillAdapter);
    }

}
