/*
 * Exposes FM data, feed and streaming info as untyped Observable streams.
 */
package com.dortedex.abc.data

import io.reactivex.Observable

interface FmRepository {
    fun getFmData() : Observable<Any>
    fun getFmFeed() : Observable<Any>
    fun getFmStreaming()  : Observable<Any>
}
