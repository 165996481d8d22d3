package com.zoho.android.documentscanner.tags

import android.view.View

class InitializeTagChipsSuggestions(private val view: TagsInfoView) {
    fun showTagSuggestions(
        keywords: ArrayList<String>
    ) {
        // Classifier tags are appended in place to the caller's list, after its own keywords.
        if (view.textClassifierTags != null && view.textClassifierTags!!.isNotEmpty()) {
            keywords.addAll(view.textClassifierTags!!)
        }

        view.mBinding.tagSuggestionContainer?.visibility = View.VISIBLE
        view.populateSuggestedChips(keywords)
    }
}
