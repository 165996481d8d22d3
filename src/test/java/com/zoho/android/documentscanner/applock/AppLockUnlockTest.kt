package com.zoho.android.documentscanner.applock

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// A locked document or folder opens AppLockActivity as the home list starts it; the saved
// four-digit passcode unlocks it (RESULT_OK), a wrong one keeps the lock screen up.
@RunWith(RobolectricTestRunner::class)
class AppLockUnlockTest {

    @Test
    fun theSavedPasscodeUnlocksAndAWrongOneDoesNot() {
        startProviders()
        val context = RuntimeEnvironment.getApplication()
        PasswordUtils.savePassword(context, "4711")
        AppLockPreferences.getInstance(context).apply {
            setPasswordType(PasswordUtils.PasswordType.getFourDigitType())
            setPassCodeLock(true)
            // Passcode only: Robolectric reports biometric hardware, which would show the fingerprint prompt first.
            setUseFingerPrint(false)
        }
        // The extras NewDocumentListFragment.openAppLockToUnlock sends.
        val intent = Intent(context, AppLockActivity::class.java)
            .putExtra(AppLockConstants.FOLDER_OR_DOCUMENT_LOCKED, true)
            .putExtra(AppLockConstants.KEY_IS_PASSCODE_LOCK, true)
        val lock = Robolectric.buildActivity(AppLockActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val pin = shownFragments(lock).filterIsInstance<PinFragment>().single()

        enter(pin, "4712")
        assertFalse(lock.isFinishing)

        enter(pin, "4711")
        assertTrue(lock.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
    }

    // AppLockPreferences is a static instance that outlives this test: later tests of the JVM start unlocked.
    @After
    fun passcodeLockOff() = AppLockPreferences.getInstance(RuntimeEnvironment.getApplication()).setPassCodeLock(false)

    private fun enter(pin: PinFragment, digits: String) {
        val view = pin.requireView()
        listOf(R.id.pin1, R.id.pin2, R.id.pin3, R.id.pin4).forEachIndexed { i, id ->
            view.findViewById<EditText>(id).setText(digits[i].toString())
        }
        view.findViewById<android.view.View>(R.id.unlockTxt).performClick()
        ShadowLooper.idleMainLooper()
    }
}
