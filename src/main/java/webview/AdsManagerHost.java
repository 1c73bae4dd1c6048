package webview;

import com.jwplayer.pub.api.events.listeners.ExternalLinkHandler;

/**
 * The host of the web player's page, kept by the player controller for the player's life. It
 * holds the handler the host app gave for links that leave the player.
 */
public final class AdsManagerHost {
    public ExternalLinkHandler externalLinkHandler;
}
