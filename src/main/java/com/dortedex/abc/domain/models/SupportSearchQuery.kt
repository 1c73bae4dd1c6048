/*
 * Wraps a nullable array of Items, null until assigned or parsed.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable

class SupportSearchQuery : Serializable {
    var items: Array<Items>? = null
}
