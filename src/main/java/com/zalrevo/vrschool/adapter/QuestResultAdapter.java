/*
 * Shows one numbered cell per homework answer record, styled by whether the answer was correct.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.http.bean.HomeWorkResultBean;

import java.util.List;

public class QuestResultAdapter extends BaseListAdapter<HomeWorkResultBean.ResultBean.RecordsBean, QuestResultAdapter.ViewHolder> {

	public QuestResultAdapter(Context mContext, List<HomeWorkResultBean.ResultBean.RecordsBean> listData) {
		super(mContext, listData);
	}

	@Override
	protected ViewHolder getViewHolder(View itemView) {
		return new ViewHolder(itemView);
	}

	@Override
	public void initView(final HomeWorkResultBean.ResultBean.RecordsBean bean, ViewHolder viewHolder, final int position) {
		// Numbers are 1-based from the row position: the record at position 0 shows 1, and the one
		// at position 4 shows 5.
		viewHolder.itemQuestResult.setText("" + (position + 1));
		// Both branches set the color and the background, so a recycled cell never keeps the other
		// result's style. The correct branch uses the right-answer shape and the other branch the
		// plain result shape.
		if (bean.isIs_correct()) {
			viewHolder.itemQuestResult.setTextColor(Color.parseColor("#FF7EB211"));
			viewHolder.itemQuestResult.setBackgroundResource(R.drawable.shape_quest_result_right_bg);
		} else {
			viewHolder.itemQuestResult.setTextColor(Color.parseColor("#FFFA7979"));
			viewHolder.itemQuestResult.setBackgroundResource(R.drawable.shape_quest_result_bg);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.item_quest_result;
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		TextView itemQuestResult;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
