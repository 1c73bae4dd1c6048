// Stand-in under the generated name the tree uses for an API 30 surface helper (not in the served mediarouter): q() is handed the new video surface.
package androidx.mediarouter.media;

import android.view.Surface;

public final class k0_2 {
    public static Surface last;

    public static void q(Surface surface) {
        last = surface;
    }
}
