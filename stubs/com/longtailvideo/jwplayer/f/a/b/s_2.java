// Stand-in for the JW Player SDK's event-key interface under its generated name (not served): a() the event's name, b() its listener class.
package com.longtailvideo.jwplayer.f.a.b;

public interface s_2 {
    String a();

    Class b();
}
