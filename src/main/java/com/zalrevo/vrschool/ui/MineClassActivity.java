/*
 * Lists the classes the current user belongs to, with pull-to-refresh and a button to join another
 * class. initView sets up the RecyclerView over mineClassList, titles the page from the stored
 * user info and requests the class list. A swipe refresh or any incoming event clears the list and
 * requests it again. onSuccess appends the returned classes and notifies the adapter, and both
 * onSuccess and onFail stop the refresh spinner.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.MineClassAdapter;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.constant.Constants;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.MyClassBean;

import event.BaseEvent;

import http.Bean.ErrorBean;

import java.util.ArrayList;
import java.util.List;

public class MineClassActivity extends BaseNetActivity {


    @BindView(R.id.main_content)
    SwipeRefreshLayout mainContent;
    @BindView(R.id.display_title)
    TextView displayTitle;
    @BindView(R.id.list_mine_class)
    RecyclerView listMineClass;
    private MineClassAdapter mineClassAdapter;
    /**
     * The same list object is handed to the adapter, and this class only ever clears it and
     * appends to it, never reassigns it.
     */
    private List<MyClassBean.ResultBean.DataBean> mineClassList = new ArrayList<>();
    private MyClassBean myClassBean;

    @Override
    protected void initView(Bundle bundle) {
        mainContent.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        // Turns off the list's own vertical scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listMineClass.setLayoutManager(layoutManager);
        mineClassAdapter = new MineClassAdapter(this,mineClassList);
        listMineClass.setAdapter(mineClassAdapter);
        // Constants.infoBean must already hold the user's info at this point, or the getResult
        // call fails.
        displayTitle.setText(Constants.infoBean.getResult().getName()+"的班级");
        getMyClasses();
    }

    @Override
    protected void initListener() {
        mainContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before the request keeps the new response from being appended after the
                // old rows, which would show every class twice.
                mineClassList.clear();
                getMyClasses();
            }
        });
    }

    private void getMyClasses() {
        showLoading("班级列表加载中");
        get(URL.MY_CLASSES,0,MyClassBean.class);
    }

    @Override
    public void onEventMessage(BaseEvent message) {
        // Every event delivered here triggers the same full reload, whatever the event carries.
        mineClassList.clear();
        getMyClasses();
    }

    @Override
    public void onSuccess(Object object, int requestCode) {
        switch (requestCode){
            case 0:
                myClassBean = (MyClassBean)object;
                // Appends rather than replaces, which relies on each caller of getMyClasses
                // clearing the list first.
                mineClassList.addAll(myClassBean.getResult().getData());
                mineClassAdapter.notifyDataSetChanged();
                break;
        }
        // Sits outside the switch so the spinner stops after every successful response.
        mainContent.setRefreshing(false);
    }

    @Override
    public void onFail(ErrorBean errorBean, int requestCode, int currentFailCount) {
        // Keeps the base failure handling, then stops the spinner so a failed refresh does not
        // keep spinning.
        super.onFail(errorBean, requestCode, currentFailCount);
        mainContent.setRefreshing(false);
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_mine_class;
    }

    @OnClick(R.id.click_join_class)
    public void onViewClicked() {
        startActivity(JoinClassActivity.class);
    }
}
