/*
 * Serializable presenter record whose name comes from the JSON key conductor and whose image
 * string is exposed only as a parsed Uri.
 */
package com.dortedex.abc.domain.models

import android.net.Uri

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Conductor : Serializable {
    @SerializedName("conductor")
    var nombre :String? = ""
    private var imagen:String? = ""
    /**
     * A null imagen makes the !! throw, and the catch returns null instead of failing.
     */
    fun getImagenUrl() : Uri?{
        return try{
           return Uri.parse(imagen!!)
        }catch(e:Exception){ null }
    }
}
