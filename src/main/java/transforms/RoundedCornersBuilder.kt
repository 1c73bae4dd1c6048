package transforms

import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * The corner radii, in pixels, of a rounded image: top left, top right, bottom right, bottom left.
 */
class RoundedCornersBuilder {
    val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
    val cornerRadii = FloatArray(4)
}
