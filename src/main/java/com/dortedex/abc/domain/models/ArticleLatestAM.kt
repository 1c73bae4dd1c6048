/*
 * Gson maps four JSON keys through SerializedName onto lists of article headers, one list per key,
 * each starting as an empty list.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class ArticleLatestAM : Serializable {
    /**
     * An absent key keeps the empty default, but an explicit JSON null sets the field to null, so
     * callers must handle null.
     */
    @SerializedName("la-primera-manana")
    var laPrimeraManana :List<ArticleHeader>? = ArrayList()
    @SerializedName("a-la-gran-7-30")
    var aLaGranSieteTreinta :List<ArticleHeader>? = ArrayList()
    @SerializedName("notas")
    var notas :List<ArticleHeader>? = ArrayList()
    @SerializedName("periodisticamente")
    var periodisticamente :List<ArticleHeader>? = ArrayList()
}
