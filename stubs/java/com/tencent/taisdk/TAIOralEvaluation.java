// Stand-in for Tencent TAI's TAIOralEvaluation (the microphone and the cloud speech scoring service).
//
// Hook: TAIOralEvaluation.setSpokenText(String) - what the student says into the microphone, from then on, in every
// recording (null or "" = silence). Tests and the run command set it; it is read while recording and when it stops.
//
// A recording lasts from startRecordAndEvaluation to stopRecordAndEvaluation. The stand-in speaks the text at 400 ms a
// word: onVolumeChanged every 100 ms (0 while silent), and with vadEnable onEndOfSpeech once the words are said and
// vadInterval ms of silence followed. The audio is silent MPEG-2 layer III (16 kHz mono, 8 kbit/s) as long as the
// recording; with fragEnable it arrives in pieces of fragSize bytes while recording. On stop the rest of the audio
// arrives with bEnd and the score: the spoken text compared word by word with param.refText (case and punctuation
// ignored, Chinese by character): suggestedScore = 100 * read words / reference words. All callbacks run on the main
// looper.
package com.tencent.taisdk;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TAIOralEvaluation {
    private static final long MS_PER_WORD = 400;
    private static final long TICK_MS = 100;
    /** One silent MPEG-2 layer III frame: 16 kHz, 8 kbit/s, mono; 36 bytes = 36 ms. */
    private static final byte[] SILENT_FRAME = new byte[36];

    static {
        SILENT_FRAME[0] = (byte) 0xFF;
        SILENT_FRAME[1] = (byte) 0xF3;
        SILENT_FRAME[2] = (byte) 0x18;
        SILENT_FRAME[3] = (byte) 0xC0;
    }

    private static volatile String spokenText;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private TAIOralEvaluationListener listener;
    private TAIRecorderParam recorderParam = new TAIRecorderParam();
    private TAIOralEvaluationParam param;
    private boolean recording;
    private long startedAt;
    private int sentBytes;
    private int seqId;
    private boolean endOfSpeechSent;

    /** What the student says in the following recordings; null or "" is silence. */
    public static void setSpokenText(String text) {
        spokenText = text;
    }

    public void setListener(TAIOralEvaluationListener listener) {
        this.listener = listener;
    }

    public void setRecorderParam(TAIRecorderParam recorderParam) {
        this.recorderParam = recorderParam;
    }

    public boolean isRecording() {
        return recording;
    }

    public void startRecordAndEvaluation(TAIOralEvaluationParam param, final TAIOralEvaluationCallback callback) {
        handler.removeCallbacks(tick);
        this.param = param;
        recording = true;
        startedAt = SystemClock.uptimeMillis();
        sentBytes = 0;
        seqId = 0;
        endOfSpeechSent = false;
        handler.post(() -> callback.onResult(new TAIError(0, "success")));
        handler.postDelayed(tick, TICK_MS);
    }

    public void stopRecordAndEvaluation(final TAIOralEvaluationCallback callback) {
        if (!recording) {
            handler.post(() -> callback.onResult(new TAIError(1, "not recording")));
            return;
        }
        recording = false;
        handler.removeCallbacks(tick);
        long elapsed = SystemClock.uptimeMillis() - startedAt;
        // At least one frame, rounded up to whole frames.
        final int totalBytes = (int) Math.max(1, (elapsed + 35) / 36) * SILENT_FRAME.length;
        final TAIOralEvaluationRet ret = evaluate(param.sessionId, param.refText, spokenText);
        handler.post(() -> {
            callback.onResult(new TAIError(0, "success"));
            sendAudio(totalBytes, ret);
        });
    }

    private void tick() {
        if (!recording) {
            return;
        }
        long elapsed = SystemClock.uptimeMillis() - startedAt;
        List<String> words = words(spokenText);
        long speechMs = words.size() * MS_PER_WORD;
        if (listener != null) {
            // Louder for longer words, 0 in silence.
            listener.onVolumeChanged(elapsed < speechMs
                    ? Math.min(100, 30 + 5 * words.get((int) (elapsed / MS_PER_WORD)).length()) : 0);
        }
        if (recorderParam.fragEnable) {
            sendAudio((int) (elapsed / 36) * SILENT_FRAME.length, null);
        }
        if (recorderParam.vadEnable && !words.isEmpty() && !endOfSpeechSent
                && elapsed >= speechMs + recorderParam.vadInterval) {
            endOfSpeechSent = true;
            if (listener != null) {
                listener.onEndOfSpeech();
            }
        }
        if (recording) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    /**
     * Sends the audio recorded up to recordedBytes. While recording (ret null) only whole pieces go out; at the end
     * (ret set) the rest goes out too, the last piece flagged bEnd with the score.
     */
    private void sendAudio(int recordedBytes, TAIOralEvaluationRet ret) {
        boolean end = ret != null;
        int pieceSize = recorderParam.fragEnable && recorderParam.fragSize > 0 ? recorderParam.fragSize : Integer.MAX_VALUE;
        while (recordedBytes - sentBytes >= pieceSize || end) {
            int size = Math.min(pieceSize, recordedBytes - sentBytes);
            boolean last = end && sentBytes + size >= recordedBytes;
            TAIOralEvaluationData data = new TAIOralEvaluationData();
            data.seqId = ++seqId;
            data.bEnd = last;
            data.audio = new byte[size];
            for (int i = 0; i < size; i++) {
                data.audio[i] = SILENT_FRAME[(sentBytes + i) % SILENT_FRAME.length];
            }
            sentBytes += size;
            if (listener != null) {
                listener.onEvaluationData(data, last ? ret : null, new TAIError(0, "success"));
            }
            if (last) {
                return;
            }
        }
    }

    /** Scores the spoken text against the reference, word by word in order (longest common subsequence). */
    static TAIOralEvaluationRet evaluate(String sessionId, String refText, String spoken) {
        List<String> ref = words(refText);
        List<String> said = words(spoken);
        int n = ref.size();
        int m = said.size();
        int[][] common = new int[n + 1][m + 1];
        for (int i = n - 1; i >= 0; i--) {
            for (int j = m - 1; j >= 0; j--) {
                common[i][j] = key(ref.get(i)).equals(key(said.get(j)))
                        ? common[i + 1][j + 1] + 1 : Math.max(common[i + 1][j], common[i][j + 1]);
            }
        }
        TAIOralEvaluationRet ret = new TAIOralEvaluationRet();
        ret.sessionId = sessionId;
        int i = 0;
        int j = 0;
        while (i < n || j < m) {
            TAIOralEvaluationWord word = new TAIOralEvaluationWord();
            word.beginTime = j * MS_PER_WORD;
            if (i < n && j < m && key(ref.get(i)).equals(key(said.get(j)))) {
                word.word = ref.get(i++);
                word.matchTag = 0;
                word.pronAccuracy = 100;
                word.pronFluency = 1;
                j++;
            } else if (j < m && (i == n || common[i][j + 1] >= common[i + 1][j])) {
                word.word = said.get(j++);
                word.matchTag = 1;
            } else {
                word.word = ref.get(i++);
                word.matchTag = 2;
            }
            word.endTime = j * MS_PER_WORD;
            ret.words.add(word);
        }
        int matched = common[0][0];
        ret.suggestedScore = n == 0 ? 0 : 100.0 * matched / n;
        ret.pronCompletion = n == 0 ? 0 : (double) matched / n;
        ret.pronAccuracy = m == 0 ? 0 : 100.0 * matched / m;
        ret.pronFluency = m == 0 ? 0 : (double) matched / Math.max(n, m);
        return ret;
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
    private static String key(String word) {
        StringBuilder key = new StringBuilder();
        for (int k = 0; k < word.length(); k++) {
            if (Character.isLetterOrDigit(word.charAt(k))) {
                key.append(word.charAt(k));
            }
        }
        return key.toString().toLowerCase(Locale.ROOT);
    }
}
