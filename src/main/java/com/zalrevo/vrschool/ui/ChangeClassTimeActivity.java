/*
 * Lets the user pick a class time from a timetable. A horizontal strip of dates is loaded with
 * request 0. Tapping a date, or the first date's automatic load, fetches that date's time slots
 * with request 1 into a six-column grid. In mode 0 (group class) tapping a slot confirms and PUTs
 * a join with request 2; a successful join broadcasts refresh events and finishes. In mode 1
 * (changing a lesson's time) tapping a slot hands the chosen time to TeacherListActivity. Arrow
 * buttons page the date strip by six items, and the strip hides each arrow at its end.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.ClassTimeAdapter;
import com.zalrevo.vrschool.adapter.ClassTimeTitleAdapter;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.dialog.OrderDialog;
import com.zalrevo.vrschool.event.TypeEvent;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.GlobalParam;
import com.zalrevo.vrschool.http.bean.MyLessonBean;
import com.zalrevo.vrschool.http.bean.SchedulerTimeTableBean;
import com.zalrevo.vrschool.http.bean.TimeTableTitleBean;
import com.zalrevo.vrschool.ui.fragment.CalendarModeFragment;
import com.zalrevo.vrschool.ui.fragment.Main0Fragment;
import com.zalrevo.vrschool.ui.fragment.MrCourseFragment;
import com.zalrevo.vrschool.ui.fragment.ScheduleFragment;
import com.zalrevo.vrschool.utils.TimeUtil;

import event.BaseEvent;

import http.Bean.BaseBean;
import http.Bean.ErrorBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import utils.MessageUtils;

/**
 * 预约上课时间
 */
public class ChangeClassTimeActivity extends BaseNetActivity {

    /**
     * These view fields are assigned by ChangeClassTimeActivity_ViewBinding and set to null again
     * by its unbind.
     */
    RecyclerView titleList;
    RecyclerView timeList;
    TextView displayTitle;
    ImageView clickTimeLeft;
    ImageView clickTimeRight;
    TextView displayDate;
    /**
     * The most recent date-strip response; date taps index into it by position, matching the copy
     * held in titleData.
     */
    private TimeTableTitleBean timeTableTitleBean;
    /**
     * The list owned by ClassTimeTitleAdapter. It is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<TimeTableTitleBean.ResultBean.DataBean> titleData = new ArrayList<>();
    private ClassTimeTitleAdapter appointmentTitleAdapter;
    private ClassTimeAdapter classTimeAdapter;
    /**
     * The list owned by ClassTimeAdapter, refilled in place on every timetable response.
     */
    private List<SchedulerTimeTableBean.ResultBean.DataBean> timeData = new ArrayList<>();
    private SchedulerTimeTableBean schedulerTimeTableBean;
    /**
     * 0 团课预约教室时间
     * 1 改时间
     */
    private int type = 0;

    /**
     * These four fields are read from the intent only in mode 0 and stay null in mode 1.
     */
    private String teacherName;
    private String teacherId;
    private String mr_course_id;
    private String mr_course_name;
    /**
     * Read from the intent only in mode 1; mode 0 leaves it null.
     */
    private MyLessonBean.ResultBean lessonBean;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_change_class_time;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The intent extras are positional: index 0 holds the mode, and later indexes depend on
        // the mode.
        type = getIntentData(0, Integer.class);
        // 1 改时间 需要 lessonBean
        // 0 团课 加入 need 4  teacherName teacher_id course_id course_name
        switch (type) {
            case 0:
                teacherName = getIntentData(1, String.class);
                teacherId = getIntentData(2, String.class);
                mr_course_id = getIntentData(3, String.class);
                mr_course_name = getIntentData(4, String.class);
                displayTitle.setText(teacherName);
                break;
            case 1:
                lessonBean = getIntentData(1, MyLessonBean.ResultBean.class);
                break;
        }

