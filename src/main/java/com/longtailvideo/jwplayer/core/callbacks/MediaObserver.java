/*
 * Declares an empty interface; implementers take on no methods or obligations.
 */
package com.longtailvideo.jwplayer.core.callbacks;

public interface MediaObserver {
}
