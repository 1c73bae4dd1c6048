// Stand-in for the OM SDK (Open Measurement, JW Player build) under its generated name (not served by any registry): the SDK entry point; it measures nothing.
package com.iab.omid.library.jwplayer;

import android.content.Context;

public final class a_2 {
    private static boolean active;

    /** Activates the SDK. */
    public static void a(Context context) {
        active = true;
    }

    /** Whether the SDK was activated. */
    public static boolean a() {
        return active;
    }
}
