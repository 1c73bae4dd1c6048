/*
 * Turns finished downloads into system notifications. The constructor registers the listener with
 * the download manager, and every state change then reaches onDownloadChanged. Only the completed
 * and failed states lead to a notification, built by the helper with the icon and pending intent
 * from OfflineNotificationUtil.
 */
package offlinenotifications;

import android.app.Notification;
import android.content.Context;

import androidx.media3.common.util.NotificationUtil;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

import com.jwplayer.pub.api.offline.OfflineNotificationUtil;

/**
 * Shows a notification, with the request id as its message, when a download completes or fails.
 * Each notification gets the next id after the foreground notification's. The service's progress
 * notification is built from notificationHelper too.
 */
public final class DownloadNotificationListener implements DownloadManager.Listener {

    public final Context context;
    public final DownloadNotificationHelper notificationHelper;
    public final DownloadManager downloadManager;
    public int nextNotificationId;

    public DownloadNotificationListener(Context context, DownloadNotificationHelper notificationHelper, DownloadManager downloadManager) {
        this.context = context;
        this.notificationHelper = notificationHelper;
        this.downloadManager = downloadManager;
        // Starting past the foreground id keeps these notifications from replacing the service's
        // one; if that id were 5, the first finished download would get 6, the next 7.
        this.nextNotificationId = OfflineNotificationUtil.getForegroundNotificationId() + 1;
        // Registering last means every field is set before the first callback can arrive.
        downloadManager.addListener(this);
    }

    @Override
    public final void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
        Notification notification;
        if (download.state == Download.STATE_COMPLETED) {
            notification = notificationHelper.buildDownloadCompletedNotification(context,
                    OfflineNotificationUtil.getDownloadCompleteIconRes(), OfflineNotificationUtil.getPendingIntent(),
                    download.request.id);
        } else if (download.state == Download.STATE_FAILED) {
            notification = notificationHelper.buildDownloadFailedNotification(context,
                    OfflineNotificationUtil.getDownloadFailIconRes(), OfflineNotificationUtil.getPendingIntent(),
                    download.request.id);
        } else {
            // Other states return before an id is taken, so the numbering has no gaps.
            return;
        }
        // Each posting takes a new id, so one finished download's notification does not replace
        // another's.
        NotificationUtil.setNotification(context, nextNotificationId++, notification);
    }
}
