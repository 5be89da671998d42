/*
 * Applies inline CSS to one chosen tag while Html.fromHtml builds the text. An opening tag records
 * where the element's text starts and its style attribute. The matching closing tag turns its
 * color and font-size rules into spans over the text written since then. Nested elements each get
 * their own range.
 */
package com.valneria.base.help.html

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import org.xml.sax.Attributes
import org.xml.sax.XMLReader

/** Styles the [tag] elements by their style attribute's `color` and `font-size` (px read as dp). */
class HtmlTagHandler(private val tag: String, @Suppress("UNUSED_PARAMETER") context: Context) : Html.TagHandler {
    /**
     * A stack holding, for each open element, its output offset at the opening tag and its style,
     * or null.
     */
    private val open = ArrayDeque<Pair<Int, String?>>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (!tag.equals(this.tag, true)) return
        if (opening) {
            open.addLast(output.length to style(xmlReader))
            return
        }
        // A closing tag with no recorded opening is ignored.
        val (start, style) = open.removeLastOrNull() ?: return
        style?.split(";")?.forEach { rule ->
            val key = rule.substringBefore(":").trim().lowercase()
            val value = rule.substringAfter(":", "").trim()
            // For example, "font-size: 14.5px" gives a 14 dip size; a value that does not parse
            // adds no span, and the other rules still apply.
            val span = try {
                when (key) {
                    "color" -> ForegroundColorSpan(Color.parseColor(value))
                    "font-size" -> AbsoluteSizeSpan(value.removeSuffix("px").trim().toFloat().toInt(), true)
                    else -> null
                }
            } catch (e: Exception) {
                null
            }
            span?.let { output.setSpan(it, start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
    }

    /** The style attribute of the element the parser just opened (tagsoup keeps it in theNewElement). */
    private fun style(reader: XMLReader): String? = try {
        val element = field(reader, "theNewElement")
        (field(element, "theAtts") as Attributes).getValue("style")
    } catch (e: Exception) {
        null
    }

    private fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)!!
}
