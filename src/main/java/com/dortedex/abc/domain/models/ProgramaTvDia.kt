/*
 * Slots are eighteen separate nullable ProgramaTv properties, p0 to p17, rather than a list. Each
 * starts null and must be null-checked, and holding a nineteenth entry would need a new property.
 */
package com.dortedex.abc.domain.models

class ProgramaTvDia {
    var p0: ProgramaTv? = null
    var p1: ProgramaTv? = null
    var p2: ProgramaTv? = null
    var p3: ProgramaTv? = null
    var p4: ProgramaTv? = null
    var p5: ProgramaTv? = null
    var p6: ProgramaTv? = null
    var p7: ProgramaTv? = null
    var p8: ProgramaTv? = null
    var p9: ProgramaTv? = null
    var p10: ProgramaTv? = null
    var p11: ProgramaTv? = null
    var p12: ProgramaTv? = null
    var p13: ProgramaTv? = null
    var p14: ProgramaTv? = null
    var p15: ProgramaTv? = null
    var p16: ProgramaTv? = null
    var p17: ProgramaTv? = null
}
