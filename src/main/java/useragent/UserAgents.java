package useragent;

import android.content.Context;

import androidx.media3.common.util.Util;

/**
 * The user agent of the player's HTTP requests: the app's name and version with the media library's
 * ("JWPlayer/1.0 (Linux; Android 14) AndroidXMedia3/1.10.1").
 */
public final class UserAgents {

    public static final String APPLICATION_NAME = "JWPlayer";

    private UserAgents() {
    }

    public static String get(Context context) {
        return Util.getUserAgent(context, APPLICATION_NAME);
    }
}
