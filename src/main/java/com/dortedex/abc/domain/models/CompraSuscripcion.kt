/*
 * Holds subscription purchase details: active flag, purchase time, date, token, user, order,
 * package and product IDs.
 */
package com.dortedex.abc.domain.models

import java.util.Date

class CompraSuscripcion {

    var activo : Boolean = false
    var purchaseTime : Long = 0
    var fecha : Date? = Date()
    var token : String = ""
    var user : String = ""
    var orderId : String = ""
    var packageName : String = ""
    var productId : String = ""

}
