// Stand-in for the Mobile Ads preload callback (internal, not served under this name).
package adsignals;

public class PreloadCallback {
}
