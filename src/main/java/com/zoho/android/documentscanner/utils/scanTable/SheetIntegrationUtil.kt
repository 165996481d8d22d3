package com.zoho.android.documentscanner.utils.scanTable

import android.app.Activity
import android.graphics.Bitmap
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper

class SheetIntegrationUtil {

    private var activity: Activity? = null
    /**
     * Lazily created on first use.
     */
    private val ocrLanguageHelper by lazy { OcrLanguageHelper() }

    private var listener: SheetProgressListener? = null
    private var bitmap: Bitmap? = null

}
