package com.dortedex.abc.domain.models

class ProgramaTvDia {
    /**
     * Fixed slots p0 to p17 hold at most eighteen programmes per day; Gson ignores any further
     * keys such as p18.
     */
    var p0: ProgramaTv? = ProgramaTv()
    var p1: ProgramaTv? = ProgramaTv()
    var p2: ProgramaTv? = ProgramaTv()
    var p3: ProgramaTv? = ProgramaTv()
    var p4: ProgramaTv? = ProgramaTv()
    var p5: ProgramaTv? = ProgramaTv()
    var p6: ProgramaTv? = ProgramaTv()
    var p7: ProgramaTv? = ProgramaTv()
    var p8: ProgramaTv? = ProgramaTv()
    var p9: ProgramaTv? = ProgramaTv()
    var p10: ProgramaTv? = ProgramaTv()
    var p11: ProgramaTv? = ProgramaTv()
    var p12: ProgramaTv? = ProgramaTv()
    var p13: ProgramaTv? = ProgramaTv()
    var p14: ProgramaTv? = ProgramaTv()
    var p15: ProgramaTv? = ProgramaTv()
    var p16: ProgramaTv? = ProgramaTv()
    var p17: ProgramaTv? = ProgramaTv()
}
