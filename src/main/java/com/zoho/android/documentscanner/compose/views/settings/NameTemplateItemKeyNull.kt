/*
 * Item function that returns null for every string, whatever its value.
 */
package com.zoho.android.documentscanner.compose.views.settings

object NameTemplateItemKeyNull : (String) -> Any? {
    override fun invoke(item: String): Nothing? = null
}
