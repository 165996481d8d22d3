package com.zoho.android.documentscanner.utils.scanTable

import android.app.Activity
import android.graphics.Bitmap

class SheetIntegrationUtil {

    private var activity: Activity? = null
    /**
     * Lazily created; activity must be set before first use or !! throws.
     */
    private val ocrLanguageHelper by lazy { OcrLanguageHelper(activity?.applicationContext!!) }

    private var listener: SheetProgressListener? = null
    private var bitmap: Bitmap? = null

}
