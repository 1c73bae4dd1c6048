/*
 * Declares a public interface with no members to implement.
 */
package com.longtailvideo.jwplayer.exoplayer;

public interface ProviderObserver {

}
