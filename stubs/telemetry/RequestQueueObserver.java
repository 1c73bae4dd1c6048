// Stand-in for a JW Player SDK internal under the name the player factory uses (not served): holds the shared
// Volley queue for JW's player analytics, which the tree does not hold; it sends nothing, so there is nothing to
// cancel when the player is destroyed.
package telemetry;

import com.android.volley.RequestQueue;

public final class RequestQueueObserver implements com.jwplayer.lifecycle.d_2 {
    public RequestQueue requestQueue;

    @Override
    public void onDestroy() {
    }
}
