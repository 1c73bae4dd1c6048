// Stand-in for Firestore (not served): a field filter (field, operator, value) as the tree builds it.
package com.google.firebase.firestore

import com.google.firebase.firestore.core.l_2

open class Filter(val field: FieldPath, val operator: l_2, val value: Any?) {
    internal fun matches(data: Map<String, Any?>): Boolean {
        // Here a missing field matches EQUAL to null, while Firestore matches no filter on a
        // document that lacks the field.
        if (!data.containsKey(field.path) && operator != l_2.EQUAL) return false
        val found = data[field.path]
        val value = Store.toData(value)
        return when (operator) {
            l_2.EQUAL -> found == value || (found is Number && value is Number && Store.compare(found, value) == 0)
            l_2.LESS_THAN -> found != null && value != null && Store.compare(found, value) < 0
            l_2.LESS_THAN_OR_EQUAL -> found != null && value != null && Store.compare(found, value) <= 0
            l_2.GREATER_THAN -> found != null && value != null && Store.compare(found, value) > 0
            l_2.GREATER_THAN_OR_EQUAL -> found != null && value != null && Store.compare(found, value) >= 0
        }
    }
}
