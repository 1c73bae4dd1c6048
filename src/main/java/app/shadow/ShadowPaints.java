/*
 * Holds a path, four paints and three black-based colors for drawing a shadow. It also keeps
 * static color arrays with matching stop arrays: three stops at 0, 0.5, 1 and four at 0, 0, 0.5,
 * 1.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowPaints {
    public static final int[] ambientColors, spotColors;
    public static final float[] ambientStops, spotStops;
    static {
        float zero = 0.0f;
        float half = 0.5f;
        // Every color entry starts at 0, which is fully transparent.
        ambientColors = new int[]{0, 0, 0};
        float one = 1.0f;
        ambientStops = new float[]{0.0f, half, one};
        spotColors = new int[]{0, 0, 0, 0};
        spotStops = new float[]{zero, zero, half, one};

    }

    public final Path path;
    public final Paint shadowPaint, clearPaint, blurPaint, blurPaintCopy;
    public int ambientColor, spotColor, outlineColor;

    public ShadowPaints() {
        this.path = new Path();
        this.clearPaint = new Paint();
        this.shadowPaint = new Paint();
        // -16777216 is opaque black; alpha 68 of 255 gives about 27% black, 20 about 8%, and 0
        // fully transparent.
        this.ambientColor = ColorUtils.setAlphaComponent(-16777216, 68);
        this.spotColor = ColorUtils.setAlphaComponent(-16777216, 20);
        this.outlineColor = ColorUtils.setAlphaComponent(-16777216, 0);
        this.shadowPaint.setColor(this.ambientColor);
        this.clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG.
        Paint paint = new Paint(4);
        this.blurPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        // The copy takes blurPaint's settings as they are now, so later changes to one paint do
        // not affect the other.
        this.blurPaintCopy = new Paint(this.blurPaint);
    }
}
