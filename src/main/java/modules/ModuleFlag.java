package modules;

/**
 * The optional player modules. available caches a positive probe of the module's indicator class.
 */
public enum ModuleFlag {
    IMA,
    CHROMECAST;

    public boolean available;
}
