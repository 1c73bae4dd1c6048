package util;

import java.util.List;

/**
 * String joins that the shrinker pulled out of the JW player code into one helper.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static String wrap(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrapValue(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** first, width, second, height and third in a row, left open for more to be appended. */
    public static StringBuilder dimensionLogBuilder(String first, int width, String second, int height, String third) {
        return new StringBuilder().append(first).append(width).append(second).append(height).append(third);
    }

    /** first, width, second and height in a row. */
    public static String buildDimensionLog(int width, int height, String first, String second) {
        return first + width + second + height;
    }

    /** The element n places from the end: 1 gives the last one. */
    public static Object getFromEnd(List list, int n) {
        return list.get(list.size() - n);
    }
}
