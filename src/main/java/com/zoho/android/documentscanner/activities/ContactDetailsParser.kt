package com.zoho.android.documentscanner.activities

import R9.h_2
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails

class ContactDetailsParser(private val detailsJson: String) {
        /**
         * Each call parses detailsJson afresh into BusinessCardDetails.
         */
        fun parse(): BusinessCardDetails {
            return h_2().c(BusinessCardDetails::class.java, detailsJson)
        }
}
