/*
 * Commits the edited pages. It starts one concurrent save per changed page in the given scope and
 * waits for all of them. For camera or gallery flows whose first page has a fixed paper size, it
 * then copies that size and orientation onto every stored temp page. Finally it switches to the
 * main thread to return the result.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.TempPageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class SaveEditCoroutine(private val activity: EditFromCameraActivity) {

    suspend fun run(scope: CoroutineScope) {
        val saveJobs = activity.changedTempPagesList.map { changed ->
            scope.async {
                SaveTempPageCoroutine(activity, changed).run()
            }
        }
        // Every page save completes before the rows are read again below.
        saveJobs.awaitAll()
        if(activity.isFromCameraOrGallery) {
            // The first page's choice governs the whole document, while "Autofit" leaves each
            // row's size as saved.
            if (activity.changedTempPagesList[0].pageResizePaperSize != "Autofit") {
                val first = activity.changedTempPagesList[0]
                // If no database instance is returned, the size is not applied to the other rows.
                val tempPageDao = DocScannerDatabase.getOrCreateInstance()?.getTempPageDao()
                tempPageDao?.getAllTempPages()?.forEach { tempPage ->
                    tempPage.pageResizePaperSize = first.pageResizePaperSize
                    tempPage.pageResizeOrientation = first.pageResizeOrientation
                    tempPageDao.updateTempPage(tempPage)
                }
            }
        }
        withContext(Dispatchers.Main){
            SaveEditResultCoroutine(activity).run()
        }
    }
}
