/*
 * Serializable wrapper around one nullable content string, empty by default.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable

class ArraySupport : Serializable {
    var content : String? = ""
}
