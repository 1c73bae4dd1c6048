package offlinestorage;

import android.content.Context;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

/**
 * The shared storage of the offline downloads: one database, one download cache in the app's files
 * directory ("jwplayer_downloads", nothing evicted) and the HTTP source downloads are fetched from.
 * Each is made on first use; OfflineDownloadFactory.destroyAll releases the cache and clears the
 * cache fields, so the next use makes new ones.
 */
public final class OfflineStorage {

    public static final String DOWNLOAD_DIRECTORY = "jwplayer_downloads";

    public static DatabaseProvider databaseProvider;
    public static SimpleCache downloadCache;
    public static CacheDataSource.Factory cacheDataSourceFactory;
    public static DataSource.Factory upstreamDataSourceFactory;

    private OfflineStorage() {
    }

    public static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            databaseProvider = new StandaloneDatabaseProvider(context.getApplicationContext());
        }
        return databaseProvider;
    }

    public static synchronized SimpleCache getCache(Context context) {
        if (downloadCache == null) {
            File directory = new File(context.getApplicationContext().getFilesDir(), DOWNLOAD_DIRECTORY);
            downloadCache = new SimpleCache(directory, new NoOpCacheEvictor(), getDatabaseProvider(context));
        }
        return downloadCache;
    }

    public static synchronized DataSource.Factory getUpstreamDataSourceFactory() {
        if (upstreamDataSourceFactory == null) {
            upstreamDataSourceFactory = new DefaultHttpDataSource.Factory();
        }
        return upstreamDataSourceFactory;
    }
}
