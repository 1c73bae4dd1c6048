package player.setup;

/**
 * The default fullscreen handler's settings: the dialog goes to landscape, and rotation and
 * portrait fullscreen are allowed until the player says otherwise.
 */
public final class DefaultFullscreenConfig {
    public boolean allowRotation = true;
    public boolean allowPortrait = true;
    public boolean useLayoutFlags;
}
