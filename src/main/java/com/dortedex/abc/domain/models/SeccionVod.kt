/*
 * Pairs a title with its list of Vod items, both empty by default.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable

class SeccionVod : Serializable {
    var titulo: String = ""
    var videos: List<Vod> = listOf()
}
