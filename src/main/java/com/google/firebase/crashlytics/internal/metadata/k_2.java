package com.google.firebase.crashlytics.internal.metadata;

import android.os.Handler;
import android.os.Looper;

import com.longtailvideo.jwplayer.o.p;

import java.util.concurrent.CountDownLatch;

/**
 * Runs a query on the handler's thread and hands its answer back to the calling thread. c() runs
 * the query in place when already on that thread, otherwise it posts it and waits for it; an
 * interrupted wait gives null. A query that throws gives null, or the exception when rethrow is set.
 */
public final class k_2 implements Runnable {

    public final Handler handler;
    public final int tag;
    public final p.a query;
    public final boolean rethrow;
    private final CountDownLatch done = new CountDownLatch(1);
    private Object result;
    private RuntimeException failure;

    public k_2(Handler handler, int tag, p.a query, boolean rethrow) {
        this.handler = handler;
        this.tag = tag;
        this.query = query;
        this.rethrow = rethrow;
    }

    @Override
    public final void run() {
        try {
            result = query.execute();
        } catch (RuntimeException e) {
            failure = e;
        } finally {
            done.countDown();
        }
    }

    public final Object c() {
        Looper looper = handler.getLooper();
        if (looper == Looper.myLooper()) {
            run();
        } else {
            handler.post(this);
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        if (failure != null && rethrow) {
            throw failure;
        }
        return result;
    }
}
