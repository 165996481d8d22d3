/*
 * Refreshes one page in both the pager and the page-list adapters, using its index in the changed
 * pages list.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

internal fun EditFromCameraActivity.notifyPageChanged(page: com.zoho.android.documentscanner.database.model.TempPage) {
	pagesViewPagerAdapter.notifyItemChanged(changedTempPagesList.indexOf(page))
	gotoPagesAdapter.notifyItemChanged(changedTempPagesList.indexOf(page))
}
