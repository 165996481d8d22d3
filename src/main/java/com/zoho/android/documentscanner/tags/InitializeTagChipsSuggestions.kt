/*
 * Shows the suggestion row and fills it with the given keywords plus any classifier tags; the
 * caller's list is modified in place.
 */
package com.zoho.android.documentscanner.tags

import android.view.View

class InitializeTagChipsSuggestions(private val view: TagsInfoView) {
    fun showTagSuggestions(
        keywords: ArrayList<String>
    ) {
        if (view.textClassifierTag != null && view.textClassifierTag.isNotEmpty()) {
            keywords.addAll(view.textClassifierTag)
        }

        view.mBinding.tagSuggestionContainer?.visibility = View.VISIBLE
        view.populateSuggestedChips(keywords)
    }
}
