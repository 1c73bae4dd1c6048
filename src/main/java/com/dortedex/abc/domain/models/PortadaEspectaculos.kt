/*
 * Gson maps five JSON keys onto this Serializable model. galerias is a ContainerGaleria and the
 * other four are ContainerSection. Each field starts null and stays null when its key is missing.
 */
package com.dortedex.abc.domain.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PortadaEspectaculos : Serializable{

    /**
     * The key noticias-del-dia fills destacados.
     */
    @SerializedName("noticias-del-dia")
    var destacados: ContainerSection? = null

    @SerializedName("galerias")
    var galerias: ContainerGaleria? = null

    @SerializedName("lista-horizontal")
    var listaHorizontal: ContainerSection? = null

    @SerializedName("videos")
    var videos: ContainerSection? = null

    @SerializedName("resena")
    var resena: ContainerSection? = null
}
