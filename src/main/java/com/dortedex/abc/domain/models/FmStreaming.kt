/*
 * Parcelable data class holding a stream url and a service name, each with a preset default.
 */
package com.dortedex.abc.domain.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FmStreaming(
    var url: String = "https://media.streambrothers.com:8342/stream",
    var service: String = "streambrothers",
) : Parcelable
