package com.dortedex.abc.presentation.utils

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

/**
 * Renders the list tags that Html.fromHtml does not know: `<unordered>` and `<ordered>` lists
 * with their `<listitem>`s, one item per line, "• " or "1. " before each.
 */
class ListTagHandler : Html.TagHandler {
    private val lists = ArrayList<Int>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        when (tag.lowercase()) {
            "unordered" -> if (opening) lists.add(-1) else lists.removeLastOrNull()
            "ordered" -> if (opening) lists.add(0) else lists.removeLastOrNull()
            "listitem" -> if (opening) {
                if (output.isNotEmpty() && output.last() != '\n') output.append('\n')
                val last = lists.size - 1
                if (last >= 0 && lists[last] >= 0) {
                    lists[last] = lists[last] + 1
                    output.append("${lists[last]}. ")
                } else {
                    output.append("• ")
                }
            }
        }
    }
}
