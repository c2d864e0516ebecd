/*
 * Shows one lesson's details in one of two forms chosen by the intent. Mode 0 loads a PS lesson
 * detail, and any other mode loads MR lesson info; the matching fill method then renders the
 * result. Every network call carries a request code that onSuccess and onFail dispatch on. Codes 0
 * and 1 are the two lesson loads, 2 fetches an existing evaluation, 3 posts a rating, and 4
 * fetches the replay stream. Lesson status sets both the status label and which action buttons
 * show. A waiting lesson starts a countdown that, when it ends, sets the status to 4 and renders
 * again.
 */
package com.zalrevo.vrschool.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.dialog.RatingDialog;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.EvaluationBean;
import com.zalrevo.vrschool.http.bean.MyLessonInfoBean;
import com.zalrevo.vrschool.http.bean.PsLessonDetailBean;
import com.zalrevo.vrschool.http.bean.RecordStreamBean;
import com.zalrevo.vrschool.utils.PicUtils;
import com.zalrevo.vrschool.utils.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import event.BaseEvent;

import http.Bean.BaseResultBean;
import http.Bean.ErrorBean;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.internal.StringUtil;

import utils.MessageUtils;

public class CourseDetailActivity extends BaseNetActivity {
    ImageView displayCover;
    TextView displayName;
    TextView displayStatus;
    TextView displayClassName;
    TextView displayClassTime;
    CircleImageView displayTeacherAvatar;
    TextView displayTeacherName;
    TextView displayDesc;
    TextView displayWordsTitle;
    TextView displayWords;
    TextView displaySentenceTitle;
    TextView displaySentence;
    TextView displayCountDown;
    TextView clickEvaluate;
    LinearLayout displayAction;
    TextView clickStudyStatus;
    TextView clickClassReport;
    TextView clickClassWork;
    TextView clickLive;
    TextView clickReplay;

    /**
     * Screen mode: 0 selects the PS detail API, any other value the MR info API. It also picks the
     * report screen and the study target on click. onSuccess's type parameter is a request code,
     * not this field, and shadows it.
     */
    private int type = 0;

    /**
     * Lesson id from the intent, passed in the argument array of the detail, evaluation and replay
     * requests.
     */
    private String id;

    private PsLessonDetailBean psLessonDetailBean;
    private MyLessonInfoBean myLessonInfoBean;

    private RecordStreamBean recordStreamBean;

    private EvaluationBean evaluationBean;

