// Stand-in for OkHttp 3's Cache under its generated name (the served OkHttp 4.12 keeps its Cache's disk store
// internal): the disk store and removal by request, keyed by the hex MD5 of the URL.
package okhttp3;

import java.io.File;
import java.io.IOException;

import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.io.FileSystem;
import okio.ByteString;

public final class g_2 {
    /** Two files per entry: metadata and body. */
    public final DiskLruCache b;

    public g_2(File directory, long maxSize) {
        this.b = new DiskLruCache(FileSystem.SYSTEM, directory, 201105, 2, maxSize, TaskRunner.INSTANCE);
    }

    public void c(Request request) throws IOException {
        b.remove(ByteString.encodeUtf8(request.url().toString()).md5().hex());
    }
}
