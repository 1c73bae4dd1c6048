package util;

/**
 * The optional player modules whose scripts go into the player page. present caches a positive
 * probe of the module's indicator class.
 */
public enum PlayerModule {
    IMA,
    CHROMECAST;

    public boolean present;
}
