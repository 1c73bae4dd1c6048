// Stand-in for androidx.core's TypefaceCompat callback adapter (restricted in core 1.16) under the generated name the tree uses: a is the font callback it forwards to.
package androidx.core.graphics;

import androidx.core.content.res.c_2;

public class h_2 {
    public final c_2.a_2 a;

    public h_2(c_2.a_2 a) {
        this.a = a;
    }
}
