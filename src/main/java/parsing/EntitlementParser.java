package parsing;

/**
 * Handed to the licence tracker (androidx.work.impl.constraints.trackers.h_2) with the LicenseUtil
 * the key is read from. The editions are decided by the web player, not here.
 */
public final class EntitlementParser {
}
