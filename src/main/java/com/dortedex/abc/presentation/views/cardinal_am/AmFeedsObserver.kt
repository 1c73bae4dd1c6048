/*
 * Turns an AmFeeds response into five titled feed sections and swaps them into the fragment's feed
 * adapter. The first section merges the important articles with the first latest group of the
 * first main entry. Each of the other four sections reads one fixed slot of latest.articles.
 * Sections are always added in the same order, even when they are empty, so the adapter always
 * receives five.
 */
package com.dortedex.abc.presentation.views.cardinal_am

import com.dortedex.abc.domain.models.AmFeedSectionv2
import com.dortedex.abc.domain.models.AmFeeds
import com.dortedex.abc.domain.models.Article

internal class AmFeedsObserver(private val fragment:AmLiveFragment):Function1<AmFeeds,kotlin.Unit> {
    public final override fun invoke(p0: AmFeeds): kotlin.Unit {
        var list = kotlin.collections.ArrayList<AmFeedSectionv2>()
        var list1 = kotlin.collections.ArrayList<Article>()
        var iterator = p0.important.articles.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                break
            }
            var next = iterator.next()
            list1.add(next.article)
        }
        // first() throws NoSuchElementException when main.articles or its first latest list is
        // empty, so both must hold at least one entry.
        var iterator1 = p0.main.articles.first().latest.first().iterator()
        while (true) {
            if (!iterator1.hasNext()) {
                break
            }
            var next1 = iterator1.next()
            list1.add(next1.article)
        }
        var amFeedSectionv2 = AmFeedSectionv2("Últimos Audios", list1)
        list.add(amFeedSectionv2)
        var list2 = kotlin.collections.ArrayList<Article>()
        // A null latest.articles or a null slot list leaves this section empty instead of failing.
        var iterator2 = p0.latest.articles?.first()?.laPrimeraManana?.iterator()
        if (iterator2 != null) {
            while (true) {
                if (!iterator2.hasNext()) {
                    break
                }
                var next2 = iterator2.next()
                list2.add(next2.article)
            }
        }
        var amFeedSectionv21 = AmFeedSectionv2("La primera mañana", list2)
        list.add(amFeedSectionv21)
        var list3 = kotlin.collections.ArrayList<Article>()
        // Slots are positional: index 0 feeds La primera mañana, 1 feeds A la gran 7-30, 2 feeds
        // notas and 3 feeds Periodísticamente. A non-null latest.articles with fewer than four
        // entries throws IndexOutOfBoundsException here.
        var iterator3 = p0.latest.articles?.get(1)?.aLaGranSieteTreinta?.iterator()
        if (iterator3 != null) {
            while (true) {
                if (!iterator3.hasNext()) {
                    break
                }
                var next3 = iterator3.next()
                list3.add(next3.article)
            }
        }
        var amFeedSectionv22 = AmFeedSectionv2("A la gran 7-30", list3)
        list.add(amFeedSectionv22)
        var list4 = kotlin.collections.ArrayList<Article>()
        var iterator4 = p0.latest.articles?.get(2)?.notas?.iterator()
        if (iterator4 != null) {
            while (true) {
                if (!iterator4.hasNext()) {
                    break
                }
                var next4 = iterator4.next()
                list4.add(next4.article)
            }
        }
        var amFeedSectionv23 = AmFeedSectionv2("notas", list4)
        list.add(amFeedSectionv23)
        var list5 = kotlin.collections.ArrayList<Article>()
        var iterator5 = p0.latest.articles?.get(3)?.periodisticamente?.iterator()
        if (iterator5 != null) {
            while (true) {
                if (!iterator5.hasNext()) {
                    break
                }
                var next5 = iterator5.next()
                list5.add(next5.article)
            }
        }
        var amFeedSectionv24 = AmFeedSectionv2("Periodísticamente", list5)
        list.add(amFeedSectionv24)
        var list6 = kotlin.collections.ArrayList<Object>()
        // The adapter's own list is cleared and refilled, then fully redrawn, so sections from an
        // earlier response never remain beside the new ones.
        var items = this.fragment.feedAdapter.items
        items.clear()
        items.addAll(list)
        this.fragment.feedAdapter.notifyDataSetChanged()
        return
    }
}
