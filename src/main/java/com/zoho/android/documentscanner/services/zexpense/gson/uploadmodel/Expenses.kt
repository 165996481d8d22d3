/*
 * Gson model pairing one expense id with the documents attached to it.
 */
package com.zoho.android.documentscanner.services.zexpense.gson.uploadmodel

import com.google.gson.annotations.SerializedName

data class Expenses(
    @SerializedName("expense_id")
    var expense_id: String,
    @SerializedName("documents")
    var documents: List<Documents>
)
