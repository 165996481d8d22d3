/*
 * Deserializes the given JSON string into a BusinessCardDetails using a new Gson instance on each
 * parse call.
 */
package com.zoho.android.documentscanner.activities

import com.google.gson.Gson
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails

class ContactDetailsParser(private val detailsJson: String) {
        fun parse(): BusinessCardDetails {
            return Gson().fromJson(detailsJson, BusinessCardDetails::class.java)
        }
}
