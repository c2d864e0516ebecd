package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.DeviceAdapter;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.DeviceBean;

import event.BaseEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The student's bound VR devices (GET DEVICE). "添加" opens BindVrActivity, which posts a
 * TypeEvent to this screen after binding so the list reloads.
 */
public class VrListActivity extends BaseNetActivity {
    RecyclerView displayList;
    TextView displayEmpty;

    private DeviceAdapter deviceAdapter;
    private List<DeviceBean.ResultBean.DataBean> deviceList = new ArrayList<>();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_vr_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        displayList.setLayoutManager(manager);
        // The rows' two actions stay without a listener: no endpoint unbinds or changes a device.
        deviceAdapter = new DeviceAdapter(this, deviceList);
        displayList.setAdapter(deviceAdapter);
        getDevices();
    }

    private void getDevices() {
        showLoading("设备列表加载中");
        get(URL.DEVICE, 0, DeviceBean.class);
    }

    @Override
    public void onEventMessage(BaseEvent event) {
        // Sent by BindVrActivity after a bind attempt.
        getDevices();
    }

    @Override
    public void onSuccess(Object data, int requestCode) {
        switch (requestCode) {
            case 0:
                DeviceBean deviceBean = (DeviceBean) data;
                deviceList.clear();
                deviceList.addAll(deviceBean.getResult().getData());
                deviceAdapter.notifyDataSetChanged();
                displayEmpty.setVisibility(deviceList.size() == 0 ? View.VISIBLE : View.GONE);
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_add:
                startActivity(BindVrActivity.class);
                break;
        }
    }
}
