/*
 * Runs spoken-English sentence scoring: `start` records the user reading the text given to
 * `setText`, and the final XML result is parsed into an overall score for the
 * `OnEvaluateListener`. The displayed text is then rebuilt word by word in two colors that reflect
 * each word's score. Punctuation and spaces are not part of the result words. So `splitMyContent`
 * records their positions in the original text before evaluation, and `spannableString` puts them
 * back at those offsets afterwards. The text view, text and evaluator are static, so every
 * instance of the helper shares them.
 */
package com.elsavan;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import com.elsavan.ise.result.Result;
import com.elsavan.ise.result.entity.Sentence;
import com.elsavan.ise.result.entity.Word;
import com.elsavan.ise.result.util.ResultTranslateUtil;
import com.elsavan.ise.result.xml.XmlResultParser;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import utils.LogUtil;
import utils.MessageUtils;

public class XFSpeechEvaluatorHelper {

    private static final String TAG = "XFSpeechEvaluatorHelper";
    public static XFSpeechEvaluatorHelper instance;
    private Context mContext;
    private static TextView mTextView;
    private static String mText;
    private static SpeechEvaluator mIse;
    private OnEvaluateListener mOnEvaluateListener;
    /**
     * Only one character is tested against this at a time, so in practice only the bracketed set
     * of single symbols can match.
     */
    private static String punctuationRegex = "[ ,.?:!$%￥]|(-{2})|(\\.{3})|(\\(\\))|(\\[\\])|(\\{\\})";
    private static String quoteRegex = "[\"]";
    /**
     * Marks taken from the current text when `start` runs, each map holding one symbol and its
     * offset. They are read again when the final result arrives.
     */
    private List<HashMap<String, Integer>> hashMapList;
    private String mLastResult;
    /**
     * Receives the evaluator's callbacks. Only the final result chunk turns into a score or
     * recolored text.
     */
    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {
        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            Log.d(TAG, "evaluator result :" + isLast);
            if (isLast) {
                StringBuilder sb = new StringBuilder();
                sb.append(result.getResultString());
                mLastResult = sb.toString();
                // An empty final result string ends here without any call to the listener.
                if (!TextUtils.isEmpty(mLastResult)){
                    String resultXml = sb.toString();
                    XmlResultParser resultParser = new XmlResultParser();
                    Result resultData = resultParser.parse(resultXml);
                    if (resultData != null) {
                        boolean is_rejected = resultData.is_rejected;
                        // Worked example: a total_score of 2.3 doubles to 4.6, which rounds
                        // half-up to 5. A value of 4.25 becomes 8.5 and rounds to 9.
                        float doubledScore = resultData.total_score*2;
                        LogUtil.e("TAG",result.getResultString());
                        LogUtil.e("TAG",resultData.toString());
                        LogUtil.e(TAG,"讯飞打分"+doubledScore);
                        int score = new BigDecimal(doubledScore).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                        // A rejected reading is reported as 0 and leaves the text view untouched.
                        // Because of this, `spannableString` is only reached here with is_rejected
                        // false.
                        if (is_rejected) {
                            score = 0;
                        }else {
                            spannableString(resultData.sentences,hashMapList,is_rejected);
                        }
                        LogUtil.e("TAG","计算后的结果"+score);
                        if (null != mOnEvaluateListener) {
                            mOnEvaluateListener.endEvaluate(score,is_rejected);
                        }
                    }else {
                        // An unparseable result is reported the same way as a rejected one: score
                        // 0, rejected true.
                        if (null != mOnEvaluateListener) {
                            mOnEvaluateListener.endEvaluate(0, true);
                        }
                    }
                }
            }
        }

        @Override
        public void onError(SpeechError error) {
            // The listener is told first. The toast appears only for a non-null error.
            if (null != mOnEvaluateListener) {
                mOnEvaluateListener.error(error);
            }
            if (error != null) {
                MessageUtils.showToast(mContext,"识别错误，请重新读");
            } else {
                Log.d(TAG, "evaluator over");
            }
        }

        @Override
        public void onBeginOfSpeech() {
            Log.d(TAG, "evaluator begin");
        }

