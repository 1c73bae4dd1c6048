/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.longtailvideo.jwplayer.core.callbacks;

public interface EventSink {
}
