// JW Player SDK internal under the generated name the tree uses (not served; not part of ExoPlayer): holds
// the fullscreen handler the player was given (c), the fullscreen state last passed on (a) and the handler
// the change is posted to (b).
package com.google.android.exoplayer2;

public class d_2 {
    public boolean a;
    public Object b;
    public Object c;
}
