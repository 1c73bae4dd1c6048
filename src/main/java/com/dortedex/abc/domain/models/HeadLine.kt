/*
 * Holds a single basic text; ContentContainer uses it for both headlines and subheadlines.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable

class HeadLine : Serializable {
    var basic : String? = ""
}
