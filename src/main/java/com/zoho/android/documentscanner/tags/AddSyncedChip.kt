package com.zoho.android.documentscanner.tags

import com.zoho.android.documentscanner.database.model.Tag
import kotlin.math.max

/**
 * Adds a [Tag] chip to the tag chip container.
 *
 * This method:
 * 1. Creates a new chip view for the given tag using its name
 * 2. Adds the chip view to the tag chip container at the index of the last entry in tagList (at least 0)
 *
 * @param syncedTag The tag to be displayed as a chip
 */
private fun TagsInfoView.addSyncedChip(syncedTag: Tag) {

    val tagName = syncedTag.tagName
    val tagChip = createTagChip(tagName)
    // The chip goes at the last index of tagList, for example index 2 for 3 tags, or index 0 when
    // tagList is empty.
    mBinding.tagChipContainer.addView(tagChip, max(tagList.count() - 1, 0))

}
