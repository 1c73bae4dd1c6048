// Stand-in for a Crashlytics internal (not public in the served Crashlytics) under the generated name the tree uses: a() hands it the value to record.
package com.google.firebase.crashlytics.internal.common;

import androidx.work.impl.model.k_2;

public class t_2 {
    public k_2 last;

    public static void a(t_2 target, k_2 value) {
        target.last = value;
    }
}
