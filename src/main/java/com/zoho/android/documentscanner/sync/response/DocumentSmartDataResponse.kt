package com.zoho.android.documentscanner.sync.response

import S9.c_2

/**
 * Every field defaults to null, so an absent value and an explicit null are indistinguishable
 * here.
 */
data class DocumentSmartDataResponse(
    @c_2("smartdata_id")
    var smartdata_id : String? = null,
    @c_2("document_id")
    var document_id : String? = null,
    @c_2("type")
    var type : String? = null,
    @c_2("type_value")
    var type_value : Int? = null,
    @c_2("data")
    var data: BusinessCardDetails? = null,
    @c_2("is_edited")
    var is_edited : Boolean? = null,
    @c_2("created_time")
    var created_time : Long? = null,
    @c_2("modified_time")
    var modified_time: Long? = null
)
