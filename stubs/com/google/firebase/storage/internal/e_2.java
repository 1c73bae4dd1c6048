// Stand-in for a Firebase Storage internal under its generated name (Storage is not served here): path slashes.
package com.google.firebase.storage.internal;

public final class e_2 {
    private e_2() {
    }

    /** Drops leading, trailing and repeated slashes: "/a//b/" gives "a/b"; null gives "". */
    public static String a(String path) {
        if (path == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                if (out.length() > 0) {
                    out.append('/');
                }
                out.append(part);
            }
        }
        return out.toString();
    }
}
