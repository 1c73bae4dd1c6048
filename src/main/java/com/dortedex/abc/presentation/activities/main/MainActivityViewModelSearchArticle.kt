/*
 * Runs one page of an article search: it builds the search URL with the URL-encoded query and a
 * paging offset, fetches it synchronously with the shared client, and parses the JSON body with
 * Gson. Any parsed result is posted to searchResult.
 */
package com.dortedex.abc.presentation.activities.main

import com.google.gson.Gson
import com.dortedex.abc.domain.models.SupportSearchQuery
import java.net.URLEncoder

public suspend fun MainActivityViewModel.searchArticle(query: String, index: Int) {
    // The endindex value is the paging offset, and each page asks for 10 items; for example, index
    // 20 requests endindex=20&batchsize=10.
    val request1 = okhttp3.Request.Builder().url(searchUrl + "?queryly_key=YOUR_QUERYLY_KEY&query=" + URLEncoder.encode(query, "UTF-8") + "&endindex=" + index.toString() + "&batchsize=10&extendeddatafields=promo_image").build()
    var response by kotlin.properties.Delegates.notNull<okhttp3.Response>()
    // execute blocks the calling thread, because this suspend function never switches dispatcher.
    response = client.newCall(request1).execute()
    // A missing body or a JSON null parses to null here, which leaves searchResult unchanged.
    val result = Gson().fromJson(response.body?.string(), SupportSearchQuery::class.java)
    if (result != null) {
        searchResult.postValue(result)
    }
    return
}
