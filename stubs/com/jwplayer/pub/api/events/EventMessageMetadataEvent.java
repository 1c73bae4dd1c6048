// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import androidx.media3.extractor.metadata.emsg.EventMessage;

import com.jwplayer.pub.api.JWPlayer;

import java.util.List;

public class EventMessageMetadataEvent extends Event {

    public EventMessageMetadataEvent(JWPlayer player, List<EventMessage> entries) {
        super(player);
    }
}
