package com.zoho.android.documentscanner.applock

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.FragmentPinNewBinding
import com.zoho.android.documentscanner.helpers.Passcode
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper

/**
 * The lock screen for a four-digit PIN (KEY_IS_PIN true) or an alphanumeric password (false), the
 * passcode types older versions saved. It verifies the entry like SixDigitPinFragment: a match
 * lifts the lock; outside settings, five wrong entries block the app through AppLockService, and
 * the third shows the stored hint. From the lock settings it sets a new passcode of its type
 * instead: entered, confirmed, then saved like the six-digit one.
 */
class PinFragment : Fragment(), View.OnClickListener {

    private val mMaximumAttempt = 5
    private val mForgotPwdShowCount = 3
    private var mFailedPinCount = 0
    private var isPin = false
    private var isComeFromSetting = false
    private var mNewPin: String? = null

    lateinit var mBinding: FragmentPinNewBinding
    var appLockInterface: AppLockInterface? = null
    var rootView: View? = null
    var fourDigitView: View? = null
    var pin1: EditText? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity !is AppLockInterface) {
            throw IllegalStateException("Must implement AppLockInterface")
        }
        appLockInterface = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentPinNewBinding.inflate(inflater, container, false)
        rootView = mBinding.root
        fourDigitView = mBinding.fourDigitPinLayout
        pin1 = mBinding.pin1
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFailedPinCount = AppLockPreferences.getInstance(requireActivity()).getPasswordAttempt()
        isPin = arguments?.getBoolean(AppLockConstants.KEY_IS_PIN, false) ?: false
        isComeFromSetting = arguments?.getBoolean(AppLockConstants.KEY_COME_FROM_SETTING, false) ?: false
        rootView!!.viewTreeObserver.addOnGlobalLayoutListener(PinFragmentGlobalLayoutListener(this))

        val digits = listOf(mBinding.pin1, mBinding.pin2, mBinding.pin3, mBinding.pin4)
        digits.forEachIndexed { index, digit ->
            digit.setOnEditorActionListener(PinEditorActionListener(this, 1))
            if (index > 0) digit.setOnKeyListener(SwitchKeyListener(this, 0))
            // Focus moves on as soon as a field holds one digit; the last one checks the PIN.
            digit.doAfterTextChanged {
                if (it?.length == 1) {
                    if (index < digits.size - 1) digits[index + 1].requestFocus() else checkPinEntered()
                }
            }
        }
        mBinding.pinPwdEt.setOnEditorActionListener(PinEditorActionListener(this, 0))
        mBinding.unlockTxt.setOnClickListener(this)

        if (isPin) {
            mBinding.fourDigitPinLayout.visibility = View.VISIBLE
            mBinding.pinPwdEt.visibility = View.GONE
            mBinding.fourDigitPinLayout.viewTreeObserver.addOnPreDrawListener(PinFragmentPreDrawListener(this))
        } else {
            mBinding.fourDigitPinLayout.visibility = View.GONE
            mBinding.pinPwdEt.visibility = View.VISIBLE
            mBinding.pinPwdEt.requestFocus()
            mBinding.pinPwdEt.postDelayed(PinFragmentTask(this, 1), 300)
        }
    }

    fun showPinKeyboard() {
        appLockInterface?.onShowKeyBoard(mBinding.pin1)
    }

    fun showPasswordKeyboard() {
        appLockInterface?.onShowKeyBoard(mBinding.pinPwdEt)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.unlockTxt) {
            verifyPwd(enteredPin())
        }
    }

    private fun enteredPin(): String =
        if (isPin) listOf(mBinding.pin1, mBinding.pin2, mBinding.pin3, mBinding.pin4).joinToString("") { it.text.toString() }
        else mBinding.pinPwdEt.text.toString()

    /**
     * With a digit still empty the row shakes and true is returned, so the editor action is
     * consumed.
     */
    fun checkPinEntered(): Boolean {
        val pin = enteredPin()
        if (pin.length < 4) {
            showError()
            return true
        }
        if (verifyPwd(pin)) mBinding.pin1.requestFocus()
        return false
    }

    /**
     * True when a wrong entry was consumed (the fields are cleared for a retry).
     */
    fun verifyPwd(pin: String): Boolean {
        if (TextUtils.isEmpty(pin)) {
            showError()
            return true
        }
        val prefs = AppLockPreferences.getInstance(requireContext())
        if (isComeFromSetting) return setNewPasscode(pin)
        if (PasswordUtils.verifyPassword(requireActivity(), pin)) {
            appLockInterface?.onHideKeyBoard(mBinding.pin4)
            appLockInterface?.onHideKeyBoard(mBinding.pinPwdEt)
            unlock(this)
            return false
        }
        resetPin()
        if (!isComeFromSetting) {
            mFailedPinCount += 1
            prefs.setPasswordAttempt(mFailedPinCount)
            if (mFailedPinCount >= mMaximumAttempt) {
                blockApp(this, mFailedPinCount)
                mBinding.forgotPasscodeContainer.visibility = View.VISIBLE
                ZAnimationUtils.zoomIn(mBinding.forgotPasscodeContainer)
            } else if (mFailedPinCount == mForgotPwdShowCount && !TextUtils.isEmpty(prefs.getPasswordHint())) {
                mBinding.hintTxt.text = String.format(
                    requireActivity().resources.getString(R.string.zad_applock_re_authenticate_exceed_retry_count_msg),
                    prefs.getPasswordHint()
                )
                mBinding.hintTxt.visibility = View.VISIBLE
                ZAnimationUtils.fadeIn(mBinding.hintTxt)
            }
        }
        showError()
        return true
    }

    /**
     * The first entry is held and the second must match it. A guest then answers the security
     * questions, which save the passcode; a signed-in user's passcode is saved at once. True while
     * the entry is consumed without saving.
     */
    private fun setNewPasscode(pin: String): Boolean {
        resetPin()
        if (mNewPin == null || mNewPin != pin) {
            if (mNewPin != null) showError()
            mNewPin = if (mNewPin == null) pin else null
            appLockInterface?.showError(getString(if (mNewPin != null) R.string.zad_confirm_pin_title else R.string.zad_enter_your_pin))
            return true
        }
        val type = if (isPin) PasswordUtils.PasswordType.getFourDigitType() else PasswordUtils.PasswordType.getAlphaNumericType()
        appLockInterface?.onHideKeyBoard(mBinding.pinPwdEt)
        saveNewPasscode(this, pin, type)
        return false
    }

    fun resetPin() {
        listOf(mBinding.pinPwdEt, mBinding.pin1, mBinding.pin2, mBinding.pin3, mBinding.pin4).forEach { it.setText("") }
    }

    fun showError() {
        ZAnimationUtils.shake(if (isPin) mBinding.fourDigitPinLayout else mBinding.pinPwdEt)
    }

    companion object {
        /**
         * A confirmed new passcode of the given type (PinFragment's, or PatternFragment's pattern):
         * a guest answers the security questions, which save it; a signed-in user's is saved at once.
         */
        @JvmStatic
        fun saveNewPasscode(fragment: Fragment, pin: String, type: String) {
            val context = fragment.requireContext()
            val appLockInterface = fragment.activity as? AppLockInterface
            if (!ZLoginHelper.isSignedIn(context)) {
                val passcode = Passcode()
                passcode.setPasscode(pin)
                passcode.setPasscodeType(type)
                passcode.setPasscodeHint("")
                passcode.enableLockMode()
                appLockInterface?.onPasscodeChanged(passcode, AppLockConstants.SET_SECURITY_QUESTIONS_REQUEST_CODE)
                return
            }
            val prefs = AppLockPreferences.getInstance(context)
            val hadNoPasscode = PasswordUtils.needsPasswordSetup(context)
            PasswordUtils.savePassword(context, pin)
            prefs.setPassCodeLock(true)
            prefs.setPasswordType(type)
            prefs.setPasswordAttempt(0)
            prefs.isAppLockBlockedCertainTime = false
            appLockInterface?.updateLockMode(false, hadNoPasscode)
            appLockInterface?.onLockScreenShown()
            Toast.makeText(context, R.string.applock_toast_passcode_success, Toast.LENGTH_SHORT).show()
        }

        /** The saved passcode was entered: the lock lifts. */
        @JvmStatic
        fun unlock(fragment: Fragment) {
            (fragment.activity as? AppLockInterface)?.updateLockMode(false, false)
            val prefs = AppLockPreferences.getInstance(fragment.requireContext())
            prefs.setOneTimePasswordAsked()
            prefs.setLockSessionExpired(false)
            prefs.setEligibleToStartSession(true)
        }

        /** Too many wrong entries: the app is blocked for a while, timed by AppLockService. */
        @JvmStatic
        fun blockApp(fragment: Fragment, failedCount: Int) {
            val activity = fragment.requireActivity()
            val prefs = AppLockPreferences.getInstance(activity)
            prefs.setPasswordAttempt(failedCount)
            prefs.setCurrentTimeForAppLockBlocked(SystemClock.elapsedRealtime().toString())
            val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            @Suppress("DEPRECATION")
            if (manager.getRunningServices(Int.MAX_VALUE).any {
                    it.service.className == AppLockService::class.java.name && it.uid == activity.applicationInfo.uid
                }) {
                activity.stopService(Intent(activity, AppLockService::class.java))
            }
            val startIntent = Intent(activity, AppLockService::class.java)
            startIntent.putExtra(AppLockConstants.KEY_SESSION_EXPIRE_TYPE, AppLockConstants.APP_LOCK_KEY)
            activity.startService(startIntent)
            (activity as? AppLockInterface)?.onSessionExpired()
        }

        @JvmStatic
        fun handlePasswordEditorAction(fragment: PinFragment, actionId: Int): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                return fragment.verifyPwd(fragment.mBinding.pinPwdEt.text.toString())
            }
            return false
        }

        /**
         * "Next" on an empty digit shakes and stays; on the last digit, or "Done", the PIN is
         * checked.
         */
        @JvmStatic
        fun handlePinEditorAction(fragment: PinFragment, view: TextView, actionId: Int): Boolean {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (TextUtils.isEmpty(view.text)) {
                    fragment.showError()
                    return true
                }
                if (view.id == R.id.pin4) return fragment.checkPinEntered()
            } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                return fragment.checkPinEntered()
            }
            return false
        }

        /**
         * Delete clears the current digit, or the previous one when the current is already empty.
         */
        @JvmStatic
        fun handlePinDeleteKey(fragment: PinFragment, view: View, keyCode: Int): Boolean {
            if (keyCode != KeyEvent.KEYCODE_DEL) return false
            val editText = view as EditText
            if (!TextUtils.isEmpty(editText.text)) {
                editText.setText("")
                return true
            }
            val binding = fragment.mBinding
            val previous = when (view.id) {
                R.id.pin2 -> binding.pin1
                R.id.pin3 -> binding.pin2
                R.id.pin4 -> binding.pin3
                else -> null
            }
            previous?.setText("")
            previous?.requestFocus()
            return false
        }
    }
}
