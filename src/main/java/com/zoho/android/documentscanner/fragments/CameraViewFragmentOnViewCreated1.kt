/*
 * Restores leftover temp pages after the view is created. Each stored temp page becomes a new Page
 * that carries its temp id, original and preview paths, crop points and filter type. The whole
 * batch is then passed to the main thread for display. Nothing happens when there are no temp
 * pages.
 */
package com.zoho.android.documentscanner.fragments

import kotlinx.coroutines.withContext
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.database.utils.TempPageHelper
import kotlinx.coroutines.Dispatchers

internal suspend fun CameraViewFragment.onViewCreated1() {
    val tempPagesToAdd = ArrayList<Page>()
    val tempPageHelper = TempPageHelper
    val allTempPages = tempPageHelper.getAllTempPages()

    // If there are temp pages, backup is resurrected
    if (allTempPages.isNotEmpty()) {
        for (tempPage in allTempPages) {
            // mActivity must be non-null here, or this throws.
            val page = PageHelper.createNewPage(mActivity!!)
            page.tempId = tempPage.tempId
            page.originalPath = tempPage.originalPath
            page.previewPath = tempPage.previewPath
            page.cropPointsJsonString = tempPage.cropPointsJsonString
            page.imageFilterType = tempPage.imageFilterType
            tempPagesToAdd.add(page)
        }
        // Prepare list and adapter on main thread
        withContext(Dispatchers.Main) { onViewCreated11(tempPagesToAdd) }
    }
}
