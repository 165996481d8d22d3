/*
 * Holds HTML element names plus a fixed page prefix and suffix for wrapping table markup, and
 * builds opening or closing tags from a name.
 */
package com.zoho.android.documentscanner.sync.converters

enum class HtmlTags(val tag: String) {

    TABLE_TAG("table"),
    TBODY_TAG("tbody"),
    TR_TAG("tr"),
    TD_TAG("td"),
    STARTING_SHEETS_TAGS(
        "<HTML><HEAD><LINK href=\"table.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD>" +
                "<body><div class=\"container-wrap\" id=\"container\">"
    ),
    ENDING_SHEETS_TAGS("</div></body></HTML>");

    companion object {
        fun buildTagMarkup(tagName: HtmlTags, closing: Boolean): String {
            // TR_TAG yields "<tr>", or "</tr>" when closing.
            val markup = if (closing) "</${tagName.tag}>" else "<${tagName.tag}>"
            return markup
        }
    }
}
