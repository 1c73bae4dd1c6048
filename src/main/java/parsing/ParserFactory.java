/*
 * Makes a new PlaylistParserUtil on every call, so callers never share a parser instance.
 */
package parsing;

import app.json2.PlaylistParserUtil;

public final class ParserFactory {
    private ParserFactory() {
    }

    public static PlaylistParserUtil create() {
        return new PlaylistParserUtil();
    }
}
