/*
 * Home screen with four fragment pages in a ViewPager and a radio-button menu. Pages and buttons
 * are matched by list position: tapping a button selects its page, and changing page checks its
 * button and sets the status-bar text mode from statusBarTextMode. A TypeEvent of type 0 hides the
 * menu and type 1 shows it. While the menu is hidden, Back only forces portrait orientation.
 * Startup also registers the PgyUpdateManager update check as not forced.
 */
package com.zalrevo.vrschool.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.pgyersdk.update.PgyUpdateManager;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.ViewPagerAdapter;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.event.TypeEvent;
import com.zalrevo.vrschool.ui.fragment.Main0Fragment;
import com.zalrevo.vrschool.ui.fragment.Main1Fragment;
import com.zalrevo.vrschool.ui.fragment.Main2FragmentBk;
import com.zalrevo.vrschool.ui.fragment.Main3Fragment;

import event.BaseEvent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseNetActivity {

    ViewPager viewpager;
    RadioGroup radioGroup;
    LinearLayout layoutMenu;

    /**
     * These lists and the two arrays below are indexed by page position 0 to 3 and must keep the
     * same order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private List<Integer> radioButtonIds = new ArrayList<>();

    private int[] statusBarColors;
    /**
     * Per-page flag passed to setStatusTextMode on each page change; pages 0 to 2 use true and
     * page 3 uses false.
     */
    private boolean[] statusBarTextMode = {true, true, true, false};

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Filled in initView because reading the colour needs the activity's resources; the fourth
        // page gets colorAccent and the others 0.
        statusBarColors = new int[]{0, 0, 0, getResources().getColor(R.color.colorAccent)};

        Main0Fragment main0Fragment = Main0Fragment.newInstance();
        Main1Fragment main1Fragment = Main1Fragment.newInstance();
        Main2FragmentBk main2Fragment = Main2FragmentBk.newInstance();
        Main3Fragment main3Fragment = Main3Fragment.newInstance();

        fragments.add(main0Fragment);
        fragments.add(main1Fragment);
        fragments.add(main2Fragment);
        fragments.add(main3Fragment);

        // One empty title per fragment, because the adapter takes a titles list parallel to
        // fragments.
        for (int i = 0; i < fragments.size(); i++) {
            titles.add("");
        }

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        // A limit equal to the page count keeps all four fragments alive instead of letting the
        // pager destroy off-screen ones.
        viewpager.setOffscreenPageLimit(fragments.size());

        // The order must match the fragments, because onPageSelected maps a page index straight to
        // the button id at that index.
        radioButtonIds.add(R.id.radio_button_1);
        radioButtonIds.add(R.id.radio_button_2);
        radioButtonIds.add(R.id.radio_button_3);
        radioButtonIds.add(R.id.radio_button_4);

        new PgyUpdateManager.Builder()
                .setForced(false)                //设置是否强制提示更新
                .register();
    }

    @Override
    public void onEventMessage(BaseEvent event) {
        // The cast is unchecked, so any BaseEvent delivered here must be a TypeEvent. Types other
        // than 0 and 1 are ignored.
        TypeEvent typeEvent = (TypeEvent)event;
        int type = typeEvent.getType();
        switch (type) {
            case 0:
                layoutMenu.setVisibility(View.GONE);
                break;
            case 1:
                layoutMenu.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the menu hidden, Back is consumed: it sets portrait orientation and returns true
        // instead of leaving. With the menu visible, default handling applies.
        if((keyCode == KeyEvent.KEYCODE_BACK) && (layoutMenu.getVisibility() == View.GONE)) {
            MainActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void initListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Also runs when a button calls setCurrentItem, so the radio state and status-bar
                // mode stay in step on either path.
                radioGroup.check(radioButtonIds.get(i));
                setStatusTextMode(statusBarTextMode[i]);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Maps each radio button to its page index; ids outside the four are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.radio_button_1:
                viewpager.setCurrentItem(0);
                break;
            case R.id.radio_button_2:
                viewpager.setCurrentItem(1);
                break;
            case R.id.radio_button_3:
                viewpager.setCurrentItem(2);
                break;
            case R.id.radio_button_4:
                viewpager.setCurrentItem(3);
                break;
        }
    }

}
