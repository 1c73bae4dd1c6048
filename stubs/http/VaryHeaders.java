// Stand-in for OkHttp 3's Vary header parsing (private in the served OkHttp 4.12): the request header names a
// response varies by, "*" included.
package http;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.Headers;

public final class VaryHeaders {
    private VaryHeaders() {
    }

    /** "Vary: Accept-Encoding, User-Agent" gives both names, compared without case. */
    public static Set<String> varyFields(Headers headers) {
        Set<String> fields = null;
        for (int n = 0; n < headers.size(); n++) {
            if (!"Vary".equalsIgnoreCase(headers.name(n))) {
                continue;
            }
            for (String field : headers.value(n).split(",")) {
                if (fields == null) {
                    fields = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
                }
                fields.add(field.trim());
            }
        }
        return fields != null ? fields : Collections.emptySet();
    }
}
