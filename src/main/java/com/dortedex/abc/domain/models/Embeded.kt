package com.dortedex.abc.domain.models

import java.io.Serializable

/**
 * Holds the url and html of an embed; ContentContainer reads it from raw_oembed.
 */
class Embeded : Serializable {
    var url: String? = ""
    var html :String? = ""
}
