package com.zoho.android.documentscanner.sync.response

import S9.c_2

/**
 * Each feature is a nested object rather than a flag, and each may be null.
 */
data class ScannerAiConfig(

    @c_2("business_card")
    val businessCard: BusinessCard? = null,

    @c_2("document_detect")
    val documentDetect: DocumentDetect? = null,

    @c_2("document_summary")
    val documentSummary: DocumentSummary? = null,
)
