// Stand-in for OkHttp 3's cache entry under its generated name (private in the served OkHttp 4.12): the stored
// request line, Vary request headers, status and response headers of one response, read from and written to
// the metadata file of a cache editor. The TLS handshake is not stored.
package okhttp3;

import java.io.IOException;

import http.VaryHeaders;
import okhttp3.internal.cache.DiskLruCache;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public final class f_2 {
    private static final String SENT_MILLIS = "OkHttp-Sent-Millis";
    private static final String RECEIVED_MILLIS = "OkHttp-Received-Millis";

    /** URL, request headers named by Vary, method. */
    public final String a;
    public final Headers b;
    public final String c;
    /** Protocol, code, message, response headers, handshake, sent and received times. */
    public final Protocol d;
    public final int e;
    public final String f;
    public final Headers g;
    public final Handshake h;
    public final long i;
    public final long j;

    public f_2(Response response) {
        this.a = response.request().url().toString();
        Headers.Builder vary = new Headers.Builder();
        Headers requestHeaders = response.networkResponse() != null
                ? response.networkResponse().request().headers() : response.request().headers();
        for (String field : VaryHeaders.varyFields(response.headers())) {
            for (String value : requestHeaders.values(field)) {
                vary.add(field, value);
            }
        }
        this.b = vary.build();
        this.c = response.request().method();
        this.d = response.protocol();
        this.e = response.code();
        this.f = response.message();
        this.g = response.headers();
        this.h = response.handshake();
        this.i = response.sentRequestAtMillis();
        this.j = response.receivedResponseAtMillis();
    }

    public f_2(Source in) throws IOException {
        try (BufferedSource source = Okio.buffer(in)) {
            this.a = source.readUtf8LineStrict();
            this.c = source.readUtf8LineStrict();
            this.b = readHeaders(source);
            String[] status = source.readUtf8LineStrict().split(" ", 3);
            this.d = Protocol.get(status[0]);
            this.e = Integer.parseInt(status[1]);
            this.f = status.length > 2 ? status[2] : "";
            Headers headers = readHeaders(source);
            String sent = headers.get(SENT_MILLIS);
            String received = headers.get(RECEIVED_MILLIS);
            this.i = sent != null ? Long.parseLong(sent) : 0L;
            this.j = received != null ? Long.parseLong(received) : 0L;
            this.g = headers.newBuilder().removeAll(SENT_MILLIS).removeAll(RECEIVED_MILLIS).build();
            this.h = null;
        } catch (NumberFormatException e) {
            throw new IOException("Malformed cache entry", e);
        }
    }

    private static Headers readHeaders(BufferedSource source) throws IOException {
        int count = Integer.parseInt(source.readUtf8LineStrict());
        Headers.Builder builder = new Headers.Builder();
        for (int n = 0; n < count; n++) {
            // This stub uses Headers.Builder.add, which checks the name and value characters and
            // throws IllegalArgumentException on a bad line (not caught as a malformed entry);
            // OkHttp's own cache reads these lines with addLenient.
            builder.add(source.readUtf8LineStrict());
        }
        return builder.build();
    }

    private static void writeHeaders(BufferedSink sink, Headers headers) throws IOException {
        sink.writeDecimalLong(headers.size()).writeByte('\n');
        for (int n = 0; n < headers.size(); n++) {
            sink.writeUtf8(headers.name(n)).writeUtf8(": ").writeUtf8(headers.value(n)).writeByte('\n');
        }
    }

    /** Writes the entry to the editor's metadata file. */
    public void c(DiskLruCache.Editor editor) throws IOException {
        try (BufferedSink sink = Okio.buffer(editor.newSink(0))) {
            sink.writeUtf8(a).writeByte('\n');
            sink.writeUtf8(c).writeByte('\n');
            writeHeaders(sink, b);
            // The status line here starts with Protocol's own id, such as http/1.1 or h2, which
            // Protocol.get reads back; OkHttp's cache instead writes an HTTP/1.x status line here,
            // which Protocol.get would reject.
            sink.writeUtf8(d.toString()).writeByte(' ').writeDecimalLong(e).writeByte(' ').writeUtf8(f).writeByte('\n');
            writeHeaders(sink, g.newBuilder().set(SENT_MILLIS, String.valueOf(i)).set(RECEIVED_MILLIS, String.valueOf(j)).build());
        }
    }
}
