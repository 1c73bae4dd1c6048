/*
 * Groups radio shows into seven weekday arrays, each starting empty, so a day missing from the
 * data gives no shows instead of null.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable

class RadioGrilla : Serializable {
    var domingo: Array<RadioShow> = arrayOf()
    var lunes: Array<RadioShow> = arrayOf()
    var martes: Array<RadioShow> = arrayOf()
    var miercoles: Array<RadioShow> = arrayOf()
    var jueves: Array<RadioShow> = arrayOf()
    var viernes: Array<RadioShow> = arrayOf()
    var sabado: Array<RadioShow> = arrayOf()
}
