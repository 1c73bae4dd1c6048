// Stand-in for Firestore (not served): its Timestamp under the generated name the tree calls; r_2.c.b()
// is Timestamp.now(). The in-memory store keeps it as the Date it stands for.
package app.util

import java.util.Date

class r_2(val date: Date) {
    object Now {
        fun b() = r_2(Date())
    }

    companion object {
        @JvmField val c = Now
    }
}
