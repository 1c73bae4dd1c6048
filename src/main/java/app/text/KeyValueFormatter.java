package app.text;

/**
 * StringBuilder appends that the shrinker pulled out of the JW player's event bridges into one helper.
 */
public final class KeyValueFormatter {

    private KeyValueFormatter() {
    }

    public static void appendAll(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
    }

    public static String concat(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
