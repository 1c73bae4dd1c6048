/*
 * Wraps one TaxonomySection read from the "primary_section" key, null if the key is missing.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Taxonomy : Serializable {

    @SerializedName("primary_section")
    var primarySection: TaxonomySection? = null
}
