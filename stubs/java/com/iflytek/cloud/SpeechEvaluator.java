// Stand-in for iFlytek's SpeechEvaluator (ISE, the cloud reading-evaluation service). It listens through the
// microphone stand-in (see SpeechUtility: what was said is the hook text) and, when the session ends (stopEvaluating
// or the vad_bos/vad_eos silences), compares the spoken words with the text to read, word by word in order (case and
// punctuation ignored), and returns the ISE result XML:
// xml_result/<category>/rec_paper/read_chapter(total_score, is_rejected, except_info)/sentence/word(content,
// dp_message 0 read, 16 missed, 32 added; total_score). Scores are on ISE's English 0..5 scale: a read word 5, a missed
// one 0; total = 5 * read / all words. Nothing read is rejected (silence: except_info 28673). Callbacks run on the
// main looper.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Imitates the reading evaluator by matching text instead of scoring pronunciation. A
 * SpeechUtility session supplies the timing and volume. When it ends, resultXml aligns the
 * reference words with the hook text using a longest-common-subsequence table and builds the XML,
 * which is posted to the listener on the main looper. Since only matched words count, how well a
 * word is pronounced never changes a score, unlike the service's acoustic scoring.
 */
public class SpeechEvaluator {
    private static final int DP_READ = 0;
    private static final int DP_MISSED = 16;
    private static final int DP_ADDED = 32;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private SpeechUtility.Session session;

    private SpeechEvaluator() {
    }

