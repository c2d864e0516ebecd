/*
 * Wraps a speech recognizer that listens for English speech and reports the recognized words.
 * `start` configures the shared recognizer and begins listening. Each JSON result chunk is turned
 * by `parseVoice` into a list of words, which goes to the `OnRecognizeListener`. The listener may
 * therefore receive several lists for one utterance.
 */
package com.elsavan;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.ArrayList;
import java.util.List;

import utils.MessageUtils;

public class XFSpeechRecognizeHelper {

    private static final String TAG = "XFSpeechRecognizeHelper";
    public static XFSpeechRecognizeHelper instance;
    private static SpeechRecognizer mIat;
    /**
     * Replaced on every `start`, so only the latest caller receives results and errors.
     */
    private OnRecognizeListener onRecognizeListener;
    private Context mContext;
    private RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            Log.d(TAG, "返回音频数据："+data.length);
        }
        @Override
        public void onBeginOfSpeech() {

        }
        @Override
        public void onEndOfSpeech() {

        }
        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            // Every chunk reaches the listener, the one flagged last too: it may hold the last
            // words or, for a short utterance, all of them.
            if (null != onRecognizeListener) {
                String result = recognizerResult.getResultString();
                List<String> words = parseVoice(result);
                onRecognizeListener.endRecognize(words);
            }
        }
        @Override
        public void onError(SpeechError speechError) {
            if (null != onRecognizeListener) {
                onRecognizeListener.error(speechError);
            }
            if (speechError != null) {
                MessageUtils.showToast(mContext,"识别错误，请重新读");
            } else {
                Log.d(TAG, "evaluator over");
            }
        }
        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };

    /**
     * The first caller's context is kept for toasts; later contexts are ignored.
     */
    public static synchronized XFSpeechRecognizeHelper getInstance(Context context) {
        if (null == instance) {
            instance = new XFSpeechRecognizeHelper(context);
        }
        return instance;
    }

    public XFSpeechRecognizeHelper(Context context) {
        mContext = context;
        mIat = SpeechRecognizer.createRecognizer(context, null);
    }


    private void initXF() {
        // 设置语言
        mIat.setParameter("language", "en_us");
        // 设置结果格式
        mIat.setParameter("result_type", "json");
        // 设置语言区域
        mIat.setParameter("accent", "mandarin");
        // 设置音频保存格式和路径
        mIat.setParameter("audio_format", "wav");
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/com.zalrevo.mr/msc/asr.wav");
    }

    public void start(OnRecognizeListener onRecognizeListener) {
        this.onRecognizeListener = onRecognizeListener;
        if (mIat == null) {
            return;
        }
        initXF();
        // A listening session still in progress is cancelled, so only one runs on the shared
        // recognizer at a time.
        if (mIat.isListening()) {
            mIat.cancel();
        }
        mIat.startListening(recognizerListener);
    }

    public interface OnRecognizeListener {
        void endRecognize(List<String> words);

        void error(SpeechError error);
    }

    /**
     * Takes the first candidate of each segment and trims it. For example, {"ws":[{"cw":[{"w":"
     * hello"}]},{"cw":[{"w":"world"}]}]} yields ["hello", "world"].
     */
    public List<String> parseVoice(String resultString){
        Voice voiceBean = JSON.parseObject(resultString, Voice.class);
        List<String> words = new ArrayList<>();
        ArrayList<Voice.WSBean> wsBeans = voiceBean.ws;
        for(Voice.WSBean wsBean : wsBeans){
            String word = wsBean.cw.get(0).w;
            words.add(word.trim());
        }
        return words;
    }

    /**
     * 停止识别
     */
    public void cancelEvaluate() {
        // Cancelling drops the session without delivering a result, unlike `stopRecordVoice`.
        if (mIat != null && mIat.isListening()) {
            mIat.cancel();
        }
    }

    /**
     * 停止录音,回调识别结果
     */
    public void stopRecordVoice() {
        // Stopping ends audio capture and keeps the session, so the remaining results still arrive
        // through `onResult`.
        if (mIat != null && mIat.isListening()) {
            mIat.stopListening();
        }
    }


    /**
     * Mirrors the JSON shape read by `JSON.parseObject`. The field names ws, cw and w must match
     * the result keys for the values to be filled.
     */
    public static class Voice {
        public ArrayList<WSBean> ws;

        public static class WSBean {
            public ArrayList<CWBean> cw;
        }

        public static class CWBean {
            public String w;
        }
    }
}
