// Stand-in for OkHttp 3's cached response body under its generated name (private in the served OkHttp 4.12): the
// body of a cache snapshot, with the stored type and length.
package okhttp3;

import okhttp3.internal.cache.DiskLruCache;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public final class e_2 extends ResponseBody {
    public final DiskLruCache.Snapshot a;
    private final String contentType;
    private final String contentLength;
    private final BufferedSource source;

    public e_2(DiskLruCache.Snapshot snapshot, String contentType, String contentLength) {
        this.a = snapshot;
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = Okio.buffer(new ForwardingSource(snapshot.getSource(1)) {
            @Override
            public void close() throws java.io.IOException {
                snapshot.close();
                super.close();
            }
        });
    }

    @Override
    public MediaType contentType() {
        return contentType != null ? MediaType.parse(contentType) : null;
    }

    @Override
    public long contentLength() {
        try {
            return contentLength != null ? Long.parseLong(contentLength) : -1L;
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    @Override
    public BufferedSource source() {
        return source;
    }
}
