package com.valneria.base.help.html

/** Renames `<span>` to `<newSpan>` so that [HtmlTagHandler] styles it. */
object HtmlTagUtil {
    fun replaceSpan(html: String): String =
        html.replace("<span", "<newSpan", true).replace("</span>", "</newSpan>", true)
}
