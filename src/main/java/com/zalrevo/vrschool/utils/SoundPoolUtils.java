/*
 * Keeps one shared sound pool of up to five simultaneous streams and a table from raw resource id
 * to loaded sound id. getInstance creates both on its first call, init loads the fixed set of
 * effects once, and playSound then looks up a resource id and plays it. init must run before
 * playSound, because the table stays null until then.
 */
package com.zalrevo.vrschool.utils;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.zalrevo.vrschool.R;

public class SoundPoolUtils {


    private static SoundPool mSoundPool;
    private static SoundPoolUtils instance;
    /**
     * Maps each raw resource id to the sound id that load returned; playSound uses the resource id
     * as the key.
     */
    private SparseIntArray soundArray;

    private boolean isInit = false;
    private String TAG = "SoundPoolUtils";

    /**
     * 获取单例
     */
    public static SoundPoolUtils getInstance() {
        if (instance == null) {
            instance = new SoundPoolUtils();
            mSoundPool = new SoundPool.Builder().setMaxStreams(5).build();
        }
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // A second call returns here, so the effects load only once per instance, whatever context
        // is passed.
        if (isInit) {//是否初始化过了
            return;
        }

        //初始化音频池
        soundArray = new SparseIntArray();

        soundArray.put(R.raw.card_rotation,
                mSoundPool.load(context, R.raw.card_rotation, 1));
        soundArray.put(R.raw.card_rotation_right,
                mSoundPool.load(context, R.raw.card_rotation_right, 1));
        soundArray.put(R.raw.home_work_over,
                mSoundPool.load(context, R.raw.home_work_over, 1));
        soundArray.put(R.raw.click_next,
                mSoundPool.load(context, R.raw.click_next, 1));
        soundArray.put(R.raw.question_right,
                mSoundPool.load(context, R.raw.question_right, 1));
        soundArray.put(R.raw.question_fail,
                mSoundPool.load(context, R.raw.question_fail, 1));
        soundArray.put(R.raw.pick_up,
                mSoundPool.load(context, R.raw.pick_up, 1));
        soundArray.put(R.raw.put_down,
                mSoundPool.load(context, R.raw.put_down, 1));
        soundArray.put(R.raw.louder,
                mSoundPool.load(context, R.raw.louder, 1));
        soundArray.put(R.raw.try_again,
                mSoundPool.load(context, R.raw.try_again, 1));
        soundArray.put(R.raw.great,
                mSoundPool.load(context, R.raw.great, 1));
        soundArray.put(R.raw.wonderful,
                mSoundPool.load(context, R.raw.wonderful, 1));
        soundArray.put(R.raw.go,
                mSoundPool.load(context, R.raw.go, 1));
        soundArray.put(R.raw.ar_game_button,
                mSoundPool.load(context, R.raw.ar_game_button, 1));
        isInit = true;
    }

    /**
     * 播放音效
     *
     * @param soundId 音频资源 id
     */
    public void playSound(int soundId) {
        // A resource not put in init gets SparseIntArray's default of 0. The remaining arguments
        // play at full volume on both channels, with priority 0, no loop and normal rate.
        mSoundPool.play(soundArray.get(soundId), 1, 1, 0, 0, 1);
    }
}
