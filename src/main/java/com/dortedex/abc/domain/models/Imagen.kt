/*
 * Holds one non-null url string, which is empty by default.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable

class Imagen : Serializable {
    var url: String = ""
}
