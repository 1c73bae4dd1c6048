/*
 * Declares an empty generic interface whose type parameter no member uses.
 */
package com.longtailvideo.jwplayer.core.callbacks;

public interface ResultCallback<T> {
}
