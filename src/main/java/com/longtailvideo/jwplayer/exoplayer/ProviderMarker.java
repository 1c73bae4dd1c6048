/*
 * Package-private empty interface with no members; ProviderRef implements it.
 */
package com.longtailvideo.jwplayer.exoplayer;

interface ProviderMarker {
}
