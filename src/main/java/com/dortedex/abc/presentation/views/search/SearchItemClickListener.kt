package com.dortedex.abc.presentation.views.search

/**
 * The search results' click target: the fragment whose view model fetches the tapped article.
 */
class SearchItemClickListener(val fragment: SearchFragment) : SearchAdapter.OnItemClickListener
