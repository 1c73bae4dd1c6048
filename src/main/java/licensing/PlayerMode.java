package licensing;

/**
 * The player features a setup script may need; the licence edition decides which of them may run.
 */
public enum PlayerMode {
    SETUP,
    ADS,
    DRM,
    IMA_DAI
}
