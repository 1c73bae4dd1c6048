/*
 * Declares add and remove operations for each kind of receiver a player reports to, under
 * one-letter names, with readable defaults that each forward to one of them. Add and remove use
 * different letters, e.g. addListener calls f and removeListener calls c, so pairs cannot be read
 * off the letters.
 */
package com.longtailvideo.jwplayer.player;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.longtailvideo.jwplayer.k.a_2;
import com.longtailvideo.jwplayer.k.b_2;
import com.longtailvideo.jwplayer.k.c_2;
import com.longtailvideo.jwplayer.k.e_2;
import com.longtailvideo.jwplayer.k.f_2;

/**
 * Registry of the listeners of one player.
 */
public interface j_2 {
    void a(AnalyticsListener listener);

    void b(f_2 listener);

    void c(c_2 listener);

    void d(AnalyticsListener listener);

    void e(a_2 listener);

    void f(c_2 listener);

    void g(b_2 listener);

    void h(f_2 listener);

    void i(e_2 listener);

    void j(e_2 listener);

    void k(a_2 listener);

    default void addAnalyticsListener(AnalyticsListener listener) {
        a(listener);
    }

    default void removeAnalyticsListener(AnalyticsListener listener) {
        d(listener);
    }

    default void addListener(c_2 listener) {
        f(listener);
    }

    default void removeListener(c_2 listener) {
        c(listener);
    }

    /**
     * Overloads the analytics names for f_2 timeline receivers: an f_2 argument goes to h and b,
     * an AnalyticsListener to a and d.
     */
    default void addAnalyticsListener(f_2 listener) {
        h(listener);
    }

    default void removeAnalyticsListener(f_2 listener) {
        b(listener);
    }

    /**
     * Takes e_2 playback-parameter receivers; video size changes instead arrive through a c_2
     * added with addListener.
     */
    default void addVideoListener(e_2 listener) {
        j(listener);
    }

    default void removeVideoListener(e_2 listener) {
        i(listener);
    }

    default void setMetadataOutput(b_2 output) {
        g(output);
    }

    default void addTextOutput(a_2 output) {
        k(output);
    }

    default void removeTextOutput(a_2 output) {
        e(output);
    }
}
