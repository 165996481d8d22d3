/*
 * Holds one user record; only userId, appVersionId and isCurrent take part in data-class equality
 * and copy.
 */
package com.zoho.apptics.core.user

data class AppticsUserInfo(
    val userId: String,
    val appVersionId: String,
    var isCurrent: Boolean
) {
    var rowId: Int = 0
    var userProperties: String? = null
    var fromOldSDK: Boolean = false
    var appticsUserId = ""
    var orgId = ""
    var appticsOrgId = ""
    var isCustomerTracked = true
}
