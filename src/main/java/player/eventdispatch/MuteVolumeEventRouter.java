/*
 * Delivers mute and volume events, switching on VolumeEvent2. Each branch casts the payload to
 * MuteEvent or VolumeEvent and notifies every listener through onMute or onVolume. These events
 * are not filtered during ad breaks.
 */
package player.eventdispatch;

import android.os.Handler;

import androidx.appcompat.app.c0_2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.VolumeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.Set;

import player.events.VolumeEvent2;

public final class MuteVolumeEventRouter extends c0_2 {
    public MuteVolumeEventRouter(Handler handler) {
        super(handler);
    }

    @Override
    public final void f(Enum playerEvent, Set listeners, Event data) {
        // Constants other than MUTE and VOLUME are ignored, and a null type throws
        // NullPointerException.
        switch ((VolumeEvent2) playerEvent) {
            case MUTE:
                MuteEvent muteEvent = (MuteEvent) data;
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnMuteListener) l).onMute(muteEvent);
                }
                break;
            case VOLUME:
                // The payload must be a VolumeEvent, and each listener must implement
                // OnVolumeListener.
                VolumeEvent volumeEvent = (VolumeEvent) data;
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnVolumeListener) l).onVolume(volumeEvent);
                }
        }
    }
}
