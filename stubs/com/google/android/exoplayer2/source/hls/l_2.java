// Stand-in for an ExoPlayer 2 HLS internal under the generated name the tree uses (not in the served ExoPlayer): g() runs its continue-loading step.
package com.google.android.exoplayer2.source.hls;

public class l_2 {
    public Runnable continueLoading;

    public void g() {
        if (continueLoading != null) {
            continueLoading.run();
        }
    }
}
