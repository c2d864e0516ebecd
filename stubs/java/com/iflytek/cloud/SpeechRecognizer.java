// Stand-in for iFlytek's SpeechRecognizer (IAT, the cloud dictation service). It listens through the microphone
// stand-in (see SpeechUtility: what was said is the hook text) and, when the session ends (stopListening or the
// vad_bos/vad_eos silences), returns that text as the recognition result: one JSON piece with a ws entry per word or
// punctuation mark ({"sn":1,"ls":false,"ws":[{"bg":0,"cw":[{"w":"Hello","sc":0}]},..]}), then the closing piece with
// ls true and no words. Silence gives error 10118. Callbacks run on the main looper.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private SpeechUtility.Session session;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.handler.post(() -> listener.onInit(0));
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    /** Starts listening; the result arrives through the listener. Returns 0 (success). */
    public int startListening(final RecognizerListener listener) {
        cancel();
        session = new SpeechUtility.Session(params, new SpeechUtility.Session.Callback() {
            @Override
            public void onVolume(int volume, byte[] data) {
                listener.onVolumeChanged(volume, data);
            }

            @Override
            public void onEnd() {
                String text = SpeechUtility.spokenText();
                handler.post(listener::onEndOfSpeech);
                if (SpeechUtility.words(text).isEmpty()) {
                    handler.post(() -> listener.onError(new SpeechError(10118, "您好像没有说话哦")));
                    return;
                }
                final String words = resultJson(1, false, text);
                final String last = resultJson(2, true, null);
                handler.post(() -> listener.onResult(new RecognizerResult(words), false));
                handler.post(() -> listener.onResult(new RecognizerResult(last), true));
            }
        });
        session.start();
        handler.post(listener::onBeginOfSpeech);
        return 0;
    }

    public boolean isListening() {
        return session != null && session.isActive();
    }

    /** Ends the recording; the result follows. */
    public void stopListening() {
        if (session != null) {
            session.stop();
        }
    }

    /** Ends the session without a result. */
    public void cancel() {
        if (session != null) {
            session.cancel();
        }
    }

    /** The IAT JSON of one piece: a ws entry per word and per punctuation mark of text. */
    private static String resultJson(int sn, boolean last, String text) {
        try {
            JSONArray ws = new JSONArray();
            int position = 0;
            StringBuilder word = new StringBuilder();
            String chars = text == null ? "" : text + " ";
            for (int k = 0; k < chars.length(); k++) {
                char c = chars.charAt(k);
                boolean inWord = Character.isLetterOrDigit(c) || c == '\'' || c == '-';
                if (inWord && Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
                    word.append(c);
                    continue;
                }
                if (word.length() > 0) {
                    ws.put(entry(word.toString(), position));
                    position += SpeechUtility.MS_PER_WORD / 10;
                    word.setLength(0);
                }
                if (!Character.isWhitespace(c)) {
                    ws.put(entry(String.valueOf(c), position));
                    position += inWord ? SpeechUtility.MS_PER_WORD / 10 : 0;
                }
            }
            return new JSONObject().put("sn", sn).put("ls", last).put("bg", 0).put("ed", 0).put("ws", ws).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject entry(String word, int position) throws JSONException {
        return new JSONObject().put("bg", position)
                .put("cw", new JSONArray().put(new JSONObject().put("sc", 0).put("w", word)));
    }
}
