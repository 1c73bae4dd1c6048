/*
 * Wraps one Article under gallery, which stays null until set.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable

class GalleryContainer : Serializable {
    var gallery: Article? = null
}
