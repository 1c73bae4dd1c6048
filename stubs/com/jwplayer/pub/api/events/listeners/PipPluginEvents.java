// Stand-in for the JW Player SDK's public API (not served by any registry): the listener interfaces of the player's events.
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.PipCloseEvent;
import com.jwplayer.pub.api.events.PipOpenEvent;

import com.jwplayer.pub.api.events.EventListener;

public interface PipPluginEvents {

    interface OnPipCloseListener extends EventListener {
        void onPipClose(PipCloseEvent event);
    }

    interface OnPipOpenListener extends EventListener {
        void onPipOpen(PipOpenEvent event);
    }
}
