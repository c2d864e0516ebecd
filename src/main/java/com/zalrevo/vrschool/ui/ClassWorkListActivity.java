/*
 * Shows a paged, pull-to-refresh list of class homework. initView attaches a vertical
 * LRecyclerView to a ClassWorkAdapter built over classWorkList and sends the first request.
 * Refresh, load-more and type-0 events all call getData, which asks for the page starting at
 * itemCount. onSuccess, for request code 0, appends that page, clearing the list first when
 * itemCount is 0. It then moves itemCount to the new list size and reports to the view how many
 * rows arrived.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.ClassWorkAdapter;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.event.TypeEvent;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.MyHomeWorkListBean;

import event.BaseEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassWorkListActivity extends BaseNetActivity {
    LRecyclerView listClassWork;

    private ClassWorkAdapter classWorkAdapter;

    /**
     * Changed in place and never reassigned, so the adapter built from it in initView can simply
     * be notified after each page.
     */
    private List<MyHomeWorkListBean.ResultBean.DataBean> classWorkList = new ArrayList<>();

    /**
     * Offset of the next page. At 0, the next result replaces the list. Otherwise it is the number
     * of rows already loaded: after one full page it is 20, so load-more sends skip=20.
     */
    private int itemCount = 0;

    private int limit = 20;

    private MyHomeWorkListBean myHomeWorkListBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listClassWork.setLayoutManager(linearLayoutManager);
        classWorkAdapter = new ClassWorkAdapter(this, classWorkList);
        listClassWork.setAdapter(new LRecyclerViewAdapter(classWorkAdapter));
        showLoading("课后作业加载中");
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // skip and limit are sent as strings, with skip taken from the current itemCount. The
        // response comes back to onSuccess under request code 0.
        map.put("skip", "" + itemCount);
        map.put("limit", "" + limit);
        map.put("type", "1");
        get(URL.MY_HOMEWORK_LIST, 0, map, MyHomeWorkListBean.class);
    }

    @Override
    protected void initListener() {
        listClassWork.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Zeroing the offset makes onSuccess clear the old rows instead of appending the
                // first page again after them.
                itemCount = 0;
                getData();
            }
        });
        listClassWork.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData();
            }
        });
    }

    @Override
    public void onEventMessage(BaseEvent event) {
        // Only events of type 0 reload from the start. The cast expects every event delivered here
        // to be a TypeEvent.
        if (((TypeEvent) event).getType() == 0) {
            itemCount = 0;
            getData();
        }
    }

    @Override
    public void onSuccess(Object bean, int type) {
        if (type == 0) {
            myHomeWorkListBean = (MyHomeWorkListBean) bean;
            if (itemCount == 0) {
                classWorkList.clear();
            }
            classWorkList.addAll(myHomeWorkListBean.getResult().getData());
            // The offset follows the total row count rather than the page size, so a short page
            // still gives the right skip for the next request.
            itemCount = classWorkList.size();
            listClassWork.refreshComplete(myHomeWorkListBean.getResult().getData().size());
            // An empty page marks the list as having no more data.
            if (myHomeWorkListBean.getResult().getData().size() == 0) {
                listClassWork.setNoMore(true);
            }
            classWorkAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_class_work;
    }

}
