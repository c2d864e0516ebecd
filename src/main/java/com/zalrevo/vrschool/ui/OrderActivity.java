/*
 * Shows two modes for one MR course, a calendar page and a teacher page, as tabs over a ViewPager.
 * initView reads the course id and name from the intent and passes both to each mode fragment. It
 * also makes the pager keep every page alive. Tab taps call changeTab and move the pager, while
 * swipes reach changeTab through onPageSelected, so the highlight follows either kind of input.
 */
package com.zalrevo.vrschool.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.ViewPagerAdapter;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.ui.fragment.CalendarModeFragment;
import com.zalrevo.vrschool.ui.fragment.TeacherModeFragment;

import java.util.ArrayList;
import java.util.List;

import utils.LogUtil;

public class OrderActivity extends BaseNetActivity {
    @BindView(R.id.display_tab_0_card)
    CardView displayTab0Card;
    @BindView(R.id.display_tab_1_card)
    CardView displayTab1Card;
    @BindView(R.id.display_tab_0)
    TextView displayTab0;
    @BindView(R.id.display_tab_1)
    TextView displayTab1;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private String mr_course_id;
    private String mr_course_name;


    @Override
    protected void initView(Bundle bundle) {
        // Intent data position 0 holds the course id and position 1 holds the course name, both
        // read as strings.
        mr_course_id = getIntentData(0, String.class);
        mr_course_name = getIntentData(1, String.class);

        // Logs both values at error level under TAG.
        LogUtil.e(TAG, mr_course_id);
        LogUtil.e(TAG, mr_course_name);

        // Both fragments get the same course id and name, so the two modes always show the same
        // course.
        CalendarModeFragment calendarMode = CalendarModeFragment.newInstance(mr_course_id, mr_course_name);
        TeacherModeFragment teacherModeFragment = TeacherModeFragment.newInstance(mr_course_id, mr_course_name);

        // The order of these adds fixes the page positions: calendar is 0 and teacher is 1,
        // matching the titles and the tab indices used by changeTab.
        fragments.add(calendarMode);
        fragments.add(teacherModeFragment);


        titles.add("日历模式");
        titles.add("老师模式");


        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit equal to the fragment count, here 2, keeps both pages created, so switching tabs
        // does not rebuild either fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
    }


    @Override
    protected void initListener() {
        displayTab0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTab(0);
                // changeTab moves the highlight at once; setCurrentItem then fires onPageSelected
                // when the page really changes, repeating the same changeTab call.
                viewPager.setCurrentItem(0);

            }
        });
        displayTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTab(1);
                viewPager.setCurrentItem(1);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tabs in step when the user swipes instead of tapping.
                changeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Index 0 highlights tab 0 and every other index highlights tab 1. The hidden card uses
     * INVISIBLE, so both tabs keep their layout space.
     */
    private void changeTab(int i) {
        if (i == 0) {
            displayTab0Card.setVisibility(View.VISIBLE);
            displayTab1Card.setVisibility(View.INVISIBLE);
            displayTab0.setTextColor(Color.parseColor("#FFFFFF"));
            displayTab1.setTextColor(Color.parseColor("#303030"));
        } else {
            displayTab0Card.setVisibility(View.INVISIBLE);
            displayTab1Card.setVisibility(View.VISIBLE);
            displayTab0.setTextColor(Color.parseColor("#303030"));
            displayTab1.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }







    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_order;
    }

}
