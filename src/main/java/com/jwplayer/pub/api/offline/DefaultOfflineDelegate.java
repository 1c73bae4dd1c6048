/*
 * Supplies the offline delegate's cache data-source factory and looks up single downloads. The
 * factory is kept in OfflineStorage's static field, so every delegate shares one instance until
 * OfflineDownloadFactory.destroyAll clears it. Downloads are read from the download index of the
 * shared manager from OfflineDownloadFactory.
 */
package com.jwplayer.pub.api.offline;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.offline.Download;

import app.download2.DownloadManagerImpl;

import index.DownloadIndex;
import offlinestorage.OfflineStorage;

public class DefaultOfflineDelegate extends OfflineDelegate {

    public DefaultOfflineDelegate(Context context) {
        super(context);
    }

    /**
     * Returns the shared cache data source factory, creating it on first use.
     */
    @Override
    public DataSource.Factory getCacheDataSourceFactory(String identifier) {
        Context context = mApplicationContext;
        CacheDataSource.Factory factory;
        // Locking on the OfflineStorage class makes the null check and the assignment one step, so
        // two threads cannot each build and store a factory.
        synchronized (OfflineStorage.class) {
            factory = OfflineStorage.cacheDataSourceFactory;
            if (factory == null) {
                Context applicationContext = context.getApplicationContext();
                DefaultDataSource.Factory upstreamFactory =
                        new DefaultDataSource.Factory(applicationContext, OfflineStorage.getUpstreamDataSourceFactory());
                Cache cache = OfflineStorage.getCache(applicationContext);
                CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory();
                cacheFactory.setCache(cache);
                cacheFactory.setUpstreamDataSourceFactory(upstreamFactory);
                // A null write sink factory means data fetched from upstream is not written into
                // the cache through this factory.
                cacheFactory.setCacheWriteDataSinkFactory(null);
                // With FLAG_IGNORE_CACHE_ON_ERROR, a read error from the cache makes reads go to
                // the upstream source instead of failing.
                cacheFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
                OfflineStorage.cacheDataSourceFactory = cacheFactory;
                return cacheFactory;
            }
        }
        return factory;
    }

    @Override
    public Download getDownload(String identifier) {
        Download resultDownload = null;
        DownloadManagerImpl downloadManager =
                (DownloadManagerImpl) OfflineDownloadFactory.getOfflineDownloadManager(mApplicationContext);
        if (downloadManager != null) {
            DownloadIndex downloadIndex = downloadManager.downloadIndex;
            downloadIndex.refresh();
            // An identifier with no entry in the index's downloads map gives null.
            resultDownload = (Download) downloadIndex.downloads.get(identifier);
        }
        return resultDownload;
    }
}
