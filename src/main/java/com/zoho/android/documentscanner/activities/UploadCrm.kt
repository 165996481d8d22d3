/*
 * Lets suspending callers start the activity's CRM upload by delegating to uploadToCrm.
 */
package com.zoho.android.documentscanner.activities

internal suspend fun BusinessCardDetailsActivity.uploadCrm() {
    uploadToCrm()
}
