package com.zoho.android.documentscanner.tags

/**
 * Removes the tag chip view at the given index from the container.
 */
private fun TagsInfoView.removeSyncedChipAt(index: Int) {

    // index must lie in 0 until the container's child count, or removeViewAt throws.
    mBinding.tagChipContainer.removeViewAt(index)

}
