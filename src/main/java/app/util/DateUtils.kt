package app.util

import util.ClientDate

object DateUtils {
    /**
     * The device's date now.
     */
    fun now() = ClientDate()
}
