/*
 * Shows the user's classes in a drop-down menu above a two-page ViewPager of ScheduleFragment
 * instances. init builds the pages and the menu, then requests the class list. onSuccess, for tag
 * 0, fills the menu and hands the selected class's id to both pages; a menu choice does the same
 * for the chosen entry and saves it. The chosen position lives in chooseIndex and in preferences
 * under TAG, so it is restored on the next init. changeTab keeps the tab headers in step with the
 * pager and is called from header clicks and page changes.
 */
package com.zalrevo.vrschool.ui.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.ViewPagerAdapter;
import com.zalrevo.vrschool.base.BaseFragment;
import com.zalrevo.vrschool.dialog.DropMenuDialog;
import com.zalrevo.vrschool.event.TypeEvent;
import com.zalrevo.vrschool.http.URL;
import com.zalrevo.vrschool.http.bean.MyClassBean;
import com.zalrevo.vrschool.ui.JoinClassActivity;

import event.BaseEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import utils.PreferencesUtil;

public class Main1Fragment extends BaseFragment {

    /**
     * View fields are package-private because Main1Fragment_ViewBinding assigns them directly.
     */
    TextView displayDropList;
    LinearLayout displayContent;
    LinearLayout displayEmpty;
    ViewPager viewpager;
    CardView displayUnCompleteCard;
    CardView displayCompleteCard;
    TextView displayUnComplete;
    TextView displayComplete;
    ImageView displayArrow;


    private ViewPagerAdapter viewPagerAdapter;
    private List<String> titles = new ArrayList<String>();
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private DropMenuDialog dropMenuDialog;
    /**
     * Last class list received. onChosen indexes into its data with the menu position, which
     * relies on the menu being rebuilt from this same list.
     */
    private MyClassBean myClassBean;
    private ScheduleFragment scheduleFragment1;
    private ScheduleFragment scheduleFragment2;

    /**
     * Index into myClassBean's data list of the class shown in both schedule pages.
     */
    private int chooseIndex = 0;

    public static Main1Fragment newInstance() {
        return new Main1Fragment();
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_main_1;
    }

