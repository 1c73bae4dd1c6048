package web.bridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.google.firebase.firestore.remote.DispatchRunnable;

import java.util.HashSet;

public final class CueBridge {
    public Handler handler;
    public HashSet listeners;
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
