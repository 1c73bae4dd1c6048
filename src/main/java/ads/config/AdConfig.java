/*
 * Immutable holder of the ad SDK settings. The constructor copies each of its nine arguments into
 * the public final field of the same name, so the values are fixed once the object is built.
 */
package ads.config;

/**
 * The IMA SDK settings the player passes on to its ad plugin.
 */
public final class AdConfig {
    public final String sessionId;
    public final String ppid;
    public final int maxRedirects;
    public final String language;
    public final boolean restrictToCustomPlayer;
    public final String playerType;
    public final String playerVersion;
    public final boolean autoPlayAdBreaks;
    public final boolean debugMode;

    /**
     * Arguments are stored as given, with no null or range checks. Their order matches the field
     * order, and several neighbouring parameters share a type (String or boolean), so a swapped
     * argument compiles without error.
     */
    public AdConfig(String sessionId, String ppid, int maxRedirects, String language, boolean restrictToCustomPlayer, String playerType, String playerVersion, boolean autoPlayAdBreaks, boolean debugMode) {
        this.sessionId = sessionId;
        this.ppid = ppid;
        this.maxRedirects = maxRedirects;
        this.language = language;
        this.restrictToCustomPlayer = restrictToCustomPlayer;
        this.playerType = playerType;
        this.playerVersion = playerVersion;
        this.autoPlayAdBreaks = autoPlayAdBreaks;
        this.debugMode = debugMode;
    }
}
