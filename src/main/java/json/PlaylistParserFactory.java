/*
 * Returns a new PlaylistParserUtil on each call; nothing is cached or shared.
 */
package json;

import app.json2.PlaylistParserUtil;

public final class PlaylistParserFactory {
    private PlaylistParserFactory() {
    }

    public static PlaylistParserUtil create() {
        return new PlaylistParserUtil();
    }
}
