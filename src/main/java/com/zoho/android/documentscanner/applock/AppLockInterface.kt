package com.zoho.android.documentscanner.applock

import android.text.Spanned
import android.view.View
import com.zoho.android.documentscanner.helpers.Passcode

/**
 * Callbacks between the lock screens and their host. Every implementer must define all of them, so
 * adding a method affects each implementer.
 */
interface AppLockInterface {

    fun onPasscodeChanged(passcode: Passcode?, type: Int)
    fun onPasswordChanged()
    fun setAppLockEnabled(isEnabled: Boolean)
    fun disableAppLock()
    fun enableAppLock()
    fun showPasscodeScreen()
    fun showFingerPrintDialog()
    fun showPatternFragment(isSetting: Boolean)
    fun setFingerPrintEnabled(isEnabled : Boolean)
    fun showForgotPassword()
    fun onShowKeyBoard(v : View)
    fun onHideKeyBoard(v : View)
    fun onLockScreenShown()
    fun onLockDismissed()
    fun onBackPressed2()
    fun onSessionExpired()
    fun showError(msg : String?)
    fun updateLockMode(isPasscode : Boolean, isApplock : Boolean)
    fun showHint(hint: Spanned)
    fun onSecurityQuestionsRequested()

    /**
     * The question ticked in the questions sheet; the questions screen also reads it when the
     * sheet is dismissed, so hosts that do not track it keep this default.
     */
    fun onQuestionSelected(question: String) {}
}
