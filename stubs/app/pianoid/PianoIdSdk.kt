// Stand-in for the Piano ID SDK's holder of its client (generated name; Piano ID is not served): the
// client exists once PianoId.init has run, and runs its tasks at once on the caller's thread.
package app.pianoid

import io.piano.android.id.PianoId

object PianoIdSdk {
    @JvmStatic
    val client: PianoIdClient?
        get() = PianoId.instance?.let { PianoIdClient(it) }
}

class PianoIdClient(val pianoId: PianoId) {
    fun execute(task: Runnable) = task.run()
}