    /**
     * Kept so onDestroy can cancel it. It stays null unless a lesson with status 1 has been
     * rendered.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusTextMode(false);
        // Intent extras are read by position: index 0 is the mode and index 1 is the lesson id.
        type = getIntentData(0, Integer.class);
        id = getIntentData(1, String.class);
        if (type == 0) {
            showLoading("课程信息加载中");
            get(URL.MY_PS_LESSON_DETAIL, new String[]{id}, 0, PsLessonDetailBean.class);
        } else {
            showLoading("mr课程信息加载中");
            get(URL.MY_LESSON_INFO, new String[]{id}, 1, MyLessonInfoBean.class);
        }
    }

    private void fillData() {
        PicUtils.setPic(displayCover, psLessonDetailBean.getResult().getImg());
        displayName.setText(psLessonDetailBean.getResult().getChapter_name());
        switch (psLessonDetailBean.getResult().getStatus()) {
            case 1:
                displayStatus.setText("待上课");
                break;
            // A finished lesson (status 3) greys the study and report buttons. The other statuses
            // leave those colors as they are.
            case 3:
                displayStatus.setText("上课成功");
                clickStudyStatus.setTextColor(getResources().getColor(R.color.colorInactive));
                clickStudyStatus.setBackgroundResource(R.drawable.shape_get_code_grey);
                clickClassReport.setTextColor(getResources().getColor(R.color.colorInactive));
                clickClassReport.setBackgroundResource(R.drawable.shape_get_code_grey);
                break;
            case 4:
                displayStatus.setText("正在上课");
                break;
        }
        displayClassName.setText(psLessonDetailBean.getResult().getClass_name());
        // The start shows month, day and time, but the end shows only hours and minutes, so a
        // lesson that crosses midnight shows no second date.
        displayClassTime.setText(TimeUtil.stampToDate(psLessonDetailBean.getResult().getStart_ts(), "MM月dd日 HH:mm") + "-" + TimeUtil.stampToDate(psLessonDetailBean.getResult().getEnd_ts(), "HH:mm"));
        PicUtils.setPic(displayTeacherAvatar, psLessonDetailBean.getResult().getTeacher_avatar());
        displayTeacherName.setText(psLessonDetailBean.getResult().getTeacher_en_name());
        // The teaching goal arrives as HTML and is shown as styled text.
        displayDesc.setText(Html.fromHtml(psLessonDetailBean.getResult().getTeaching_goal()));
        if (psLessonDetailBean.getResult().getKnowledge().getWords().size() > 0) {
            displayWordsTitle.setVisibility(View.VISIBLE);
            displayWords.setVisibility(View.VISIBLE);
            // The title carries the word count, and the words are joined with an ideographic
            // comma. Sentences below are joined one per line.
            displayWordsTitle.setText("●  掌握单词(共" + psLessonDetailBean.getResult().getKnowledge().getWords().size() + "个)");
            displayWords.setText(StringUtil.join(psLessonDetailBean.getResult().getKnowledge().getWords(), "、"));
        } else {
            displayWordsTitle.setVisibility(View.GONE);
            displayWords.setVisibility(View.GONE);
        }
        if (psLessonDetailBean.getResult().getKnowledge().getSentences().size() > 0) {
            displaySentenceTitle.setVisibility(View.VISIBLE);
            displaySentence.setVisibility(View.VISIBLE);
            displaySentenceTitle.setText("●  掌握句子(共" + psLessonDetailBean.getResult().getKnowledge().getSentences().size() + "个)");
            displaySentence.setText(StringUtil.join(psLessonDetailBean.getResult().getKnowledge().getSentences(), "\n"));
        } else {
            displaySentenceTitle.setVisibility(View.GONE);
            displaySentence.setVisibility(View.GONE);
        }
        if (psLessonDetailBean.getResult().isIs_prep()) {
            clickStudyStatus.setText("已预习");
        } else {
            clickStudyStatus.setText("课前预习");
        }

        // Every action control is reset before the status switch, so a re-render after the
        // countdown leaves no button from the previous status visible.
        displayCountDown.setVisibility(View.GONE);
        clickEvaluate.setVisibility(View.GONE);
        displayAction.setVisibility(View.VISIBLE);
        clickStudyStatus.setVisibility(View.GONE);
        clickClassReport.setVisibility(View.GONE);
        clickClassWork.setVisibility(View.GONE);
        clickLive.setVisibility(View.GONE);
        clickReplay.setVisibility(View.GONE);
        // A status other than 1, 3 or 4 leaves the action bar visible but empty.
        switch (psLessonDetailBean.getResult().getStatus()) {
            case 1:
                //待上课
                clickStudyStatus.setVisibility(View.VISIBLE);
                displayCountDown.setVisibility(View.VISIBLE);
                // The current time is divided by 1000, so start_ts is read as epoch seconds. For
                // example, a start_ts 1000 seconds ahead gives a 1000-second countdown.
                startClassCountDown((psLessonDetailBean.getResult().getStart_ts() - System.currentTimeMillis() / 1000));
                break;
            case 3:
                //下课
                clickStudyStatus.setVisibility(View.VISIBLE);
                clickClassReport.setVisibility(View.VISIBLE);
                clickClassWork.setVisibility(View.VISIBLE);
                break;
            case 4:
                //上课
                displayAction.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * MR counterpart of fillData, with the same status handling. Here the cover is the first entry
     * of imgs, the avatar is looked up by teacher id, and the class name row is hidden. Null word
     * or sentence lists are treated as empty.
     */
    private void fillMrData() {
        // get(0) needs imgs to hold at least one entry.
        PicUtils.setPic(displayCover, myLessonInfoBean.getResult().getImgs().get(0));
        displayName.setText(myLessonInfoBean.getResult().getName());
        switch (myLessonInfoBean.getResult().getStatus()) {
            case 1:
                displayStatus.setText("待上课");
                break;
            case 3:
                displayStatus.setText("上课成功");
                clickStudyStatus.setTextColor(Color.parseColor("#FFB4B4B4"));
                clickStudyStatus.setBackgroundResource(R.drawable.shape_get_code_grey);
                clickClassReport.setTextColor(Color.parseColor("#FFB4B4B4"));
                clickClassReport.setBackgroundResource(R.drawable.shape_get_code_grey);
                break;
            case 4:
                displayStatus.setText("正在上课");
                break;
        }
        displayClassTime.setText(TimeUtil.stampToDate(myLessonInfoBean.getResult().getStart_time(), "MM月dd日 HH:mm") + "-" + TimeUtil.stampToDate(myLessonInfoBean.getResult().getEnd_time(), "HH:mm"));
        PicUtils.setAvatar(displayTeacherAvatar, myLessonInfoBean.getResult().getTeacher_id());
        displayTeacherName.setText(myLessonInfoBean.getResult().getTeacher_name());
        displayDesc.setText(myLessonInfoBean.getResult().getDescription());
        if (myLessonInfoBean.getResult().getKnowledge().getWords() != null && myLessonInfoBean.getResult().getKnowledge().getWords().size() > 0) {
            displayWordsTitle.setVisibility(View.VISIBLE);
            displayWords.setVisibility(View.VISIBLE);
            displayWordsTitle.setText("●  掌握单词(共" + myLessonInfoBean.getResult().getKnowledge().getWords().size() + "个)");
            displayWords.setText(StringUtil.join(myLessonInfoBean.getResult().getKnowledge().getWords(), "、"));
        } else {
            displayWordsTitle.setVisibility(View.GONE);
            displayWords.setVisibility(View.GONE);
        }
        if (myLessonInfoBean.getResult().getKnowledge().getSentences() != null && myLessonInfoBean.getResult().getKnowledge().getSentences().size() > 0) {
            displaySentenceTitle.setVisibility(View.VISIBLE);
            displaySentence.setVisibility(View.VISIBLE);
            displaySentenceTitle.setText("●  掌握句子(共" + myLessonInfoBean.getResult().getKnowledge().getSentences().size() + "个)");
            displaySentence.setText(StringUtil.join(myLessonInfoBean.getResult().getKnowledge().getSentences(), "\n"));
        } else {
            displaySentenceTitle.setVisibility(View.GONE);
            displaySentence.setVisibility(View.GONE);
        }
        if (myLessonInfoBean.getResult().isIs_prep()) {
            clickStudyStatus.setText("已预习");
        } else {
            clickStudyStatus.setText("课前预习");
        }
        displayClassName.setVisibility(View.GONE);
        displayCountDown.setVisibility(View.GONE);
        clickEvaluate.setVisibility(View.GONE);
        displayAction.setVisibility(View.VISIBLE);
        clickStudyStatus.setVisibility(View.GONE);
        clickClassReport.setVisibility(View.GONE);
        clickClassWork.setVisibility(View.GONE);
        clickLive.setVisibility(View.GONE);
        clickReplay.setVisibility(View.GONE);
        switch (myLessonInfoBean.getResult().getStatus()) {
            case 1:
                //待上课
                clickStudyStatus.setVisibility(View.VISIBLE);
                displayCountDown.setVisibility(View.VISIBLE);
                startClassCountDown((myLessonInfoBean.getResult().getStart_time() - System.currentTimeMillis() / 1000));
                break;
            // A finished MR lesson offers evaluation and replay alongside study and report, but no
            // homework button.
            case 3:
                //下课
                clickEvaluate.setVisibility(View.VISIBLE);
                clickStudyStatus.setVisibility(View.VISIBLE);
                clickClassReport.setVisibility(View.VISIBLE);
                clickReplay.setVisibility(View.VISIBLE);
                break;
            case 4:
                //上课
                clickLive.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Takes the seconds until start and counts down in one-second ticks. The label changes format
     * at 60 seconds and again at 3600 seconds. If the time is zero or negative, CountDownTimer
     * calls onFinish at once, so a lesson already past its start renders as in class.
     */
    private void startClassCountDown(long time) {
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                if (second < 60) {
                    displayCountDown.setText("* 距上课还有： " + String.format("%02d", second) + "秒");
                } else if (second < 3600) {
                    displayCountDown.setText("* 距上课还有： " + String.format("%02d", second / 60) + "分钟" + String.format("%02d", second % 60) + "秒");
                } else {
                    // Example: 3725 seconds gives 3725/3600 = 1 hour, 3725/60%60 = 2 minutes and
                    // 3725%60 = 5 seconds, shown as 1, 02 and 05. Hours are not zero-padded.
                    displayCountDown.setText("* 距上课还有： " + second / 3600 + "小时" + String.format("%02d", (second / 60 % 60)) + "分钟" + String.format("%02d", second % 60) + "秒");
                }
            }

            @Override
            public void onFinish() {
                // The screen mode field picks which bean to update. Status 4 makes the fill method
                // show the in-class layout, and that path starts no new timer.
                if (type == 0) {
                    psLessonDetailBean.getResult().setStatus(4);
                    fillData();
                } else {
                    myLessonInfoBean.getResult().setStatus(4);
                    fillMrData();
                }
            }
        };
        countDownTimer.start();
    }


