/*
 * Shows a horizontal strip of date titles, a six-column grid of bookable time slots for the chosen
 * date, and a paged list of the user's booked lessons, where each lesson can open homework, be
 * rescheduled or be cancelled. refresh() requests the titles (tag 0) and the first page of lessons
 * (tag 2). The titles response clamps chooseTitleIndex to the new list and requests that date's
 * slots (tag 1). Each response comes back to onSuccess or onFail under its tag, which replaces or
 * appends to a list shared with an adapter and then notifies that adapter. A successful cancel
 * (tag 4) runs refresh again and posts events to two other fragments, and any incoming event also
 * runs refresh.
 */
package com.zalrevo.vrschool.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.ClassTimeAdapter;
import com.zalrevo.vrschool.adapter.ClassTimeTitleAdapter;
import com.zalrevo.vrschool.adapter.TimeTableAdapter;
import com.zalrevo.vrschool.base.BaseFragment;
import com.zalrevo.vrschool.dialog.NormalDialog;
import com.zalrevo.vrschool.event.TypeEvent;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.MyLessonBean;
import com.zalrevo.vrschool.http.bean.SchedulerTimeTableBean;
import com.zalrevo.vrschool.http.bean.TimeTableTitleBean;
import com.zalrevo.vrschool.ui.ChangeClassTimeActivity;
import com.zalrevo.vrschool.ui.HomeWorkActivity;
import com.zalrevo.vrschool.ui.TeacherListActivity;
import com.zalrevo.vrschool.utils.TimeUtil;

import event.BaseEvent;

