package com.zoho.android.documentscanner.services.crm

/** The upload states CRMCloudServiceActivity reports on the UI thread. */
enum class CrmUploadEvents {
    UPLOAD_START,
    UPLOAD_SUCCESS,
    UPLOAD_FAILED
}
