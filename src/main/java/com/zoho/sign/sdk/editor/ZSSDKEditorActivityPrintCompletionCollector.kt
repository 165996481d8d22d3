/*
 * Receives print completion results, reads the downloaded certificate file named in the bundle and
 * prints its pages.
 */
package com.zoho.sign.sdk.editor

import android.os.Bundle
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class ZSSDKEditorActivityPrintCompletionCollector(val activity: ZSSDKEditorActivity) : FlowCollector<Bundle> {
    override suspend fun emit(result: Bundle) {
        // Nothing is printed once the activity is finishing or destroyed, nor when the path is
        // missing or the file is empty.
        if (!activity.isFinishing && !activity.isDestroyed) {
            val completeDocPath = result.getString("download_completion_certificate_result")
            completeDocPath?.let { path ->
                val file = File(path)
                val bytes = file.readBytes()
                bytes?.let { responseBytes ->
                    if (responseBytes.isNotEmpty()) {
                        val pageBitmaps = activity.loadPageBitmaps(responseBytes, true)
                        activity.printDocuments(true, pageBitmaps)
                    }
                }
            }
        }
    }
}
