/*
 * Lists teachers for one course, filtered by static search fields and loaded 20 at a time. init
 * reads the course id and name from the arguments, builds the list and requests the first page
 * with code 0. Pull-to-refresh, load-more and any bus event all call getTeacherList. onSuccess
 * replaces or appends rows depending on itemCount, and onFail only ends the refresh indicator. The
 * row action with flag 0 opens ChangeClassTimeActivity with the teacher's and the course's id and
 * name.
 */
package com.zalrevo.vrschool.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.TeacherModeAdapter;
import com.zalrevo.vrschool.base.BaseFragment;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.TeacherBean;
import com.zalrevo.vrschool.ui.ChangeClassTimeActivity;

import event.BaseEvent;

import http.Bean.ErrorBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherModeFragment extends BaseFragment {

    /**
     * The filter fields are static, so every instance shares them. They default to empty strings
     * and are read on each request, so a change takes effect on the next load; onEventMessage
     * reloads from the start.
     */
    public static String teaching_age_min = "";
    public static String teaching_age_max = "";
    public static String age_min = "";
    public static String age_max = "";
    public static String sex = "";
    public static String only = "";
    public static String searchKey = "";
    LRecyclerView recyclerView;
    private String mr_course_id;
    private String mr_course_name;
    private TeacherBean teacherBean;
    private List<TeacherBean.ResultBean.DataBean> teacherDataList;
    private TeacherModeAdapter teacherModeAdapter;
    private int itemCount = 0;
    private int limit = 20;

    public static TeacherModeFragment newInstance(String mr_course_id, String mr_course_name) {
        Bundle args = new Bundle();
        args.putString("mr_course_id", mr_course_id);
        args.putString("mr_course_name", mr_course_name);
        TeacherModeFragment fragment = new TeacherModeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(View rootView) {

        mr_course_id = getArguments().getString("mr_course_id");
        mr_course_name = getArguments().getString("mr_course_name");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        teacherDataList = new ArrayList<>();
        teacherModeAdapter = new TeacherModeAdapter(getActivity(), teacherDataList);
        teacherModeAdapter.setOnActionListener(new TeacherModeAdapter.OnActionListener() {
            @Override
            public void onAction(int position, int flag) {
                // Only flag 0 is acted on; any other flag does nothing.
                if (flag == 0) {
                    //预约
                    startActivity(ChangeClassTimeActivity.class, flag, teacherDataList.get(position).getTeacher_name(),
                            teacherDataList.get(position).getTeacher_id(), mr_course_id, mr_course_name);
                }
            }
        });
        recyclerView.setAdapter(new LRecyclerViewAdapter(teacherModeAdapter));
        // The three footer texts are for loading, for no more data, and for a network error with
        // tap-to-retry.
        recyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊,点击再试一次吧");
        getTeacherList();
    }

    @Override
    protected void initListener() {
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at skip 0 makes onSuccess clear the old rows before adding the new
                // page.
                itemCount = 0;
                getTeacherList();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getTeacherList();
            }
        });
    }

    private void getTeacherList() {
        Map<String, String> map = new HashMap<>();
        map.put("only", only);
        map.put("teaching_age_min", teaching_age_min);
        map.put("teaching_age_max", teaching_age_max);
        map.put("age_min", age_min);
        map.put("age_max", age_max);
        map.put("sex", sex);
        // The search text is sent under the parameter name "name".
        map.put("name", searchKey);
        map.put("skip", itemCount + "");
        map.put("limit", limit + "");
        get(URL.TEACHERS, 0, map, TeacherBean.class);
    }

    @Override
    public void onEventMessage(BaseEvent event) {
        // Resetting itemCount makes the reload replace the list using the current static filters.
        itemCount = 0;
        showLoading("列表刷新中，请稍后");
        getTeacherList();
    }

    @Override
    public void onSuccess(Object bean, int requestCode) {
        switch (requestCode) {
            case 0:
                teacherBean = (TeacherBean) bean;
                if (itemCount == 0) {
                    teacherDataList.clear();
                }
                teacherDataList.addAll(teacherBean.getResult().getData());
                // For example, after a first page of 20, load-more sends skip=20.
                itemCount = teacherDataList.size();
                // Unlike the other fragments, this passes the number of rows actually received.
                recyclerView.refreshComplete(teacherBean.getResult().getData().size());
                if (teacherBean.getResult().getData().size() == 0) {
                    recyclerView.setNoMore(true);
                }
                teacherModeAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onFail(ErrorBean bean, int requestCode, int errorCode) {
        switch (requestCode) {
            case 0:
                // Passing 0 stops the refresh or load-more indicator and leaves the rows
                // unchanged.
                recyclerView.refreshComplete(0);
                break;
        }
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_teacher_mode;
    }
}
