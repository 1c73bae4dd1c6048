// JW Player SDK internal under the generated name the tree uses (not lottie, not served): a is the context its strings come from.
package com.airbnb.lottie.network;

import android.content.Context;

public class b_2 {
    public final Context a;

    public b_2(Context a) {
        this.a = a;
    }

    public b_2(Context a, boolean unused) {
        this(a);
    }
}
