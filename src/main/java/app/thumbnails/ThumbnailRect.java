package app.thumbnails;

/**
 * Crop region in source-image pixels, filled from an #xywh=X,Y,W,H fragment.
 */
public final class ThumbnailRect {
    public int x;
    public int y;
    public int width;
    public int height;
}
