/*
 * Keeps the app-lock passcode as a salted hash in AppLockPreferences and answers whether one
 * exists, whether an entry matches it, and how long to wait after failures. savePassword writes a
 * new salt and hash and queues a sync record; verifyPassword later rehashes an entry with that
 * same user salt, and while a server salt is stored it matches through the remote hash instead of
 * the local one. needsPasswordSetup and verifyPassword catch their own exceptions and then answer
 * true and false.
 */
package com.zoho.android.documentscanner.applock

import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import com.zoho.android.documentscanner.DocScanApplication

class PasswordUtils {
    object PasswordType {
        private val TYPE_ALPHA_NUMERIC: String = "ALPHA_NUMERIC"
        private val TYPE_FOUR_DIGIT: String = "FOUR_DIGIT"
        private val TYPE_SIX_DIGIT: String = "SIX_DIGIT"
        private val TYPE_PATTERN: String = "PATTERN"
        fun getAlphaNumericType(): String {
            return TYPE_ALPHA_NUMERIC
        }

        fun getFourDigitType(): String {
            return TYPE_FOUR_DIGIT
        }

        fun getPatternType(): String {
            return TYPE_PATTERN
        }

        fun getSixDigitType(): String {
            return TYPE_SIX_DIGIT
        }
    }

    companion object {
        fun needsPasswordSetup(context: Context): Boolean {
            try {
                val appLockPreference = AppLockPreferences.getInstance(context)
                // A stored server salt alone counts as set up; only without it are the local salt
                // and hash both required.
                var salt: String? = appLockPreference.getStringPreference(AppLockConstants.PREFERENCE_LOCK_USER_SERVER_SALT)
                if (TextUtils.isEmpty(salt)) {
                    salt = AppLockPreferences.getInstance(context).getLockUserSalt()
                    if (TextUtils.isEmpty(salt)) {
                        return true
                    }
                    // The same variable is reused for the local hash; an empty hash also means
                    // setup is needed.
                    salt = AppLockPreferences.getInstance(context).getLockHashPwd()
                    if (TextUtils.isEmpty(salt)) {
                        return true
                    }
                }
                return false
            } catch (e: Exception) {
                // Any failure reading the preferences counts as needing setup.
                e.printStackTrace()
            }
            return true
        }


        fun verifyPassword(context: Context, currentPwd: String): Boolean {
            try {
                val passcode = AppLockPreferences.getInstance(context)
                if (!TextUtils.isEmpty(currentPwd)) {
                    val userSalt = passcode.getLockUserSalt()
                    val serverSalt = passcode.getStringPreference(AppLockConstants.PREFERENCE_LOCK_USER_SERVER_SALT)
                    val hashValue = passcode.getLockHashPwd()
                    // Hashed with the stored user salt; a missing salt throws at !! and the catch
                    // turns that into false.
                    val enteredHashValue = EncryptionUtils.hashPassword(currentPwd, userSalt!!)
                    if (TextUtils.isEmpty(serverSalt)) {
                        if (!TextUtils.isEmpty(enteredHashValue) && hashValue.equals(
                                enteredHashValue
                            )
                        ) {
                            return true
                        }
                    } else {
                        // With a server salt the entry's hash is derived again with it and
                        // compared to the remote hash; the local hash is not consulted.
                        val derivedHash = EncryptionUtils.deriveKey(enteredHashValue, serverSalt)
                        val remoteHashValue = passcode.getRemotelockHashPwd()
                        if (!TextUtils.isEmpty(enteredHashValue) && derivedHash.equals(remoteHashValue)) {
                            // A remote match stores the entry's hash locally, bringing the local
                            // hash in line with the passcode that just matched.
                            passcode.setLockHashPwd(enteredHashValue)
                            return true
                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }


        fun getLockoutDelay(context: ContextWrapper): Int {
            // Attempts up to 5 give 1; beyond that 5 per extra attempt, capped at 30: 6 gives 5, 8
            // gives 15, 12 gives 35 cut to 30.
            val attempts: Int = AppLockPreferences.getInstance(context).getPasswordAttempt()
            var delay = 1
            if (attempts > 5) {
                delay = (attempts - 5) * 5
                if (delay > 30) {
                    delay = 30
                }
            }
            return delay
        }


        fun savePassword(context: Context, pwd: String) {
            try {
                if (!TextUtils.isEmpty(pwd)) {
                    // The current hash, if any, is kept as the old hash before being replaced.
                    if (!TextUtils.isEmpty(AppLockPreferences.getInstance(context).getLockHashPwd())) {
                        val passwordHash: String = AppLockPreferences.getInstance(context).getLockHashPwd()!!
                        AppLockPreferences.getInstance(context).setOldHashPwd(passwordHash)
                    }
                    /* Step 1: Generate and encode salt */
                    val saltBytes = EncryptionUtils.generateSalt()
                    val base64Salt = EncryptionUtils.toBase64(saltBytes)

                    /* Step 2: Hash password with salt */
                    val hashedPin = EncryptionUtils.hashPassword(pwd, base64Salt)

                    /* Step 3: Store salt (encoded) and hash in AppLockPreferences */
                    val appLockPreference = AppLockPreferences.getInstance(context)
                    appLockPreference.setLockUserSalt(base64Salt)  // Base64
                    appLockPreference.setLockHashPwd(hashedPin)
                    // A stored server salt makes verifyPassword compare with the remote hash, so it
                    // follows the new passcode until the sync answer replaces both.
                    val serverSalt = appLockPreference.getStringPreference(AppLockConstants.PREFERENCE_LOCK_USER_SERVER_SALT)
                    if (serverSalt.isNotEmpty()) appLockPreference.setRemotelockHashPwd(EncryptionUtils.deriveKey(hashedPin, serverSalt))

                    /* Step 4: Insert user record for sync */
                    val syncHandler = DocScanApplication.getSyncHandler()
                    // Without a sync handler only the local salt, hashes and old hash change.
                    if (syncHandler != null) {
                        // The local writes above leave the server salt untouched: 1000 goes out
                        // while no server salt is stored, 1001 once one is.
                        val isCreate = appLockPreference.getStringPreference(
                            AppLockConstants.PREFERENCE_LOCK_USER_SERVER_SALT
                        ).isEmpty()

                        syncHandler.createOrUpdateSyncRecord(
                            "USER_PASSWORD",
                            0L,
                            if (isCreate) 1000 else 1001
                        )
                    }
                }
            } catch (e: Exception) {
                // Failures are printed and swallowed; anything already written, such as the old
                // hash, stays as it is.
                e.printStackTrace()
            }
        }
    }

}
