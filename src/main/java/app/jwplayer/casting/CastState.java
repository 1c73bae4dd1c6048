package app.jwplayer.casting;

/**
 * The casting state that the casting menu publishes for the cast button and the device name.
 */
public enum CastState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    ERROR
}
