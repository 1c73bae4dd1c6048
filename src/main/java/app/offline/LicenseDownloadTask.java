/*
 * Downloads an offline Widevine license off the main thread and reports the result to a callback.
 * doInBackground builds an OfflineLicenseHelper from the DRM configuration's license URI,
 * force-default flag and request headers. It then stores either the license bytes or the
 * DrmSessionException in fields. onPostExecute reads those fields afterwards, and onCancelled
 * reports an InterruptedException when the task was cancelled.
 */
package app.offline;

import android.os.AsyncTask;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import com.google.common.collect.ImmutableMap;

import app.bridge.TaggedAdapter;

public final class LicenseDownloadTask extends AsyncTask {
    public final Format format;
    public final MediaItem.DrmConfiguration mediaItem;
    public final DataSource.Factory dataSourceFactory;
    public final com.longtailvideo.jwplayer.g.b.a.b_2 callback;
    /**
     * Set only on success; stays null when downloadLicense throws, in which case exception is set
     * instead.
     */
    public byte[] license;
    public DrmSession.DrmSessionException exception;

    public LicenseDownloadTask(Format format, MediaItem.DrmConfiguration mediaItem, DataSource.Factory dataSourceFactory, TaggedAdapter callback) {
        this.format = format;
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.callback = callback;
    }

    // doInBackground — выполняет блокирующий запрос лицензии к серверу
    @Override
    public final Object doInBackground(Object[] params) {
        String licenseUrl = this.mediaItem.licenseUri.toString();
        boolean forceDefault = this.mediaItem.forceDefaultLicenseUri;
        ImmutableMap keyParams = this.mediaItem.licenseRequestHeaders;
        DrmSessionEventListener.EventDispatcher eventDispatcher = new DrmSessionEventListener.EventDispatcher();

        OfflineLicenseHelper helper = OfflineLicenseHelper.newWidevineInstance(licenseUrl, forceDefault, dataSourceFactory, keyParams, eventDispatcher);
        try {
            this.license = helper.downloadLicense(this.format);
        } catch (DrmSession.DrmSessionException e) {
            this.exception = e;
        } finally {
            // Released whether the download succeeded or threw; exceptions other than
            // DrmSessionException still leave doInBackground after the release.
            helper.release();
        }
        // The result travels through the license and exception fields, not through the return
        // value.
        return null;
    }

    @Override
    public final void onCancelled() {
        // AsyncTask calls this instead of onPostExecute after cancellation, so this is the only
        // report the callback gets in that case.
        super.onCancelled();
        InterruptedException cancEx = new InterruptedException("Offline license download was interrupted");
        this.callback.b(cancEx);
    }

    @Override
    public final void onPostExecute(Object result) {
        DrmSession.DrmSessionException exception = this.exception;
        com.longtailvideo.jwplayer.g.b.a.b_2 callback = this.callback;
        if (exception != null) {
            callback.b(exception);
        } else {
            callback.j(this.license);
        }
    }
}
