// Stand-in for the Cast framework's internal artwork holder (not public in the served play-services-cast 22.1.0):
// the framed bitmap fetched for the media notification or the mini controller.
package castmedia;

import android.graphics.Bitmap;

import castlog.CastLogger;

public class ArtworkTarget {
    public static final CastLogger log = new CastLogger("ArtworkTarget");

    public Bitmap bitmap;
    public int slot;

    /** Keeps the bitmap for the given slot (null when none could be had). */
    public void setBitmap(Bitmap bitmap, int slot) {
        this.bitmap = bitmap;
        this.slot = slot;
    }
}
