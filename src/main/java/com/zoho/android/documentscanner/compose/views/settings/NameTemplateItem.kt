/*
 * Draws the name-template chip for a lazy-list position by looking up that index in the held list,
 * so an index outside the list throws.
 */
package com.zoho.android.documentscanner.compose.views.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

 class NameTemplateItem(private val items: List<String>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        NameTemplateChip(items[index])
    }

}
