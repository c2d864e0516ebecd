/*
 * Shows a class's lessons, either unfinished (scheduleType 1) or finished (any other value), with
 * a per-lesson status fetched for each row on its own. refresh clears everything and requests the
 * lesson page with code 0. The adapter's onShowed callback asks for a row's status with code 2000
 * + position, and the answer is cached and turned into a CourseStatusModel that is pushed into
 * whichever adapter is active. Cancelling shows a confirm dialog and then sends a PUT with code
 * 3000 + position. Its success reloads the list and posts a TypeEvent naming Main0Fragment; its
 * failure shows a dialog.
 */
package com.zalrevo.vrschool.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.CourseCompleteAdapter;
import com.zalrevo.vrschool.adapter.CourseUnCompleteAdapter;
import com.zalrevo.vrschool.base.BaseFragment;
import com.zalrevo.vrschool.dialog.NormalDialog;
import com.zalrevo.vrschool.event.TypeEvent;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.PsLessonBean;
import com.zalrevo.vrschool.http.bean.PsLessonTaskBean;
import com.zalrevo.vrschool.ui.fragment.test.model.CourseStatusModel;

import event.BaseEvent;

import http.Bean.BaseBean;
import http.Bean.ErrorBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import utils.LogUtil;
import utils.MessageUtils;

public class ScheduleFragment extends BaseFragment {


    LRecyclerView listMessage;
    LinearLayout displayEmpty;
    /**
     * Chooses the adapter in init, the status tab ("1" or "3") and the status parameter of the
     * lesson request. Only the adapter matching this value is ever created.
     */
    private int scheduleType = 0;
    private String class_id;
    private int itemCount = 0;
    private int limit = 20;
    private CourseUnCompleteAdapter courseUnCompleteAdapter;
    /**
     * Shared in place with the active adapter, so rows change through clear/addAll and notify
     * calls, never by reassignment.
     */
    private List<PsLessonBean.ResultBean.DataBean> psLessons = new ArrayList<>();
    private CourseCompleteAdapter courseCompleteAdapter;
    private PsLessonBean psLessonBean;
    /**
     * Keyed by row position, not lesson id, so both maps are only valid for the current contents
     * of psLessons and are cleared with it.
     */
    private Map<Integer, CourseStatusModel> statusHashMap = new HashMap<>();
    /**
     * A position present here is never requested again. cancel reads the row's mr_lesson_id from
     * this map, so cancelling requires that row's status response to have arrived.
     */
    private Map<Integer, PsLessonTaskBean> psLessonTaskBeanHashMap = new HashMap<>();

