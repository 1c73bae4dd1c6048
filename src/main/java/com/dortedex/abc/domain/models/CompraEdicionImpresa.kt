/*
 * Records a print-edition purchase keyed by folder, with token, date, user, order ID and purchase
 * time; unlike the other models here, it is not Serializable.
 */
package com.dortedex.abc.domain.models

import java.util.Date

class CompraEdicionImpresa {
    var folder : String = ""
    var token : String = ""
    var fecha : Date = Date()
    var user : String? = ""
    var orderId : String? = ""
    var purchaseTime : Long? = 0
    constructor(){

    }
    /**
     * Sets only folder and leaves every other field at its default, which is enough for equality
     * lookups.
     */
    constructor(folder:String){
        this.folder = folder
    }
    /**
     * Equality and hashCode use only folder, so two purchases of the same folder with different
     * tokens or users compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CompraEdicionImpresa

        if (folder != other.folder) return false

        return true
    }

    override fun hashCode(): Int {
        return folder.hashCode()
    }

}
