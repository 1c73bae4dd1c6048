/*
 * Gives h_2's one-letter operations readable names: each method is a default that calls exactly
 * one h_2 method, so any h_2 implementation gets them all. Several names share one target:
 * seekToDefaultPosition, seekToLiveEdge and seekToStart all call c(), getCurrentPosition and
 * getCurrentPositionMs both call f(), and getSelectedTrack and getSelectedTrackIndex both call
 * k(type).
 */
package com.longtailvideo.jwplayer.player;

import android.view.Surface;

import java.util.ArrayList;

/**
 * Named view of the player facade.
 */
public interface PlayerWrapper extends h_2 {
    default j_2 getListeners() {
        return b();
    }

    default void setPlaybackSpeed(float speed) {
        a(speed);
    }

    default void seekToDefaultPosition() {
        c();
    }

    default void seekToLiveEdge() {
        c();
    }

    default void seekToStart() {
        c();
    }

    default boolean getPlayWhenReady() {
        return d();
    }

    default void setPlayWhenReady(boolean playWhenReady) {
        a(playWhenReady);
    }

    default int getPlaybackState() {
        return e();
    }

    default long getCurrentPosition() {
        return f();
    }

    default long getCurrentPositionMs() {
        return f();
    }

    default void enableTextTrack() {
        g();
    }

    default void prepareTextTracks() {
        l();
    }

    default void applySurface() {
        h();
    }

    default void seekTo(long positionMs) {
        i(positionMs);
    }

    default void setVolume(float volume) {
        j(volume);
    }

    default float getVolume() {
        return q();
    }

    default int getSelectedTrack(int type) {
        return k(type);
    }

    default int getSelectedTrackIndex(int type) {
        return k(type);
    }

    /**
     * Track type 0 is video in h_2's numbering, so this is the selected video track, used as the
     * quality index.
     */
    default int getCurrentQualityIndex() {
        return k(0);
    }

    default long getDuration() {
        return m();
    }

    default void selectTrack(int type, int trackIndex) {
        n(type, trackIndex);
    }

    default void setVideoSurface(Surface surface) {
        o(surface);
    }

    default int getBufferedPercentage() {
        return p();
    }

    /**
     * Returns h_2's raw ArrayList, so element types are unchecked.
     */
    default ArrayList getTracks(int type) {
        return a(type);
    }
}
