// Stand-in for the Mobile Ads flag registry (internal to the ads SDK, not served under this name): the same reader
// as AdsFlags.
package adsconfig;

import adsclient.AdsFlags;

public final class AdsFlagRegistry {
    public static final AdsFlagRegistry instance = new AdsFlagRegistry();

    public final AdsFlags.FlagReader flags = AdsFlags.instance.flagReader;
}
