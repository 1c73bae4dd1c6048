package webview;

/**
 * The host of the web player's ads manager, kept by the player controller for the player's life.
 */
public final class AdsManagerHost {
}
