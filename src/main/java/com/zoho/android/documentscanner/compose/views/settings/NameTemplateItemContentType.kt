/*
 * Turns an item-based content-type lookup into the index-based function that a lazy list calls.
 */
package com.zoho.android.documentscanner.compose.views.settings

class NameTemplateItemContentType(
    private val items: List<String>,
    private val contentType: (item: String) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
