/*
 * Request body pairing optional integration settings with optional smart data under explicit JSON
 * keys.
 */
package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

data class CrmPushRequest(
    @SerializedName("integration")
    private val integration: Integration? = null,
    @SerializedName("smart_data")
    private val smartData: SmartData? = null
)
