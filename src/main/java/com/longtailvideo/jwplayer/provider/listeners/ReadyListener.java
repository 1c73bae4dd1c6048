/*
 * Declares one callback, onReady, that takes no arguments and returns nothing.
 */
package com.longtailvideo.jwplayer.provider.listeners;

public interface ReadyListener {

    void onReady();

}
