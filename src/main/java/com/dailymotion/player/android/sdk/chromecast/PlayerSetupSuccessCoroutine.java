/*
 * A coroutine body that reports a finished cast-media preparation. It logs success with the player
 * id and, if the setup has a listener, calls onPlayerSetupSuccess with the setup's player. It
 * completes in one step without suspending. Calling invoke creates a fresh instance through create
 * and runs it with Unit.
 */
package com.dailymotion.player.android.sdk.chromecast;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.e_2;
import com.dailymotion.player.android.sdk.webview.PlayerSetup;

import java.util.Set;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PlayerSetupSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerSetup setup;

    public PlayerSetupSuccessCoroutine(PlayerSetup playerSetup, Continuation continuation) {
        super(2, continuation);
        this.setup = playerSetup;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayerSetupSuccessCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before any listener is notified.
        ResultKt.throwOnFailure(obj);
        PlayerSetup playerSetup = this.setup;
        Set logEntries = e_2.INSTANCE.getA();
        e_2.INSTANCE.b("", playerSetup.playerId, " prepareCastMedia SUCCESS");
        Dailymotion.PlayerSetupListener listener = playerSetup.listener;
        // A setup without a listener only gets the log line and nothing else.
        if (listener != null) {
            listener.onPlayerSetupSuccess(playerSetup.player);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayerSetupSuccessCoroutine(this.setup, continuation);
    }
}
