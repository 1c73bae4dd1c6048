// Stand-in for the JW Player SDK's public API (not served by any registry): the listener interfaces of the player's events.
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.RelatedCloseEvent;
import com.jwplayer.pub.api.events.RelatedOpenEvent;
import com.jwplayer.pub.api.events.RelatedPlayEvent;

import com.jwplayer.pub.api.events.EventListener;

public interface RelatedPluginEvents {

    interface OnRelatedCloseListener extends EventListener {
        void onRelatedClose(RelatedCloseEvent event);
    }

    interface OnRelatedOpenListener extends EventListener {
        void onRelatedOpen(RelatedOpenEvent event);
    }

    interface OnRelatedPlayListener extends EventListener {
        void onRelatedPlay(RelatedPlayEvent event);
    }
}
