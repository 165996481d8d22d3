package com.zoho.android.documentscanner.services.zexpense.gson.uploadmodel

import S9.c_2

/**
 * One attached file; file_size_formatted is kept as text, not as a byte count.
 */
data class Documents(
    @c_2("file_name")
    var file_name: String,
    @c_2("file_type")
    var file_type: String,
    @c_2("file_size_formatted")
    var file_size_formatted: String,
    @c_2("document_id")
    var document_id: String
)
