/*
 * Gson model for an upload response: a numeric code, a message and the list of created expenses.
 */
package com.zoho.android.documentscanner.services.zexpense.gson.uploadmodel

import com.google.gson.annotations.SerializedName

data class ExpenseUploadResponse(
    @SerializedName("code")
    var code: Int,
    @SerializedName("message")
    var message: String,
    @SerializedName("expenses")
    var expenses: List<Expenses>
)
