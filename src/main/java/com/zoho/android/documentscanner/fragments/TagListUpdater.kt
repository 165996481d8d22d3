package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Tag

internal class TagListUpdater(private val fragment: OldPageEditFragment,
                             private val tags: List<Tag>) : (OldPageEditFragment) -> Unit {
    override fun invoke(it: OldPageEditFragment) {
        fragment.tagList.clear()
        // Copies every tag; an empty list gives an empty range, so tagList stays empty.
        for (index in 0 until tags.size) {
            fragment.tagList.add(tags[index])
        }
    }
}
