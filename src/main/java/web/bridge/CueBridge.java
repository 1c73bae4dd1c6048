package web.bridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.google.firebase.firestore.remote.DispatchRunnable;

import java.util.HashSet;

public final class CueBridge {
    public Handler handler;
    /** Told of the cue markers the page sends (c.b). */
    public HashSet listeners;
    /** Told when the page reports buffering (c.a). */
    public HashSet pendingListeners;

    @JavascriptInterface
    public final void getCues(String cues) {
        handler.post(new DispatchRunnable(25, this, cues));
    }

    @JavascriptInterface
    public final void handleBufferingState() {
        handler.post(new BridgeTask(this, 0));
    }
}
