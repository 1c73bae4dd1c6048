// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.captions.CaptionText;
import java.util.List;

public class CaptionTextEvent extends Event {
    private final List<CaptionText> captions;

    public CaptionTextEvent(JWPlayer player, List<CaptionText> captions) {
        super(player);
        this.captions = captions;
    }

    public List<CaptionText> getCaptions() {
        return captions;
    }
}
