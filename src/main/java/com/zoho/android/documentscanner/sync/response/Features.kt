/*
 * Wraps the scanner_ai configuration block. The field is null when the key is absent.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

data class Features(
    @SerializedName("scanner_ai")
    val scannerAi: ScannerAiConfig? = null
)
