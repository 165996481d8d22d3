/*
 * Rebuilds the tag state of TagsInfoView from storage. Pages, document-tag joins and tags are
 * reloaded first, and then all chips and labels are recreated on the main dispatcher.
 */
package com.zoho.android.documentscanner.tags

import android.text.TextUtils
import com.zoho.android.documentscanner.database.model.Tag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun TagsInfoView.updateSyncedTags2() {
        arrPages?.clear()
        tagDocList.clear()
        tagList.clear()
        arrPages = pageHelper.getUnsyncedPages(documentId)
        tagDocList = documentTagJoinHelper.getTagJoinsByDocument(documentId)!!

        val allTags = tagHelper.getAllTags()
        // totalTagCount keeps its previous value when no tags are stored.
        if (allTags != null && allTags.size > 0) {
            totalTagCount = allTags.size
        }
        for (i in 0 until tagDocList.size) {
            // The !! throws if a join points to a tag that is not found.
            val tag = tagHelper.getTagById(tagDocList[i].tagId)!!
            tagList.add(tag)
        }

        withContext(Dispatchers.Main) {
            setAssociationLimitExceeded(false)
            mBinding.tagChipContainer.removeAllViewsInLayout()
            associatedTagLabels.clear()
        for (tag: Tag in tagList) {
            // Tags with empty names stay in tagList but get no chip or label.
            if (!TextUtils.isEmpty(tag.tagName)) {
                val view = createTagChip(tag.tagName)
                mBinding.tagChipContainer.addView(view)
                associatedTagLabels.add(tag.tagName)
            }
        }
        }
    }
