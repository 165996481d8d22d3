/*
 * Clears the current-user flag on a stored user and notifies the listener; missing or non-current
 * users are left untouched.
 */
package com.zoho.apptics.core.user

import com.zoho.apptics.core.safeDbCall

internal suspend fun AppticsUserManagerImpl.removeUser(userId:String, orgId:String?) {
    // A null orgId is looked up as an empty string.
    appticsDB.safeDbCall { userDao().getUserWithId(userId,orgId?: "") }?.let {userInfoToRemove->
        if(userInfoToRemove.isCurrent) {
            userInfoToRemove.isCurrent=false
            appticsUserUpdateCounter.set(-1)
            appticsDB.safeDbCall { userDao().updateUser(userInfoToRemove) }
            listener?.b()
        }
    }
}
