package com.zoho.android.documentscanner.ocrPaidPopup

import android.app.Activity

/**
 * The crop screen's paid-OCR preview state, which it hands to the page editor (the "ocrPaidPopup",
 * "ocrPageText" and "PageLanguage" extras): whether the editor shows the paid-OCR popup, with the
 * recognised page text and its language. Nothing in this version runs that preview OCR, so the
 * popup stays off.
 */
class OcrPaidPopupApi(private val activity: Activity) {
    var showOcrPaidPopup = false
    var ocrPageText = ""
    var pageLanguage = ""
}
