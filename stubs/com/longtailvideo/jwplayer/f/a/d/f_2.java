// JW Player SDK internal under the generated name the tree uses (not served): gives the JavaScript that a bridge adds to the web player's setup (a() = the script).
package com.longtailvideo.jwplayer.f.a.d;

public interface f_2 {
    String a();
}
