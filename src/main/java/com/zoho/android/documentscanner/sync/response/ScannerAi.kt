package com.zoho.android.documentscanner.sync.response

import S9.c_2

/**
 * Flags are nullable Booleans: null means absent, which is distinct from false.
 */
class ScannerAi : BaseResponse() {

    @c_2("business_card")
    private var businessCard: Boolean? = null

    @c_2("document_detect")
    private var documentDetect: Boolean? = null

    @c_2("document_summary")
    private var documentSummary: Boolean? = null

}
