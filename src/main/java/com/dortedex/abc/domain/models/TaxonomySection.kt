package com.dortedex.abc.domain.models

import java.io.Serializable

/**
 * An article's primary section (Taxonomy.primarySection).
 */
class TaxonomySection : Serializable {
    var name: String? = ""
}
