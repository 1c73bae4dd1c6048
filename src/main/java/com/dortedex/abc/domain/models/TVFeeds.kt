/*
 * Bundles three nullable TvSection slots with untyped header and footer lists that start empty.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable

class TVFeeds : Serializable {
    var latest: TvSection? = null
    var main: TvSection? = null
    var schedule: TvSection? = null
    var header: List<Any>? = listOf()
    var footer: List<Any>? = listOf()

}
