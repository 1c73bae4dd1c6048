// Stand-in for a MediaRouter controller-dialog internal (generated name h_2): the runnable posted when a
// volume drag ends; it forgets the dragged route of the listener's dialog.
package androidx.mediarouter.app

import app.callbacks2.MultiSeekBarListener

class h_2(private val listener: MultiSeekBarListener, private val kind: Int) : Runnable {
    override fun run() {
        (listener.target as? r_2)?.X = null
    }
}
