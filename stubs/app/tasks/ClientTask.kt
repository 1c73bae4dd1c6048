// Stand-in for a Piano ID SDK client task (generated name; Piano ID is not served). Kind 1 is sign-out:
// the stand-in keeps no session, so it hands the callback a success at once.
package app.tasks

import app.core.types.Failure
import app.core.types.Result2
import app.pianoid.PianoIdClient

class ClientTask(
    val client: PianoIdClient,
    val token: String,
    val callback: (Any?) -> Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        callback(
            if (kind == 1) Result2<Unit>(Unit)
            else Result2<Unit>(Failure(UnsupportedOperationException("Piano ID task $kind")))
        )
    }
}
