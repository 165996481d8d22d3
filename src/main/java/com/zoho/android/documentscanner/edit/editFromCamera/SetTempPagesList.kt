/*
 * Fills the edit screen with temp pages: it reads all stored temp pages, keeps the last one or all
 * of them, copies each page's files into the cache in parallel, and then rebuilds the page
 * adapters on the main thread.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

import com.zoho.android.documentscanner.database.utils.TempPageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class SetTempPagesList(private val activity: EditFromCameraActivity) {
    suspend operator fun invoke(scope:CoroutineScope) {
        val tempPageList = TempPageHelper.getAllTempPages()
        if(tempPageList.isEmpty()){
            withContext(Dispatchers.Main) {
                activity.showMessageAndFinish()
            }
            return
        }

        // From camera or gallery, only the newest (last) page is edited. Each list gets its own
        // copy() of every page.
        if(activity.isFromCameraOrGallery){
            val lastTempPage = tempPageList.last()
            activity.originalTempPagesList = listOf(lastTempPage.copy())
            activity.changedTempPagesList = listOf(lastTempPage.copy())
        }else{
            activity.originalTempPagesList = tempPageList.map { it.copy() }
            activity.changedTempPagesList = tempPageList.map { it.copy() }
        }


        if(activity.changedTempPagesList.size == 1) {
            withContext(Dispatchers.Main) {
                SetTempPagesListHideControls(activity).invoke()
            }
        }


        // Copy every page's files into the cache directory in parallel
        val jobList = activity.changedTempPagesList.map { page ->
            scope.async {
                SetTempPagesListJobCopy(activity, page).invoke()
            }
        }
        // awaitAll waits for every copy job and rethrows the first failure, so the refresh below
        // runs only after all page paths are rewritten.
        jobList.awaitAll()


        withContext(Dispatchers.Main) {
            SetTempPagesListRefresh(activity).invoke()
        }
    }




}
