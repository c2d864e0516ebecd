/*
 * Shows a fixed, non-scrolling vertical list of ten rows built from identical string entries.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.ArGameCircleAdapter;
import com.zalrevo.vrschool.base.BaseNetActivity;

import java.util.ArrayList;
import java.util.List;

public class ArGameCircleActivity extends BaseNetActivity {

    /**
     * Package-private so the view binding can assign these fields directly.
     */
    LinearLayout displayEmpty;
    RecyclerView displayList;

    private ArGameCircleAdapter arGameCircleAdapter;
    private List<String> data = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Ten entries give ten rows; the adapter receives this same list instance.
        for (int i = 0; i < 10; i++) {
            data.add("1");
        }

        // Vertical scrolling is turned off on the manager, so the RecyclerView itself never
        // scrolls its rows.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        displayList.setLayoutManager(manager);
        arGameCircleAdapter = new ArGameCircleAdapter(this, data);
        displayList.setAdapter(arGameCircleAdapter);
        displayList.setFocusable(false);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_ar_game_circle;
    }

    @Override
    protected void initListener() {

    }

}
