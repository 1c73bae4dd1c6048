// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdErrorEvent extends Event {
    private final String tag;
    private final String message;
    private final int code;

    public AdErrorEvent(JWPlayer player, String tag, String message, int adErrorCode, int code) {
        super(player);
        this.tag = tag;
        this.message = message;
        this.code = code;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
