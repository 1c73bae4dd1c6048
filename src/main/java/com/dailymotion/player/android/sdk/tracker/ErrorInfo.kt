package com.dailymotion.player.android.sdk.tracker

/**
 * A convenient class encapsulating basic information about error
 * sending an event.
 */
internal data class ErrorInfo(val message: String?, val errorCode: Int? = null) {
    /**
     * Null fields print literally, for example "Error(message=null, errorCode=null)".
     */
    override fun toString(): String = "Error(message=$message, errorCode=$errorCode)"
}
