package com.zoho.android.documentscanner.sync.response

import S9.c_2

/**
 * This holds ScannerAiConfig, not the ScannerAi type used by FeatureAvailabilityResponse.
 */
data class Features(
    @c_2("scanner_ai")
    val scannerAi: ScannerAiConfig? = null
)
