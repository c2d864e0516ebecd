/*
 * Turns the raw codes in assessment results into Chinese labels for display; both methods keep no
 * state and are called by Result.toString for each sentence and word.
 */
package com.elsavan.ise.result.util;

/**
 * 把评测结果中的代码翻译成文字。
 */
public class ResultTranslateUtil {

    /**
     * "sil" 为静音，"fil" 为噪音，其余原样返回。
     */
    public static String getContent(String content) {
        if ("sil".equals(content)) {
            return "静音";
        }
        if ("fil".equals(content)) {
            return "噪音";
        }
        return content;
    }

    /**
     * 单词的朗读情况（dp_message）。
     */
    public static String getDpMessageInfo(int dpMessage) {
        switch (dpMessage) {
            case 0:
                return "正常";
            case 16:
                return "漏读";
            case 32:
                return "增读";
            case 64:
                return "回读";
            case 128:
                return "替换";
            default:
                // Only exact matches count, so a value such as 48 falls through to here and shows
                // as 未知(48).
                return "未知(" + dpMessage + ")";
        }
    }
}
