/*
 * Saves a synced user record directly through the user DAO, without a safeDbCall wrapper.
 */
package com.zoho.apptics.core.user

import com.zoho.apptics.core.AppticsDB

internal suspend fun updateSyncedUser(userInfoToUpdate:AppticsUserInfo, db: AppticsDB){
    db.userDao().updateUser(userInfoToUpdate)
}
