/*
 * Holds one consumption entry, where only value and userType are readable and userType maps to
 * user_type.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

data class Consumption(
    private var name: String,
    var value: String,
    private var unit: String,
    @SerializedName("user_type")
    var userType: String
) {
}
