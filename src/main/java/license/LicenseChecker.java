package license;

/**
 * Built by the player factory beside the licence tracker. It grants nothing: the licence edition
 * comes from the web player through LicenseBridge, and with no key it is invalid.
 */
public final class LicenseChecker {
}
