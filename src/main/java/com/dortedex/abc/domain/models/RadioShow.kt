/*
 * Models one radio show parsed from JSON and turns its array of hosts into a single readable line.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RadioShow : Serializable {
    var nombre: String? = ""
        get() = field
        set(value) {
            field = value
        }

    @SerializedName("hora_inicio")
    var horaInicio: String? = ""
    @SerializedName("hora_fin")
    var horaFin: String? = ""
    var conductores: Array<Conductor>? = arrayOf()

    fun getConductoresString(): String {
        if(conductores == null) return ""
        val c = StringBuilder("con ")
        // Joins names so hosts A, B, C give "con A, B & C"; a null array returns "", and an empty
        // array returns "con ".
        for ((i, conductor) in conductores!!.withIndex()) {
            c.append(conductor.nombre)
            if (i == conductores!!.size - 2) {
                c.append(" & ")
            } else if (i != conductores!!.size - 1) {
                c.append(", ")
            }
        }
        return c.toString()

    }
}
