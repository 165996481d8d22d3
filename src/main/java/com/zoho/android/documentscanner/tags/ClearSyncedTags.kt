package com.zoho.android.documentscanner.tags

/**
 * Clears all tags currently synced to this document.
 *
 * This method:
 * - Resets the associationLimitExceeded flag to false
 * - Removes all tag chip views from the container
 */
private fun TagsInfoView.clearSyncedTags() {

    setAssociationLimitExceeded(false)

    // Removes the chips and requests a new layout pass.
    mBinding.tagChipContainer.removeAllViews()

}
