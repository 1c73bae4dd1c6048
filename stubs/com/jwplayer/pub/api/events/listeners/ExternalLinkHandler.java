// Stand-in for the JW Player SDK's public API (not served by any registry): opens the player's external links.
package com.jwplayer.pub.api.events.listeners;

public interface ExternalLinkHandler {
    void openWindow(String url);
}
