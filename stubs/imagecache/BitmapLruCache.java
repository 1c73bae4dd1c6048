// Stand-in for Picasso's package-private inner LRU map (served Picasso 2.8): entries weighed by their byte count.
package imagecache;

import android.util.LruCache;

public final class BitmapLruCache extends LruCache<String, CachedBitmap> {
    public BitmapLruCache(int maxBytes) {
        super(maxBytes != 0 ? maxBytes : 1);
    }

    @Override
    protected int sizeOf(String key, CachedBitmap value) {
        return value.byteCount;
    }
}
