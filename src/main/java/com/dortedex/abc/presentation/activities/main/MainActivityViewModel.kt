package com.dortedex.abc.presentation.activities.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ApiHolder
import app.repository.ContentStore
import com.dortedex.abc.app.AbcApp
import com.dortedex.abc.data.FmRepository
import com.dortedex.abc.domain.models.SupportSearchQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import timber.log.Timber
import java.io.IOException

/**
 * The main screen's view model (also named ClimaViewModel): the content API for the weather and quotes
 * sheet, and search through the search service at the search URL setting.
 */
class MainActivityViewModel(
    amRepository: ContentStore,
    fmRepository: FmRepository,
    val repository: ApiHolder,
    val client: OkHttpClient
) : ViewModel() {
    val searchUrl: String = AbcApp.instance.appComponent.searchUrl()
    val searchResult = MutableLiveData<SupportSearchQuery>()

    fun search(query: String, index: Int = 0) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                searchArticle(query, index)
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
    }
}
