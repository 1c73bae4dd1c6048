/*
 * Reports download progress to a listener on each tick. It uses the Download and listener stored
 * in its public fields, which must be set before start(). If either field is null on a tick, the
 * timer cancels itself and clears both fields.
 */
package app.download;

import android.os.CountDownTimer;

import androidx.media3.exoplayer.offline.Download;

import com.jwplayer.pub.api.offline.MediaDownloadResultListener;

public final class DownloadProgressTimer extends CountDownTimer {
    public Download download;
    public MediaDownloadResultListener listener;

    public DownloadProgressTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public final void onFinish() {
        download = null;
        listener = null;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        Download download = this.download;
        if (download != null) {
            MediaDownloadResultListener listener = this.listener;
            if (listener != null) {
                listener.onDownloadUpdate(download.request.id, download.getPercentDownloaded());
                return;
            }
        }
        // With nothing to report to, the timer stops so it does not keep ticking for the rest of
        // its very long countdown.
        cancel();
        this.listener = null;
        this.download = null;
    }
}
