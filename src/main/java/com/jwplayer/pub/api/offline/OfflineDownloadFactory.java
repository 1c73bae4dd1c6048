/*
 * Builds and holds one download manager for the whole process. The first call to
 * getOfflineDownloadManager joins a media3 DownloadManager to a MediaDownloader, a DownloadIndex
 * and a notification listener, then wraps them in a DownloadManagerImpl. That DownloadManager is
 * backed by OfflineStorage's database, cache and upstream factory, with a six-thread pool. Later
 * calls return the same object. destroyAll tears these parts down and clears the static fields,
 * including OfflineStorage's cache and cache factory, so the next call builds everything again.
 * Both methods are synchronized on the class, so creation and teardown cannot interleave.
 */
package com.jwplayer.pub.api.offline;

import android.content.Context;
import android.os.AsyncTask;
import android.os.CountDownTimer;

import androidx.core.app.NotificationManagerCompat;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

import com.dortedex.abc.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.json2.PlaylistParserUtil;
import json.PlaylistParserFactory;

import app.download.MediaDownloader;

import app.offline.DrmDownloadState;

import app.download2.DownloadManagerImpl;

import offlinenotifications.DownloadNotificationListener;

import index.DownloadIndex;
import offlinestorage.OfflineStorage;

import tracks.TrackExtractor;
import tracks.TrackOptionsBuilder;

/**
 * A factory for creating the only instance of {@link OfflineDownloadManager} through
 * {@link OfflineDownloadFactory#getOfflineDownloadManager(Context)}.
 */
public final class OfflineDownloadFactory {

    /**
     * private reference to the instance of {@link OfflineDownloadManager}
     */
    private static DownloadManagerImpl downloadManager;

    /**
     * Executor that runs the download work of the current manager.
     */
    private static ExecutorService downloadExecutor;

    /**
     * Private constructor
     */
    private OfflineDownloadFactory() {
    }

    /**
     * A cached manager is returned at once, so the context matters only on the first call. On that
     * call its strings label unknown audio and caption tracks.
     */
    public static synchronized OfflineDownloadManager getOfflineDownloadManager(Context context) {
        if (downloadManager != null) {
            return downloadManager;
        }

        TrackExtractor trackExtractor = new TrackExtractor();

        PlaylistParserUtil playlistParser = PlaylistParserFactory.create();

        // The same pool goes to the media3 manager and is kept in downloadExecutor, so destroyAll
        // can shut it down.
        ExecutorService executor = Executors.newFixedThreadPool(6);
        DownloadManager exoDownloadManager =
                new DownloadManager(
                        context,
                        OfflineStorage.getDatabaseProvider(context),
                        OfflineStorage.getCache(context),
                        OfflineStorage.getUpstreamDataSourceFactory(),
                        executor);

        // The DRM download state gets its own renderers factory with extension renderers turned
        // off, and the downloader below builds a second one the same way.
        DrmDownloadState drmDownloadState =
                new DrmDownloadState(
                        OfflineStorage.getUpstreamDataSourceFactory(),
                        new DefaultRenderersFactory(context.getApplicationContext())
                                .setExtensionRendererMode(
                                        DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF));

        DownloadNotificationListener requestFactory =
                new DownloadNotificationListener(
                        context.getApplicationContext(),
                        new DownloadNotificationHelper(
                                context.getApplicationContext(), OfflineNotificationUtil.getChannelId()),
                        exoDownloadManager);

        MediaDownloader mediaDownloader =
                new MediaDownloader(
                        new DefaultRenderersFactory(context.getApplicationContext())
                                .setExtensionRendererMode(
                                        DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF),
                        OfflineStorage.getUpstreamDataSourceFactory(),
                        trackExtractor,
                        drmDownloadState,
                        exoDownloadManager,
                        playlistParser,
                        new TrackOptionsBuilder(
                                context.getString(R.string.jwplayer_unknown_audiotrack),
                                context.getString(R.string.jwplayer_unknown_cc)));

        // The manager is stored only after every part is built. If anything above throws, the
        // field stays null and the next call tries again.
        downloadManager =
                new DownloadManagerImpl(mediaDownloader, new DownloadIndex(exoDownloadManager), playlistParser, requestFactory);
        downloadExecutor = executor;

        return downloadManager;
    }

    /**
     * Needs a prior successful getOfflineDownloadManager call: with no manager, reading its
     * download index throws NullPointerException.
     */
    public static synchronized void destroyAll() {
        DownloadManagerImpl manager = downloadManager;
        manager.downloadIndex.downloadManager.release();
        if (downloadExecutor != null) {
            downloadExecutor.shutdown();
            downloadExecutor = null;
        }

        // Detaches the downloader from the media3 manager, releases any pending DownloadHelper,
        // cancels a running license task and stops the progress timer. onFinish is called by hand
        // because CountDownTimer.cancel does not call it.
        MediaDownloader downloader = manager.downloader;
        downloader.downloadManager.removeListener(downloader);
        DownloadHelper downloadHelper = downloader.downloadHelper;
        if (downloadHelper != null) {
            downloadHelper.release();
        }
        AsyncTask task = downloader.downloadConfig.licenseTask;
        if (task != null) {
            task.cancel(true);
        }
        CountDownTimer countDownTimer = downloader.progressTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            downloader.progressTimer.onFinish();
        }
        downloader.listener = null;

        // The notification listener stops observing the media3 manager, and the foreground
        // download notification is removed using the current id from OfflineNotificationUtil.
        DownloadNotificationListener requestFactory = manager.requestFactory;
        requestFactory.downloadManager.removeListener(requestFactory);
        NotificationManagerCompat.from(requestFactory.context)
                .cancel(OfflineNotificationUtil.getForegroundNotificationId());

        // Clearing the cached factory after releasing the cache makes DefaultOfflineDelegate build
        // a new factory on next use, rather than keep one bound to the released cache.
        downloadManager = null;
        OfflineStorage.downloadCache.release();
        OfflineStorage.downloadCache = null;
        OfflineStorage.cacheDataSourceFactory = null;
    }
}
