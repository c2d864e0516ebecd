package utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * Joins the elements with separator; a null element counts as "", a null array gives null.
     * For example join(new Object[]{"a", null, 1}, ", ") gives "a, , 1".
     */
    public static String join(Object[] array, String separator) {
        if (array == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0 && separator != null) {
                builder.append(separator);
            }
            if (array[i] != null) {
                builder.append(array[i]);
            }
        }
        return builder.toString();
    }
}
