/*
 * Maps three optional AI feature flags onto BaseResponse: business card, document detection and
 * document summary. All three are held privately.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

class ScannerAi : BaseResponse() {

    @SerializedName("business_card")
    private var businessCard: Boolean? = null

    @SerializedName("document_detect")
    private var documentDetect: Boolean? = null

    @SerializedName("document_summary")
    private var documentSummary: Boolean? = null

}
