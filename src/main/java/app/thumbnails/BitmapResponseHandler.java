/*
 * Stores a downloaded bitmap in the owning ThumbnailProvider's cache under the URL it was
 * requested for, which is the key getThumbnail looks up.
 */
package app.thumbnails;

import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BitmapResponseHandler implements Response.Listener, Response.ErrorListener {
    public final ThumbnailProvider owner;
    public final String url;

    public BitmapResponseHandler(ThumbnailProvider owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    // Listener.onResponse(Object) — изображение загружено, кладём его в кеш по URL
    @Override
    public void onResponse(Object response) {
        Bitmap bmp = (Bitmap) response;
        owner.bitmapCache.put(this.url, bmp);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only logs, so the URL stays out of the cache and getThumbnail skips cues that use it.
        Log.e("JWPlayer", "Error requesting image for thumbnails from url: " + String.valueOf(this.url));
    }
}
