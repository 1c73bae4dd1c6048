// JW Player SDK internal under the generated name the tree uses (not served; not part of ExoPlayer): the
// page loader's list of request interceptors (a), asked in order.
package com.google.android.exoplayer2.text.pgs;

import java.util.List;

public final class b_2 {
    public final List a;

    public b_2(List a) {
        this.a = a;
    }
}
