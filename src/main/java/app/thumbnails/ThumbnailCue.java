/*
 * One thumbnail cue: a time range in seconds, its image URL, and a crop rectangle that is null for
 * a whole image.
 */
package app.thumbnails;

public final class ThumbnailCue {
    public final ThumbnailRect rect;
    public final double start;
    public final double end;
    public final String url;

    public ThumbnailCue(double start, double end, ThumbnailRect rect, String url) {
        this.rect = rect;
        this.start = start;
        this.end = end;
        this.url = url;
    }
}