    @Override
    public void onSuccess(Object bean, int type) {
        if (type == 0) {
            psLessonDetailBean = (PsLessonDetailBean) bean;
            fillData();
        } else if (type == 1) {
            myLessonInfoBean = (MyLessonInfoBean) bean;
            fillMrData();
        } else if (type == 2) {
            evaluationBean = (EvaluationBean) bean;
            RatingDialog ratingDialog = new RatingDialog(this);
            // Pre-fills the dialog with the stored star count and tags.
            ratingDialog.setStar(evaluationBean.getResult().getStar());
            ratingDialog.setTagString(evaluationBean.getResult().getTags());
            ratingDialog.setOnRatingListener(new RatingDialog.OnRatingListener() {
                @Override
                public void onRating(float star, String tags) {
                    // A rating is posted only if something was chosen. The star value is cut to an
                    // int, so 3.5 sends 3, while 0.5 stars with no tags sends nothing. The result
                    // returns under request code 3.
                    if (new Float(star).intValue() != 0 || !TextUtils.isEmpty(tags)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("star", new Float(star).intValue());
                        map.put("tags", tags);
                        showLoading("评价中，请稍后");
                        post(URL.EVALUATION, new String[]{id}, 3, map, BaseResultBean.class);
                    }
                }
            });
            ratingDialog.show();
        } else if (type == 3) {
            MessageUtils.showToast("评价成功");
        } else if (type == 4) {
            recordStreamBean = (RecordStreamBean) bean;
            // An empty record URI means there is no replay. Otherwise VlcActivity gets the series,
            // course, record URI and teacher from myLessonInfoBean, which the replay button needs
            // since only fillMrData shows it.
            if (TextUtils.isEmpty(recordStreamBean.getResult().getUris().getRecord())) {
                MessageUtils.showToast("暂无可以播放的录播视频");
            } else {
                startActivity(VlcActivity.class, myLessonInfoBean.getResult().getSeries_id(), myLessonInfoBean.getResult().getCourse_id(), recordStreamBean.getResult().getUris().getRecord(), myLessonInfoBean.getResult().getTeacher_id(), myLessonInfoBean.getResult().getTeacher_name(), false);
            }
        }
    }

