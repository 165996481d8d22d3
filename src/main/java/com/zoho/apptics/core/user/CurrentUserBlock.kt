/*
 * Reads the row the user DAO reports as current, through safeDbCall on appticsDB.
 */
package com.zoho.apptics.core.user

import com.zoho.apptics.core.safeDbCall

internal suspend fun AppticsUserManagerImpl.currentUserBlock() = safeDbCall(appticsDB) {
    it.userDao().getCurrentUser()
}
