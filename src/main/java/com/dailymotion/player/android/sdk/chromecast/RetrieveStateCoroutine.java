/*
 * A coroutine body that, for one player, first syncs with a cast session that is already running
 * and then asks the web player for its state. If the cast SDK is available and the manager reports
 * a running session, it sends a cast-started event and runs playOnStart. It then installs a
 * CastPlayerStateForwarder as the sink's state listener and sends a get-player-state request.
 */
package com.dailymotion.player.android.sdk.chromecast;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.e_2;
import com.dailymotion.player.android.sdk.cast.CastManager;
import com.dailymotion.player.android.sdk.webview.CastEventSink;
import com.dailymotion.player.android.sdk.webview.PlayerSetup;
import com.dailymotion.player.android.sdk.webview.bridge.CastStartedEvent;
import com.dailymotion.player.android.sdk.webview.bridge.GetPlayerStateEvent;

import java.util.Set;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RetrieveStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CastSession castSession;
    public final CastEventSink playerState;
    public final String playerId;
    public final PlayerSetup setup;

    public RetrieveStateCoroutine(CastSession castSession, PlayerSetup playerSetup, CastEventSink castEventSink, String str, Continuation continuation) {
        super(2, continuation);
        this.castSession = castSession;
        this.playerState = castEventSink;
        this.playerId = str;
        this.setup = playerSetup;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RetrieveStateCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CastSession castSession = this.castSession;
        // Both checks must pass. A null manager or an unavailable cast SDK skips straight to the
        // state request.
        if (Dailymotion.INSTANCE.isCastSdkAvailable()) {
            CastManager castManager = castSession.castManager;
            if (castManager != null && castManager.isCastSessionRunning()) {
                Set sessionLogEntries = e_2.INSTANCE.getA();
                this.playerState.bridge.send(new CastStartedEvent());
                CastSession.playOnStart(castSession, this.playerState);
            }
        }
        Set logEntries = e_2.INSTANCE.getA();
        e_2.INSTANCE.b("==> ", this.playerId, " Retrieving player state ... ");
        CastEventSink eventSink = this.playerState;
        // The listener is set before the request is sent, so the forwarder is already in place
        // when the reply comes. It receives the same id, session, setup and sink as this
        // coroutine.
        eventSink.stateListener = new CastPlayerStateForwarder(this.playerId, this.castSession, this.setup, eventSink);
        this.playerState.bridge.send(new GetPlayerStateEvent());
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create passes the captured fields in the constructor's order, with setup second and sink
        // third, which differs from the field order.
        return new RetrieveStateCoroutine(this.castSession, this.setup, this.playerState, this.playerId, continuation);
    }
}
