// Stand-in for a Cast internal under its generated name (not in the served play-services-cast 22.1.0): holds the
// listener that a device call registers.
package com.google.android.gms.cast;

public class g_2 {
    public final f_2 a;

    public g_2(f_2 listener) {
        this.a = listener;
    }
}
