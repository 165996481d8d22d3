/*
 * Gson model pairing a business-card payload (JSON key data) with its type string (key type);
 * either is null when the key is absent.
 */
package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails

data
class SmartData(@SerializedName("data")
                private val data: BusinessCardDetails? = null,
                @SerializedName("type")
                private val type: String? = null)
