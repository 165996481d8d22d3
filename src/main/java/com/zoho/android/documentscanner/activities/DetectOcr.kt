/*
 * Decides how the text-recognition screen continues once its pending pages are known. It first
 * collects them on the IO dispatcher, then takes one of four paths: reload the document's page,
 * block handwriting documents with a dialog, start recognition for one chosen page, or hand every
 * entry to the recognition service. Page lookups depend on the activity's page list and its
 * 1-based scroll position.
 */
package com.zoho.android.documentscanner.activities

import androidx.appcompat.app.AlertDialog
import com.zoho.android.documentscanner.database.model.Page
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

suspend fun detectOcr(activityCoroutineScope: CoroutineScope, activity: TextOcrServiceActivity) {
    // The list is built on Dispatchers.IO within the activity's scope, and each later await
    // returns the same finished list.
    val deferred1 = activityCoroutineScope.async(Dispatchers.IO) {
        detectOcrResultList(activity)
    }

    val unSyncedPages = deferred1.await()
    // An empty list means nothing awaits recognition, so the activity only reloads the document's
    // page and the progress bar is never shown.
    if (unSyncedPages.isEmpty()) {
        activity.getPageForId(activity.documentID)
        return
    } else {
        activity.progressBar.show()
    }

    if (activity.isHandWritingDoc) {
        activity.ocrFileDetailList = deferred1.await()
        var index = -1
        val filedetailList = activity.ocrFileDetailList

        if (activity.ocrPageList.isEmpty()) {
            runBlocking(Dispatchers.IO) {
                detectOcrIndexFirst(activity)
            }
        }
        // currentScrollPosition counts from 1, so position 1 reads ocrPageList[0].
        val page = activity.ocrPageList[activity.currentScrollPosition - 1]
        // the first entry of the current page decides: its index if the page still needs OCR, else -1
        for ((i, fileDetail) in filedetailList.withIndex()) {
            if (fileDetail.fileID == page.unique_name) {
                if (!page.isOcrProcessed) {
                    index = i
                }
                break
            }
        }
        // -1 means the current page has no entry in the list or is already processed, so the page
        // is simply reloaded.
        if (index == -1) {
            activity.getPageForId(activity.documentID)
        } else {
            // The dialog cannot be dismissed by back or by an outside touch, and its only button
            // closes the activity.
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(activity.resources.getString(2131953184)).setCancelable(false)
                .setPositiveButton(activity.resources.getString(2131952671)) { _, _ -> activity.finish() }
            builder.create().show()
        }
    } else if (activity.isZlabsLanguageSelected) {
        val resultList = deferred1.await()
        activity.ocrFileDetailList = resultList
        // A null adapter means the pager is not set up yet, so the page is found through the
        // scroll position and the call passes false. Otherwise the pager's current item indexes
        // resultList directly and the call passes true.
        if (activity.mBinding.ocrPages.adapter == null) {
            var index = -1
            val filedetailList = activity.ocrFileDetailList

            if (activity.ocrPageList.isEmpty()) {
                runBlocking(Dispatchers.IO) {
                    detectOcrIndexSecond(activity)
                }
            }
            var page: Page = activity.ocrPageList[activity.currentScrollPosition - 1]
            // the first entry of the current page decides: its index if the page still needs OCR, else -1
            for ((i, fileDetail) in filedetailList.withIndex()) {
                if (fileDetail.fileID == page.unique_name) {
                    if (!page.isOcrProcessed) {
                        index = i
                    }
                    break
                }
            }
            if (index == -1) {
                activity.getPageForId(activity.documentID)
            } else {
                activity.startOcrForZlabLanguage(
                    resultList[index],
                    false
                )
            }
        } else {
            activity.startOcrForZlabLanguage(
                resultList[activity.mBinding.ocrPages.currentItem],
                true
            )
        }
    } else {
        // Any other language sends every pending entry to the recognition service in one call.
        val filedetailList = deferred1.await()
        activity.startOcrModuleService(filedetailList)
    }
}
