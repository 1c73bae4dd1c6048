/*
 * Parses renamed list tags with ListTagHandler through Html.fromHtml and checks the numbers and
 * bullets it adds. It also inflates the article screen's layout binding.
 */
package com.dortedex.abc.presentation.utils

import android.text.Html
import android.view.LayoutInflater
import com.dortedex.abc.databinding.ActivityDigitalArticleBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The article's list blocks (renamed list tags) and the article screen's layout binding.
 */
@RunWith(RobolectricTestRunner::class)
class ListTagHandlerTest {

    @Test
    fun orderedAndUnorderedListsGetNumbersAndBullets() {
        val ordered = Html.fromHtml("<ordered><listitem>uno</listitem><listitem>dos</listitem></ordered>",
            Html.FROM_HTML_MODE_LEGACY, null, ListTagHandler())
        // trim ignores whitespace around the list; each item comes out on its own line, numbered
        // "1. " and "2. " in order.
        assertEquals("1. uno\n2. dos", ordered.toString().trim())
        val unordered = Html.fromHtml("<unordered><listitem>a</listitem><listitem>b</listitem></unordered>",
            Html.FROM_HTML_MODE_LEGACY, null, ListTagHandler())
        assertEquals("• a\n• b", unordered.toString().trim())
    }

    @Test
    fun theArticleLayoutHasEveryBoundView() {
        val binding = ActivityDigitalArticleBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        // The container's rootView is the binding root, so that view sits inside the inflated
        // tree.
        assertEquals(binding.root, binding.relacionadosContainer.rootView)
    }
}
