/*
 * Adapter for study plan rows that only inflates the item_course_plan2 layout. Its holder declares
 * no bound views and initView writes nothing, so every row looks the same whatever StudyPlanModel
 * it is given.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import base.BaseListAdapter;

import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.http.model.StudyPlanModel;

import java.util.List;

public class CoursePlan2Adapter extends BaseListAdapter<StudyPlanModel,CoursePlan2Adapter.ViewHolder> {

    public CoursePlan2Adapter(Context context, List<StudyPlanModel> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_course_plan2;
    }

    @Override
    public void initView(StudyPlanModel model, ViewHolder holder, int position) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
