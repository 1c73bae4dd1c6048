package com.jwplayer.pub.api;

import androidx.annotation.Nullable;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import json.PlayerConfigParser;
import json.PlayerConfigParserFactory;
import app.json2.PlaylistParserUtil;
import json.PlaylistParserFactory;

public class JsonHelper {
    /**
     * Both parsers are created once, when the class loads, and every static method shares them.
     */
    private static final PlayerConfigParser configParser = PlayerConfigParserFactory.create();
    private static final PlaylistParserUtil playlistItemParser = PlaylistParserFactory.create();

    /**
     * This class is a static utility and is never instantiated.
     */
    private JsonHelper() {
    }

    /**
     * Parses Player/Playlist JSON into {@link PlayerConfig} object.
     *
     * @param json The raw playlist JSON to parse.
     * @return The player config or null if json is malformed.
     */
    @Nullable
    public static PlayerConfig parseConfigJson(JSONObject json) {
        try {
            return configParser.parseJson(json);
        } catch (JSONException e) {
            // Malformed input is printed and swallowed, so callers only ever see a null result.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses Playlist Item JSON into a {@link PlaylistItem} object.
     *
     * @param json The raw playlist item JSON to parse.
     * @return The playlist item or null if json is malformed.
     */
    @Nullable
    public static PlaylistItem parsePlaylistItemJson(JSONObject json) {
        try {
            return playlistItemParser.parseJson(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses Playlist JSON into a list of {@link PlaylistItem} object.
     *
     * @param json The raw playlist JSON to parse.
     * @return The playlist item list or null if json is malformed.
     */
    @Nullable
    public static List<PlaylistItem> parsePlaylistJson(JSONObject json) {
        // Unlike the other parse methods, this also returns null when the "playlist" key is
        // absent, not only when the JSON is malformed.
        try {
            if (json.has("playlist")) {
                // If "playlist" exists but is not an array, getJSONArray throws. That lands in the
                // catch below and the method returns null.
                return playlistItemParser.parseJsonArray(json.getJSONArray("playlist"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Serializes a {@link PlaylistItem} object back into raw JSON
     *
     * @param item The playlist item to serialize
     * @return json representation of the {@link PlaylistItem}
     */
    public static String toJson(PlaylistItem item) {
        return playlistItemParser.toJson(item).toString();
    }

    /**
     * Serializes a {@link PlayerConfig} object back into raw JSON
     *
     * @param config The config to serialize
     * @return json representation of the {@link PlayerConfig}
     */
    public static String toJson(PlayerConfig config) {
        return configParser.toJson(config).toString();
    }
}
