/*
 * Flags an existing user record as obtained from the old SDK and saves it; when no record is
 * found, nothing is written.
 */
package com.zoho.apptics.core.user

import com.zoho.apptics.core.safeDbCall

internal suspend fun AppticsUserManagerImpl.markUserIdAsObtainedFromOldSDK(appticsUserId: String) {
    val userInfo=appticsDB.safeDbCall { appticsUserId.findUserInfo(this) }
    userInfo?.let {
        it.isFromOldSDK=true
        appticsDB.safeDbCall { it.setUserFromOldSdk(this) }
    }
}
