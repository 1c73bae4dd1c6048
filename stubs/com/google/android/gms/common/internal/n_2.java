// Under the generated name the tree uses for Play services' Preconditions: e() is checkNotEmpty, i() and j() checkNotNull.
package com.google.android.gms.common.internal;

public final class n_2 {
    public static String e(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    public static <T> T j(T value, Object message) {
        return Preconditions.checkNotNull(value, message);
    }

    public static <T> T i(T value) {
        return Preconditions.checkNotNull(value);
    }
}
