// Stand-in for a Firebase Storage-internal registry under its generated name (Storage is not served here):
// the lock and the removal of a key.
package com.google.firebase.storage.internal

class c_2 {
    @JvmField val a = Any()
    private val entries = HashMap<Any?, Any?>()

    fun a(key: Any?) {
        entries.remove(key)
    }

    companion object {
        @JvmField val c = c_2()
    }
}
