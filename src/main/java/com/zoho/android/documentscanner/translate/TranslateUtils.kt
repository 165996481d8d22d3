/*
 * Fixed header values, the auto-detect source code and the two relative endpoint paths used when
 * building translate requests.
 */
package com.zoho.android.documentscanner.translate

/**
 * Constants for translate requests.
 */
class TranslateUtils {
    companion object {
        const val CONTENT_TYPE = "application/json"
        const val CONNECTION = "Keep-Alive"
        const val SOURCE_LANGUAGE_AUTO = "auto"
        const val ZOHO_ENDPOINT = "oauth/querytranslate"
        const val WITHOUT_ZOHO_ENDPOINT = "synccontacts/translate"
    }
}
