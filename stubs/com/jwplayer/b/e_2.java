// Stand-in for a JW Player SDK internal under its generated name (not served): the playback controls the UI
// view models call (a() play, b() pause, q(pos) seek, d() back 10 seconds, a(rate), m(item, index, countdown) play a
// related item); playback/PlaybackController extends it.
package com.jwplayer.b;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

public interface e_2 {
    void a();

    void b();

    void q(double position);

    void d();

    void a(float rate);

    void m(PlaylistItem item, int index, int countdown);
}
