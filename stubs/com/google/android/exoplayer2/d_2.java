// JW Player SDK internal under the generated name the tree uses (not served; not part of ExoPlayer): holds
// the fullscreen handler the player was given (c).
package com.google.android.exoplayer2;

public class d_2 {
    public Object c;
}
