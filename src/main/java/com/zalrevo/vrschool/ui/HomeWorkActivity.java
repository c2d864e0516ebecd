/*
 * Runs one homework or preview session: it fetches the lesson's questions, shows them one page at
 * a time and submits the answers. initView starts the fetch as request 0, and onSuccess hands the
 * reply to fillData, which drops unsupported items and builds one fragment per remaining item, so
 * page index and data index match. Swiping is off, so pages advance only when a question fragment
 * posts a WorkEvent to onEventMessage, which records the answer and moves on. After the last page,
 * commit posts all records and the averaged oral scores as request 1, and a successful submit
 * broadcasts refresh events before opening the report or completion screen.
 */
package com.zalrevo.vrschool.ui;

import android.Manifest;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.andsync.xpermission.XPermissionUtils;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.ViewPagerAdapter;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.event.TypeEvent;
import com.zalrevo.vrschool.event.WorkEvent;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.HomeworkSubmitSuccessBean;
import com.zalrevo.vrschool.http.bean.MyHomeWorkBean;
import com.zalrevo.vrschool.ui.fragment.Main0Fragment;
import com.zalrevo.vrschool.ui.fragment.ScheduleFragment;
import com.zalrevo.vrschool.ui.fragment.test.Question10Fragment;
import com.zalrevo.vrschool.ui.fragment.test.Question1Fragment;
import com.zalrevo.vrschool.ui.fragment.test.Question2Fragment;
import com.zalrevo.vrschool.ui.fragment.test.Question3Fragment;
import com.zalrevo.vrschool.ui.fragment.test.Question4Fragment;
import com.zalrevo.vrschool.ui.fragment.test.Question5Fragment;
import com.zalrevo.vrschool.ui.fragment.test.Question6Fragment;
import com.zalrevo.vrschool.ui.fragment.test.Question7Fragment;
import com.zalrevo.vrschool.ui.fragment.test.Question8Fragment;
import com.zalrevo.vrschool.ui.fragment.test.Question9Fragment;
import com.zalrevo.vrschool.ui.fragment.test.TaiOralEvaluationParam;
import com.zalrevo.vrschool.ui.fragment.test.WorkParam;
import com.zalrevo.vrschool.ui.view.CustomViewPager;
import com.zalrevo.vrschool.utils.MediaUtils;

import event.BaseEvent;

import http.Bean.ErrorBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import utils.DialogUtil;
import utils.LogUtil;
import utils.MessageUtils;

/**
 * 做作业
 */
public class HomeWorkActivity extends BaseNetActivity {
    private int home_work_type;//  作业类型 1课后练习 2课前预习
    /**
     * One empty title per fragment, kept the same length as fragments because the adapter is given
     * both lists.
     */
    private List<String > titles=new ArrayList<>();
    private List<Fragment> fragments=new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;

