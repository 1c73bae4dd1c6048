package app.json2;

/**
 * Made by AdEventParser, which reads the fields itself; nothing calls a member.
 */
public final class AdMetaHelper {
}
