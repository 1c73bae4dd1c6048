/*
 * Mutable holder for pan offsets, scale and image scale type.
 */
package app.zoom;

import android.widget.ImageView;

public final class ZoomState {
   public float panX;
   public float panY;
   public float scale;
   public ImageView.ScaleType scaleType;
}
