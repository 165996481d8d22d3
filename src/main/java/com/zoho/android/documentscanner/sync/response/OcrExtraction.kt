/*
 * Only details is public; code, status and message stay private to the class.
 */
package com.zoho.android.documentscanner.sync.response

data class OcrExtraction( private var code: Int, private var status: String, private var message: String, var details: List<Detail>)
