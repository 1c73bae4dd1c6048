/*
 * Realm-persisted record keyed by a unique string, holding two strings and a lastUpdate that
 * defaults to creation time in epoch milliseconds.
 */
package com.dortedex.abc.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class LocalCache: RealmObject(){


    @PrimaryKey var key: String? = ""
    var portada: String? = ""
    var tvStreaming: String? = ""
    var lastUpdate: Long? = Date().time

}
