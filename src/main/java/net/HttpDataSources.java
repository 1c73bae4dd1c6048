package net;

import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;

/**
 * The HTTP sources of the player's own requests.
 */
public final class HttpDataSources {

    private HttpDataSources() {
    }

    /**
     * The source of DRM licence requests made without an app callback.
     */
    public static HttpDataSource.Factory drmFactory() {
        return new DefaultHttpDataSource.Factory();
    }
}
