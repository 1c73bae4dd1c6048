/*
 * On any click, calls finish on the target. kind is stored and switched on, but both branches make
 * the same call.
 */
package app.viewer

import android.view.View
import com.dortedex.abc.utils.PhotoViewZoom

class FinishOnClickListener(
    target: PhotoViewZoom,
    kind: Int
) : View.OnClickListener {
    val kind: Int
    val target: PhotoViewZoom

    init {
        this.target = target
        this.kind = kind
    }

    override fun onClick(v: View?) {
        var sources = kind
        when (sources) {
            0 -> target.finish()
            else -> target.finish()
        }
    }
}
