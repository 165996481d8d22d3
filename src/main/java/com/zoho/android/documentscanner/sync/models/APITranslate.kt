package com.zoho.android.documentscanner.sync.models

/**
 * Both fields are private, so only this class or reflection sets them.
 */
class APITranslate {
    private var content: String? = null
    private var translated_language: String? = null
}
