// Stand-in for the shrunk build's string concatenation helper (not served).
package strings;

public final class StringHelper {
    public static String concat(String first, String second) {
        return first + second;
    }
}
