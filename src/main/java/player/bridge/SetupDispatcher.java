/*
 * Sends setup scripts from the player bridge to the WebView on the main thread, but only after a
 * license check. Calls asking to wait are queued while not ready, and PlayerController drains that
 * queue on ready. licenseEdition must be set before any dispatch gets past the queue.
 */
package player.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.view.menu.o_2;

import com.google.firebase.firestore.remote.DispatchRunnable;
import com.dortedex.abc.R;

import io.grpc.internal.p5_2;

import java.util.ArrayList;

import licensing.LicenseEdition;
import licensing.ModeTable;
import licensing.PlayerMode;

import android.webkit.WebView;

public final class SetupDispatcher extends com.longtailvideo.jwplayer.f.g_2 {
    public o_2 licenseEdition;
    public boolean ready;
    public final Context context;
    public final WebView playerCore;
    public final Handler mainHandler;
    public final p5_2 pendingQueue;

    public SetupDispatcher(Context context, WebView playerCore) {
        this.context = context;
        this.playerCore = playerCore;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.pendingQueue = new p5_2(this);
    }

    /**
     * An INVALID or FREE edition skips the mode check and posts the message at once. Any other
     * edition must appear in ModeTable's entry for every requested mode; a mode with no entry
     * counts as not allowed. For example, with modes {ADS, DRM}, if DRM's entry lacks the edition,
     * an error is logged and nothing is posted, even though ADS passed.
     */
    public final void dispatchSetup(String message, boolean queueUntilReady, PlayerMode... modes) {
        if (!ready && queueUntilReady) {
            ((ArrayList) this.pendingQueue.b).add(new PendingSetup(message, modes));
            return;
        }

        LicenseEdition edition = (LicenseEdition) this.licenseEdition.b;
        if (edition != LicenseEdition.INVALID && edition != LicenseEdition.FREE) {
            // Every requested mode must be allowed for the current license edition
            for (PlayerMode mode : modes) {
                LicenseEdition[] allowedEditions = (LicenseEdition[]) ModeTable.editionsByMode.get(mode);
                if (allowedEditions == null) allowedEditions = new LicenseEdition[0];
                boolean allowed = false;
                for (LicenseEdition allowedEdition : allowedEditions) {
                    if (allowedEdition == edition) {
                        allowed = true;
                        break;
                    }
                }

                if (!allowed) {
                    Log.e("LICENSE ERROR", this.context.getString(R.string.invalid_key_edition, new Object[]{edition}));
                    return;
                }
            }
        }

        // Posting to the main-looper handler runs the dispatch on the main thread, whichever
        // thread called this method.
        this.mainHandler.post(new DispatchRunnable(18, this, message));
    }
}
