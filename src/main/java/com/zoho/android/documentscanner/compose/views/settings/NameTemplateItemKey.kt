/*
 * Index-to-key function that fetches the item at the index and then applies the key lambda.
 */
package com.zoho.android.documentscanner.compose.views.settings

class NameTemplateItemKey(
    private val items: List<String>,
    private val key: (item: String) -> Any
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
