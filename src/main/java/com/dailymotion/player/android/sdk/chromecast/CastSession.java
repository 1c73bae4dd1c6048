/*
 * Holds the cast state for one player: the cast manager, a listener, a controls view controller,
 * the current media and a mutex. playOnStart asks the web player to play and sets the sink flag
 * that marks a play-then-pause start. unlockAndPrepareMedia releases the mutex and reports a
 * prepare failure on the main thread.
 */
package com.dailymotion.player.android.sdk.chromecast;

import com.dailymotion.player.android.sdk.e_2;
import com.dailymotion.player.android.sdk.cast.CastManager;
import com.dailymotion.player.android.sdk.cast.CastMedia;
import com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController;
import com.dailymotion.player.android.sdk.webview.CastEventSink;
import com.dailymotion.player.android.sdk.webview.PlayerSetup;
import com.dailymotion.player.android.sdk.webview.bridge.PlayEvent2;

import java.util.Set;

import kotlinx.coroutines.sync.MutexKt;

import kotlinx.coroutines.sync.Mutex;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;

public final class CastSession {
    public final CastListener castCallback;
    public CastControlsViewController controlsViewController;
    public final CastManager castManager;
    /**
     * Created unlocked. unlockAndPrepareMedia unlocks with a null owner, so the mutex must already
     * be held at that point, or unlock throws.
     */
    public final Mutex mutex = MutexKt.Mutex(false);
    public CastMedia media;

    public CastSession(CastManager castManager, CastListener castListener) {
        this.castManager = castManager;
        this.castCallback = castListener;
    }

    public static final void playOnStart(CastSession castSession, CastEventSink castEventSink) {
        castSession.getClass();
        // When checkState returns true, no play event is sent and the flag is left as it is.
        if (castEventSink.checkState()) {
            return;
        }
        Set logEntries = e_2.INSTANCE.getA();
        e_2.INSTANCE.b("==> [", castEventSink.playerId, "] playThenPauseOnStart: play");
        castEventSink.playThenPauseOnStart = true;
        castEventSink.bridge.send(new PlayEvent2());
    }

    public static final void unlockAndPrepareMedia(CastSession castSession, PlayerSetup playerSetup, String str, String str2) {
        castSession.mutex.unlock(null);
        Set logEntries = e_2.INSTANCE.getA();
        e_2.INSTANCE.a("==> " + str2 + " Unlock mutex");
        // The failure report is launched on Dispatchers.Main in a new scope, so it runs later on
        // the main thread rather than inline.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            CastPrepareFailureCoroutineKt.castPrepareFailure(playerSetup, str);
            return Unit.INSTANCE;
        });
    }
}
