/*
 * Presents a two-page picture walkthrough with a narration clip for each page, then launches the
 * AR scene. One second after setup the first page's clip plays. Each time a clip ends while
 * autoScroll is still on, another delay moves the pager forward, and onPageSelected then plays
 * that page's clip, repeating until the last page. Dragging the pager, pressing start or going
 * back turns autoScroll off for the rest of the activity's life, and the last two also stop
 * playback. nowPageIndex is shared by the page listener and the delayed callbacks.
 */
package com.zalrevo.vrschool.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.baidu.ar.pro.ARActivity;
import com.google.android.exoplayer2.Player;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.ViewPagerAdapter;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.ui.fragment.ImageFragment;
import com.zalrevo.vrschool.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import utils.DelayTask;

public class ArGameTaskActivity extends BaseNetActivity {


    @BindView(R.id.display_title)
    TextView displayTitle;
    @BindView(R.id.display_viewpager)
    ViewPager displayViewpager;
    /**
     * One empty title per page keeps the adapter's title list the same length as fragments.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Keys handed to ARActivity. onViewClicked cycles through them using index.
     */
    private String[] keyArray = {"10308674", "10308677", "10308680", "10308676"};
    /**
     * Counts start presses. index % keyArray.length picks the key, so the fifth press (index 4)
     * reuses the first key.
     */
    private int index = 0;
    /**
     * Also indexes voiceArray. voiceArray therefore needs at least as many clips as there are
     * pages, or selecting a page throws ArrayIndexOutOfBoundsException.
     */
    private int nowPageIndex = 0;
    /**
     * Checked before every automatic step. Once it is false, clips still play on manual page
     * changes, but the pager no longer advances by itself.
     */
    private boolean autoScroll = true;
    private int[] voiceArray = {R.raw.ar_game_voice_01, R.raw.ar_game_voice_02};

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_ar_game_task;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Fragment f1 = ImageFragment.newInstance(R.drawable.ar_game_image01);
        Fragment f2 = ImageFragment.newInstance(R.drawable.ar_game_image02);
        fragments.add(f1);
        fragments.add(f2);
        for (int i = 0; i < fragments.size(); i++) {
            titles.add("");
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        displayViewpager.setAdapter(adapter);
        // A limit equal to the page count keeps every page's fragment alive, so swiping back does
        // not recreate it.
        displayViewpager.setOffscreenPageLimit(fragments.size());
        // The initial page never fires onPageSelected, so its clip is started here through a
        // delayed task instead.
        new DelayTask(1000, new DelayTask.OnActionListener() {
            @Override
            public void end() {
                if (!autoScroll) return;
                MediaUtils.getInstance(ArGameTaskActivity.this).playResource(voiceArray[nowPageIndex], new MediaUtils.CallBack() {
                    @Override
                    public void onStateChanged(boolean playWhenReady, int playbackState) {
                        switch (playbackState) {
                            case Player.STATE_ENDED: // playback ended
                                new DelayTask(1000, new DelayTask.OnActionListener() {
                                    @Override
                                    public void end() {
                                        if (!autoScroll) return;
                                        // With two clips, the clip ending on page 0 gives 0 < 1,
                                        // so page 1 is selected and its clip plays. When the clip
                                        // ends on page 1, 1 < 1 is false and the walkthrough stops
                                        // there.
                                        if (nowPageIndex < voiceArray.length - 1) {
                                            // nowPageIndex is raised before setCurrentItem, so it
                                            // already matches when onPageSelected assigns it
                                            // again.
                                            nowPageIndex++;
                                            displayViewpager.setCurrentItem(nowPageIndex, true);
                                        }
                                    }

                                    @Override
                                    public void start() {

                                    }
                                });
                                break;
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            }

            @Override
            public void start() {

            }
        });
    }

    @Override
    protected void initListener() {
        displayViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Fires for manual swipes and for the automatic setCurrentItem alike, so every
                // newly selected page plays its own clip through the same end-then-advance chain.
                nowPageIndex = position;
                MediaUtils.getInstance(ArGameTaskActivity.this).playResource(voiceArray[nowPageIndex], new MediaUtils.CallBack() {
                    @Override
                    public void onStateChanged(boolean playWhenReady, int playbackState) {
                        switch (playbackState) {
                            case Player.STATE_ENDED: // playback ended
                                new DelayTask(1000, new DelayTask.OnActionListener() {
                                    @Override
                                    public void end() {
                                        if (!autoScroll) return;
                                        if (nowPageIndex < voiceArray.length - 1) {
                                            nowPageIndex++;
                                            displayViewpager.setCurrentItem(nowPageIndex, true);
                                        }
                                    }

                                    @Override
                                    public void start() {

                                    }
                                });
                                break;
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // the user started dragging
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Only a user drag counts. A programmatic smooth scroll moves through
                    // settling, not dragging, so automatic steps do not switch themselves off.
                    autoScroll = false;
                }
            }
        });
    }


    @OnClick(R.id.click_start)
    public void onViewClicked() {
        // Turning autoScroll off first keeps a pending delayed step from moving the pager behind
        // the AR screen.
        autoScroll = false;
        MediaUtils.getInstance(this).stop();
        Intent intent = new Intent(this, ARActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ar_key", keyArray[index % keyArray.length]);
        bundle.putInt("ar_type", 5);
        bundle.putString("ar_file", null);
        intent.putExtras(bundle);
        startActivity(intent);
        // Incremented after the launch, so the first press uses keyArray[0].
        index++;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, which may already finish the activity. It still stops the clip and
        // keeps pending delayed steps from advancing the pager.
        autoScroll = false;
        MediaUtils.getInstance(this).stop();
    }
}
