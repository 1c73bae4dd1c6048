package ads.omid;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

/**
 * Sends the verification-not-executed trackers of an ad: the "[REASON]" macro in the tracker URL
 * is replaced by the reason code (1 vendor not allowed or OMID off, 3 script or resource could not
 * be loaded) and the URL is requested once on the shared request queue. A URL that is not a valid
 * HTTP URL is dropped, and so is the answer; requests still pending when the player is destroyed
 * are cancelled.
 */
public final class MainArticleAdapter implements com.jwplayer.lifecycle.d_2 {

    public static final String REASON_MACRO = "[REASON]";

    public RequestQueue requestQueue;

    public static String expand(String trackerUrl, int reason) {
        return trackerUrl.replace(REASON_MACRO, String.valueOf(reason));
    }

    public final void reportNotExecuted(int reason, String trackerUrl) {
        if (trackerUrl == null || trackerUrl.isEmpty() || requestQueue == null) {
            return;
        }
        String url = expand(trackerUrl, reason);
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return;
        }
        StringRequest request = new StringRequest(Request.Method.GET, url, null, null);
        request.setTag(this);
        requestQueue.add(request);
    }

    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.cancelAll(this);
        }
    }
}
