/*
 * Shows a class report: a knowledge level as percent text and as a circular progress value, a list
 * of learning star ratings, a pie chart and an evaluation text. initView sets up the list and
 * sends one load with code 0. onSuccess keeps the reply and calls fillData, which appends the
 * stars to the list the adapter already holds. A failed load shows a notice and leaves the screen.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.EvaluateAdapter;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.CommentDetailBean;
import com.zalrevo.vrschool.ui.view.CircleProgressBar;
import com.zalrevo.vrschool.ui.view.ShamPieChartView;

import butterknife.BindView;

import http.Bean.ErrorBean;

import java.util.ArrayList;
import java.util.List;

import utils.MessageUtils;

public class ClassReportActivity extends BaseNetActivity {

    @BindView(R.id.display_hold)
    TextView displayHold;
    @BindView(R.id.progress)
    CircleProgressBar progress;
    @BindView(R.id.display_evaluate_list)
    RecyclerView displayEvaluateList;
    @BindView(R.id.display_pie)
    ShamPieChartView displayPie;
    @BindView(R.id.display_class_evaluate)
    TextView displayClassEvaluate;

    private EvaluateAdapter evaluateAdapter;
    /**
     * Shared with the adapter; fillData adds to this same list and notifies the adapter, so the
     * list object must not be replaced.
     */
    private List<CommentDetailBean.ResultBean.LearnStarBean> evaluateData = new ArrayList<>();


    @Override
    protected void initView(Bundle savedInstanceState) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //屏蔽掉recyclerView的滚动事件
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        displayEvaluateList.setLayoutManager(linearLayoutManager);
        evaluateAdapter = new EvaluateAdapter(this, evaluateData);
        displayEvaluateList.setAdapter(evaluateAdapter);

        String class_id = getIntentData(0, String.class);
        get(URL.TEACHER_COMMENT_DETAIL, new String[]{class_id}, 0, CommentDetailBean.class);
        showLoading("加载数据中，请稍后");
        // Sets the ring to 180 before any data arrives; fillData overwrites it with the loaded
        // level.
        progress.setValue(180);

    }


    private void fillData() {
        displayHold.setText(commentDetailBean.getResult().getKnowledge_level() + "%");
        // Maps the percentage onto 360: a level of 75 gives 75 * 360 / 100 = 270.
        progress.setValue(commentDetailBean.getResult().getKnowledge_level() * 360 / 100);
        // A null star list is skipped, leaving the list empty while the rest of the report still
        // fills.
        if (commentDetailBean.getResult().getLearn_star() != null) {
            evaluateData.addAll(commentDetailBean.getResult().getLearn_star());
            evaluateAdapter.notifyDataSetChanged();
        }

        displayPie.setValueColors(commentDetailBean.getResult().getShow_star());
        displayClassEvaluate.setText(commentDetailBean.getResult().getShow_desc());
    }


    private CommentDetailBean commentDetailBean;

    @Override
    public void onSuccess(Object object, int requestCode) {
        if (requestCode == 0) {
            commentDetailBean = (CommentDetailBean) object;
            fillData();
        }
    }

    @Override
    public void onFail(ErrorBean errorBean, int requestCode, int level) {
        // Only the load failure is handled here: it shows a no-report notice and goes back.
        if (requestCode == 0) {
            MessageUtils.showToast("暂无课程报告");
            onBackPressed();
        }
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_class_report;
    }

}
