/*
 * Groups the important, main and latest feeds; each starts as an empty instance, so none is null
 * unless set.
 */
package com.dortedex.abc.domain.models

import java.io.Serializable

class AmFeeds: Serializable {
    var important : ImportantFeeds = ImportantFeeds()
    var main : MainFeeds = MainFeeds()
    var latest : ArticleWrapperLatestAM = ArticleWrapperLatestAM()

}
