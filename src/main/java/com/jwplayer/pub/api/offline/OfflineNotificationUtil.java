package com.jwplayer.pub.api.offline;

import android.app.PendingIntent;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dortedex.abc.R;

import java.lang.ref.WeakReference;

/**
 * A util used to set notification information for queued downloads or notifications.
 * <p>NOTE: These functions all need to be used BEFORE using {@link OfflineDownloadService} instance, since once
 * created the information created at that time will be fixed. For instance if I create the
 * {@link OfflineDownloadManager} instance and then I attempt to call
 * {@link OfflineNotificationUtil#setCustomDownloadIcon(int)} nothing will happen since the notification
 * would have been already created with its default icon.
 */

public class OfflineNotificationUtil {
    /**
     * Progress notification icon, read by the service every time it builds a progress
     * notification.
     */
    @DrawableRes
    private static int downloadIconRes = R.drawable.ic_download;
    @DrawableRes
    private static int downloadCompleteIconRes = R.drawable.ic_download_complete;
    @DrawableRes
    private static int downloadFailIconRes = R.drawable.ic_download_fail;
    /**
     * Default foreground notification id. A change only takes effect if made before the service is
     * constructed.
     */
    private static int foregroundNotificationId = 1990;

    /**
     * Default hard-coded English text shown in the progress notification.
     */
    private static String notificationMessage = "Currently downloading media...";

    /**
     * The channel id has no setter, so the service and the notification helper always use this
     * value.
     */
    private static String channelId = "download_channel";
    @StringRes
    private static int channelNameRes = R.string.jwplayer_download;
    @StringRes
    private static int channelDescRes = R.string.jwplayer_drm_channel_description;

    /**
     * A weak reference to a pending intent used when creating notifications
     */
    private static WeakReference<PendingIntent> customPendingIntent;

    /**
     * Sets the custom drawable icon used on the notification built for the current download.
     * WARNING: Use this before instantiating {@link OfflineDownloadService}
     *
     * @param icon Resource drawable id of the icon to use for the notification
     */
    public static void setCustomDownloadIcon(@DrawableRes int icon) {
        OfflineNotificationUtil.downloadIconRes = icon;
    }

    /**
     * Sets the custom icon representing a completed download.
     */
    public static void setDownloadNotificationCompleteIcon(@DrawableRes int icon) {
        OfflineNotificationUtil.downloadCompleteIconRes = icon;
    }

    /**
     * Sets the custom icon representing a failed download.
     */
    public static void setDownloadNotificationFailIcon(@DrawableRes int icon) {
        OfflineNotificationUtil.downloadFailIconRes = icon;
    }

    /**
     * Sets the custom pending intent value attached to download foreground notifications
     */
    public static void setCustomPendingIntent(PendingIntent pendingIntent) {
        // Only a weak reference is kept. The caller must hold the intent itself, or it can be
        // collected and later reads return null.
        customPendingIntent = new WeakReference<>(pendingIntent);
    }

    /**
     * Sets a string informative message that describes what the downloading is happening for.
     * WARNING: Use this before instantiating {@link OfflineDownloadService}
     *
     * @param notificationMessage message intended to be shown to the user
     */
    public static void setCustomMessage(String notificationMessage) {
        OfflineNotificationUtil.notificationMessage = notificationMessage;
    }

    /**
     * Takes effect only before the service exists, because its constructor reads the id once.
     */
    public static void setForegroundNotificationId(int notificationId) {
        OfflineNotificationUtil.foregroundNotificationId = notificationId;
    }

    /**
     * Read once by the service constructor, so a change made afterwards does not affect the
     * channel already used.
     */
    public static void setChannelName(@StringRes int channelNameRes) {
        OfflineNotificationUtil.channelNameRes = channelNameRes;
    }

    public static void setChannelDescription(@StringRes int channelDescRes) {
        OfflineNotificationUtil.channelDescRes = channelDescRes;
    }

    @DrawableRes
    public static int getDownloadIconRes() {
        return downloadIconRes;
    }

    @DrawableRes
    public static int getDownloadCompleteIconRes() {
        return downloadCompleteIconRes;
    }

    @DrawableRes
    public static int getDownloadFailIconRes() {
        return downloadFailIconRes;
    }

    public static String getChannelId() {
        return channelId;
    }

    public static int getForegroundNotificationId() {
        return foregroundNotificationId;
    }

    @StringRes
    public static int getChannelNameRes() {
        return channelNameRes;
    }

    @StringRes
    public static int getChannelDescRes() {
        return channelDescRes;
    }

    public static String getNotificationMessage() {
        return notificationMessage;
    }

    /**
     * Returns null when no intent was set or the one set has been garbage collected.
     */
    public static PendingIntent getPendingIntent() {
        if (customPendingIntent != null) {
            return customPendingIntent.get();
        }
        return null;
    }
}
