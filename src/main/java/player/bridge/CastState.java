package player.bridge;

/**
 * Cast state shared by the casting menu and the cast plugin: whether the local player was playing
 * when casting began, so the receiver starts playing on its own.
 */
public final class CastState {
    public boolean wasPlaying;
}
