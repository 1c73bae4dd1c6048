package com.dailymotion.player.android.sdk.chromecast;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.Logger2;
import com.dailymotion.player.android.sdk.LogUtils;
import com.dailymotion.player.android.sdk.webview.PlayerSetup;

import java.util.Set;

import intrinsics.SuspendState;

import core.UnitValue;

import results.ResultChecks;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import lambdas.SuspendingLambda;

/**
 * Reports a successful setup to the listener; it runs to completion without suspending.
 */
public final class PlayerSetupSuccessCoroutine extends SuspendingLambda implements Function2 {
    public final PlayerSetup setup;

    public PlayerSetupSuccessCoroutine(PlayerSetup playerSetup, Continuation continuation) {
        super(2, continuation);
        this.setup = playerSetup;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayerSetupSuccessCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwIfFailure(obj);
        PlayerSetup playerSetup = this.setup;
        Set logEntries = Logger2.entries;
        // Unlike the other messages, this one has no "==>" prefix.
        LogUtils.appendAndLog(new StringBuilder(), playerSetup.playerId, " prepareCastMedia SUCCESS");
        Dailymotion.PlayerSetupListener listener = playerSetup.listener;
        // With no listener, the success is only logged.
        if (listener != null) {
            listener.onPlayerSetupSuccess(playerSetup.player);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayerSetupSuccessCoroutine(this.setup, continuation);
    }
}
