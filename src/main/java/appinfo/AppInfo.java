package appinfo;

/**
 * What the player reports about the host application and device for analytics
 * (written out by ApplicationInfoJson).
 */
public final class AppInfo {
    public String applicationName;
    public String bundleId;
    public String iosSdkVersion;
    public int sdkPlatform;
    public boolean textToSpeech;
    public boolean systemCaptions;
    public boolean hardwareAcceleration;
    public String codecs;
}
