/*
 * Serializable pair of a url string and a type string, both starting empty.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable

class MediaUrl : Serializable {
    var url: String = ""
    var type: String = ""
}
