// Stand-in for the JW Player SDK's public API (not served by any registry): the listener interfaces of the player's events.
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.CastEvent;

import com.jwplayer.pub.api.events.EventListener;

public interface CastingEvents {

    interface OnCastListener extends EventListener {
        void onCast(CastEvent event);
    }
}
