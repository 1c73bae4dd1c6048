// Stand-in for the User Messaging Platform's FormError (UMP is not served): the error a consent form
// reports when it fails to load or show.
package com.google.android.ump

class FormError(val errorCode: Int = 0, val message: String = "")
