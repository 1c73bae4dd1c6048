/*
 * Holds a page count and a folder string, defaulting to zero and empty.
 */
package com.dortedex.abc.domain.models

class SeccionImpreso {
    var paginas: Int = 0
    var folder : String =""
}
