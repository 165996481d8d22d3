/*
 * Builds a database action that writes the given user row back through updateUser.
 */
package com.zoho.apptics.core.user

import com.zoho.apptics.core.AppticsDB

internal fun markAsObtainedBlock(userInfo: AppticsUserInfo): suspend (AppticsDB) -> Unit {
    return {
        it.userDao().updateUser(userInfo)
    }
}
