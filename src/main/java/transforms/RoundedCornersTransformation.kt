package transforms

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Clips a picture to a rectangle with the builder's rounded corners.
 */
class RoundedCornersTransformation(builder: RoundedCornersBuilder) : Transformation {
    private val radii = builder.cornerRadii.copyOf()

    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, source.config ?: Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val path = Path()
        path.addRoundRect(
            RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
            floatArrayOf(radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]),
            Path.Direction.CW
        )
        Canvas(output).drawPath(path, paint)
        if (output != source) source.recycle()
        return output
    }

    override fun key(): String = "rounded(" + radii.joinToString(",") + ")"
}
