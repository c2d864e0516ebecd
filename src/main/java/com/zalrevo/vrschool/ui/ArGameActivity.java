/*
 * Shows the AR game menu and routes each tapped button either to another screen or to a toast.
 * Every tap also plays a click sound. Background music plays only while the screen is in the
 * foreground, starting on resume and stopping on pause and destroy.
 */
package com.zalrevo.vrschool.ui;

import android.os.Bundle;
import android.view.View;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.base.BaseNetActivity;
import com.zalrevo.vrschool.utils.MediaUtils;
import com.zalrevo.vrschool.utils.SoundPoolUtils;

import utils.MessageUtils;

public class ArGameActivity extends BaseNetActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_ar_game_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Called for every bound button. The sound is chosen after the switch, so each tap plays
     * exactly one sound, including taps that only show a toast: the go sound for click_go and the
     * button sound for all others.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.click_fruit:
                MessageUtils.showToast("开发中");
                break;
            case R.id.click_vegetables:
                MessageUtils.showToast("开发中");
                break;
            case R.id.click_plant:
                MessageUtils.showToast("开发中");
                break;
            case R.id.click_animal:
                 startActivity(ArGameListActivity.class);
                break;
            case R.id.click_circle:
                startActivity(ArGameCircleActivity.class);
                break;
            case R.id.click_gift:
                startActivity(ArGameRewardActivity.class);
                break;
            case R.id.click_report:
                startActivity(ArGameReportActivity.class);
                break;
            case R.id.click_music:
                MessageUtils.showToast("音乐");
                break;
            case R.id.click_go:
                startActivity(ArGameTaskActivity.class);
                break;
        }

        if (view.getId() == R.id.click_go) {
            SoundPoolUtils.getInstance().playSound(R.raw.go);
        } else {
            SoundPoolUtils.getInstance().playSound(R.raw.ar_game_button);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started on each resume because onPause stops it, so returning to this screen restarts
        // the music.
        MediaUtils.getInstance(this).playResource(R.raw.ar_background_music, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaUtils.getInstance(this).stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaUtils.getInstance(this).stop();
    }
}
