/*
 * Sends player errors to onError; c_2's d, h and k remain for implementers.
 */
package com.longtailvideo.jwplayer.listeners;

import com.longtailvideo.jwplayer.k.c_2;

public interface ErrorListener extends c_2 {
    void onError(Exception exception);

    @Override
    default void b(Exception error) {
        onError(error);
    }
}
