package app.portada

import java.io.Serializable

/**
 * The front-page sections an article can be opened from; key names its list in the view model's cache.
 */
enum class Section(val key: String) : Serializable {
    DEL_DIA("del_dia"),
    DEPORTES("deportes"),
    ESPECTACULOS("espectaculos")
}
