package uistate;

/**
 * The kind of content the control bar shows: a VOD item, a live stream, a live stream with a DVR
 * window, or not known yet.
 */
public enum PlaybackState {
    UNKNOWN,
    VOD,
    LIVE,
    DVR
}
