// Under the generated name the tree uses for Play services' Preconditions: e() is checkNotEmpty, i() checkNotNull.
package com.google.android.gms.common.internal;

public final class n_2 {
    public static String e(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    public static <T> T i(T value) {
        return Preconditions.checkNotNull(value);
    }
}
