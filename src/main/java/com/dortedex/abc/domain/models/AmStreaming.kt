/*
 * Parcelable stream descriptor that carries a built-in URL and service when constructed without
 * arguments; equality compares both fields.
 */
package com.dortedex.abc.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AmStreaming (
    var url : String = "https://media.streambrothers.com:8350/stream",
    var service : String = "streambrothers"
):Parcelable
