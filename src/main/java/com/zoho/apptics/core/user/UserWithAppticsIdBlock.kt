/*
 * Builds a database action that looks up a user row by appticsId, using the same query as
 * markAsObtainedUserInfoBlock.
 */
package com.zoho.apptics.core.user

import com.zoho.apptics.core.AppticsDB

internal fun userWithAppticsIdBlock(appticsId: String): suspend (AppticsDB) -> AppticsUserInfo? {
    return {
        it.userDao().getUserWithAppticsId(appticsId)
    }
}
