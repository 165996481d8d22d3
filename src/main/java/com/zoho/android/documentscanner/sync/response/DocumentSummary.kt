package com.zoho.android.documentscanner.sync.response

import S9.c_2

/**
 * All three flags are nullable, so null is a third state besides true and false.
 */
data class DocumentSummary(
    @c_2("enabled")
    val enabled: Boolean? = null,
    @c_2("offline_available")
    val offlineAvailable: Boolean? = null,
    @c_2("service_available")
    val serviceAvailable: Boolean? = null
)
