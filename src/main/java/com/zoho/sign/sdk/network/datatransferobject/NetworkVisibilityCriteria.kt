/*
 * Maps JSON visibility rules: an action plus a condition type joining a list of conditions.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import java.util.ArrayList

/**
 * Every field stays null when its key is absent.
 */
@Keep
data class NetworkVisibilityCriteria(
    @Expose @SerializedName("action") var action: String? = null,
    @Expose @SerializedName("condition_type") var conditionType: String? = null,
    @Expose @SerializedName("conditions") var conditions: ArrayList<NetworkCondition>? = null
)
