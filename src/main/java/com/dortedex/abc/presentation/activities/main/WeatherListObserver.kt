/*
 * Replaces the weather sheet's list adapter items with each emitted list and redraws every row; a
 * null list throws.
 */
package com.dortedex.abc.presentation.activities.main

internal class WeatherListObserver(private val sheet:WeatherBottomSheet):Function1<List<WeatherListElement?>?,kotlin.Unit> {
    public final override fun invoke(p0: List<WeatherListElement?>?): kotlin.Unit {
        this.sheet.listAdapter.items = p0!!
        this.sheet.listAdapter.notifyDataSetChanged()
        return
    }
}
