/*
 * Holds three strings, venta, compra and moneda, each defaulting to empty.
 */
package com.dortedex.abc.domain.models

class Cotizacion {
    var venta :String? = ""
    var compra :String? = ""
    var moneda :String? = ""

}
