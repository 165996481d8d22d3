/*
 * Runs on-device text recognition with the default Latin options on one bitmap and, if any text
 * block is found, hands the bitmap and result to the sheet view model and starts the sheet screen
 * for a result. Progress and outcome are reported to the listener, and hide-progress always comes
 * before the outcome callback.
 */
package com.zoho.android.documentscanner.utils.scanTable

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import com.zoho.sheet.android.ocr.sheetview.SheetViewActivity
import com.zoho.sheet.android.ocr.sheetview.SheetViewModel

class SheetIntegrationUtil(activity: Activity, bitmap: Bitmap, listener: SheetProgressListener) {

    private var activity: Activity? = activity
    /**
     * Lazily created on first use.
     */
    private val ocrLanguageHelper by lazy { OcrLanguageHelper() }

    private var listener: SheetProgressListener? = listener
    private var bitmap: Bitmap? = bitmap

    /**
     * Recognises the text of the bitmap and opens the sheet table screen on it for result
     * (SheetViewActivity.SCAN_REQUEST_CODE); a bitmap without text gets noTextAvailable.
     */
    fun getOCRValues() {
        // A missing activity or bitmap returns silently, before any listener call.
        val activity = activity ?: return
        val image = bitmap ?: return
        listener?.onShowProgress()
        val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        // Rotation 0: the bitmap is read as already upright.
        recognizer.process(InputImage.fromBitmap(image, 0))
            .addOnSuccessListener { text ->
                listener?.onHideProgress()
                if (text.textBlocks.isEmpty()) {
                    listener?.noTextAvailable()
                } else {
                    // The input is stored before the sheet screen is started.
                    SheetViewModel.getInstance().setInput(image, text)
                    activity.startActivityForResult(Intent(activity, SheetViewActivity::class.java), SheetViewActivity.SCAN_REQUEST_CODE)
                    listener?.onSuccess()
                }
            }
            .addOnFailureListener {
                listener?.onHideProgress()
                listener?.onFailure()
            }
            .addOnCompleteListener { recognizer.close() }
    }
}