    public static SpeechEvaluator createEvaluator(Context context, final InitListener listener) {
        SpeechEvaluator evaluator = new SpeechEvaluator();
        if (listener != null) {
            evaluator.handler.post(() -> listener.onInit(0));
        }
        return evaluator;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    /** Starts listening; the result for text arrives through the listener. Returns 0 (success). */
    public int startEvaluating(final String text, String params, final EvaluatorListener listener) {
        // The params argument of this method is never read in this stub, and only values set
        // through setParameter reach the session and the XML.
        cancel();
        session = new SpeechUtility.Session(this.params, new SpeechUtility.Session.Callback() {
            @Override
            public void onVolume(int volume, byte[] data) {
                listener.onVolumeChanged(volume, data);
            }

            @Override
            public void onEnd() {
                final String xml = resultXml(text, SpeechUtility.spokenText());
                handler.post(listener::onEndOfSpeech);
                handler.post(() -> listener.onResult(new EvaluatorResult(xml), true));
            }
        });
        session.start();
        handler.post(listener::onBeginOfSpeech);
        return 0;
    }

    public boolean isEvaluating() {
        return session != null && session.isActive();
    }

    /** Ends the recording; the result follows. */
    public void stopEvaluating() {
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

    private String resultXml(String refText, String spoken) {
        List<String> ref = new ArrayList<>();
        List<Integer> sentenceOf = new ArrayList<>();
        List<String> sentences = splitSentences(refText);
        for (int s = 0; s < sentences.size(); s++) {
            for (String word : SpeechUtility.words(sentences.get(s))) {
                ref.add(word);
                sentenceOf.add(s);
            }
        }
        List<String> said = SpeechUtility.words(spoken);
        int n = ref.size();
        int m = said.size();
        int[][] common = new int[n + 1][m + 1];
        for (int i = n - 1; i >= 0; i--) {
            for (int j = m - 1; j >= 0; j--) {
                common[i][j] = SpeechUtility.key(ref.get(i)).equals(SpeechUtility.key(said.get(j)))
                        ? common[i + 1][j + 1] + 1 : Math.max(common[i + 1][j], common[i][j + 1]);
            }
        }
        // Walk the alignment; each entry: word, dp_message, sentence, begin and end (10 ms frames).
        List<Object[]> aligned = new ArrayList<>();
        int i = 0;
        int j = 0;
        while (i < n || j < m) {
            int frame = (int) (j * SpeechUtility.MS_PER_WORD / 10);
            int sentence = i < n ? sentenceOf.get(i) : Math.max(0, sentences.size() - 1);
            if (i < n && j < m && SpeechUtility.key(ref.get(i)).equals(SpeechUtility.key(said.get(j)))) {
                aligned.add(new Object[]{ref.get(i++), DP_READ, sentence, frame, (int) (++j * SpeechUtility.MS_PER_WORD / 10)});
            } else if (j < m && (i == n || common[i][j + 1] >= common[i + 1][j])) {
                aligned.add(new Object[]{said.get(j), DP_ADDED, sentence, frame, (int) (++j * SpeechUtility.MS_PER_WORD / 10)});
            } else {
                aligned.add(new Object[]{ref.get(i++), DP_MISSED, sentence, frame, frame});
            }
        }
        int matched = common[0][0];
        boolean rejected = matched == 0;
        String category = params.containsKey("category") ? params.get("category") : "read_sentence";
        String language = params.containsKey("language") ? params.get("language") : "en_us";
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" ?>\n<xml_result>\n");
        xml.append("<").append(category).append(" lan=\"").append(language.startsWith("zh") ? "cn" : "en")
                .append("\" type=\"study\">\n<rec_paper>\n<read_chapter content=\"").append(escape(join(ref)))
                .append("\" except_info=\"").append(m == 0 ? 28673 : 0)
                .append("\" accuracy_score=\"").append(score(matched, m))
                .append("\" integrity_score=\"").append(score(matched, n))
                .append("\" fluency_score=\"").append(score(matched, Math.max(n, m)))
                .append("\" is_rejected=\"").append(rejected)
                .append("\" total_score=\"").append(score(matched, n))
                .append("\" word_count=\"").append(n).append("\">\n");
        int globalIndex = 0;
        for (int s = 0; s < sentences.size(); s++) {
            List<String> sentenceWords = new ArrayList<>();
            int sentenceRead = 0;
            int begin = -1;
            int end = 0;
            for (Object[] a : aligned) {
                if ((int) a[2] != s) {
                    continue;
                }
                if ((int) a[1] != DP_ADDED) {
                    sentenceWords.add((String) a[0]);
                }
                if ((int) a[1] == DP_READ) {
                    sentenceRead++;
                }
                begin = begin < 0 ? (int) a[3] : begin;
                end = (int) a[4];
            }
            if (sentenceWords.isEmpty()) {
                continue;
            }
            xml.append("<sentence beg_pos=\"").append(Math.max(0, begin)).append("\" content=\"")
                    .append(escape(join(sentenceWords))).append("\" end_pos=\"").append(end)
                    .append("\" index=\"").append(s).append("\" total_score=\"")
                    .append(score(sentenceRead, sentenceWords.size())).append("\" word_count=\"")
                    .append(sentenceWords.size()).append("\">\n");
            int index = 0;
            for (Object[] a : aligned) {
                if ((int) a[2] != s) {
                    continue;
                }
                int dp = (int) a[1];
                xml.append("<word beg_pos=\"").append(a[3]).append("\" content=\"").append(escape((String) a[0]))
                        .append("\" dp_message=\"").append(dp).append("\" end_pos=\"").append(a[4])
                        .append("\" global_index=\"").append(globalIndex++).append("\" index=\"").append(index++)
                        .append("\" total_score=\"").append(score(dp == DP_READ ? 1 : 0, 1)).append("\"/>\n");
            }
            xml.append("</sentence>\n");
        }
        xml.append("</read_chapter>\n</rec_paper>\n</").append(category).append(">\n</xml_result>");
        return xml.toString();
    }

    /** The text split after . ! ? ; and their Chinese forms; parts without words are left out. */
    private static List<String> splitSentences(String text) {
        List<String> sentences = new ArrayList<>();
        if (text == null) {
            return sentences;
        }
        StringBuilder sentence = new StringBuilder();
        for (int k = 0; k < text.length(); k++) {
            char c = text.charAt(k);
            sentence.append(c);
            if (".!?;。！？；".indexOf(c) >= 0 || k == text.length() - 1) {
                if (!SpeechUtility.words(sentence.toString()).isEmpty()) {
                    sentences.add(sentence.toString());
                }
                sentence.setLength(0);
            }
        }
        return sentences;
    }

    /** 5 * part / whole on ISE's English scale, as ISE writes it. */
    private static String score(int part, int whole) {
        return String.format(Locale.US, "%.6f", whole == 0 ? 0f : 5f * part / whole);
    }

    private static String join(List<String> words) {
        StringBuilder text = new StringBuilder();
        for (String word : words) {
            text.append(text.length() > 0 ? " " : "").append(word);
        }
        return text.toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&apos;");
    }
}
