/*
 * Builds a database action that returns the user row matching appticsUserId, as a nullable result.
 */
package com.zoho.apptics.core.user

import com.zoho.apptics.core.AppticsDB

internal fun markAsObtainedUserInfoBlock(appticsUserId: String): suspend (AppticsDB) -> AppticsUserInfo? {
    return {
        it.userDao().getUserWithAppticsId(appticsUserId)
    }
}
