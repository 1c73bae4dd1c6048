package lang;

import java.util.Locale;

public final class LanguageUtils {
    private LanguageUtils() {
    }

    /**
     * The English display name of a language code, e.g. "es" gives "Spanish"; a null or unknown
     * code gives the fallback.
     */
    public static String getDisplayLanguage(String code, String fallback) {
        if (code == null || code.isEmpty() || code.equals("und")) {
            return fallback;
        }
        String name = new Locale(code).getDisplayLanguage(Locale.ENGLISH);
        return name.isEmpty() || name.equalsIgnoreCase(code) ? fallback : name;
    }
}
