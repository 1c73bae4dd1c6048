/*
 * Gson maps hyphenated JSON keys onto eight sections of this Serializable model. Most sections are
 * ContainerSection; galerias is a ContainerGaleria. Every field starts null and stays null when
 * its key is absent, so readers must null-check each one.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PortadaDeportes : Serializable{

    /**
     * The JSON key noticias-del-dia fills the property destacados.
     */
    @SerializedName("noticias-del-dia")
    var destacados: ContainerSection? = null

    @SerializedName("galerias")
    var galerias: ContainerGaleria? = null

    @SerializedName("lista-horizontal")
    var listaHorizontal: ContainerSection? = null

    @SerializedName("intermedia")
    var intermedia: ContainerSection? = null

    @SerializedName("primera-division")
    var primeraDivision: ContainerSection? = null

    /**
     * The key internacionales binds to the property spelled internacioales, and SerializedName
     * keeps parsing tied to the key even if the property is renamed.
     */
    @SerializedName("internacionales")
    var internacioales: ContainerSection? = null


    @SerializedName("motor")
    var motor: ContainerSection? = null

    @SerializedName("polideportivo")
    var polideportivo: ContainerSection? = null

}
