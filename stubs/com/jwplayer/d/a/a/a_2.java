// JW Player SDK internal under the generated name the tree uses (not served): a_2.c_2 listens to the player's internal setup event (j()).
package com.jwplayer.d.a.a;

import com.jwplayer.pub.api.events.EventListener;

import eventdata.PlayerEvent;
import eventdata.SeekRangeEvent;

public interface a_2 {
    interface c_2 extends EventListener {
        void j(PlayerEvent event);
    }

    interface b_2 extends EventListener {
        void n(SeekRangeEvent event);
    }
}
