package ads.omid;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the verification-not-executed trackers of an ad: the "[REASON]" macro in the tracker URL
 * is replaced by the reason code (1 vendor not allowed or OMID off, 3 script or resource could not
 * be loaded) and the URL is requested once, in the background. A URL that is not a valid HTTP URL
 * is dropped, and so is the answer.
 */
public final class MainArticleAdapter {

    public static final String REASON_MACRO = "[REASON]";

    public final OkHttpClient client;

    public MainArticleAdapter(OkHttpClient client) {
        this.client = client;
    }

    public static String expand(String trackerUrl, int reason) {
        return trackerUrl.replace(REASON_MACRO, String.valueOf(reason));
    }

    public final void reportNotExecuted(int reason, String trackerUrl) {
        if (trackerUrl == null || trackerUrl.isEmpty()) {
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(expand(trackerUrl, reason)).get().build();
        } catch (IllegalArgumentException e) {
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
