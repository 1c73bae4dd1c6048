/*
 * Stores freshly loaded AmData on the fragment. The first feed row is refreshed only when
 * this.fragment.r() returns true, and a LoadingFinishedEvent is handed on in both cases.
 */
package com.dortedex.abc.presentation.views.cardinal_am

import com.dortedex.abc.domain.models.AmData
import events.LoadingFinishedEvent

internal class AmDataObserver(private val fragment:AmLiveFragment):Function1<AmData?,kotlin.Unit> {
    public final override fun invoke(p0: AmData?): kotlin.Unit {
        this.fragment.amData = p0
        // A null value is already stored on the fragment before this line throws.
        p0!!
        if (this.fragment.r()) {
            this.fragment.feedAdapter.amData = p0
            this.fragment.feedAdapter.notifyItemChanged(0)
        }
        ii.b_2.b().e(LoadingFinishedEvent())
        return
    }
}
