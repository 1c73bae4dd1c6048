package com.dortedex.abc.presentation.utils

/**
 * Dates of the content API ("2026-12-17T09:30:00Z", "…:00.5Z") brought to the form "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'".
 */
object DateUtils {
    @JvmStatic
    fun normalizeDate(date: String?): String {
        val text = date ?: return ""
        val base = text.removeSuffix("Z").substringBefore('.')
        val millis = text.removeSuffix("Z").substringAfter('.', "").padEnd(3, '0').take(3)
        return "$base.${millis}Z"
    }
}
