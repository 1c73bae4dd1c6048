/*
 * Serializable wrapper around a list of ArticlesFeeds, which starts as an empty list rather than
 * null.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable
import java.util.ArrayList

class MainFeeds : Serializable{

    var articles: List<ArticlesFeeds> = ArrayList()

}
