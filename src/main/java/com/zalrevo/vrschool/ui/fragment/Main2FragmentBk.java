package com.zalrevo.vrschool.ui.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.ViewPagerAdapter;
import com.zalrevo.vrschool.base.BaseFragment;
import com.zalrevo.vrschool.event.TypeEvent;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.MessageBean;

import event.BaseEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Main2FragmentBk extends BaseFragment {


    ViewPager viewpager;
    CardView displayPromptCard;
    CardView displayNoticeCard;
    TextView displayPrompt;
    TextView displayNotice;


    public static Main2FragmentBk newInstance() {
        return new Main2FragmentBk();
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_main_2_bk;
    }


    private ViewPagerAdapter viewPagerAdapter;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void init(View view) {

        fragments.add(MessageFragment.newInstance(2));
        fragments.add(MessageFragment.newInstance(1));

        titles.add("通知");
        titles.add("提醒");
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewpager.setAdapter(viewPagerAdapter);

        getMsgCount(2);
        getMsgCount(1);
    }


    // The notice type doubles as the request code
    private void getMsgCount(int type) {
        Map map = new HashMap();
        map.put("skip", "0");
        map.put("limit", "0");
        map.put("notice_type", "" + type);

        get(URL.MESSAGES, type, map, MessageBean.class);
    }


    @Override
    public void onEventMessage(BaseEvent event) {
        if (((TypeEvent) event).getType() == 0) {
            getMsgCount(1);
            getMsgCount(2);
        }
    }

    @Override
    public void onSuccess(Object object, int requestCode) {
        MessageBean messageBean = (MessageBean) object;
        switch (requestCode) {
            case 1:
                if (messageBean.getResult().getUnread_total() > 0) {
                    displayNotice.setText("通知(" + messageBean.getResult().getUnread_total() + ")");
                } else {
                    displayNotice.setText("通知");
                }
                break;
            case 2:
                if (messageBean.getResult().getUnread_total() > 0) {
                    displayPrompt.setText("提醒(" + messageBean.getResult().getUnread_total() + ")");
                } else {
                    displayPrompt.setText("提醒");
                }
                break;
        }
    }

    @Override
    protected void initListener() {
        displayPrompt.setOnClickListener(view -> {
            changeTab(0);
            viewpager.setCurrentItem(0);
        });

        displayNotice.setOnClickListener(view -> {
            changeTab(1);
            viewpager.setCurrentItem(1);
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void changeTab(int index) {
        if (index == 0) {
            displayPromptCard.setVisibility(View.VISIBLE);
            displayNoticeCard.setVisibility(View.INVISIBLE);
            displayPrompt.setTextColor(Color.parseColor("#FFFFFF"));
            displayNotice.setTextColor(Color.parseColor("#303030"));
        } else {
            displayPromptCard.setVisibility(View.INVISIBLE);
            displayNoticeCard.setVisibility(View.VISIBLE);
            displayPrompt.setTextColor(Color.parseColor("#303030"));
            displayNotice.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }
}
