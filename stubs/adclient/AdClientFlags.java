// Stand-in for the Mobile Ads client flags (internal, not served under this name): the same reader as AdsFlags.
package adclient;

import adsclient.AdsFlags;

public class AdClientFlags {
    public static final AdClientFlags instance = new AdClientFlags();

    public final AdsFlags.FlagReader flagStore = AdsFlags.instance.flagReader;
}
