// Stand-in for Picasso's package-private LruCache entry (served Picasso 2.8): a bitmap and its size in bytes.
package imagecache;

import android.graphics.Bitmap;

public final class CachedBitmap {
    public final Bitmap bitmap;
    public final int byteCount;

    public CachedBitmap(Bitmap bitmap, int byteCount) {
        this.bitmap = bitmap;
        this.byteCount = byteCount;
    }
}
