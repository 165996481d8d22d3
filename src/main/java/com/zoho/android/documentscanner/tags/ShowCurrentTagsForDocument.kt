package com.zoho.android.documentscanner.tags

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Displays all existing tags for the current document.
 *
 * This method:
 * - Loads all pages associated with the current document
 * - Fetches all tag-document relationships for this document
 * - Retrieves the total count of available tags
 * - For each tag in the document, finds the corresponding tag object
 * - Creates and displays chip views for each tag
 *
 * UI updates are performed on the main thread.
 */
private suspend fun TagsInfoView.showCurrentTagsForDocument() {

    // Throws if no page list comes back for this document, so the view is never filled with a
    // partial list.
    arrPages = pageHelper.getPagesByFolderId(documentId)!!.filterNotNull().toMutableList()

    tagDocList = tagDocHelper.getTagJoinsByDocument(documentId)!!

    val tagList = tagHelper.getAllTags()

    // When there are no tags or the list is empty, totalTagCount keeps whatever value it had
    // before.
    if (tagList != null) {
        if (tagList.isNotEmpty()) {
            totalTagCount = tagList.count()
        }
    }

    for (position in tagDocList.indices) {
        val tag =
            tagHelper.getTagById(tagDocList[position].tagId)
        // Throws if a join points to a tag id that getTagById cannot find.
        this@showCurrentTagsForDocument.tagList.add(tag!!)
    }



    // Views may only be touched on the main thread, so the chips are built there after the
    // lookups.
    withContext(Dispatchers.Main) {
        remainingTagChip.text = ""
        clearchip.isClickable = false
        for (position in this@showCurrentTagsForDocument.tagList.indices) {
            val tagName = this@showCurrentTagsForDocument.tagList[position].tagName

            val tagCheapView = createTagChip(tagName)
            mBinding.tagChipContainer.addView(tagCheapView, position)
        }

    }

}
