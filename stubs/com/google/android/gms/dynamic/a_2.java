// Stand-in under the generated name the tree uses for Play services' ObjectWrapper: o1() unwraps.
package com.google.android.gms.dynamic;

public final class a_2 {
    public static <T> T o1(IObjectWrapper wrapper) {
        return ObjectWrapper.unwrap(wrapper);
    }
}
