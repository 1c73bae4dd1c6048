/*
 * Wraps a string in a new StringBuilder; null text throws NullPointerException.
 */
package helpers;

public final class Strings {
    private Strings() {
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
