/*
 * Shows the result of one homework lesson: title, submit and deadline times, correct count,
 * correct rate, time used, a grid of per-question results and, when present, oral evaluation
 * scores. initView sets up both lists, may play a sound, and requests the result by lesson id with
 * code 0. onSuccess keeps the reply, and fillData writes it into the views and into the lists the
 * adapters hold. A tap on the action view opens HomeWorkActivity with the lesson id from the
 * reply. Any failure closes the screen after the base handler runs.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.ClassWorkEvaluateAdapter;
import com.zalrevo.vrschool.adapter.QuestResultAdapter;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.HomeWorkResultBean;
import com.zalrevo.vrschool.ui.view.GridSpacingItemDecoration;
import com.zalrevo.vrschool.utils.SoundPoolUtils;
import com.zalrevo.vrschool.utils.TimeUtil;

import butterknife.BindView;
import butterknife.OnClick;

import http.Bean.ErrorBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import utils.ScreenUtil;

public class ClassWorkDetailActivity extends BaseNetActivity {

    @BindView(R.id.list_quest_result)
    RecyclerView listQuestResult;
    @BindView(R.id.list_evaluate)
    RecyclerView listEvaluate;
    @BindView(R.id.display_cover)
    ImageView displayCover;
    @BindView(R.id.display_name)
    TextView displayName;
    @BindView(R.id.display_time_info)
    TextView displayTimeInfo;
    @BindView(R.id.display_right)
    TextView displayRight;
    @BindView(R.id.display_total)
    TextView displayTotal;
    @BindView(R.id.display_right_rate)
    TextView displayRightRate;
    @BindView(R.id.display_use_time)
    TextView displayUseTime;
    @BindView(R.id.click_action_text)
    TextView clickActionText;
    @BindView(R.id.display_word_count)
    TextView displayWordCount;

    private QuestResultAdapter questResultAdapter;
    /**
     * Held by QuestResultAdapter; fillData appends the records here and then notifies the adapter.
     */
    private List<HomeWorkResultBean.ResultBean.RecordsBean> recordsBeanList = new ArrayList<>();


    private ClassWorkEvaluateAdapter classWorkEvaluateAdapter;
    /**
     * Held by ClassWorkEvaluateAdapter; it gets two values only when the reply carries oral
     * evaluation text.
     */
    private List<ClassWorkEvaluateAdapter.Value> evaluateArray = new ArrayList<>();

    /**
     * Lesson id from the first intent value, sent as the ps_lesson_id request parameter.
     */
    private String ps_lesson_id;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusTextMode(false);
        ps_lesson_id = getIntentData(0, String.class);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listEvaluate.setLayoutManager(linearLayoutManager);
        classWorkEvaluateAdapter = new ClassWorkEvaluateAdapter(this, evaluateArray);
        listEvaluate.setAdapter(classWorkEvaluateAdapter);

        // The sound plays only when the intent carries an extra keyed "1".
        if (getIntent().hasExtra("1")) {

            SoundPoolUtils.getInstance().playSound(R.raw.home_work_over);
        }

        listQuestResult.setLayoutManager(new GridLayoutManager(this, 5) {
            @Override
            public boolean canScrollVertically() {
                //屏蔽掉recyclerView的滚动事件
                return false;
            }
        });
        listQuestResult.setFocusable(false);
        // Spreads the width left after 257 dp across the four gaps between five columns. If 257 dp
        // is 771 px on a 1080-pixel-wide screen, leftM is (1080 - 771) / 4 = 77.
        int leftM = (ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this, 257)) / 4;
        listQuestResult.addItemDecoration(new GridSpacingItemDecoration(5, leftM, ScreenUtil.dip2px(this, 10), false));
        questResultAdapter = new QuestResultAdapter(this, recordsBeanList);
        listQuestResult.setAdapter(questResultAdapter);
        // Stops the grid from taking part in nested scrolling with its parent, in addition to the
        // layout manager that refuses vertical scrolling.
        ViewCompat.setNestedScrollingEnabled(listQuestResult, false);

        showLoading("加载中");
        // Request code 0 routes the reply through onSuccess to fillData.
        Map<String, String> params = new HashMap<>();
        params.put("ps_lesson_id", ps_lesson_id);
        get(URL.MY_HOMEWORK_RESULT, 0, params, HomeWorkResultBean.class);
    }

    private void fillData() {
        HomeWorkResultBean.ResultBean resultBean = homeWorkResultBean.getResult();
        // Counts records whose is_correct flag is set. The count is shown beside the number of
        // records, while the rate shown next to it comes from the reply, not from this count.
        int right = 0;
        for (HomeWorkResultBean.ResultBean.RecordsBean recordsBean : resultBean.getRecords()) {
            right = recordsBean.isIs_correct() ? 1 + right : right;
        }
        displayName.setText(resultBean.getChapter_name() + "/Lesson " + resultBean.getLesson());
        displayTimeInfo.setText(TimeUtil.stampToDate(resultBean.getSubmit_time_ts(), "yyyy-MM-dd HH:mm") + "提交 / " +
                TimeUtil.stampToDate(resultBean.getDeadline_ts(), "yyyy-MM-dd HH:mm") + "截止");
        displayRight.setText("" + right);
        displayTotal.setText("/" + resultBean.getRecords().size());
        displayRightRate.setText(resultBean.getCorrect_rate() + "%");
        long useTime = resultBean.getFinish_time_ts() - resultBean.getStart_time_ts();
        String useT = "";
        // Above 60 the difference is split by 60 into ′ and ″ parts, so 125 becomes 2′5″, while
        // exactly 60 stays 60″.
        if (useTime > 60) {
            useT = "" + useTime / 60L + "′" + useTime % 60L + "″";
        } else {
            useT = useTime + "″";
        }
        displayUseTime.setText(useT);
        recordsBeanList.addAll(resultBean.getRecords());
        questResultAdapter.notifyDataSetChanged();

        // Oral results arrive as a JSON string inside the reply, and fastjson parses it into
        // OralEvaluationResult. Nothing in this block runs when the string is null or empty.
        if (!TextUtils.isEmpty(resultBean.getOral_evaluation_result())) {
            OralEvaluationResult oralEvaluationResult = JSON.parseObject(resultBean.getOral_evaluation_result(), OralEvaluationResult.class);
            evaluateArray.add(new ClassWorkEvaluateAdapter.Value("单词发音掌握度", oralEvaluationResult.getPronAccuracy()));
            // Fluency is multiplied by 100 before it goes to the adapter, while accuracy is passed
            // unchanged.
            evaluateArray.add(new ClassWorkEvaluateAdapter.Value("句子表达流利度", oralEvaluationResult.getPronFluency() * 100L));
            classWorkEvaluateAdapter.notifyDataSetChanged();
            displayWordCount.setText("" + oralEvaluationResult.count);
        }
    }

    private HomeWorkResultBean homeWorkResultBean;

    @Override
    public void onSuccess(Object object, int requestCode) {
        if (requestCode == 0) {
            homeWorkResultBean = (HomeWorkResultBean) object;
            fillData();
        }
    }

    @Override
    public void onFail(ErrorBean errorBean, int requestCode, int level) {
        // The base class handles the error first; the screen then closes for every request code.
        super.onFail(errorBean, requestCode, level);
        finish();
    }


    /**
     * 解析发音准确度 流利度
     */
    public static class OralEvaluationResult {
        /**
         * Filled by fastjson from the oral evaluation JSON through the setters; keys missing from
         * the JSON leave their field at 0.
         */
        private double pronAccuracy;
        private double pronFluency;
        private int count;

        public double getPronAccuracy() {
            return pronAccuracy;
        }

        public void setPronAccuracy(double pronAccuracy) {
            this.pronAccuracy = pronAccuracy;
        }

        public double getPronFluency() {
            return pronFluency;
        }

        public void setPronFluency(double pronFluency) {
            this.pronFluency = pronFluency;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_class_work_detail;
    }

    @OnClick(R.id.click_action)
    public void onViewClicked() {
        // Opens HomeWorkActivity with the lesson id and the value 1. The id is read from the
        // loaded reply, so that reply must already be present.
        startActivity(HomeWorkActivity.class, homeWorkResultBean.getResult().getPs_lesson_id(), 1);
    }
}
