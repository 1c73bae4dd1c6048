// Stand-in for the Piano ID SDK's entry point (not served): keeps the endpoint, the application id, the
// sign-in callback and the page's JavaScript interface that the app registers. It signs nobody in.
package io.piano.android.id

class PianoId private constructor(val endpoint: String, val aid: String) {
    var authCallback: ((Result<Any?>) -> Unit)? = null
        private set
    var javascriptInterface: PianoIdJs? = null
        private set

    fun with(callback: (Result<Any?>) -> Unit) = apply { authCallback = callback }

    fun with(javascriptInterface: PianoIdJs) = apply { this.javascriptInterface = javascriptInterface }

    companion object {
        @JvmStatic
        fun init(endpoint: String, aid: String): PianoId = PianoId(endpoint, aid).also { instance = it }

        @JvmStatic
        var instance: PianoId? = null
            private set
    }
}
