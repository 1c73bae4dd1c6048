package player.setup;

import com.jwplayer.lifecycle.d_2;
import com.jwplayer.lifecycle.f_2;

import network.RequestQueueHolder;

/**
 * Follows the player's lifecycle for the request queue that every player shares: it starts the
 * queue again when the host resumes and drops the pending requests when the player is destroyed.
 */
public final class SharedRequestQueue implements f_2, d_2 {
    @Override
    public void a() {
        if (RequestQueueHolder.queue != null) {
            RequestQueueHolder.queue.start();
        }
    }

    @Override
    public void onDestroy() {
        if (RequestQueueHolder.queue != null) {
            RequestQueueHolder.queue.cancelAll(request -> true);
        }
    }
}
