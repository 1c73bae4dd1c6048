// Stand-in for OkHttp 3's cache interface, which the served OkHttp 4.12 no longer has: the calls an interceptor
// makes on a response cache (okhttp3/b_2 implements it over g_2).
package okhttp3.internal.cache;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface InternalCache {
    /** Removes the entry of the request. */
    void a(Request request) throws IOException;

    /** Stores the response; null when it is not cached. */
    CacheRequest b(Response response);

    /** Counts a conditional hit. */
    void c();

    /** Counts a response served by the strategy. */
    void d(CacheStrategy cacheStrategy);

    /** The stored response for the request, or null. */
    Response e(Request request);

    /** Replaces the stored headers of cached with those of network. */
    void f(Response cached, Response network);
}
