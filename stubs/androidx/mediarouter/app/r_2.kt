// Stand-in for a MediaRouter controller-dialog internal (generated name r_2; its fields are private in
// the served mediarouter): X is the route whose volume slider is being dragged, V the dialog's handler.
package androidx.mediarouter.app

import android.os.Handler
import android.os.Looper
import androidx.mediarouter.media.MediaRouter

class r_2 {
    @JvmField
    var X: MediaRouter.RouteInfo? = null

    @JvmField
    val V: Handler = Handler(Looper.getMainLooper())
}
