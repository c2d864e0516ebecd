// Stand-in for iFlytek's SpeechUtility, here the microphone of the speech stand-ins (SpeechEvaluator,
// SpeechRecognizer): no account or engine setup is needed.
//
// Hook: SpeechUtility.setSpokenText(String) - what the user says into the microphone, from then on, in every
// evaluation or recognition session (null or "" = silence). Tests and the run command set it; it is read while
// listening and when the session ends.
package com.iflytek.cloud;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SpeechUtility {
    static final long MS_PER_WORD = 400;

    private static volatile String spokenText;

    private SpeechUtility() {
    }

    /** What the user says in the following sessions; null or "" is silence. */
    public static void setSpokenText(String text) {
        spokenText = text;
    }

    static String spokenText() {
        return spokenText;
    }

    /** Words of a text: runs of letters, digits, ' and -; each Chinese character on its own. */
    static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        if (text == null) {
            return words;
        }
        StringBuilder word = new StringBuilder();
        for (int k = 0; k < text.length(); k++) {
            char c = text.charAt(k);
            boolean han = Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
            if (!han && (Character.isLetterOrDigit(c) || c == '\'' || c == '-')) {
                word.append(c);
                continue;
            }
            addWord(words, word);
            if (han) {
                word.append(c);
                addWord(words, word);
            }
        }
        addWord(words, word);
        return words;
    }

    private static void addWord(List<String> words, StringBuilder word) {
        if (key(word.toString()).length() > 0) {
            words.add(word.toString());
        }
        word.setLength(0);
    }

    /** The word as compared: lower case, letters and digits only. */
    static String key(String word) {
        StringBuilder key = new StringBuilder();
        for (int k = 0; k < word.length(); k++) {
            if (Character.isLetterOrDigit(word.charAt(k))) {
                key.append(word.charAt(k));
            }
        }
        return key.toString().toLowerCase(Locale.ROOT);
    }

    /**
     * One listening session: the spoken text is said at 400 ms a word; every 100 ms the volume (0..30) and 100 ms of
     * 16 kHz 16-bit audio (silent: no real microphone) are reported. It ends by itself after vad_eos ms of silence
     * following the words, after vad_bos ms when nothing is said, or after speech_timeout ms if that is positive.
     */
    static final class Session {
        private static final long TICK_MS = 100;

        interface Callback {
            void onVolume(int volume, byte[] data);

            /** The session ended by itself or by stop(): the owner delivers its result. */
            void onEnd();
        }

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable tick = this::tick;
        private final Map<String, String> params;
        private final Callback callback;
        private long startedAt;
        private boolean active;

        Session(Map<String, String> params, Callback callback) {
            this.params = params;
            this.callback = callback;
        }

        void start() {
            active = true;
            startedAt = SystemClock.uptimeMillis();
            handler.postDelayed(tick, TICK_MS);
        }

        boolean isActive() {
            return active;
        }

        void stop() {
            if (cancel()) {
                callback.onEnd();
            }
        }

        /** Ends without a result; false if it had ended already. */
        boolean cancel() {
            if (!active) {
                return false;
            }
            active = false;
            handler.removeCallbacks(tick);
            return true;
        }

        private void tick() {
            if (!active) {
                return;
            }
            long elapsed = SystemClock.uptimeMillis() - startedAt;
            List<String> words = words(spokenText);
            long speechMs = words.size() * MS_PER_WORD;
            int volume = elapsed < speechMs
                    ? Math.min(30, 10 + 2 * words.get((int) (elapsed / MS_PER_WORD)).length()) : 0;
            callback.onVolume(volume, new byte[(int) (16000 * 2 * TICK_MS / 1000)]);
            long timeout = param("speech_timeout", -1);
            boolean silenceEnds = words.isEmpty() ? elapsed >= param("vad_bos", 5000)
                    : elapsed >= speechMs + param("vad_eos", 1800);
            if (silenceEnds || timeout > 0 && elapsed >= timeout) {
                stop();
            } else if (active) {
                handler.postDelayed(tick, TICK_MS);
            }
        }

        private long param(String key, long defaultValue) {
            try {
                String value = params.get(key);
                return value == null ? defaultValue : Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }
}
