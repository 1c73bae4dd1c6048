/*
 * Sink that closes at most once per a_2 request: close checks and sets its a flag under the lock
 * of the g_2 in field e, and only the first call closes the wrapped sink and calls b on the g5_2.
 */
package okhttp3;

import com.google.android.gms.measurement.internal.g5_2;

import bytes.DelegatingSink;

import okio.Sink;

public final class c_2 extends DelegatingSink {
    public final io.grpc.internal.a_2 c;
    public final g5_2 b;

    public c_2(io.grpc.internal.a_2 cacheRequest, Sink sink, g5_2 editor) {
        super(sink);
        this.c = cacheRequest;
        this.b = editor;
    }

    @Override
    public final void close() {
        g_2 cache = (g_2) this.c.e;
        synchronized (cache) {
            io.grpc.internal.a_2 cacheRequest = this.c;
            if (cacheRequest.a) {
                return;
            }
            cacheRequest.a = true;
        }
        super.close();
        this.b.b();
    }
}
