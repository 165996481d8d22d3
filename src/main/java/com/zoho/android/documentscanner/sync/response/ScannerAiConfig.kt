/*
 * Groups the per-feature configurations for business card, document detection and document
 * summary, each of which is null when its key is missing.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

data class ScannerAiConfig(

    @SerializedName("business_card")
    val businessCard: BusinessCard? = null,

    @SerializedName("document_detect")
    val documentDetect: DocumentDetect? = null,

    @SerializedName("document_summary")
    val documentSummary: DocumentSummary? = null,
)
