package com.zalrevo.vrschool.ui.fragment;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.AppBarStateChangeListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.QuestMessageAdapter;
import com.zalrevo.vrschool.base.BaseFragment;
import com.zalrevo.vrschool.dialog.DropMenuDialog;
import com.zalrevo.vrschool.event.TypeEvent;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.MessageBean;
import com.zalrevo.vrschool.http.bean.MyClassBean;
import com.zalrevo.vrschool.ui.QuestMessageActivity;

import event.BaseEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import utils.LogUtil;
import utils.PreferencesUtil;

public class Main2Fragment extends BaseFragment {


    TextView tvRight;
    TextView displayDropList;
    AppBarLayout appBarLayout;
    ImageView displayArrow;
    LRecyclerView recyclerView;

    private MyClassBean myClassBean;

    private DropMenuDialog dropMenuDialog;

    private int chooseIndex = 0;

    public static Main2Fragment newInstance() {
        return new Main2Fragment();
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_main_2;
    }


    private QuestMessageAdapter questMessageAdapter;
    private List<MessageBean.ResultBean.DataBean> messageList = new ArrayList<>();

    @Override
    protected void init(View view) {
        messageList.add(new MessageBean.ResultBean.DataBean());
        messageList.add(new MessageBean.ResultBean.DataBean());
        messageList.add(new MessageBean.ResultBean.DataBean());
        messageList.add(new MessageBean.ResultBean.DataBean());
        messageList.add(new MessageBean.ResultBean.DataBean());

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setLayoutManager(manager);
        questMessageAdapter = new QuestMessageAdapter(getActivity(), messageList);
        recyclerView.setAdapter(new LRecyclerViewAdapter(questMessageAdapter));

        dropMenuDialog = new DropMenuDialog(getActivity());
        dropMenuDialog.setOnChooseListener(new DropMenuDialog.OnChooseListener() {
            @Override
            public void onChosen(int index, String name) {
                chooseIndex = index;
                PreferencesUtil.saveInt(TAG, "chooseIndex", index);
                displayDropList.setText(name);
                EventBus.getDefault().post(new TypeEvent(Main0Fragment.class.getName(), 0));
            }

            @Override
            public void onOpen() {
                displayArrow.setImageResource(R.drawable.main_1_drop_icon_open);
            }

            @Override
            public void onDismiss() {
                displayArrow.setImageResource(R.drawable.main_1_drop_icon);
            }
        });

        dropMenuDialog.init();

        getMyClasses();
    }

    private void getMyClasses() {
        get(URL.MY_CLASSES, 0, MyClassBean.class);
    }


    @Override
    public void onEventMessage(BaseEvent event) {
        getMyClasses();
    }

    @Override
    public void onSuccess(Object object, int requestCode) {
        switch (requestCode) {
            case 0:
                myClassBean = (MyClassBean) object;
                if (myClassBean.getResult().getData().size() > 0) {
                    EventBus.getDefault().post(new TypeEvent(Main0Fragment.class.getName(), 1));
                    if (myClassBean.getResult().getData().size() > chooseIndex) {
                        displayDropList.setText(myClassBean.getResult().getData().get(chooseIndex).getName());
                    }
                } else {
                    EventBus.getDefault().post(new TypeEvent(Main0Fragment.class.getName(), 2));
                }
                dropMenuDialog.clear();
                for (MyClassBean.ResultBean.DataBean dataBean : myClassBean.getResult().getData()) {
                    dropMenuDialog.addMenu(dataBean.getName());
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void initListener() {
        tvRight.setOnClickListener(view -> {
            startActivity(QuestMessageActivity.class);
        });
        recyclerView.setOnRefreshListener(() -> {
            recyclerView.refreshComplete(0);
        });


        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout layout, AppBarStateChangeListener.State state) {
                LogUtil.e("TAG", "" + state);
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    displayDropList.setTextColor(Color.parseColor("#000000"));
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    displayDropList.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_drop_title:
                if (dropMenuDialog != null) {
                    dropMenuDialog.showAsDropDown(displayDropList, 0, 0);
                }
                break;
        }
    }

}
