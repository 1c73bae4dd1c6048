package tracking;

import androidx.appcompat.app.c0_2;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.MetadataCueParsedEvent;
import com.jwplayer.pub.api.media.meta.MetadataCue;

import java.util.ArrayList;

import metadata.MetadataListener;
import player.events.MetaEvent2;

/**
 * Dispatches parsed cues once playback is ready; cues arriving earlier wait in pendingCues.
 */
public final class CueTracker implements MetadataListener {
    public final c0_2 router;
    public JWPlayer player;
    public boolean ready;
    public final ArrayList pendingCues = new ArrayList();

    public CueTracker(c0_2 router) {
        this.router = router;
    }

    @Override
    public final void onCue(MetadataCue cue) {
        if (ready) {
            dispatch(cue);
        } else {
            pendingCues.add(cue);
        }
    }

    public final void dispatch(MetadataCue cue) {
        router.c(MetaEvent2.METADATA_CUE_PARSED, new MetadataCueParsedEvent(player, cue));
    }

    public final void clear() {
        ready = false;
        pendingCues.clear();
    }
}
