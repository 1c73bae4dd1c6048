/*
 * Wraps the by array of CreditItem entries, which is null until set.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable

class CreditContainer : Serializable {
    var by : Array<CreditItem>? = null
}
