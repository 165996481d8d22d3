package com.zoho.android.documentscanner.services.zexpense.gson.organizationmodel

import S9.c_2

/**
 * Response holding a result code, its message and the list of organizations.
 */
data class ExpenseBaseResponse(
    @c_2("code")
    var code: Int,
    @c_2("message")
    var message: String,
    @c_2("organizations")
    var organizations: List<Organizations>
)
