package com.zoho.android.documentscanner.tags

/**
 * Removes a synced tag chip from the container at the specified index.
 *
 * @param index Position of the chip to remove
 */
private fun TagsInfoView.removeSyncedChipAt(index: Int) {

    // index must lie in 0 until the container's child count, or removeViewAt throws.
    mBinding.tagChipContainer.removeViewAt(index)

}
