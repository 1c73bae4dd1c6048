// JW Player SDK internal under the generated name the tree uses (not served): a view the video is drawn in
// (a() its surface, a(callback) the listener of the surface, b() the view itself, c() release).
package com.longtailvideo.jwplayer.player.d.a;

import android.view.Surface;
import android.view.View;

import com.longtailvideo.jwplayer.player.d.c_2;

public interface a_2 {
    Surface a();

    void a(c_2 callback);

    View b();

    void c();
}
