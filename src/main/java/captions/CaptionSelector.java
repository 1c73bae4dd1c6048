/*
 * Keeps a list of caption tracks and switches the player between them, reporting each switch to
 * the JavaScript command listener. Index 0 takes its own path that passes -1 as the player track.
 * Any other index looks up a player track cached in labelCache and takes its label from the chosen
 * Caption.
 */
package captions;

import com.airbnb.lottie.network.b_2;
import com.jwplayer.pub.api.media.captions.Caption;
import com.longtailvideo.jwplayer.o.a.a_2;
import com.longtailvideo.jwplayer.player.h_2;

import java.util.ArrayList;

import app.player4.ErrorEventBridge;

import androidx.collection.SparseArrayCompat;

import player.bridge.PlayerJsCommands;

public final class CaptionSelector {
    public final ArrayList captions;
    public String label;
    public final PlayerJsCommands listener;
    public final h_2 player;
    public final a_2 captionEngine;
    public final SparseArrayCompat labelCache = new SparseArrayCompat();
    public final ErrorEventBridge modeController;
    /**
     * Starts at -1 and changes only when a non-zero index is selected. It then holds the cached
     * player track for that selection, or -1 when labelCache has no entry for it.
     */
    public int selectedIndex = -1;
    /**
     * Position in captions of the last accepted selection; starts at 0.
     */
    public int selectedTrack = 0;

    public CaptionSelector(b_2 captionEngine, h_2 player, ErrorEventBridge modeController, PlayerJsCommands listener, String label) {
        this.player = player;
        this.listener = listener;
        captions = new ArrayList();
        this.label = label;
        this.captionEngine = captionEngine;
        this.modeController = modeController;
    }

    /**
     * Out-of-range indices are ignored and the listener is not called. With three captions, 3 or
     * -1 does nothing, and with an empty list every index is ignored.
     */
    public final void selectTrack(int i) {
        if (i >= 0 && i < captions.size()) {
            selectedTrack = i;
            if (i == 0) {
                player.l();
                label = captionEngine.d();
                player.n(2, -1);
            } else {
                // Player track mapped to this caption, -1 when none is stored.
                selectedIndex = (int) labelCache.get(i, -1);
                label = ((Caption) captions.get(i)).getLabel();
                // Passed as is, so a missing cache entry sends -1.
                player.n(2, selectedIndex);
                player.g();
            }
            // Sent for index 0 as well, and also when the same index is selected again.
            listener.sendCaptionsChanged(selectedTrack);
        }
    }
}
