/*
 * Shows the user's MR courses in two tabbed pages, a study plan and finished courses. It also
 * shows the number of bookable courses and the user's study points. initView builds two
 * MrCourseFragment pages on the ViewPager and sends two GET requests: code 0 for the course list,
 * of which only the total is used, and code 1 for the points. The tab highlight follows the pager
 * from both sides: a tab tap calls changeTab and moves the pager, and a swipe fires
 * onPageSelected, which calls changeTab. onSuccess routes each response by its request code, and
 * tapping the tip opens the booking list.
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
import butterknife.OnClick;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.ViewPagerAdapter;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.MyMrCoursesBean;
import com.zalrevo.vrschool.http.bean.PointBean;
import com.zalrevo.vrschool.ui.fragment.MrCourseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MrCourseActivity extends BaseNetActivity {
    @BindView(R.id.click_tips)
    TextView clickTips;
    @BindView(R.id.display_tab_0_card)
    CardView displayTab0Card;
    @BindView(R.id.display_tab_1_card)
    CardView displayTab1Card;
    @BindView(R.id.display_tab_0)
    TextView displayTab0;
    @BindView(R.id.display_tab_1)
    TextView displayTab1;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.display_order_count)
    TextView displayOrderCount;
    @BindView(R.id.display_study_point)
    TextView displayStudyPoint;


    /**
     * titles and fragments are matched by index, so position 0 is 学习计划 and position 1 is 已上课程.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;

    private MyMrCoursesBean myMrCoursesBean;


    @Override
    protected void initView(Bundle bundle) {
        // The order of these adds sets the page positions, so page 0 goes with tab 0 and page 1
        // with tab 1.
        fragments.add(MrCourseFragment.newInstance(0));
        fragments.add(MrCourseFragment.newInstance(1));

        titles.add("学习计划");
        titles.add("已上课程");

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(viewPagerAdapter);
        //获取所有的可预约课程数量
        Map<String, String> map = new HashMap<>();
        // Only the total field of this response is read in onSuccess, so a limit of 1 keeps the
        // returned list small.
        map.put("limit", "1");
        // Only this first request shows a loading indicator; the points request below is sent
        // without one.
        showLoading("MR课程列表加载中");
        get(URL.MY_MR_COURSE, 0, map, MyMrCoursesBean.class);

        //获取学习点
        Map<String, String> pointsMap = new HashMap<>();
        // skip 0 and limit 0 are sent as they are; only the points figure of the response is used.
        pointsMap.put("skip", "0");
        pointsMap.put("limit", "0");
        get(URL.POINT, 1, pointsMap, PointBean.class);

    }

    @Override
    protected void initListener() {
        displayTab0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTab(0);
                // changeTab runs first so the highlight moves at once. If the page really changes,
                // setCurrentItem then fires onPageSelected, which calls changeTab again with the
                // same index and has no further effect.
                viewpager.setCurrentItem(0);
            }
        });
        displayTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTab(1);
                viewpager.setCurrentItem(1);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
     * Any index other than 0 selects tab 1, so 1 and 5 look the same. The selected tab shows its
     * card and white text. The other tab gets dark gray text, and its card is hidden with
     * INVISIBLE, which keeps its layout space.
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
    public void onSuccess(Object object, int requestCode) {
        switch (requestCode) {
            case 0:
                myMrCoursesBean = (MyMrCoursesBean) object;
                // A positive total shows the tip and zero hides it with GONE; a total of 3 gives
                // "您有3节MR课程可以预约".
                if (myMrCoursesBean.getResult().getTotal() > 0) {
                    clickTips.setVisibility(View.VISIBLE);
                    clickTips.setText("您有" + myMrCoursesBean.getResult().getTotal() + "节MR课程可以预约");
                } else {
                    clickTips.setVisibility(View.GONE);
                    clickTips.setText("您有" + myMrCoursesBean.getResult().getTotal() + "节MR课程可以预约");
                }
                // Appending "" turns the number into a string, because setText given a bare int
                // would treat it as a resource id.
                displayOrderCount.setText(myMrCoursesBean.getResult().getTotal() + "");
                break;
            case 1:
                PointBean bean = (PointBean) object;
                // The same string conversion makes setText receive text for the points value.
                displayStudyPoint.setText(bean.getResult().getPoints() + "");

                break;
        }

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_mr_course;
    }

    @OnClick(R.id.click_tips)
    public void onViewClicked() {
        // Opens OrderCourseListActivity without passing any data.
        startActivity(OrderCourseListActivity.class);
    }
}
