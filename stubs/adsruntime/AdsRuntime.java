// Stand-in for the Mobile Ads runtime singleton (internal to the ads SDK, not served under this name): the error
// reporter of adinternal.AdRuntime.
package adsruntime;

import adinternal.AdRuntime;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final AdRuntime.ErrorReporter errorReporter = AdRuntime.instance.errorReporter;
}
