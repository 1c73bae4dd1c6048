// Stand-in for the JW Player SDK's public API (not served by any registry): why the player buffers.
package com.jwplayer.pub.api.events;

public enum BufferReason {
    LOADING
}
