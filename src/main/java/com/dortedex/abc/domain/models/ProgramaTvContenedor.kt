/*
 * Holds one ProgramaTvDia for each weekday property from lunes to domingo. Each one is
 * pre-created, so it is non-null unless deserialization or a caller sets it to null.
 */
package com.dortedex.abc.domain.models

class ProgramaTvContenedor {
    var lunes: ProgramaTvDia? = ProgramaTvDia()
    var martes: ProgramaTvDia? = ProgramaTvDia()
    var miercoles: ProgramaTvDia? = ProgramaTvDia()
    var jueves: ProgramaTvDia? = ProgramaTvDia()
    var viernes: ProgramaTvDia? = ProgramaTvDia()
    var sabado: ProgramaTvDia? = ProgramaTvDia()
    var domingo: ProgramaTvDia? = ProgramaTvDia()

}
