/*
 * Builds an APIUserPassword from the app-lock settings held in AppLockPreferences: salt, hashed
 * password, hint, lock state, lock duration and password type, plus the old hash when the caller
 * asks for it.
 */
package com.zoho.android.documentscanner.sync.converters

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.sync.models.APIUserPassword

internal object UserPasswordConverter {

    fun createUserPassword(includeOldPassword : Boolean) : APIUserPassword {

        val userPassword = APIUserPassword()

        val appPref = AppLockPreferences.getInstance(DocScanApplication.context)

        userPassword.clientSalt = appPref.getLockUserSalt()
        userPassword.hashedPassword = appPref.getLockHashPwd()

        // oldPassword is set only when includeOldPassword is true; otherwise it keeps whatever
        // default APIUserPassword gives it.
        if(includeOldPassword) {
            userPassword.oldPassword = appPref.getOldHashPwd()
        }

        userPassword.hint = appPref.getPasswordHint()
        userPassword.isAppLocked = appPref.isAppLock
        // The session interval is widened to Long to fit lockDuration.
        userPassword.lockDuration = appPref.getLockSessionInterval().toLong()
        userPassword.passwordType = appPref.getPasswordType()

        return userPassword
    }
}
