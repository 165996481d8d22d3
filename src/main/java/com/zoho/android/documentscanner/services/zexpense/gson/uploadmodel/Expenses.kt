package com.zoho.android.documentscanner.services.zexpense.gson.uploadmodel

import S9.c_2

/**
 * Each expense carries the documents attached to it, under its expense_id.
 */
data class Expenses(
    @c_2("expense_id")
    var expense_id: String,
    @c_2("documents")
    var documents: List<Documents>
)
