package app.modules;

/**
 * Player modules that an app may leave out; available is filled in by looking for the module's
 * indicator class.
 */
public enum OptionalModule {
    IMA,
    CHROMECAST;

    public boolean available;
}
