/*
 * A coroutine body that sets a stored bitmap on a stored image view and finishes without
 * suspending. Calling invoke builds a fresh copy through create with the new continuation, then
 * runs that copy with Unit. create copies both captured values.
 */
package com.dailymotion.player.android.sdk.cast.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class SetImageBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final ImageView this_setImageBitmapSafe;

    public SetImageBitmapCoroutine(ImageView imageView, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.this_setImageBitmapSafe = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetImageBitmapCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before the view is touched.
        ResultKt.throwOnFailure(obj);
        // Runs on whatever dispatcher launched the coroutine, since nothing here switches threads.
        this.this_setImageBitmapSafe.setImageBitmap(this.bitmap);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetImageBitmapCoroutine(this.this_setImageBitmapSafe, this.bitmap, continuation);
    }
}
