package com.zoho.android.documentscanner.sync.response

import S9.c_2

class FeatureAvailabilityResponse : BaseResponse() {

    /**
     * Private, with no accessor in this class, so outside code cannot read it.
     */
    @c_2("scanner_ai")
    private var scannerAi : ScannerAi? = null

}
