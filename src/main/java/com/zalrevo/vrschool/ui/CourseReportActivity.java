/*
 * Shows the report for one lesson. initView reads the lesson id from the intent, shows a loading
 * message and issues a GET with action code 0; the base class then calls onSuccess or onFail with
 * that code. On success the response bean is stored and its result fields are written into six
 * text views. On failure a toast is shown and the screen closes. CourseReportActivity_ViewBinding
 * fills the text view fields.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.PsLessonReportBean;
import com.zalrevo.vrschool.utils.TimeUtil;

import http.Bean.ErrorBean;

import utils.MessageUtils;

public class CourseReportActivity extends BaseNetActivity {


    TextView displayTime;
    TextView displayTeacher;
    TextView displayScore;
    TextView displayRewards;
    TextView displayTitle;
    TextView displayContent;

    /**
     * Holds the successful response; fillData reads only from this field, so it must be set before
     * fillData runs.
     */
    private PsLessonReportBean psLessonReportBean;
    private String ps_lesson_id;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Intent data at index 0 is read as a String lesson id and sent as the only entry of the
        // request's argument array.
        ps_lesson_id = getIntentData(0,String.class);
        showLoading("课程报告加载中");
        get(URL.PS_LESSON_REPORT,new String[]{ps_lesson_id},0,PsLessonReportBean.class);

    }

    private void fillData(){
        displayTitle.setText(psLessonReportBean.getResult().getChapter_mark() + " " +psLessonReportBean.getResult().getChapter_name());
        displayContent.setText("[ Lesson "+psLessonReportBean.getResult().getLesson() +" ]");
        // Start and end stamps are formatted separately and joined, giving the prefix followed by
        // MM-dd HH:mm~ and then the end time as HH:mm.
        displayTime.setText(TimeUtil.stampToDate(psLessonReportBean.getResult().getStart_ts(),"上课时间：MM-dd HH:mm~") + TimeUtil.stampToDate(psLessonReportBean.getResult().getEnd_ts(),"HH:mm"));
        displayTeacher.setText("任课老师：" + psLessonReportBean.getResult().getTeacher_en_name());
        // Prefixing an empty string converts the value to a String, so setText receives text.
        displayScore.setText(""+psLessonReportBean.getResult().getGame_score());
        displayRewards.setText(""+psLessonReportBean.getResult().getPs_lesson_award());
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_course_report;
    }

    @Override
    public void onSuccess(Object object, int action) {
        // Action 0 is the report request made in initView; other codes are ignored.
        switch (action){
            case 0:
                psLessonReportBean = (PsLessonReportBean) object;
                fillData();
                break;
        }
    }

    @Override
    public void onFail(ErrorBean errorBean, int action, int errorStatus) {
        switch (action){
            case 0:
                MessageUtils.showToast("暂无课堂报告");
                CourseReportActivity.this.finish();
                break;
        }
    }
}
