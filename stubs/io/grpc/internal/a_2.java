// Stand-in for OkHttp 3's cache write under a generated name (private in the served OkHttp 4.12): the body sink
// of one cache editor; abort() drops the entry. e is the cache, a whether the write is done.
package io.grpc.internal;

import java.io.IOException;

import okhttp3.g_2;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.DiskLruCache;
import okio.ForwardingSink;
import okio.Sink;

public final class a_2 implements CacheRequest {
    public final Object e;
    public boolean a;
    private final DiskLruCache.Editor editor;
    private final Sink body;

    public a_2(g_2 cache, DiskLruCache.Editor editor) {
        this.e = cache;
        this.editor = editor;
        this.body = new ForwardingSink(editor.newSink(1)) {
            @Override
            public void close() throws IOException {
                synchronized (cache) {
                    if (a) {
                        return;
                    }
                    a = true;
                }
                super.close();
                editor.commit();
            }
        };
    }

    @Override
    public Sink body() {
        return body;
    }

    @Override
    public void abort() {
        synchronized (e) {
            if (a) {
                return;
            }
            a = true;
        }
        try {
            editor.abort();
        } catch (IOException ignored) {
        }
    }
}
