package task;

/**
 * Resolves the URLs the web layer hands over; protocol-relative ones get https.
 */
public final class TaskParser {
    public final String parse(String url) {
        if (url != null && url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }
}