        // This assigns the field declared further down, before anything else uses it. When a
        // scroll settles, the left arrow hides only at position 0 and the right arrow hides only
        // when the last item is visible. For example, with 10 dates and items 4 to 9 on screen,
        // the right arrow is hidden.
        titleLinearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public void onScrollStateChanged(int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    int i = titleLinearLayoutManager.findFirstVisibleItemPosition();
                    int end = titleLinearLayoutManager.findLastVisibleItemPosition();
                    if (i == 0) {
                        clickTimeLeft.setVisibility(View.INVISIBLE);
                    } else {
                        clickTimeLeft.setVisibility(View.VISIBLE);
                    }
                    if (end == titleData.size() - 1) {
                        clickTimeRight.setVisibility(View.INVISIBLE);
                    } else {
                        clickTimeRight.setVisibility(View.VISIBLE);
                    }
                }
            }
        };

        titleLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleList.setLayoutManager(titleLinearLayoutManager);

        appointmentTitleAdapter = new ClassTimeTitleAdapter(this, titleData);

        appointmentTitleAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                chooseTitleIndex = position;
                // The header shows the year and month of the tapped date, and that date's
                // timestamp drives the slot request.
                displayDate.setText(TimeUtil.stampToDate(timeTableTitleBean.getResult().getData().get(position).getTimestamp(), "yyyy年MM月"));
                getTimeTable(timeTableTitleBean.getResult().getData().get(position).getTimestamp());
            }
        });
        titleList.setAdapter(appointmentTitleAdapter);

        // The slot grid shows six slots per row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);

        timeList.setLayoutManager(gridLayoutManager);

        classTimeAdapter = new ClassTimeAdapter(this, timeData);
        if (type == 1) {
            // Mode 1 switches the adapter into its changing state.
            classTimeAdapter.setChanging(true);
        }
        classTimeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 跳转
                switch (type) {
                    case 1:
                        // 跳转
                        startActivity(TeacherListActivity.class, timeData.get(position).getStart_time_ts(), lessonBean.getTeacher_name(), lessonBean.getStart_time(), lessonBean.getLesson_id());
                        finish();
                        break;
                    case 0:
                        // 加入
                        final SchedulerTimeTableBean.ResultBean.DataBean dataBean = timeData.get(position);
                        OrderDialog dialog = new OrderDialog(ChangeClassTimeActivity.this);
                        dialog.setTeacherName(teacherName);
                        dialog.setClassTime(dataBean.getStart_time_ts());
                        dialog.setOnConfirmListener(new OrderDialog.OnConfirmListener() {
                            @Override
                            public void onClick() {
                                // 预约团课
                                showLoading("预订中,请稍后");
                                order(dataBean.getLesson_id());
                            }
                        });
                        dialog.show();
                        break;
                }
            }
        });
        timeList.setAdapter(classTimeAdapter);
        getDataFromServer();
    }

    private void getDataFromServer() {
        showLoading("数据加载中,请稍后");
        // Mode 0 limits the date strip to the chosen teacher; mode 1 asks without parameters. Both
        // use request code 0.
        if (type == 0) {
            Map<String, String> map = new HashMap<>();
            map.put("teacher_id", teacherId);
            get(URL.TIME_TABLE_TITLE, 0, map, TimeTableTitleBean.class);
        } else {
            get(URL.TIME_TABLE_TITLE, 0, TimeTableTitleBean.class);
        }
    }

    /**
     * 获取时间表
     */
    private void getTimeTable(int startTimestamp) {
        showLoading("时间表加载中,请稍后");
        Map<String, String> map = new HashMap<>();
        // The timestamp is sent as a decimal string. In mode 0 the same teacher filter used for
        // the date strip is added.
        map.put("start_timestamp", startTimestamp + "");
        if (type == 0) {
            map.put("teacher_id", teacherId);
        }
        get(URL.TIME_TABLE, 1, map, SchedulerTimeTableBean.class);
    }

    /**
     * The position of the last tapped date. It starts at 0 to match the date that is loaded
     * automatically.
     */
    private int chooseTitleIndex = 0;
    /**
     * Assigned in initView; both arrow handlers and the scroll callback read it.
     */
    private LinearLayoutManager titleLinearLayoutManager;

    @Override
    public void onSuccess(Object data, int requestCode) {
        // Request codes: 0 is the date strip, 1 is the slots for one date, 2 is the group-class
        // join.
        switch (requestCode) {
            case 0:
                timeTableTitleBean = (TimeTableTitleBean) data;
                titleData.clear();
                titleData.addAll(timeTableTitleBean.getResult().getData());
                // With an empty date list the header is not changed, no slot request is made, and
                // the grid keeps its previous slots.
                if (titleData.size() > 0) {
                    displayDate.setText(TimeUtil.stampToDate(timeTableTitleBean.getResult().getData().get(0).getTimestamp(), "yyyy年MM月"));
                }
                appointmentTitleAdapter.notifyDataSetChanged();
                if (titleData.size() > 0) {
                    // The first date's slots load automatically, chaining request 0 into request
                    // 1.
                    getTimeTable(timeTableTitleBean.getResult().getData().get(0).getTimestamp());
                }
                break;
            case 1:
                schedulerTimeTableBean = (SchedulerTimeTableBean) data;
                timeData.clear();
                timeData.addAll(schedulerTimeTableBean.getResult().getData());
                classTimeAdapter.notifyDataSetChanged();
                break;
            case 2:
                // After a successful join, four screens are notified (two by BaseEvent, two by
                // TypeEvent type 0) before this activity closes.
                EventBus.getDefault().post(new BaseEvent(ScheduleFragment.class.getName()));
                EventBus.getDefault().post(new BaseEvent(MrCourseFragment.class.getName()));
                EventBus.getDefault().post(new TypeEvent(CalendarModeFragment.class.getName(), 0));
                EventBus.getDefault().post(new TypeEvent(Main0Fragment.class.getName(), 0));
                finish();
                break;
        }
    }

    @Override
    public void onFail(ErrorBean errorBean, int requestCode, int errorCode) {
        switch (requestCode) {
            case 0:
                // Error code 4032 on the date-strip request shows a dialog with
                // GlobalParam.not_joined_org_tips; every other failure shows the server message as
                // a toast.
                if (errorCode == 4032) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage(GlobalParam.not_joined_org_tips);
                    builder.setPositiveButton("知道了", null);
                    builder.show();
                } else {
                    MessageUtils.showToast(errorBean.getMessage());
                }
                break;
            case 1:
                MessageUtils.showToast(errorBean.getMessage());
                break;
            case 2:
                MessageUtils.showToast(errorBean.getMessage());
                break;
        }
    }

    /**
     * 预定团课
     * PUT  lesson_id数组
     */
    private void order(String lesson_id) {
        // The course id goes in the query string and the body is a one-element array of lesson
        // ids. This is reached only from the mode 0 slot tap, where mr_course_id is set.
        put(URL.JOIN + "?course_id=" + mr_course_id, new String[]{lesson_id}, 2, BaseBean.class);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_time_left:
                // Pages back six items, clamped at 0. For example, a first visible position of 10
                // scrolls to 4, and 3 scrolls to 0.
                int f = titleLinearLayoutManager.findFirstVisibleItemPosition();
                int newf = f - 6;
                if (newf < 0) {
                    newf = 0;
                }
                titleList.smoothScrollToPosition(newf);
                break;
            case R.id.click_time_right:
                int l = titleLinearLayoutManager.findLastVisibleItemPosition();
                // Pages forward six items, clamped to the last index. For example, with 12 dates
                // and the last visible at 8, 14 is clamped to 11.
                int newl = l + 6;
                if (newl > titleData.size() - 1) {
                    newl = titleData.size() - 1;
                }
                titleList.smoothScrollToPosition(newl);
                break;
        }
    }
}
