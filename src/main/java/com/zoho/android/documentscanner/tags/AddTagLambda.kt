/*
 * Adds a tag chip for the current document after checking, on the main thread, that the document
 * has fewer than 100 tag joins and that the label passes TagUtils.isValidTag with a leading "#". A
 * label already in associatedTagLabels gets no new chip, but the input is still reset. Otherwise a
 * toast reports the invalid name or the reached limit.
 */
package com.zoho.android.documentscanner.tags

import android.widget.Toast
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.utils.TagUtils
import com.zoho.android.documentscanner.widgets.CustomChipView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class AddTagLambda(private val view: TagsInfoView, private val newLabel : Ref.ObjectRef<String>, private val text : Ref.ObjectRef<String>) {
    suspend operator fun invoke() {
        // The join lookup runs in the caller's coroutine context before switching to Main; the !!
        // throws if the helper returns null.
        val tagListForDoc = view.fetchDocumentTagJoinHelper.getTagJoinsByDocument(view.documentId)!!
        withContext(Dispatchers.Main) {
            if (tagListForDoc.size < 100) {
                if (TagUtils.isValidTag("#" + newLabel.element)) {
                    var chipInsertIndex = view.mBinding.tagChipContainer.childCount
                    val tagLabel: String = newLabel.element
                    if (!TagUtils.containsLabel(tagLabel, view.associatedTagLabels)) {
                        val setTagChip: CustomChipView = view.createTagChip(tagLabel)
                        // insert before the last child
                        chipInsertIndex--
                        if (chipInsertIndex >= 0) {
                            view.mBinding.tagChipContainer?.addView(setTagChip, chipInsertIndex)
                        } else {
                            // container is empty, adding at top
                            view.mBinding.tagChipContainer?.addView(setTagChip, 0)
                        }
                        view.associateTag(tagLabel)
                    }
                    view.showAddTagInput(text.element)
                    view.checkTagLimit()
                } else {
                    Toast.makeText(view.context, R.string.invalid_tag_name_message_android, Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(view.context, R.string.maximum_tag_limit_reached, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
