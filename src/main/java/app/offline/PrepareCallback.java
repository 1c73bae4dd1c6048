/*
 * Handles the end of DownloadHelper preparation for a DRM download. Both outcomes release the
 * helper before anything else happens. Errors and unusable content are reported to the shared
 * state's callback. Content whose manifest carries DRM scheme data starts a LicenseDownloadTask,
 * which is stored in the state.
 */
package app.offline;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.offline.DownloadHelper;

import tracks.TrackExtractor;

import java.io.IOException;

public final class PrepareCallback implements DownloadHelper.Callback {
    public final DrmDownloadState owner;

    public PrepareCallback(DrmDownloadState owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrepareError(DownloadHelper helper, IOException exception) {
        // Live content gets its own log message, but the callback always receives the original
        // exception.
        String msg = exception instanceof DownloadHelper.LiveContentUnsupportedException
                ? "Downloading live content unsupported"
                : "Failed to start download";
        Log.d("LicenseFetcher", msg, exception);
        helper.release();
        owner.callback.b(exception);
    }

    @Override
    public final void onPrepared(DownloadHelper helper, boolean tracksInfoAvailable) {
        DrmDownloadState owner = this.owner;
        Format drmFormat = TrackExtractor.findDrmFormat(helper);
        helper.release();

        // A null format from TrackExtractor is treated as content with no DRM init data.
        if (drmFormat == null) {
            Log.w("LicenseFetcher", "No DRM init data found");
            owner.callback.b(new UnsupportedOperationException("No DRM init data found"));
        } else {
            DrmInitData controlDispatcher = drmFormat.drmInitData;

            // Ищем среди DRM-схем ту, у которой есть данные
            for (int i = 0; i < controlDispatcher.schemeDataCount; i++) {
                if (controlDispatcher.get(i).hasData()) {
                    // DRM-данные в манифесте — запускаем загрузку лицензии
                    owner.licenseTask = new LicenseDownloadTask(drmFormat, owner.mediaItem.localConfiguration.drmConfiguration, owner.dataSourceFactory, owner.callback);
                    owner.licenseTask.execute(new Void[0]);
                    return;
                }
            }

            // DRM-данные не найдены в манифесте — не поддерживается
            Log.w("LicenseFetcher", "Downloading content where DRM scheme data is not located in the manifest is not supported");
            owner.callback.b(new UnsupportedOperationException("Downloading content where DRM scheme data is not located in the manifest is not supported"));
        }
    }
}
