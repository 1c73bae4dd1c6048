// Stand-in for a JW Player SDK internal under the generated name the tree uses (not served; not part of
// Lottie): the UI label source built from the app context (a), with the default English labels.
package com.airbnb.lottie.network;

import android.content.Context;

import com.longtailvideo.jwplayer.o.a.a_2;

public class b_2 implements a_2 {
    public final Context a;
    public final boolean b;

    public b_2(Context context) {
        this(context, false);
    }

    public b_2(Context context, boolean b) {
        this.a = context;
        this.b = b;
    }

    @Override
    public String a() {
        return "Up Next";
    }

    @Override
    public String b() {
        return "Next up in %s";
    }

    @Override
    public String c() {
        return "Auto";
    }

    @Override
    public String d() {
        return "Off";
    }

    public String h() {
        return "Skip";
    }
}
