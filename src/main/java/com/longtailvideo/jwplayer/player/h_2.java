/*
 * Declares the player operations under one-letter names that PlayerWrapper renames.
 */
package com.longtailvideo.jwplayer.player;

import android.view.Surface;

import java.util.ArrayList;

/**
 * Player facade. Track types are 0 video, 1 audio, 2 text.
 */
public interface h_2 {
    void a(float speed);

    j_2 b();

    void c();

    boolean d();

    int e();

    long f();

    void g();

    void h();

    void i(long positionMs);

    void j(float volume);

    int k(int type);

    void l();

    long m();

    void n(int type, int trackIndex);

    void o(Surface surface);

    void a(boolean playWhenReady);

    int p();

    float q();

    /**
     * Overloads share letters, so the argument type picks the operation: a(1.5f) sets speed,
     * a(true) sets play-when-ready, a(1) returns the audio tracks.
     */
    ArrayList a(int type);

    void l(int audioTrackIndex);
}
