/*
 * A singleton function object that builds a new OcrLanguageUtils on each call.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.utils.OcrLanguageUtils

private object OcrLanguageUtilsFactory : () -> OcrLanguageUtils {
    override fun invoke(): OcrLanguageUtils = OcrLanguageUtils()
}