    @Override
    public void onFail(ErrorBean bean, int type, int code) {
        // If fetching the evaluation fails, the same rating dialog opens with nothing pre-filled,
        // so a rating can still be posted.
        if (type == 2) {
            RatingDialog ratingDialog = new RatingDialog(this);
            ratingDialog.setOnRatingListener(new RatingDialog.OnRatingListener() {
                @Override
                public void onRating(float star, String tags) {
                    if (new Float(star).intValue() != 0 || !TextUtils.isEmpty(tags)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("star", new Float(star).intValue());
                        map.put("tags", tags);
                        showLoading("评价中，请稍后");
                        post(URL.EVALUATION, new String[]{id}, 3, map, BaseEvent.class);
                    }
                }
            });
            ratingDialog.show();
        }
    }

    /**
     * Click handler keyed on view id. The live and replay branches, and the study branch outside
     * mode 0, read myLessonInfoBean, which only the request-code-1 load sets.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Mode 0 opens HomeWorkActivity with the lesson id and 2. Other modes pass the MR
            // course id and 3.
            case R.id.click_study_status:
                //查看预习
                if (type == 0) {
                    startActivity(HomeWorkActivity.class, id, 2);
                } else {
                    startActivity(HomeWorkActivity.class, myLessonInfoBean.getResult().getCourse_id(), 3);
                }
                break;
            case R.id.click_class_report:
                //课程报告
                startActivity(type == 0 ? CourseReportActivity.class : ClassReportActivity.class, id);
                break;
            case R.id.click_class_work:
                //课后作业
                startActivity(HomeWorkActivity.class, id, 1);
                break;
            // The existing rating is fetched first under code 2, and the dialog then opens from
            // onSuccess or onFail.
            case R.id.click_evaluate:
                //课程评价
                showLoading("获取评论详情中,请稍后");
                get(URL.EVALUATION, new String[]{id}, 2, EvaluationBean.class);
                break;
            case R.id.click_live:
                //直播
                startActivity(WebrtcActivity.class, myLessonInfoBean.getResult().getSeries_id(), myLessonInfoBean.getResult().getCourse_id(), "live_address", myLessonInfoBean.getResult().getTeacher_id(), myLessonInfoBean.getResult().getTeacher_name(), true, myLessonInfoBean.getResult().getEnd_time(), myLessonInfoBean.getResult().getStart_time(), myLessonInfoBean.getResult().getLesson_id());
                break;
            // Sends an empty query map; the result is handled under request code 4.
            case R.id.click_replay:
                Map<String, String> map = new HashMap<>();
                showLoading("获取回放信息中，请稍后");
                get(URL.RECORD_STREAM, new String[]{id}, 4, map, RecordStreamBean.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending tick or onFinish from touching views or rendering again
        // after destroy. The timer is null when no countdown was started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_course_detail;
    }
}