    public static ScheduleFragment newInstance(int scheduleType) {
        Bundle args = new Bundle();
        args.putInt("scheduleType", scheduleType);
        ScheduleFragment fragment = new ScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(View rootView) {
        scheduleType = getArguments().getInt("scheduleType");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listMessage.setLayoutManager(manager);
        if (scheduleType == 1) {
            //未完成
            courseUnCompleteAdapter = new CourseUnCompleteAdapter(getActivity(), psLessons);
            listMessage.setAdapter(new LRecyclerViewAdapter(courseUnCompleteAdapter));
            courseUnCompleteAdapter.setOnActionListener(new CourseUnCompleteAdapter.OnActionListener() {
                @Override
                public void onCancel(int position) {
                    cancel(position);
                }

                @Override
                public void onShowed(int position) {

                    // In the unfinished list, status is requested only for the first row.
                    if (position == 0) {
                        getCourseStatusInfo(position, "1");

                    }
                }
            });
        } else {
            //已完成
            courseCompleteAdapter = new CourseCompleteAdapter(getActivity(), psLessons);
            courseCompleteAdapter.setOnActionListener(new CourseUnCompleteAdapter.OnActionListener() {
                @Override
                public void onCancel(int position) {
                    cancel(position);
                }

                @Override
                public void onShowed(int position) {

                    // In the finished list, every row asks for status when shown; the cache in
                    // getCourseStatusInfo stops repeat requests as rows scroll back into view.
                    getCourseStatusInfo(position, "3");

                }
            });
            listMessage.setAdapter(new LRecyclerViewAdapter(courseCompleteAdapter));
        }
        listMessage.setEmptyView(displayEmpty);
        // Loads here if setClass_id ran before the view was created. Otherwise Main1Fragment
        // refreshes it when the class list arrives.
        if (!TextUtils.isEmpty(class_id)) refresh();
    }

    private void getAllPositionStatus() {
        for (int i = 0; i < psLessons.size(); i++) {
            getCourseStatusInfo(i, "3");
        }
    }

    @Override
    public void onEventMessage(BaseEvent event) {
        refresh();
    }

    public void refresh() {
        // The position-keyed caches must be cleared together with the rows, or statuses from the
        // old page would be applied to different lessons at the same positions.
        psLessons.clear();
        statusHashMap.clear();
        psLessonTaskBeanHashMap.clear();
        itemCount = 0;
        // the list shows the emptied data until the new page arrives
        listMessage.getAdapter().notifyDataSetChanged();
        getPsLesson();
    }

    @Override
    protected void initListener() {
        listMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        listMessage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

            }
        });
        displayEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();

            }
        });
    }

    /**
     * @param position 课程在列表中的位置
     * @param tab      列表类型（"1" 未完成，"3" 已完成）
     */
    private void getCourseStatusInfo(int position, String tab) {

        LogUtil.e(TAG, "getCourseStatusInfo:" + position);
        // The request is made only for an index inside the list that has no cached response. For
        // example, with 5 lessons, position 2 not yet cached sends request code 2002; position 7
        // only logs.
        if (psLessons.size() > position && !psLessonTaskBeanHashMap.containsKey(position)) {
            Map<String, String> map = new HashMap<>();
            map.put("tab", tab);
            map.put("position", position + "");
            get(URL.MY_PS_LESSON_TASK, new String[]{psLessons.get(position).getXid()}, position + 2000, map, PsLessonTaskBean.class);
        } else if (psLessons.size() > position) {
            LogUtil.e(TAG, "getCourseStatusInfo:" + position + " 已加载：" + psLessons.get(position).getXid());
        } else {
            LogUtil.e(TAG, "getCourseStatusInfo:" + position);
        }
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    private void getPsLesson() {
        Map<String, String> map = new HashMap<>();
        map.put("status", scheduleType + "");
        // class_id is concatenated as text, so the request carries whatever setClass_id last
        // stored.
        map.put("class_id", class_id + "");
        map.put("skip", itemCount + "");
        map.put("limit", limit + "");
        showLoading("课表加载中");
        get(URL.MY_PS_LESSONS, 0, map, PsLessonBean.class);
    }

    private void cancel(int position) {
        NormalDialog dialog = new NormalDialog(getActivity());
        dialog.setTitle("取消MR课程").setContent("确定取消这节课吗？");
        dialog.setOnLeftClickListener("确定", new NormalDialog.OnLeftClickListener() {
            @Override
            public void onClick() {
                showLoading("取消课程中，请稍后");
                Map<String, Object> map = new HashMap<>();
                map.put("data", "");
                // The request code 3000 + position lets onSuccess and onFail tell a cancel apart
                // from the other responses.
                put(URL.CANCEL, new String[]{psLessonTaskBeanHashMap.get(position).getResult().getMr_lesson_id()}, position + 3000, map, BaseBean.class);
            }
        }, getActivity().getResources().getColor(R.color.colorAccent));
        dialog.setOnRightClickListener("返回", new NormalDialog.OnRightClickListener() {
            @Override
            public void onClick() {

            }
        }, 0xFF808080);
        dialog.show();
    }

    private void setMrStatus(int position, PsLessonTaskBean bean) {
        // An existing model for the row is updated rather than replaced.
        CourseStatusModel model = statusHashMap.containsKey(position) ? statusHashMap.get(position) : null;
        if (model == null) model = new CourseStatusModel();
        // A null bean comes from onFail; the row then gets empty ids and -1 statuses so the
        // adapter can show it as having no such lesson.
        if (bean != null) {
            model.setMr_lesson_id(bean.getResult().getMr_lesson_id());
            model.setMr_course_id(bean.getResult().getMr_course_id());
            model.setPrepStatus(bean.getResult().getPrep_status());
            model.setHw_status(bean.getResult().getHw_status());
            model.setMr_lessonStatus(bean.getResult().getMr_lesson_status());
            model.setMr_lesson_start(bean.getResult().getMr_lesson_start());
        } else {
            //没有该节课
            model.setMr_lesson_id("");
            model.setMr_course_id("");
            model.setPrepStatus(-1);
            model.setHw_status(-1);
            model.setMr_lessonStatus(-1);
            model.setMr_lesson_start(0);
        }
        statusHashMap.put(position, model);
        setAdapterStatus(position);
    }

    private void setAdapterStatus(int position) {
        if (statusHashMap.containsKey(position)) {
            CourseStatusModel model = statusHashMap.get(position);
            // Same test as in init, so this always calls the adapter that was actually created.
            if (scheduleType == 1) {
                //未完成
                courseUnCompleteAdapter.setStatus(position, model);
            } else {
                //已完成
                courseCompleteAdapter.setStatus(position, model);
            }
        }
    }

    // 请求码：0 课表列表，2000 + 位置 课程状态，3000 + 位置 取消课程
    @Override
    public void onSuccess(Object bean, int requestCode) {
        if (requestCode == 0) {
            psLessonBean = (PsLessonBean) bean;
            // itemCount is 0 after refresh, so a new page replaces the rows instead of adding to
            // them.
            if (itemCount == 0) {
                psLessons.clear();
            }
            psLessons.addAll(psLessonBean.getResult().getData());
            itemCount = psLessons.size();
            // The page size is passed here, not the number of lessons received.
            listMessage.refreshComplete(limit);
            if (scheduleType == 1) {
                //未完成
                courseUnCompleteAdapter.notifyDataSetChanged();
            } else {
                //已完成
                courseCompleteAdapter.notifyDataSetChanged();
            }
            // Only an empty page turns off load-more.
            if (psLessonBean.getResult().getData().size() == 0) {
                listMessage.setNoMore(true);
            }
        } else if (requestCode > 1999 && requestCode <= 2999) {
            // For example, request code 2005 yields position 5.
            int position = requestCode - 2000;
            PsLessonTaskBean taskBean = (PsLessonTaskBean) bean;
            // Caching before updating the adapter marks the row as loaded, so later onShowed calls
            // for it send no request.
            psLessonTaskBeanHashMap.put(position, taskBean);
            setMrStatus(position, taskBean);
        } else if (requestCode > 2999) {
            //取消成功
            itemCount = 0;
            refresh();
            //主页刷新数据
            EventBus.getDefault().post(new TypeEvent(Main0Fragment.class.getName(), 0));
            MessageUtils.showToast("取消成功");
        }
    }

    @Override
    public void onFail(ErrorBean bean, int requestCode, int errorCode) {
        // A failed status fetch still gives the row a placeholder model, but nothing is cached in
        // psLessonTaskBeanHashMap, so the next onShowed for it asks again.
        if (requestCode > 1999 && requestCode <= 2999) {
            setMrStatus(requestCode - 2000, null);
        } else if (requestCode > 2999) {
            //显示取消失败
            NormalDialog dialog = new NormalDialog(getActivity());
            dialog.setTitle("取消失败").setContent("不能取消24h内的课程哦");
            dialog.setOnLeftClickListener("我知道了", new NormalDialog.OnLeftClickListener() {
                @Override
                public void onClick() {

                }
            }, getActivity().getResources().getColor(R.color.colorAccent));
            dialog.show();
        }
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_schedule;
    }
}
