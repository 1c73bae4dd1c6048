// Stand-in for the JW Player SDK's public API (not served by any registry): what the player asks for offline playback.
package com.jwplayer.pub.api.offline;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.offline.Download;

public abstract class OfflineDelegate {
    protected final Context mApplicationContext;

    public OfflineDelegate(Context context) {
        mApplicationContext = context;
    }

    public abstract DataSource.Factory getCacheDataSourceFactory(String identifier);

    public abstract Download getDownload(String identifier);
}