        @Override
        public void onEndOfSpeech() {
            Log.d(TAG, "evaluator stoped");
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            Log.d(TAG, "返回音频数据："+data.length);
        }
        @Override
        public void onEvent(int eventType, int isLast, int arg2, Bundle obj) {}
    };

    /**
     * The first caller's context is kept; contexts passed on later calls are ignored once the
     * instance exists.
     */
    public static synchronized XFSpeechEvaluatorHelper getInstance(Context context) {
        if (null == instance) {
            instance = new XFSpeechEvaluatorHelper(context);
        }
        return instance;
    }

    public XFSpeechEvaluatorHelper(Context context) {
        this.mContext = context;
        mIse = SpeechEvaluator.createEvaluator(context, null);
    }

    /**
     * Called on every `start`, so each evaluation reapplies the same language, category, timeouts
     * and output file.
     */
    private void initXF() {
        // 设置语言
        mIse.setParameter("language", "en_us");
        // 设置评测题型
        mIse.setParameter("category", "read_sentence");
        // 设置文本编码
        mIse.setParameter("text_encoding", "utf-8");
        // 设置开始录音点静音超时时间，即多长时间内一直不说话，则当作超时处理，单位：ms
        mIse.setParameter("vad_bos", "5000");
        // 设置停止录音点静音超时时间，即多长时间内一直不说话，则当作录音结束，单位：ms
        mIse.setParameter("vad_eos", "1800");
        // 语音输入超时时间，即用户最多可以连续说多长时间；
        mIse.setParameter("speech_timeout", "-1");
        // 设置结果等级
        mIse.setParameter("result_level", "complete");
        // 设置音频保存格式和路径，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIse.setParameter("audio_format", "wav");
        mIse.setParameter("ise_audio_path", Environment.getExternalStorageDirectory() + "/com.zalrevo.vrschool/msc/ise.wav");
    }

    /**
     * Must be called before `start`, because `start` splits mText right away and evaluates it.
     */
    public XFSpeechEvaluatorHelper setText(TextView textView,String str) {
        this.mTextView = textView;
        this.mText = str;
        return this;
    }

    /**
     * 处理文本数据
     * @param sentencesBeanList
     */
    public static void spannableString(ArrayList<Sentence> sentencesBeanList,List<HashMap<String, Integer>> hashMapList , boolean is_rejected) {
        // The view is cleared first because words are appended one by one. The view then holds
        // only this result, rebuilt.
        if (mTextView != null) {
            mTextView.setText("");
        }
        if (sentencesBeanList != null && sentencesBeanList.size() > 0) {
            for (int m = 0; m < sentencesBeanList.size(); m++) {
                Sentence sentencesBeans = sentencesBeanList.get(m);
                // Sentences and words whose translated content is the noise or silence label are
                // skipped.
                if (!"噪音".equals(ResultTranslateUtil.getContent(sentencesBeans.content)) && !"静音".equals(ResultTranslateUtil.getContent(sentencesBeans.content))) {
                    if (sentencesBeans.words != null) {
                        for (Word wordsBean : sentencesBeans.words) {
                            if (!"噪音".equals(ResultTranslateUtil.getContent(wordsBean.content)) && !"静音".equals(ResultTranslateUtil.getContent(wordsBean.content))) {
                                // Only words marked normal or omitted are shown, so omitted words
                                // stay visible. Any other dp_message kind is dropped from the
                                // display.
                                if ("正常".equals(ResultTranslateUtil.getDpMessageInfo(wordsBean.dp_message)) || "漏读".equals(ResultTranslateUtil.getDpMessageInfo(wordsBean.dp_message))) {
                                    float total_score = wordsBean.total_score;
                                    float doubledScore = total_score*2;
                                    String value = wordsBean.content;
                                    SpannableString spannableString = new SpannableString(value);
                                    if (is_rejected){
                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fd7a7a")), 0, value.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    }else {
                                        // Threshold on the doubled word score: 2.4 becomes 4.8 and
                                        // gets the first color, while 2.5 becomes 5.0 and gets the
                                        // second.
                                        if (doubledScore < 5) {
                                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fd7a7a")), 0, value.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        } else {
                                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6ad3d6")), 0, value.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        }
                                    }
                                    if (mTextView != null) {
                                        mTextView.append(spannableString);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Words were appended with no separators, so the recorded symbols are inserted back at
            // their original offsets. For "Hi, you.", appending gives "Hiyou". Inserting "," at 2
            // gives "Hi,you", " " at 3 gives "Hi, you", and "." at 7 gives "Hi, you.".
            if (mTextView != null) {
                Editable editable = mTextView.getEditableText();
                if (hashMapList != null && hashMapList.size() > 0) {
                    try {

                        // The list is in ascending offset order, and each insertion shifts later
                        // text by one. Inserting in that order is what makes every later offset
                        // land correctly. An offset past the current length throws, and the catch
                        // below swallows it.
                        for (int i = 0; i < hashMapList.size(); i++) {
                            HashMap<String, Integer> hashMap = hashMapList.get(i);
                            for (String key : hashMap.keySet()) {
                                editable.insert(hashMap.get(key), key);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 根据规则切割文本
     * @param mContent
     * @return
     */
    public static List<HashMap<String,Integer>> splitMyContent(String mContent){
        // Scans mContent one character at a time and returns one single-entry map per punctuation
        // mark, space or double quote, keyed by the character, with its index as the value. For
        // example, "Hi, you." gives [{",":2}, {" ":3}, {".":7}].
        List<HashMap<String,Integer>> stringList = new ArrayList<>();
        for (int i = 0;i < mContent.length();i++){
            String content = mContent.charAt(i) + "";
            Pattern pattern = Pattern.compile(punctuationRegex);
            Pattern pattern2 = Pattern.compile(quoteRegex);
            HashMap<String,Integer> hashMap = new HashMap<>();
            if (pattern.matcher(content).matches()){
                hashMap.put(content,i);
                stringList.add(hashMap);
            }
            if (pattern2.matcher(content).matches()){
                HashMap<String,Integer> hashMap2 = new HashMap<>();
                hashMap2.put(content,i);
                stringList.add(hashMap2);
            }
        }
        return stringList;
    }

    public void start(OnEvaluateListener onEvaluateListener) {
        // The marks must be computed from the same text that is evaluated, so they are refreshed
        // on every start.
        hashMapList = splitMyContent(mText);
        this.mOnEvaluateListener = onEvaluateListener;
        if (null == mIse) {
            return;
        }
        initXF();
        // A running evaluation is cancelled before a new one starts on the shared evaluator.
        if (mIse.isEvaluating()) {
            mIse.cancel();
        }
        //开启评测
        mIse.startEvaluating(mText, null, mEvaluatorListener);
    }

    public interface OnEvaluateListener {
        void endEvaluate(int score,boolean isReject);

        void error(SpeechError error);
    }

    /**
     * 停止评测
     */
    public void cancelEvaluate() {
        // Cancelling discards the session, so no result reaches `mEvaluatorListener`.
        if (mIse.isEvaluating()) {
            mIse.cancel();
        }
    }

    /**
     * 停止录音,回调评测结果
     */
    public void stopRecordVoice() {
        // Stopping ends the recording but keeps the session. The score then arrives through
        // `onResult`.
        if (mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
    }
}
