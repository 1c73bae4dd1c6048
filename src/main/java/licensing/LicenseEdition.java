package licensing;

/**
 * The licence editions the web player reports for the licence key.
 */
public enum LicenseEdition {
    INVALID,
    FREE,
    TRIAL,
    DEVELOPER,
    LEGACY_ADS,
    PLATINUM,
    PREMIUM
}
