// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class RelatedCloseEvent extends Event {
    private final String method;

    public RelatedCloseEvent(JWPlayer player, String method) {
        super(player);
        this.method = method;
    }

    public String getMethod() {
        return method;
    }
}
