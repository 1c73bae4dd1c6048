/*
 * Describes one credit entry as name, slug and type strings, all empty by default.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable

class CreditItem:Serializable {
    var name :String? = ""
    var slug :String? = ""
    var type :String? = ""
}
