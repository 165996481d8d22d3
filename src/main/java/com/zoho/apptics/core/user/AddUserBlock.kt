/*
 * Makes the given user the current one. It looks the row up by id and org, with a null orgId used
 * as an empty string for both lookup and storage, then inserts a new current row if none is found
 * or else updates the stored one. The update counter moves to the row id only when the user newly
 * becomes current.
 */
package com.zoho.apptics.core.user

import com.zoho.apptics.common.AppticsUser
import com.zoho.apptics.core.getAppticsId
import com.zoho.apptics.core.safeDbCall

internal suspend fun AppticsUserManagerImpl.addUserBlock(userProps: AppticsUser.AppticsUserProperty?, userId: String, orgId: String?) {
    val userInfo = safeDbCall(appticsDB) { it.userDao().getUserWithId(userId, orgId ?: "") }
    when {
        userInfo == null -> {
            val appticsUserInfo = AppticsUserInfo(userId, context.getAppticsId(), true)
            appticsUserInfo.orgId = orgId ?: ""
            userProps?.let { appticsUserInfo.userProperties = updateUserProperties(null, it) }
            val id = safeDbCall(appticsDB) { it.userDao().insertUser(appticsUserInfo) }
            // If the insert gives no id, neither the counter nor the user state is changed.
            id?.let {
                getUpdateCounter().set(it.toInt())
                updateUserState(it.toInt(), true)
            }
        }
        // Already the current user: only the properties are refreshed, the counter stays.
        userInfo.isCurrent -> {
            userProps?.let { userInfo.userProperties = updateUserProperties(userInfo, it) }
            safeDbCall(appticsDB) { it.userDao().updateUser(userInfo) }
            updateUserState(userInfo.rowId, false)
        }
        // A stored user that is not current is switched to current before saving, so the counter
        // is reset to its row id.
        !userInfo.isCurrent -> {
            userInfo.isCurrent = true
            userProps?.let { userInfo.userProperties = updateUserProperties(userInfo, it) }
            safeDbCall(appticsDB) { it.userDao().updateUser(userInfo) }
            getUpdateCounter().set(userInfo.rowId)
            updateUserState(userInfo.rowId, true)
        }
    }
}
