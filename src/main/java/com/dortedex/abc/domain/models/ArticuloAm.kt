/*
 * Serializable audio item with a title, program name, date, image and an array of media URLs, all
 * starting empty.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ArticuloAm : Serializable {
    var titulo = ""
    /**
     * Gson fills programa from the JSON key programa_nombre.
     */
    @SerializedName("programa_nombre")
    var programa = ""
    var fecha = ""
    var imagen : Imagen = Imagen()
    var audios: Array<MediaUrl> = emptyArray()
    /**
     * Equality and hashCode use only titulo, so two items with the same title but different
     * program, date or audios compare equal and collapse into one entry in sets or maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ArticuloAm

        if (titulo != other.titulo) return false

        return true
    }

    override fun hashCode(): Int {
        return titulo.hashCode()
    }
}
