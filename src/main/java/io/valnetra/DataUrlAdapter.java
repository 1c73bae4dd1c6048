/*
 * Adapts several library callback interfaces in one stateless class. It cuts oversized stack
 * traces down to their ends, wraps byte arrays as ByteBuffers, decodes base64 image data URLs into
 * in-memory streams, turns a completed void task into a true result, and builds a new factory on
 * each call.
 */
package io.valnetra;

import android.util.Base64;

import androidx.appcompat.app.ActionBarDrawerToggle$Delegate;

import com.bumptech.glide.Glide$RequestOptionsFactory;
import com.bumptech.glide.load.model.ByteArrayLoader$Converter;
import com.bumptech.glide.load.model.DataUrlLoader$DataDecoder;
import com.google.android.exoplayer2.ui.TrackNameProvider;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

import io.realm.ObjectChangeSet;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;

import options.defaultFactory;

public final class DataUrlAdapter implements ActionBarDrawerToggle$Delegate, StackTraceTrimmingStrategy, Glide$RequestOptionsFactory, TrackNameProvider, SuccessContinuation, ObjectChangeSet, ByteArrayLoader$Converter, DataUrlLoader$DataDecoder, com.longtailvideo.jwplayer.a.a_2 {
    // Keeps the first and last 512 frames of traces longer than 1024 frames.
    @Override
    public final StackTraceElement[] u(StackTraceElement[] stackTraceElementArr) {
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        // With 3000 frames, frames 0–511 fill slots 0–511 and frames 2488–2999 fill slots
        // 512–1023, so the middle frames are dropped.
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[1024];
        System.arraycopy(stackTraceElementArr, 0, stackTraceElementArr2, 0, 512);
        System.arraycopy(stackTraceElementArr, stackTraceElementArr.length - 512, stackTraceElementArr2, 512, 512);
        return stackTraceElementArr2;
    }

    /**
     * a() names ByteBuffer as the output type that b() produces; b() wraps the array without
     * copying it, so later writes to the array show through the buffer.
     */
    @Override
    public final Class a() {
        return ByteBuffer.class;
    }

    @Override
    public final Object b(byte[] bArr) {
        return ByteBuffer.wrap(bArr);
    }

    public final ByteArrayInputStream parseImageDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        final int indexOf;
        // Only the first comma splits the header from the payload, so for
        // "data:image/png;base64,AAAA" the header checked below is "data:image/png;base64".
        if ((indexOf = dataUrl.indexOf(',')) == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!dataUrl.substring(0, indexOf).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        // Flag 0 is Base64.DEFAULT, and a malformed payload makes decode throw
        // IllegalArgumentException, the same type as the checks above.
        final byte[] decode = Base64.decode(dataUrl.substring(indexOf + 1), 0);
        return new ByteArrayInputStream(decode);
    }

    @Override
    public final Task then(final Object o) {
        // The cast accepts only a Void or null, and the result is true either way.
        final Void void1 = (Void)o;
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public defaultFactory build() {
        return new defaultFactory();
    }
}
