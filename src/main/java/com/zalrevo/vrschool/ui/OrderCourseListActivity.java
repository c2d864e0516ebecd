/*
 * Shows a paged, vertically scrolling list of courses from the MY_MR_COURSE endpoint, with
 * pull-to-refresh and load-more. initView wraps orderCourseList in the adapter and sends the first
 * request. Both listeners call getData again, and onSuccess merges each page into the list.
 * itemCount is the shared offset: refresh sets it to 0 so the reply replaces the list, while
 * load-more keeps it so the next page continues after the rows already shown.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.OrderCourseAdapter;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.MyMrCoursesBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderCourseListActivity extends BaseNetActivity {

    @BindView(R.id.list_order_course)
    LRecyclerView listOrderCourse;
    private MyMrCoursesBean myMrCoursesBean;
    private OrderCourseAdapter orderCourseAdapter;
    /**
     * The adapter holds this same instance, so the list is changed in place and never reassigned;
     * notifyDataSetChanged then shows the change.
     */
    private List<MyMrCoursesBean.ResultBean.DataBean> orderCourseList = new ArrayList<>();
    /**
     * Sent as "skip"; after each reply it equals the number of rows held, so the next load-more
     * asks for the rows that follow.
     */
    private int itemCount = 0;
    /**
     * Page size sent as "limit" with every request.
     */
    private int limit = 20;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_order_course_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listOrderCourse.setLayoutManager(layoutManager);
        orderCourseAdapter = new OrderCourseAdapter(OrderCourseListActivity.this, orderCourseList);
        LRecyclerViewAdapter viewAdapter = new LRecyclerViewAdapter(orderCourseAdapter);
        listOrderCourse.setAdapter(viewAdapter);
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("skip", itemCount + "");
        params.put("limit", limit + "");
        showLoading("待约课程加载中");
        get(URL.MY_MR_COURSE, 0, params, MyMrCoursesBean.class);
    }

    @Override
    protected void initListener() {

        listOrderCourse.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting before the request is what makes onSuccess clear the old rows instead
                // of appending to them.
                itemCount = 0;
                getData();
            }
        });

        listOrderCourse.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData();
            }
        });

    }

    @Override
    public void onSuccess(Object data, int requestType) {
        if (requestType == 0) {
            myMrCoursesBean = (MyMrCoursesBean) data;
            // Example: after two pages of 20, itemCount is 40; a refresh sets it to 0, so the
            // reply replaces all 40 rows rather than adding to them.
            if (itemCount==0){
                orderCourseList.clear();
            }
            orderCourseList.addAll(myMrCoursesBean.getResult().getData());
            itemCount = orderCourseList.size();
            // Passes the size of this page to end whichever refresh or load-more indicator is
            // showing.
            listOrderCourse.refreshComplete(myMrCoursesBean.getResult().getData().size());
            // An empty page means there are no rows past the offset, so load-more is switched off.
            if (myMrCoursesBean.getResult().getData().size() == 0){
                listOrderCourse.setNoMore(true);
            }
            orderCourseAdapter.notifyDataSetChanged();

        }
    }
}
