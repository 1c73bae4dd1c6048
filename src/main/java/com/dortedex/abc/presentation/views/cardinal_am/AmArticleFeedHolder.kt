/*
 * Serializable pair of an optional article and the feed section it belongs to, so the pair can
 * travel as an Intent extra. Java serialization also requires both held values to be serializable.
 */
package com.dortedex.abc.presentation.views.cardinal_am

import com.dortedex.abc.domain.models.AmFeedSectionv2
import com.dortedex.abc.domain.models.Article
import java.io.Serializable

public class AmArticleFeedHolder(articuloAm:Article?,amFeedSection:AmFeedSectionv2):Serializable {
    private final val articuloAm:Article? = articuloAm

    private final val amFeedSection:AmFeedSectionv2 = amFeedSection

    public fun getAmFeedSection(): AmFeedSectionv2 {
        return this.amFeedSection
    }

    public fun getArticuloAm(): Article? {
        return this.articuloAm
    }
}
