// Stand-in for a Firebase Storage-internal registry under its generated name (Storage is not served here):
// two maps by key and the shared lock.
package com.google.firebase.storage

import com.google.firebase.storage.internal.c_2

class y_2 {
    @JvmField val a = HashMap<Any?, Any?>()
    @JvmField val b = HashMap<Any?, Any?>()
    @JvmField val c: c_2 = c_2.c
}
