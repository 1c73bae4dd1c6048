/*
 * Runs downloads as a media3 DownloadService. The notification id, channel id, channel name and
 * channel description are read from OfflineNotificationUtil when the service is constructed, so
 * later changes there do not reach an existing instance. The media3 manager and the notification
 * helper both come from the shared manager in OfflineDownloadFactory, which is created on first
 * access.
 */
package com.jwplayer.pub.api.offline;

import android.app.Notification;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.PlatformScheduler;
import androidx.media3.exoplayer.scheduler.Scheduler;

import java.util.List;

import app.download2.DownloadManagerImpl;

/**
 * Implementation of a {@link DownloadService} used to handle Offline media download logic and requests
 * underneath.
 */
public class OfflineDownloadService extends DownloadService {

    public OfflineDownloadService() {
        super(OfflineNotificationUtil.getForegroundNotificationId(),
                DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
                OfflineNotificationUtil.getChannelId(),
                OfflineNotificationUtil.getChannelNameRes(),
                OfflineNotificationUtil.getChannelDescRes());
    }

    @Override
    public DownloadManager getDownloadManager() {
        // Returns the media3 manager held inside the shared manager's download index.
        return ((DownloadManagerImpl) OfflineDownloadFactory.getOfflineDownloadManager(this)).downloadIndex.downloadManager;
    }

    @Override
    public Scheduler getScheduler() {
        // The 1 is the job id that PlatformScheduler uses for its scheduled restart job.
        return new PlatformScheduler(this, 1);
    }

    @Override
    public Notification getForegroundNotification(List<Download> currentDownloads, int notMetRequirements) {
        // Icon, pending intent and message are read on every call, so changes to them in
        // OfflineNotificationUtil show up in the next progress notification.
        return ((DownloadManagerImpl) OfflineDownloadFactory.getOfflineDownloadManager(this)).requestFactory.notificationHelper.buildProgressNotification(this, OfflineNotificationUtil.getDownloadIconRes(), OfflineNotificationUtil.getPendingIntent(), OfflineNotificationUtil.getNotificationMessage(), currentDownloads, notMetRequirements);
    }
}
