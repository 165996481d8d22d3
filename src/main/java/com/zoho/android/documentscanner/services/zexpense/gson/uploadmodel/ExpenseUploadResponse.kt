package com.zoho.android.documentscanner.services.zexpense.gson.uploadmodel

import S9.c_2

/**
 * Upload result: code and message plus the expenses created, each with its documents.
 */
data class ExpenseUploadResponse(
    @c_2("code")
    var code: Int,
    @c_2("message")
    var message: String,
    @c_2("expenses")
    var expenses: List<Expenses>
)
