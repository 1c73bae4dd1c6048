package network;

import com.android.volley.RequestQueue;

/**
 * The Volley request queue that the thumbnail loaders share, made on first use.
 */
public final class RequestQueueHolder {
    public static RequestQueue queue;

    private RequestQueueHolder() {
    }
}
