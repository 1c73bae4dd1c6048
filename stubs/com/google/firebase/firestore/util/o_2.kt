// Stand-in for Firestore's logger under its generated name (Firestore is not served): a(level, tag, message).
package com.google.firebase.firestore.util

import android.util.Log

object o_2 {
    @JvmStatic
    fun a(level: Int, tag: String, message: String) {
        Log.println(if (level == 1) Log.DEBUG else Log.WARN, tag, message)
    }
}
