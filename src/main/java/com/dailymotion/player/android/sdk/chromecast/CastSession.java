package com.dailymotion.player.android.sdk.chromecast;

import com.dailymotion.player.android.sdk.Logger2;
import com.dailymotion.player.android.sdk.LogUtils;
import com.dailymotion.player.android.sdk.cast.CastManager;
import com.dailymotion.player.android.sdk.cast.CastMedia;
import com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController;
import com.dailymotion.player.android.sdk.webview.CastEventSink;
import com.dailymotion.player.android.sdk.webview.PlayerSetup;
import com.dailymotion.player.android.sdk.webview.bridge.PlayEvent2;

import java.util.Set;

import sync.SegmentsMutex;

import kotlinx.coroutines.sync.Mutex;

import dispatch.DispatcherPool;
import dispatch.Launcher;

import mainloop.MainDispatcherHolder;

import scheduling.WorkerScheduler;

/**
 * Cast state for one player; the mutex serializes media preparation and is released in
 * unlockAndPrepareMedia.
 */
public final class CastSession {
    public final CastListener castCallback;
    public CastControlsViewController controlsViewController;
    public final CastManager castManager;
    public final Mutex mutex = SegmentsMutex.create();
    public CastMedia media;

    public CastSession(CastManager castManager, CastListener castListener) {
        this.castManager = castManager;
        this.castCallback = castListener;
    }

    /**
     * Returns early when checkState() returns true; otherwise it plays now so that playback can be
     * paused at the start.
     */
    public static final void playOnStart(CastSession castSession, CastEventSink castEventSink) {
        castSession.getClass();
        if (castEventSink.checkState()) {
            return;
        }
        Set logEntries = Logger2.entries;
        LogUtils.appendAndLog(new StringBuilder("==> ["), castEventSink.playerId, "] playThenPauseOnStart: play");
        // The flag is set before the play event is sent, so handling of that play can see it.
        castEventSink.playThenPauseOnStart = true;
        castEventSink.bridge.send(new PlayEvent2());
    }

    /**
     * The caller must hold the mutex, because Mutex.unlock throws IllegalStateException when it is
     * not locked.
     */
    public static final void unlockAndPrepareMedia(CastSession castSession, PlayerSetup playerSetup, String str, String str2) {
        castSession.mutex.unlock(null);
        Set logEntries = Logger2.entries;
        Logger2.logInfo("==> " + str2 + " Unlock mutex");
        WorkerScheduler scheduler = DispatcherPool.defaultScheduler;
        // The failure handling runs on the main dispatcher, after the mutex has already been
        // released.
        Launcher.launch(kotlinx.coroutines.d_2.a(MainDispatcherHolder.dispatcher), new CastPrepareFailureCoroutine(playerSetup, str, null));
    }
}
