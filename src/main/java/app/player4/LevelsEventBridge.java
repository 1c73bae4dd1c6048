/*
 * Forwards quality-level events to listeners after filling in levels whose track index is -1. When
 * qualityState is set, each such level takes the track index of the first level in the
 * controller's list with the same bitrate. The entry in the event's own level list is then
 * replaced by a rebuilt copy. If no bitrate matches, the copy still carries -1. Other event types,
 * and every event while qualityState is null, pass through untouched.
 */
package app.player4;

import android.os.Handler;

import androidx.appcompat.app.c0_2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import java.util.LinkedList;

import android.webkit.WebView;
import app.events.parse.EventParser;
import app.playback.AudioQualityController;

import player.events.LevelsEvent2;

public final class LevelsEventBridge extends WebEventBridge {
    public AudioQualityController qualityState;

    public LevelsEventBridge(final Handler handler, final Handler looper, final WebView handlerConfig, final String str, final Class cls, final EventParser eventParser, final c0_2[] listeners) {
        super(handler, looper, handlerConfig, str, cls, eventParser, listeners);
    }

    @Override // app.player4.WebEventBridge
    public final void dispatchEvent(Enum eventType, Event event) {
        // Throws ClassCastException if the enum is not a LevelsEvent2.
        LevelsEvent2 levelsEvent2 = (LevelsEvent2) eventType;
        if ((event instanceof LevelsEvent) && this.qualityState != null) {
            LevelsEvent levelsEvent = (LevelsEvent) event;
            for (int i = 0; i < levelsEvent.getLevels().size(); i++) {
                QualityLevel qualityLevel = (QualityLevel) levelsEvent.getLevels().get(i);
                if (qualityLevel.getTrackIndex() == -1) {
                    // Fill in the missing track index from a known level with the same bitrate.
                    AudioQualityController controller = this.qualityState;
                    int bitrate = qualityLevel.getBitrate();
                    LinkedList linkedList = controller.qualityLevels;
                    int index = -1;
                    // Example: a level at 800000 bps with index -1 gets index 2 if the controller
                    // holds a level at 800000 bps with index 2; only the first match counts.
                    for (int j = 0; j < linkedList.size(); j++) {
                        QualityLevel qualityLevel2 = (QualityLevel) linkedList.get(j);
                        if (qualityLevel2.getBitrate() == bitrate) {
                            index = qualityLevel2.getTrackIndex();
                            break;
                        }
                    }

                    // Replaces the entry in the list returned by getLevels, so listeners see the
                    // repaired level in the same event object.
                    levelsEvent.getLevels().set(i, new QualityLevel.Builder(qualityLevel).trackIndex(index).build());
                }
            }
        }

        super.dispatchEvent(levelsEvent2, event);
    }
}
