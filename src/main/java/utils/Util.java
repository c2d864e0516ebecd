/*
 * Two string helpers for display text that return null for null. ToDBC maps full-width characters
 * to half-width in a copied char array, and stringFilter swaps or strips certain CJK brackets,
 * then trims.
 */
package utils;

/**
 * 文本排版工具：全角转半角、替换中文括号，避免 TextView 因全角字符提前换行
 */
public class Util {

    /**
     * 全角转半角：全角空格 (12288) 变空格，其它全角字符 (65281-65374) 减去 65248。
     * For example "ＡＢ！１" gives "AB!1".
     */
    public static String ToDBC(String input) {
        if (input == null) {
            return null;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 【】 变成 []，去掉 『』，再去掉首尾空白
     */
    public static String stringFilter(String str) {
        if (str == null) {
            return null;
        }
        return str.replace("【", "[").replace("】", "]")
                .replace("『", "").replace("』", "")
                .trim();
    }
}
