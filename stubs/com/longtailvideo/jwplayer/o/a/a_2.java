// Stand-in for a JW Player SDK internal under its generated name (not served): the player's UI labels
// (a() next-up text, b() autoplay countdown format, c() automatic quality label, d() captions-off label).
package com.longtailvideo.jwplayer.o.a;

public interface a_2 {
    String a();

    String b();

    String c();

    String d();
}
