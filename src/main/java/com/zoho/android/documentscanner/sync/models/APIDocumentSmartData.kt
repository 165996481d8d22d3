package com.zoho.android.documentscanner.sync.models

import com.zoho.android.documentscanner.sync.response.BusinessCardDetails

class APIDocumentSmartData {

    /*Type of the data*/
    var type: String? = null

    /*Is edited or not*/
    var is_edited: Boolean? = null

    /*Data*/
    var data: BusinessCardDetails? = null

    /*Time when data is created*/
    var created_time: Long? = null

    /*Time when data is modified*/
    var modified_time: Long? = null

    /**
     * Sets an explicit false, which differs from the initial null value of is_edited.
     */
    fun markNotEdited() {
        is_edited = false
    }
}
