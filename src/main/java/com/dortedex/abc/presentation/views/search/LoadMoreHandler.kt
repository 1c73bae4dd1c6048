package com.dortedex.abc.presentation.views.search

/**
 * The fragment whose load-more button the adapter reveals when it binds the last row.
 */
class LoadMoreHandler(val fragment: SearchFragment) : SearchAdapter.ShowLoadMoreListener
