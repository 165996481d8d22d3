/*
 * Adds a private scanner_ai object, set by Gson, to BaseResponse's fields.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

class FeatureAvailabilityResponse : BaseResponse() {

    @SerializedName("scanner_ai")
    private var scannerAi : ScannerAi? = null

}
