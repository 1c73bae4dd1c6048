package player.bridge;

/**
 * Cast state shared by the casting menu and the cast plugin: autoplay is set when the local
 * player was playing as casting began, so the receiver starts playing on its own.
 */
public final class CastState {
    public boolean autoplay;
}