    private MyHomeWorkBean myHomeWorkBean;
    private String ps_lesson_id;//  课程id
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    /**
     * One record per answered question, added in the order the answers arrive.
     */
    private List<WorkParam> workParamList=new ArrayList<>();
    /**
     * Both times are whole seconds since the epoch: start is taken when the pages are built,
     * finish when the last answer arrives.
     */
    private long start_time_ts;
    private long finish_time_ts;
    @BindView(R.id.display_progress)
    ProgressBar displayProgress;
    @BindView(R.id.display_progress_text)
    TextView displayProgressText;
    @BindView(R.id.display_title)
    TextView displayTitle;
    /**
     * Holds only the oral evaluation results that answers carried; answers without one add nothing
     * here.
     */
    private List<TAIOralEvaluationRet> taiOralEvaluationRetList=new ArrayList<>();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_home_work;
    }
    
    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusTextMode(false);
        // Intent extras are read by position: first the lesson id, then the homework type that is
        // sent to the server and also chooses the messages and the final screen.
        ps_lesson_id= getIntentData(0,String.class);
        home_work_type=getIntentData(1,Integer.class);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // Keeps one page on each side of the current one alive.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(viewPagerAdapter);
        //设置禁止滑动
        viewpager.setCanScroll(false);

        // Lesson id and type go as string values, and the reply comes back to onSuccess or onFail
        // with request type 0.
        Map<String,String> map=new HashMap<>();
        map.put("ps_lesson_id",ps_lesson_id);
        map.put("type",""+home_work_type);
        showLoading("加载中");
        get(URL.MY_HOMEWORK,0,map,MyHomeWorkBean.class);
        // Recording and storage permissions are requested alongside the fetch rather than after
        // it.
        doMorePermission();

    }

    private void fillData() {
        // Types outside 1 to 11 get no page, so such items are dropped and the data indexes stay
        // those of the pages.
        for (int i = myHomeWorkBean.getResult().getData().size() - 1; i >= 0; i--) {
            // Walking backwards, a removal only shifts items already checked, so none is skipped.
            int type = myHomeWorkBean.getResult().getData().get(i).getType();
            if (type < 1 || type > 11) myHomeWorkBean.getResult().getData().remove(i);
        }
        // With nothing left, the screen closes with a message matching the type before any page or
        // start time is set.
        if (myHomeWorkBean.getResult().getData().size()==0){
            if(home_work_type ==1){
                MessageUtils.showToast("暂无课后作业");
            }else {
                MessageUtils.showToast("暂无预习资料");
            }
            finish();
            return;
        }
        String old_title="";
        //获取数据
        for (int i=0;i<myHomeWorkBean.getResult().getData().size();i++){
            MyHomeWorkBean.ResultBean.DataBean dataBean = myHomeWorkBean.getResult().getData().get(i);
            int type = dataBean.getType();
            String title = dataBean.getTitle();
            // Only an item whose title matches the one just before it loses its audio; for titles
            // A, A, B the audio is kept at 0 and 2 and cleared at 1.
            if (old_title.equals(title)) {
                LogUtil.e(TAG,"position ："+i+" 移除标题声音 title:"+dataBean.getTitle()+" type:"+dataBean.getType());
                dataBean.setAudio("");
            }else {
                LogUtil.e(TAG,"position ："+i+" 保留标题声音 title:"+dataBean.getTitle()+" type:"+dataBean.getType());
            }
            old_title=dataBean.getTitle();
            // Every type from 1 to 11 has a case, so after the filter each item adds exactly one
            // fragment; types 1 and 2 share a page class, and types 5 and 11 are also given the
            // homework type.
            switch (dataBean.getType()){
                case 1:
                case 2:
                    //选择 1（多选） 2（单选）
                    fragments.add(Question1Fragment.newInstance(dataBean));
                    break;
                case 3://看图说话
                    fragments.add(Question3Fragment.newInstance(dataBean));
                    break;
                case 4://唱歌
                    fragments.add(Question4Fragment.newInstance(dataBean));
                    break;
                case 5://音标学习
                    fragments.add(Question5Fragment.newInstance(dataBean,home_work_type));
                    break;
                case 6://真心话大堡堡
                    fragments.add(Question2Fragment.newInstance(dataBean));
                    break;
                case 7://问答题
                    fragments.add(Question10Fragment.newInstance(dataBean));
                    break;
                case 8://猜字母
                    fragments.add(Question8Fragment.newInstance(dataBean));
                    break;
                case 9://判断题
                    fragments.add(Question6Fragment.newInstance(dataBean));
                    break;
                case 10://听力
                    fragments.add(Question9Fragment.newInstance(dataBean));
                    break;
                case 11://语音评测
                    fragments.add(Question7Fragment.newInstance(dataBean,home_work_type));
                    break;
            }
            titles.add("");
        }
        // setProgress runs while the pager is still on index 0, so it shows 1/total and the first
        // item's title.
        start_time_ts=System.currentTimeMillis()/1000;
        this.setProgress();
        // Pages appear only once the adapter is told that the shared fragment list has grown.
        viewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * 判读是否录音与文件权限
     */
    private void doMorePermission() {
        if (DialogUtil.isIsDialogShowing()){
            return;//禁止多次弹窗
        }
        // 16 is the request code; a grant needs no action, while any denial gets a toast naming
        // what was refused.
        XPermissionUtils.requestPermissions(this, 16, new String[]
                {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
            }
            @Override
            public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String permission : deniedPermissions) {
                    if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                        stringBuilder.append("录音");
                        stringBuilder.append(",");
                    }
                    if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        stringBuilder.append("文件");
                        stringBuilder.append(",");
                    }
                }
                // Drops the trailing comma, so with both permissions denied the text is 录音,文件; an
                // empty list stays empty.
                if (stringBuilder.length()>0){
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
                MessageUtils.showToast("获取" + stringBuilder.toString() + "权限失败");
                // Only when the user has chosen never to be asked again is the
                // permission-management dialog shown, using the same names.
                if (alwaysDenied) {
                    DialogUtil.showPermissionManagerDialog(HomeWorkActivity.this,stringBuilder.toString());
                }
            }

        });
    }

    /**
     * 设置进度条
     */
    private void setProgress() {
        // Shows the page number counted from 1 against the total item count.
        displayProgressText.setText(viewpager.getCurrentItem()+1+"/"+myHomeWorkBean.getResult().getData().size());
        // The target is an integer percent of pages reached: with 3 items, index 0 gives 100*1/3 =
        // 33, index 1 gives 66 and index 2 gives 100, and the bar animates there from its current
        // value.
        ValueAnimator va1 = ValueAnimator.ofInt(displayProgress.getProgress(),100*(viewpager.getCurrentItem()+1) /myHomeWorkBean.getResult().getData().size());
        va1.setDuration(250);
        va1.setInterpolator(new DecelerateInterpolator());
        va1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                displayProgress.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        va1.start();
        //显示标题
        displayTitle.setText(myHomeWorkBean.getResult().getData().get(viewpager.getCurrentItem()).getTitle());
    }



    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * 单个题目作答后回调
     * @param eventBase 包含作答的结果是否正确
     */
    @Override
    public void onEventMessage(BaseEvent eventBase) {
        // The event is cast without a check, so only WorkEvent instances are expected here.
        WorkEvent workEvent= (WorkEvent) eventBase;
        WorkParam workParam=new WorkParam();
        workParam.setIs_correct(workEvent.isIs_correct());
        workParam.setQuestion_id(workEvent.getQuestion_id());
        workParam.setStar(workEvent.getStar());
        workParamList.add(workParam);
        // Only answers carrying an oral evaluation result add to the list that is averaged at
        // submit time.
        if (workEvent.getTaiOralEvaluationRet()!=null){
            taiOralEvaluationRetList.add(workEvent.getTaiOralEvaluationRet());
        }
        //最后一题作答后提交作业
        if (viewpager.getCurrentItem()==viewPagerAdapter.getCount()-1){
            LogUtil.e("TAG","作业完毕！");
            finish_time_ts=System.currentTimeMillis()/1000;
            commit();
        }else {
            viewpager.setCurrentItem(viewpager.getCurrentItem()+1);
            setProgress();
        }
    }

    /**
     * 提交数据
     */
    private void commit() {
        // With no recorded answers nothing is sent, and only a log line is written.
        if (workParamList.size()>0){
            Map<String,Object> map=new HashMap<>();
            map.put("ps_lesson_id",ps_lesson_id);
            // The coursework id comes from the first item only.
            map.put("coursework_id",myHomeWorkBean.getResult().getData().get(0).getCoursework_id());
            map.put("start_time_ts",start_time_ts);
            map.put("finish_time_ts",finish_time_ts);
            // The records are converted with fastjson from the list, in answer order.
            map.put("records", JSON.toJSON(workParamList));


            if (taiOralEvaluationRetList.size()>0){
                //计算平均分
                int word_count=0;
                float pronAccuracy=0;
                float pronFluency=0;
                for (TAIOralEvaluationRet taiOralEvaluationRet:taiOralEvaluationRetList){
                    pronAccuracy+=taiOralEvaluationRet.pronAccuracy;
                    pronFluency+=taiOralEvaluationRet.pronFluency;
                    word_count+=taiOralEvaluationRet.words.size();
                }
                pronAccuracy=pronAccuracy/taiOralEvaluationRetList.size();
                pronFluency=pronFluency/taiOralEvaluationRetList.size();
                TaiOralEvaluationParam taiOralEvaluationParam=new TaiOralEvaluationParam(word_count,pronAccuracy,pronFluency);
                String s = JSON.toJSONString(taiOralEvaluationParam);
                map.put("oral_evaluation_result",s);
            }else {
                // Without any oral result the field is still sent, as an empty string.
                map.put("oral_evaluation_result","");
            }
            // The reply reaches onSuccess or onFail as request type 1.
            post(URL.MY_HOMEWORK,1,map,HomeworkSubmitSuccessBean.class);
        }else {
            LogUtil.e("TAG","无内容可提交！");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops audio still playing from the shared media instance when the screen goes away.
        MediaUtils.getInstance(this).stop();
    }

    @Override
    public void onSuccess(Object obj, int requestType) {
        switch (requestType){
            case 0:
                myHomeWorkBean= (MyHomeWorkBean) obj;
                // Request 0 is the question fetch started in initView.
                fillData();
                break;
            case 1:
                HomeworkSubmitSuccessBean homeworkSubmitSuccessBean= (HomeworkSubmitSuccessBean) obj;
                // Refresh events for the schedule and main fragments are posted before the screen
                // closes.
                EventBus.getDefault().post(new BaseEvent(ScheduleFragment.class.getName()));
                EventBus.getDefault().post(new TypeEvent(Main0Fragment.class.getName(),0));
                //刷新课表
                EventBus.getDefault().post(new TypeEvent(ScheduleFragment.class.getName(),0));
                // Type 1 opens the report screen for this lesson; any other type opens the preview
                // completion screen.
                if (home_work_type==1){
                    //课后作业
                    //刷新代做作业
                    EventBus.getDefault().post(new TypeEvent(ClassWorkListActivity.class.getName(),0));
                    //看课后练习报告
                    startOnlyActivity(ClassWorkDetailActivity.class,ps_lesson_id,"");
                }else {
                    //课前预习
                    startActivity(PreviewCompleteActivity.class);
                }
                finish();
                break;

        }
    }

    @Override
    public void onFail(ErrorBean body, int requestType, int code) {
        switch (requestType){
            case 0:
                // A failed fetch is treated like an empty one: the type's nothing-available
                // message shows and the screen closes.
                if (home_work_type==1){
                    MessageUtils.showToast("暂无课后作业");
                }else {
                    MessageUtils.showToast("暂无预习资料");
                }
                finish();
                break;
            case 1:
                // A failed submit shows its message and the screen closes; the homework stays
                // to be done.
                MessageUtils.showToast(body.getMessage());
                finish();
                break;
        }


    }
}
