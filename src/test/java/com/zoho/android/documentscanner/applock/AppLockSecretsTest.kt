/*
 * Checks the app lock's stored secrets directly, using a plain Application so the app's own
 * start-up does not run. EncryptionUtils turns a passcode and a salt into a hash and derives
 * further keys from that hash. PasswordUtils saves and verifies passcodes through
 * AppLockPreferences, whose values fresh instances read back.
 */
package com.zoho.android.documentscanner.applock

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app lock's stored secrets: salted passcode hashes and the settings kept in the lock
 * preferences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLockSecretsTest {

    @Test
    fun passcodeHashDependsOnPasscodeAndSalt() {
        // The two salts are generated separately, and the third assertion below relies on them
        // differing.
        val salt = EncryptionUtils.toBase64(EncryptionUtils.generateSalt())
        val otherSalt = EncryptionUtils.toBase64(EncryptionUtils.generateSalt())

        val hash = EncryptionUtils.hashPassword("4711", salt)

        assertEquals(hash, EncryptionUtils.hashPassword("4711", salt))
        assertNotEquals(hash, EncryptionUtils.hashPassword("4712", salt))
        assertNotEquals(hash, EncryptionUtils.hashPassword("4711", otherSalt))
        // The stored hash must never be the passcode text itself.
        assertNotEquals("4711", hash)
        assertEquals(EncryptionUtils.deriveKey(hash, "server"), EncryptionUtils.deriveKey(hash, "server"))
        // deriveKey gives the same output for the same inputs, and that output differs from the
        // hash it was given.
        assertNotEquals(hash, EncryptionUtils.deriveKey(hash, "server"))
    }

    // A passcode changed after a sync stored the server's salt and hash unlocks at once.
    @Test
    fun aPasscodeChangedAfterASyncIsTheOneThatUnlocks() {
        val context = RuntimeEnvironment.getApplication()
        PasswordUtils.savePassword(context, "4711")
        AppLockPreferences.getInstance(context).run {
            // These calls mimic what a sync stores: the server's salt, and a remote hash derived
            // from the local hash with that same salt.
            setLockSalt("server")
            setRemotelockHashPwd(EncryptionUtils.deriveKey(getLockHashPwd()!!, "server"))
        }
        // Before any change, the original passcode still verifies with the synced values in place.
        assertTrue(PasswordUtils.verifyPassword(context, "4711"))

        PasswordUtils.savePassword(context, "2580")

        assertTrue(PasswordUtils.verifyPassword(context, "2580"))
        // After the change only the new passcode verifies, even though the remote hash was derived
        // from the old one.
        assertFalse(PasswordUtils.verifyPassword(context, "4711"))
    }

    @Test
    fun lockSettingsPersistAcrossInstances() {
        val context = RuntimeEnvironment.getApplication()
        // Fresh instances are used instead of getInstance, so the values must come back from the
        // stored preferences rather than from memory.
        val prefs = AppLockPreferences(context)
        prefs.passwordAttempt = 3
        prefs.passwordHint = "door"

        val reread = AppLockPreferences(context)
        assertEquals(3, reread.passwordAttempt)
        assertEquals("door", reread.passwordHint)
    }
}
