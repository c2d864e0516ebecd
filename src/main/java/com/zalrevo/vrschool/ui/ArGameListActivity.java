/*
 * Shows six AR game entries in a two-column grid with fixed spacing between cells. Each entry is a
 * cover image paired with a string value.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lzy.imagepicker.util.Utils;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.ArGameListAdapter;
import com.zalrevo.vrschool.base.BaseNetActivity;

import java.util.ArrayList;
import java.util.List;

public class ArGameListActivity extends BaseNetActivity {

    /**
     * Package-private so the view binding can assign it directly.
     */
    RecyclerView displayList;

    private ArGameListAdapter arGameListAdapter;
    private List<ArGameListAdapter.ArGameListBean> data = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        data.add(new ArGameListAdapter.ArGameListBean(R.drawable.ar_game_list_cover01, "10308674"));
        data.add(new ArGameListAdapter.ArGameListBean(R.drawable.ar_game_list_cover02, "10308677"));
        data.add(new ArGameListAdapter.ArGameListBean(R.drawable.ar_game_list_cover03, "10308680"));
        // Two entries carry an empty string in place of a numeric one, and the adapter receives
        // them unchanged.
        data.add(new ArGameListAdapter.ArGameListBean(R.drawable.ar_game_list_cover04, ""));
        data.add(new ArGameListAdapter.ArGameListBean(R.drawable.ar_game_list_cover05, "10308676"));
        data.add(new ArGameListAdapter.ArGameListBean(R.drawable.ar_game_list_cover06, ""));

        // Six items at two per row give three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        displayList.setLayoutManager(layoutManager);
        // 32 dp is converted to pixels for this device's density, so the spacing looks the same
        // across screens.
        int spacing = Utils.dp2px(this, 32);
        // The span count 2 must match the GridLayoutManager's 2 columns, or the spacing is worked
        // out for the wrong column positions.
        displayList.addItemDecoration(new GridSpacingItemDecoration(2, spacing, false));
        displayList.setFocusable(false);
        arGameListAdapter = new ArGameListAdapter(this, data);
        displayList.setAdapter(arGameListAdapter);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_ar_game_list;
    }

    @Override
    protected void initListener() {

    }

}
