/*
 * Holds a settable ZohoCrm value beside fixed type and services fields.
 */
package com.zoho.android.documentscanner.services.crm

class CrmFileUploadInfo {
    private var zohocrm: ZohoCrm? = null
    private val type = "file"
    private val services = arrayOf("zohocrm")
    fun setZohocrm(zohocrm: ZohoCrm?) {
        this.zohocrm = zohocrm
    }
}
