package com.zoho.android.documentscanner.edit.editFromPreview

import com.zoho.android.documentscanner.crop.FilterComponents
import com.zoho.android.documentscanner.crop.FilterHolder

internal suspend fun bindFilterListAdapter(
	activity: EditFromPreviewActivity,
	filterListAdapter: FilterHolder,
	filterList: ArrayList<FilterComponents>,
) {
	activity.binding.filterRecycler.adapter = filterListAdapter
	val recycler = activity.binding.filterRecycler
	// This is -1 when no filter is selected, and then no scroll is made.
	val selectedPosition = filterList.indexOfFirst { it.isSelected }
	if (selectedPosition >= 0) recycler.smoothScrollToPosition(selectedPosition)
}