import http.Bean.BaseBean;
import http.Bean.ErrorBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CalendarModeFragment extends BaseFragment {
    RecyclerView titleList;
    RecyclerView timeList;
    LinearLayout displayTimeContent;
    LRecyclerView timeTableList;
    TextView displayTime;
    TextView displayClassTimetable;
    ImageView clickTimeLeft;
    ImageView clickTimeRight;
    TextView displayDate;
    private LinearLayoutManager titleLinearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private ClassTimeTitleAdapter appointmentTitleAdapter;
    private ClassTimeAdapter classTimeAdapter;
    private TimeTableTitleBean timeTableTitleBean;
    /**
     * Shared by reference with the title adapter, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<TimeTableTitleBean.ResultBean.DataBean> titleData = new ArrayList<>();
    private SchedulerTimeTableBean schedulerTimeTableBean;
    /**
     * Slot list shared in place with the grid adapter, and read by position when a slot is
     * clicked.
     */
    private List<SchedulerTimeTableBean.ResultBean.DataBean> timeData = new ArrayList<>();
    private TimeTableAdapter timeTableAdapter;
    private MyLessonBean myLessonBean;
    /**
     * Count of lessons already held, sent as the skip offset of the next page; zero makes the next
     * lessons response replace the list instead of appending to it.
     */
    private int itemCount = 0;
    /**
     * Page size sent with every lessons request.
     */
    private int limit = 20;
    private String mr_course_id;
    private String mr_course_name;
    /**
     * Booked lessons shared with the lesson adapter; action callbacks look up lessons here by
     * position.
     */
    private List<MyLessonBean.ResultBean> timeTableData = new ArrayList<>();
    /**
     * Index whose slots last loaded, so a failed slot request can move the highlight back to it.
     */
    private int previousChooseTitleIndex = 0;//之前的点击事件
    private int chooseTitleIndex = 0;//当前点击

    /**
     * Keys must match the ones read back in init.
     */
    public static CalendarModeFragment newInstance(String mr_course_id, String mr_course_name) {
        Bundle args = new Bundle();
        args.putString("mr_course_id", mr_course_id);
        args.putString("mr_course_name", mr_course_name);
        CalendarModeFragment fragment = new CalendarModeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_calendar_mode;
    }

    @Override
    protected void init(View view) {
        mr_course_id = getArguments().getString("mr_course_id");
        mr_course_name = getArguments().getString("mr_course_name");
        // When scrolling stops, hides the left arrow if position 0 is the first visible item and
        // the right arrow if the last title is visible; with 10 titles and 4..9 on screen only the
        // left arrow shows.
        titleLinearLayoutManager = new LinearLayoutManager(getActivity()) {


            @Override
            public void onScrollStateChanged(int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    int first = titleLinearLayoutManager.findFirstVisibleItemPosition();
                    int end = titleLinearLayoutManager.findLastVisibleItemPosition();
                    if (first == 0) {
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
        titleLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // Six matches the step that onViewClicked pages by.
        titleLinearLayoutManager.setInitialPrefetchItemCount(6);
        titleList.setLayoutManager(titleLinearLayoutManager);
        appointmentTitleAdapter = new ClassTimeTitleAdapter(getActivity(), titleData);
        appointmentTitleAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the index is stored here; previousChooseTitleIndex changes when the slots
                // arrive, so a failure can restore the old highlight.
                chooseTitleIndex = position;
                displayDate.setText(TimeUtil.stampToDate(timeTableTitleBean.getResult().getData().get(position).getTimestamp(), "yyyy年MM月"));
                getTimeTable(timeTableTitleBean.getResult().getData().get(position).getTimestamp());
            }
        });
        titleList.setAdapter(appointmentTitleAdapter);
        // Six slots per row; returning false from canScrollVertically stops the grid from
        // scrolling vertically on its own.
        gridLayoutManager = new GridLayoutManager(getActivity(), 6) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };
        timeList.setLayoutManager(gridLayoutManager);
        classTimeAdapter = new ClassTimeAdapter(getActivity(), timeData);
        timeList.setAdapter(classTimeAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        timeTableList.setLayoutManager(manager);
        timeTableAdapter = new TimeTableAdapter(getActivity(), timeTableData);
        // The wrapper adds LRecyclerView's footer; the three hints are for loading, for no more
        // data and for a network error.
        timeTableList.setAdapter(new LRecyclerViewAdapter(timeTableAdapter));
        timeTableList.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊,点击再试一次吧");
        // displayTime is shown as the empty view while there are no lessons.
        timeTableList.setEmptyView(displayTime);
        // Runs after every adapter exists, so each response has an adapter to notify.
        refresh();
    }

    @Override
    protected void initListener() {
        // Only load-more is used; each page's offset comes from itemCount.
        timeTableList.setPullRefreshEnabled(false);
        timeTableList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getMyLesson();
            }
        });
        classTimeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选择老师
                startActivity(TeacherListActivity.class, timeData.get(position).getStart_time_ts(), mr_course_name, mr_course_id);
            }
        });
        timeTableAdapter.setOnActionListener(new TimeTableAdapter.OnActionListener() {
            @Override
            public void onAction(int action, int position) {
                // Action codes come from TimeTableAdapter: 0 homework, 1 reschedule, 2 cancel.
                switch (action) {
                    case 0:
                        //作业
                        startActivity(HomeWorkActivity.class, timeTableData.get(position).getCourse_id(), 3);
                        break;
                    case 1:
                        //改签
                        startActivity(ChangeClassTimeActivity.class, 1, timeTableData.get(position));
                        break;
                    case 2:
                        //取消
                        cancel(position);

                        break;
                }
            }
        });
    }

    /**
     * Asks for confirmation first; only the left button sends the request, and its result is
     * handled under tag 4.
     */
    private void cancel(int position) {
        NormalDialog dialog = new NormalDialog(getActivity());
        dialog.setTitle("取消MR课程")
                .setContent("确定取消这节课吗？");
        dialog.setOnLeftClickListener("确定", new NormalDialog.OnLeftClickListener() {
            @Override
            public void onClick() {
                showLoading("取消课程中，请稍后");
                Map<String, Object> map = new HashMap<>();
                map.put("data", "");
                // The lesson id goes in a one-element array, with an empty data value.
                put(URL.CANCEL, new String[]{timeTableData.get(position).getLesson_id()}, 4, map, BaseBean.class);
            }
        }, getActivity().getResources().getColor(R.color.colorAccent));
        dialog.setOnRightClickListener("返回", new NormalDialog.OnRightClickListener() {
            @Override
            public void onClick() {

            }
        }, 0xFF808080);
        dialog.show();
    }

    /**
     * Resetting itemCount to 0 makes the next lessons response replace the list instead of
     * appending to it, and load-more is allowed again. The titles response then reloads the slots
     * for the current chooseTitleIndex.
     */
    private void refresh() {
        showLoading("约课信息加载中,请稍后");
        // With the offset back at zero, the first lessons response replaces the list.
        itemCount = 0;
        // Turns load-more back on if an earlier empty page had turned it off.
        timeTableList.setNoMore(false);
        get(URL.TIME_TABLE_TITLE, 0, TimeTableTitleBean.class);
        // The two requests fill separate lists, so their responses can arrive in either order.
        getMyLesson();
    }

    /**
     * Sends the date's timestamp as a decimal string; the reply is handled under tag 1.
     */
    private void getTimeTable(int timestamp) {
        showLoading("时间表加载中,请稍后");
        Map<String,String> map=new HashMap<>();
        map.put("start_timestamp",timestamp+"");
        get(URL.TIME_TABLE, 1,map, SchedulerTimeTableBean.class);
    }

    /**
     * Pages by offset: when 40 lessons are held, skip=40 and limit=20 ask for lessons 41 to 60.
     */
    private void getMyLesson() {
        Map<String, String> map = new HashMap<>();
        map.put("skip", itemCount + "");
        map.put("limit", limit + "");
        map.put("is_all", "false");
        get(URL.MY_LESSON, 2, map, MyLessonBean.class);
    }

    /**
     * Same request as the dialog path, tag 4, but the caller supplies the data value.
     */
    private void cancel(String lessonId, String data) {
        Map<String, Object> map = new HashMap<>();
        map.put("data", data);
        Log.e("TAG", data);
        put(URL.CANCEL, new String[]{lessonId}, 4, map, BaseBean.class);
    }

    @Override
    public void onEventMessage(BaseEvent event) {
        // Every event is cast to TypeEvent; type 1 carries the title index to select, and any
        // other type just reloads with the current index.
        TypeEvent typeEvent = (TypeEvent) event;
        if (typeEvent.getType() == 1) {
            chooseTitleIndex = (int) typeEvent.getObject();
            appointmentTitleAdapter.choose(chooseTitleIndex);
        }
        refresh();
    }

    @Override
    public void onSuccess(Object bean, int type) {
        switch (type) {
            case 0:
                displayTimeContent.setVisibility(View.VISIBLE);
                timeTableList.setVisibility(View.VISIBLE);
                timeTableTitleBean = (TimeTableTitleBean) bean;
                titleData.clear();
                titleData.addAll(timeTableTitleBean.getResult().getData());
                appointmentTitleAdapter.notifyDataSetChanged();
                if (titleData.size() > 0) {
                    // The month label is taken from the first title.
                    displayDate.setText(TimeUtil.stampToDate(timeTableTitleBean.getResult().getData().get(0).getTimestamp(), "yyyy年MM月"));
                    // Keeps the selection in range: an index of 8 with 5 titles becomes 4.
                    chooseTitleIndex = chooseTitleIndex < titleData.size() ? chooseTitleIndex : titleData.size() - 1;
                    getTimeTable(timeTableTitleBean.getResult().getData().get(chooseTitleIndex).getTimestamp());
                }
                break;
            case 1:
                // The slots for chooseTitleIndex loaded, so it becomes the fallback for the next
                // failure.
                previousChooseTitleIndex = chooseTitleIndex;//获取
                schedulerTimeTableBean = (SchedulerTimeTableBean) bean;
                timeData.clear();
                timeData.addAll(schedulerTimeTableBean.getResult().getData());
                classTimeAdapter.notifyDataSetChanged();
                break;
            case 2:
                myLessonBean = (MyLessonBean) bean;
                // An offset of zero means this page starts a fresh list.
                if (itemCount == 0) {
                    timeTableData.clear();
                }
                timeTableData.addAll(myLessonBean.getResult());

                // The new total becomes the next skip; 20 held plus 20 received gives 40.
                itemCount = timeTableData.size();

                // An empty page also turns load-more off for good, until refresh turns it back on.
                timeTableList.refreshComplete(myLessonBean.getResult().size());
                if (myLessonBean.getResult().size() == 0) {
                    timeTableList.setNoMore(true);
                }
                timeTableAdapter.notifyDataSetChanged();
                // Switches between the empty message and the timetable heading.
                if (timeTableData.size() > 0) {
                    displayTime.setVisibility(View.GONE);
                    displayClassTimetable.setVisibility(View.VISIBLE);
                } else {
                    displayTime.setVisibility(View.VISIBLE);
                    displayClassTimetable.setVisibility(View.GONE);
                }
                break;
            // Tag 3 is not requested in this class.
            case 3:
                break;
            case 4:
                NormalDialog dialog = new NormalDialog(getActivity());
                dialog.setTitle("取消成功")
                        .setContent("本节课已经取消成功");
                dialog.setOnLeftClickListener("我知道了", new NormalDialog.OnLeftClickListener() {
                    @Override
                    public void onClick() {

                    }
                }, getActivity().getResources().getColor(R.color.colorAccent));
                dialog.show();
                // Reloads titles, slots and lessons so the cancelled lesson disappears and its
                // slot can show again.
                refresh();
                // Events are addressed by the receiving fragment's class name.
                EventBus.getDefault().post(new TypeEvent(Main0Fragment.class.getName(), 0));
                EventBus.getDefault().post(new BaseEvent(TeacherModeFragment.class.getName()));
                break;
        }
    }

    @Override
    public void onFail(ErrorBean bean, int type, int code) {
        // Code 4032 on the titles request hides the slot section and the lesson list and empties
        // the grid.
        if (type == 0 && code == 4032) {
            timeData.clear();
            classTimeAdapter.notifyDataSetChanged();
            displayTimeContent.setVisibility(View.GONE);
            timeTableList.setVisibility(View.GONE);
        } else {
            switch (type) {
                case 1:
                    // Only the highlight moves back; chooseTitleIndex keeps the failed value.
                    appointmentTitleAdapter.choose(previousChooseTitleIndex);
                    break;
                case 3:
                    break;
                case 4:
                    // This dialog shows the same fixed message for any cancel failure.
                    NormalDialog dialog = new NormalDialog(getActivity());
                    dialog.setTitle("取消失败")
                            .setContent("不能取消24h内的课程哦");
                    dialog.setOnLeftClickListener("我知道了", new NormalDialog.OnLeftClickListener() {
                        @Override
                        public void onClick() {

                        }
                    }, getActivity().getResources().getColor(R.color.colorAccent));
                    dialog.show();
                    break;
            }
        }
    }

    /**
     * Pages the title strip six items at a time, clamped to its ends: with the first visible item
     * at 8 it scrolls to 2, at 3 to 0; with the last visible item at 5 and 20 titles it scrolls to
     * 11, at 17 to 19.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_time_left:
                int first = titleLinearLayoutManager.findFirstVisibleItemPosition();
                titleList.smoothScrollToPosition(first - 6 > 0 ? first - 6 : 0);
                break;
            case R.id.click_time_right:
                int end = titleLinearLayoutManager.findLastVisibleItemPosition();
                titleList.smoothScrollToPosition(end + 6 > titleData.size() - 1 ? titleData.size() - 1 : end + 6);
                break;
        }
    }
}
