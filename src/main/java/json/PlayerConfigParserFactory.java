/*
 * Builds a PlayerConfigParser with a fresh playlist parser from PlaylistParserFactory and a fresh
 * advertising parser.
 */
package json;

import app.json2.AdvertisingConfigJson;

public final class PlayerConfigParserFactory {
    private PlayerConfigParserFactory() {
    }

    public static PlayerConfigParser create() {
        return new PlayerConfigParser(PlaylistParserFactory.create(), new AdvertisingConfigJson());
    }
}
