// Stand-in for a MediaRouter controller-dialog internal (generated name h_2): the runnable posted when a
// volume drag ends; it forgets the dialog's dragged route.
package androidx.mediarouter.app

class h_2(private val listener: Any, private val kind: Int) : Runnable {
    @JvmField
    var dialog: r_2? = null

    override fun run() {
        dialog?.X = null
    }
}
