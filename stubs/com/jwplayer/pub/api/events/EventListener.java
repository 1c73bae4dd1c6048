// Stand-in for the JW Player SDK's public API (not served by any registry): marker of every event listener.
package com.jwplayer.pub.api.events;

public interface EventListener {
}