    @Override
    protected void init(View view) {

        // Restores the last chosen class index. It can point past the end of a shorter class list,
        // which onSuccess then resets to 0.
        chooseIndex = PreferencesUtil.getInt(TAG, "chooseIndex", 0);

        // Page order matters: position 0 matches the first title and changeTab(0). The arguments 1
        // and 3 are passed to ScheduleFragment unchanged.
        scheduleFragment1 = ScheduleFragment.newInstance(1);
        scheduleFragment2 = ScheduleFragment.newInstance(3);
        fragments.add(scheduleFragment1);
        fragments.add(scheduleFragment2);

        titles.add("待上课");
        titles.add("已上课");
        // getChildFragmentManager is used because the pages are nested inside this fragment.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewpager.setAdapter(viewPagerAdapter);

        dropMenuDialog = new DropMenuDialog(getActivity());
        dropMenuDialog.setOnChooseListener(new DropMenuDialog.OnChooseListener() {
            @Override
            public void onChosen(int chosenIndex, String chosenMenu) {
                // Both pages get the chosen class's Xid and then reload, so the two tabs show the
                // same class.
                chooseIndex = chosenIndex;
                PreferencesUtil.saveInt(TAG, "chooseIndex", chosenIndex);
                displayDropList.setText(chosenMenu);
                // Posts code 0 to the receiver named by Main0Fragment's class name. onSuccess
                // posts 1 or 2 the same way.
                EventBus.getDefault().post(new TypeEvent(Main0Fragment.class.getName(), 0));
                scheduleFragment1.setClass_id(myClassBean.getResult().getData().get(chosenIndex).getXid());
                scheduleFragment2.setClass_id(myClassBean.getResult().getData().get(chosenIndex).getXid());
                scheduleFragment1.refresh();
                scheduleFragment2.refresh();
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
        // init runs after the listener is set and before getMyClasses, whose reply fills the menu.
        dropMenuDialog.init();

        getMyClasses();
    }


    /**
     * The tag 0 passed here is what onSuccess checks to recognise the reply as the class list.
     */
    private void getMyClasses() {
        get(URL.MY_CLASSES, 0, MyClassBean.class);
    }

    @Override
    public void onEventMessage(BaseEvent event) {
        // Every event this method receives reloads the class list, whatever the event holds.
        getMyClasses();
    }

    @Override
    public void onSuccess(Object object, int tag) {

        // Replies with any other tag are ignored.
        if (tag == 0) {
            myClassBean = ((MyClassBean) object);
            // A non-empty list shows the content and posts code 1. An empty list shows the empty
            // view and posts code 2.
            if (myClassBean.getResult().getData().size() > 0) {
                displayContent.setVisibility(View.VISIBLE);
                displayEmpty.setVisibility(View.GONE);
                EventBus.getDefault().post(new TypeEvent(Main0Fragment.class.getName(), 1));

                // A saved index past the end of a shorter list (e.g. after leaving a class) falls
                // back to the first class.
                if (myClassBean.getResult().getData().size() <= chooseIndex) {
                    // Example: with a saved index of 3 and two classes, 2 <= 3 resets the index to
                    // 0. With index 1 and two classes, 2 <= 1 is false and index 1 stays.
                    chooseIndex = 0;
                    PreferencesUtil.saveInt(TAG, "chooseIndex", 0);
                }
                displayDropList.setText(myClassBean.getResult().getData().get(chooseIndex).getName());
                scheduleFragment1.setClass_id(myClassBean.getResult().getData().get(chooseIndex).getXid());
                scheduleFragment2.setClass_id(myClassBean.getResult().getData().get(chooseIndex).getXid());
                // Pages that have their views load now; pages made later load in their init.
                if (scheduleFragment1.getView() != null) scheduleFragment1.refresh();
                if (scheduleFragment2.getView() != null) scheduleFragment2.refresh();

            } else {
                displayContent.setVisibility(View.GONE);
                displayEmpty.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new TypeEvent(Main0Fragment.class.getName(), 2));
            }

            // The menu is cleared and rebuilt in data order on each reply, so menu position n
            // matches data index n, which onChosen relies on.
            dropMenuDialog.clear();

            for (MyClassBean.ResultBean.DataBean bean : myClassBean.getResult().getData()) {
                dropMenuDialog.addMenu(bean.getName());
            }
        }
    }


    @Override
    protected void initListener() {

        // A header click restyles the tabs and moves the pager. When the page actually changes,
        // onPageSelected calls changeTab again with the same index.
        displayUnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTab(0);
                viewpager.setCurrentItem(0);
            }
        });

        displayComplete.setOnClickListener(new View.OnClickListener() {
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
                changeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Index 0 highlights the first header; any other index highlights the second, so only two tabs
     * are handled.
     */
    private void changeTab(int index) {
        if (index == 0) {
            displayUnCompleteCard.setVisibility(View.VISIBLE);
            displayCompleteCard.setVisibility(View.INVISIBLE);
            displayUnComplete.setTextColor(Color.parseColor("#FFFFFF"));
            displayComplete.setTextColor(Color.parseColor("#303030"));
        } else {
            displayUnCompleteCard.setVisibility(View.INVISIBLE);
            displayCompleteCard.setVisibility(View.VISIBLE);
            displayUnComplete.setTextColor(Color.parseColor("#303030"));
            displayComplete.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Receives clicks routed by Main1Fragment_ViewBinding; ids other than the two cases fall
     * through unhandled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_drop_title:
                // Guarded because the dialog exists only after init has run.
                if (dropMenuDialog != null) {
                    dropMenuDialog.showAsDropDown(displayDropList, 0, 0);
                }
                break;
            case R.id.click_join_class:
                startActivity(JoinClassActivity.class);
                break;
        }
    }
}
