/*
 * Runs the six-digit PIN screen of the app lock. It unlocks the app, and when the
 * come-from-setting argument is set it creates a new PIN instead. Six single-character fields pass
 * focus forward as digits arrive. The last field, keyboard actions and the unlock button all
 * gather the digits: verifyPattern takes a PIN being chosen or confirmed, and verifyPwd checks a
 * PIN or saves one. In the setting flow, state moves from mNewPin (first entry) to mCurrentPattern
 * (matching second entry), then to a text field for the hint, and only then is the PIN saved.
 * Failed unlocks are stored in AppLockPreferences; the stored hint appears at the third failure
 * and the app is blocked at the fifth. The host activity must implement AppLockInterface, which
 * receives keyboard, message and lock-mode callbacks.
 */
package com.zoho.android.documentscanner.applock

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ReplacementTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.FragmentSixDigitPinNewBinding
import com.zoho.android.documentscanner.helpers.Passcode
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.ColorUtils

/**
 * Acts as the click listener only for the unlock button; every other input arrives through the
 * editor, key and text listeners set up in onViewCreated.
 */
internal class SixDigitPinFragment : Fragment(), View.OnClickListener {

    /**
     * Failure count that blocks the app and restarts AppLockService. It is compared with >=, so a
     * stored count already at or above it still blocks on the next failure.
     */
    private  val mMaximumAttempt = 5

    // Shows the hint answer as it is typed.
    private var replacementTransformationMethod: ReplacementTransformationMethod =
        object : ReplacementTransformationMethod() {
            // Both arrays are empty, so no character is swapped; installing this on pinPwdEt
            // replaces whatever transformation the field had before.
            override fun getOriginal(): CharArray = charArrayOf()
            override fun getReplacement(): CharArray = charArrayOf()
        }
    private var mHintQuestion: String? = null
    /**
     * Holds the confirmed new PIN in the setting flow, or the current password taken from
     * arguments when a security question is shown. verifyPwd saves a PIN only while this is
     * non-empty.
     */
    private var mCurrentPattern: String? = null
    private var mSecurityQuesView: TextView? = null
    private var mSecurityQusAnsContView: View? = null
    private var mForgotContainer: View? = null
    private var mForgotCaption: TextView? = null
    private var mResetBtn: View? = null
    private var mHintAnswer: String? = null
    /**
     * Seeded from the stored attempt count in onViewCreated and written back after each counted
     * failure, so the count survives a new instance of the fragment.
     */
    private var mFailedPinCount = 0
    /**
     * Failure count at which the stored password hint is shown. It is compared with ==, so the
     * hint is revealed only on exactly the third failure.
     */
    private val mForgotPwdShowCount = 3
    /**
     * True while a PIN is being created: always in the setting flow, and otherwise only when
     * PasswordUtils reports that setup is needed. It sends verifyPwd down the save branch instead
     * of the unlock check.
     */
    private var isNewPattern = false
    /**
     * Read from arguments. It turns off failure counting and changes what the unlock button and
     * verifyPattern do.
     */
    private var isComeFromSetting = false
    private var isHintQuestionValidation = false
    /**
     * First entry of a new PIN; the next entry must equal it before it becomes mCurrentPattern.
     */
    private var mNewPin: String? = null
    /**
     * Cache filled on the first call to appLockPreferences().
     */
    private var appLockPrefs: AppLockPreferences? = null

    /**
     * Assigned in onCreateView. Because it is lateinit, any listener or method that runs before
     * then throws.
     */
    lateinit var mBinding : FragmentSixDigitPinNewBinding

    // "Next" on a digit field checks that it is filled; the last one submits the new pin.
    private val pinEditorListener = TextView.OnEditorActionListener { view, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            // On pin1 to pin5, an empty field shakes the row and returns true, so the action is
            // consumed and focus stays. A filled field falls through to false, letting the
            // keyboard's default Next move focus on.
            when (view.id) {
                R.id.pin1 -> {
                    if (TextUtils.isEmpty(mBinding.pin1.text.toString())) {
                        showError()
                        return@OnEditorActionListener true
                    }
                }

                R.id.pin2 -> {
                    if (TextUtils.isEmpty(mBinding.pin2.text.toString())) {
                        showError()
                        return@OnEditorActionListener true
                    }
                }

                R.id.pin3 -> {
                    if (TextUtils.isEmpty(mBinding.pin3.text.toString())) {
                        showError()
                        return@OnEditorActionListener true
                    }
                }

                R.id.pin4 -> {
                    if (TextUtils.isEmpty(mBinding.pin4.text.toString())) {
                        showError()
                        return@OnEditorActionListener true
                    }
                }

                R.id.pin5 -> {
                    if (TextUtils.isEmpty(mBinding.pin5.text.toString())) {
                        showError()
                        return@OnEditorActionListener true
                    }
                }

                R.id.pin6 -> {
                    if (TextUtils.isEmpty(mBinding.pin6.text.toString())) {
                        showError()
                        return@OnEditorActionListener true
                    }
                    // A full sixth field on Next goes to verifyPattern through
                    // checkSixDigitPinEntered(true). Its return value decides whether the action
                    // is consumed.
                    return@OnEditorActionListener checkSixDigitPinEntered(true)
                }
            }
        } else if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Done from any digit field takes the verifyPwd route.
            return@OnEditorActionListener checkSixDigitPinEntered(false)
        }
        false
    }

    /**
     * Handles actions on pinPwdEt. Next sends its text to verifyPattern and still returns false.
     * Done runs verifyPwd and returns its result, which is true after a rejected unlock, so the
     * field keeps focus.
     */
    private val pwdEditorListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            verifyPattern(mBinding.pinPwdEt.text.toString())
        } else if (actionId == EditorInfo.IME_ACTION_DONE) {
            return@OnEditorActionListener verifyPwd(mBinding.pinPwdEt.text.toString())
        }
        false
    }

    // Delete clears the current digit, or the previous one when the current is already empty.
    val pinDeleteKeyListener = View.OnKeyListener { v, keyCode, event ->
        val editText = v as EditText
        val viewId = v.getId()
        val text = editText.text.toString()
        // Only the delete key is handled; every other key returns false and reaches the field
        // normally.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (!TextUtils.isEmpty(text)) {
                // Clearing a non-empty field consumes the key, so the field's own deletion does
                // not run as well.
                editText.setText("")
                return@OnKeyListener true
            } else {
                // When the current field is already empty, the previous field is cleared and
                // focused, and the event is not consumed.
                when (viewId) {

                    R.id.pin2 -> {
                        if (mBinding.pin1.visibility == View.VISIBLE) {
                            mBinding.pin1.setText("")
                            mBinding.pin1.requestFocus()
                        }
                    }

                    R.id.pin3 -> {
                        if (mBinding.pin2.visibility == View.VISIBLE) {
                            mBinding.pin2.setText("")
                            mBinding.pin2.requestFocus()
                        }
                    }

                    R.id.pin4 -> {
                        if (mBinding.pin3.visibility == View.VISIBLE) {
                            mBinding.pin3.setText("")
                            mBinding.pin3.requestFocus()
                        }
                    }

                    R.id.pin5 -> {
                        if (mBinding.pin3.visibility == View.VISIBLE) {
                            mBinding.pin4.setText("")
                            mBinding.pin4.requestFocus()
                        }
                    }

                    R.id.pin6 -> {
                        if (mBinding.pin5.visibility == View.VISIBLE) {
                            mBinding.pin5.setText("")
                            mBinding.pin5.requestFocus()
                        }
                    }
                }
            }
        }
        false
    }
    /**
     * Each of the first five watchers moves focus to the next field once its field holds one
     * character, so typing six digits walks from pin1 to pin6.
     */
    private val mPin1TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            if (s.length == 1) {
                mBinding.pin2.requestFocus()
            }
        }
    }
    private val mPin2TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            if (s.length == 1) {
                mBinding.pin3.requestFocus()
            }
        }
    }
    private val mPin3TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            if (s.length == 1) {
                mBinding.pin4.requestFocus()
            }
        }
    }
    private val mPin4TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            if (s.length == 1) {
                mBinding.pin5.requestFocus()
            }
        }
    }
    private val mPin5TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            if (s.length == 1) {
                mBinding.pin6.requestFocus()
            }
        }
    }
    private val mPin6TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Any change to pin6 queues a verifyPwd-route check 100 ms later on the current
            // thread's looper, whether the change is a typed digit or a clear from resetPin. If
            // any field is empty when the check runs, it only shakes the row.
            Handler().postDelayed(Runnable { checkSixDigitPinEntered(false) }, 100)
        }
    }

    /**
     * Host activity, set in onAttach. The !! uses below depend on onAttach having run first.
     */
    private var mAppLockInterface: AppLockInterface? = null

    val appLockInterface: AppLockInterface?
        get() = mAppLockInterface

    /**
     * Asks the host to show the keyboard for pin1; mBinding must already be set.
     */
    fun showKeyboard() {
        mAppLockInterface?.onShowKeyBoard(mBinding.pin1)
    }
    /*
     * Register app lock interface.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A host without AppLockInterface fails here at attach time rather than at the first
        // callback.
        if (activity !is AppLockInterface) {
            throw IllegalStateException("Must implement AppLockInterface")
        }
        mAppLockInterface = activity
    }

    /*
     * Setup UI views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requests that the soft keyboard be shown when the window takes focus.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // Restores the stored failure count so earlier wrong PINs still count toward the limit.
        mFailedPinCount = AppLockPreferences.getInstance(requireActivity()).getPasswordAttempt()
        // pin1 gets no delete listener, since there is no earlier field to step back to.
        mBinding.pin2.setOnKeyListener(pinDeleteKeyListener)
        mBinding.pin3.setOnKeyListener(pinDeleteKeyListener)
        mBinding.pin4.setOnKeyListener(pinDeleteKeyListener)
        mBinding.pin5.setOnKeyListener(pinDeleteKeyListener)
        mBinding.pin6.setOnKeyListener(pinDeleteKeyListener)
        mBinding.pin1.requestFocus()
        mBinding.pin1.addTextChangedListener(mPin1TextWatcher)
        mBinding.pin2.addTextChangedListener(mPin2TextWatcher)
        mBinding.pin3.addTextChangedListener(mPin3TextWatcher)
        mBinding.pin4.addTextChangedListener(mPin4TextWatcher)
        mBinding.pin5.addTextChangedListener(mPin5TextWatcher)
        mBinding.pin6.addTextChangedListener(mPin6TextWatcher)
        mBinding.pin1.setOnEditorActionListener(pinEditorListener)
        mBinding.pin2.setOnEditorActionListener(pinEditorListener)
        mBinding.pin3.setOnEditorActionListener(pinEditorListener)
        mBinding.pin4.setOnEditorActionListener(pinEditorListener)
        mBinding.pin5.setOnEditorActionListener(pinEditorListener)
        mBinding.pin6.setOnEditorActionListener(pinEditorListener)
        // pinPwdEt starts single-line with a Next action, which pwdEditorListener sends to
        // verifyPattern. verifyPattern switches the action to Done once a new PIN is confirmed.
        mBinding.pinPwdEt.isSingleLine = true
        mBinding.pinPwdEt.imeOptions = EditorInfo.IME_ACTION_NEXT

        mBinding.pinPwdEt.setOnEditorActionListener(pwdEditorListener)
        mBinding.unlockTxt.setOnClickListener(this)
        // Without arguments, none of the mode, colour or focus setup below runs. isNewPattern then
        // stays false, so every entry is treated as an unlock attempt.
        if (arguments != null) {
            isComeFromSetting = requireArguments().getBoolean(AppLockConstants.KEY_COME_FROM_SETTING, false)
            if (isComeFromSetting) {
                // In the setting flow the fields start empty, and every entry is treated as a new
                // PIN.
                resetPin()
                isNewPattern = true
                isComeFromSetting = true
                mBinding.pinPwdEt.imeOptions = EditorInfo.IME_ACTION_NEXT
            } else {
                mBinding.appIcon.visibility = View.VISIBLE
                // In the unlock flow the create path is taken only when no password exists yet.
                isNewPattern = PasswordUtils.needsPasswordSetup(requireActivity())
            }

            mBinding.sixPinFrgRootContainer.setBackgroundColor(ColorUtils.resolveThemeAttr(
                requireActivity(),
                R.attr.zad_primary_color,
                R.color.colorPrimary
            ))
            // A missing or empty question selects the PIN entry layout. A present question
            // switches to the question container and loads the current password from arguments.
            val hintQuestion = requireArguments().getString(AppLockConstants.KEY_SECURITY_QUESTION, null)
            if (TextUtils.isEmpty(hintQuestion)) {
                if (mBinding.pinPasscodeContainer != null && mSecurityQusAnsContView != null) {
                    mBinding.pinPasscodeContainer.visibility = View.VISIBLE
                    mSecurityQusAnsContView!!.visibility = View.GONE
                }

                // Outside the setting flow, the button reads OK and the hint title is shown.
                if (!isComeFromSetting) {
                    mBinding.hintTitle.visibility = View.VISIBLE
                    mBinding.unlockTxt.text = requireActivity().resources.getString(R.string.zad_applock_ok)
                    mBinding.hintTitle.text = requireActivity().resources.getString(R.string.zad_applock_hint_title)
                }
                // The theme text colour, falling back to white, is applied below to the digits,
                // the text field, the button, the field tints and the hint title.
                val themeTextColor = ColorUtils.resolveThemeAttr(
                    requireActivity(),
                    R.attr.zad_text_color,
                    R.color.zad_white
                )
                // This listener waits until pin1 and pin2 are visible and pin1 has a non-zero
                // size. It then focuses pin1 and removes itself; returning true lets every frame
                // draw while it waits.
                if (mBinding.sixDigitPinLayout.viewTreeObserver != null) {
                    mBinding.sixDigitPinLayout.viewTreeObserver.addOnPreDrawListener(
                        object : ViewTreeObserver.OnPreDrawListener {
                            override fun onPreDraw(): Boolean {
                                if (mBinding.pin1.visibility == View.VISIBLE
                                    && mBinding.pin2.visibility == View.VISIBLE && mBinding.pin1.width != 0 && mBinding.pin1.height != 0
                                ) {
                                    mBinding.pin1.requestFocus()
                                    mBinding.sixDigitPinLayout.viewTreeObserver.removeOnPreDrawListener(this)
                                }
                                return true
                            }
                        })
                } else {
                    // Without an observer, pin1 is focused at once and the host shows the keyboard
                    // after 300 ms.
                    mBinding.pin1.requestFocus()
                    mBinding.pin1.postDelayed({
                        mAppLockInterface!!.onShowKeyBoard(mBinding.pin1)
                    }, 300)
                }

                mBinding.pin1.setTextColor(themeTextColor)
                mBinding.pin2.setTextColor(themeTextColor)
                mBinding.pin3.setTextColor(themeTextColor)
                mBinding.pin4.setTextColor(themeTextColor)
                mBinding.pin5.setTextColor(themeTextColor)
                mBinding.pin6.setTextColor(themeTextColor)
                mBinding.pinPwdEt.setTextColor(themeTextColor)
                mBinding.unlockTxt.setTextColor(themeTextColor)

                mBinding.pin1.backgroundTintList = ColorStateList.valueOf(themeTextColor)
                mBinding.pin2.backgroundTintList = ColorStateList.valueOf(themeTextColor)
                mBinding.pin3.backgroundTintList = ColorStateList.valueOf(themeTextColor)
                mBinding.pin4.backgroundTintList = ColorStateList.valueOf(themeTextColor)
                mBinding.pin5.backgroundTintList = ColorStateList.valueOf(themeTextColor)
                mBinding.pin6.backgroundTintList = ColorStateList.valueOf(themeTextColor)
                mBinding.pinPwdEt.backgroundTintList = ColorStateList.valueOf(themeTextColor)
                mBinding.hintTitle.setTextColor(themeTextColor)
                // Returns early so the security-question setup below is skipped.
                return
            } else {
                mCurrentPattern = requireArguments().getString(AppLockConstants.KEY_CURRENT_PWD)
                if (mBinding.pinPasscodeContainer != null && mSecurityQusAnsContView != null) {
                    mBinding.pinPasscodeContainer.visibility = View.GONE
                    mSecurityQusAnsContView!!.visibility = View.VISIBLE
                }
                if (!TextUtils.isEmpty(hintQuestion)) {
                    if (mSecurityQuesView != null) {
                        mSecurityQuesView?.text = hintQuestion
                    }
                }
            }
        }
    }

    /**
     * Only the unlock button is handled. The PIN is read from the six fields while pinPwdEt is
     * hidden, and from pinPwdEt once it is shown.
     */
    override fun onClick(view: View) {
        val viewId = view.id
        if (viewId == R.id.unlockTxt) {
            var pin = ""
            if (mBinding.pinPwdEt.visibility != View.VISIBLE) {
                pin = StringBuilder()
                    .append(W_2.o(mBinding.pin1))
                    .append(W_2.o(mBinding.pin2))
                    .append(W_2.o(mBinding.pin3))
                    .append(W_2.o(mBinding.pin4))
                    .append(W_2.o(mBinding.pin5))
                    .append(W_2.o(mBinding.pin6))
                    .toString()
            } else {
                pin = mBinding.pinPwdEt.text.toString()
            }
            // In the setting flow, a button labelled with the enter-your-pin string sends the
            // value to verifyPattern. Any other label, such as the Next label set after
            // confirmation, saves through verifyPwd.
            if (isComeFromSetting && mBinding.unlockTxt.text.toString() == requireActivity().getString(R.string.zad_enter_your_pin)) {
                verifyPattern(pin)
            } else {
                verifyPwd(pin)
            }
        }
    }

    /*
     * Get pin view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without a parent and then bound, so mBinding is ready before
        // onViewCreated runs.
        val view = inflater.inflate(R.layout.fragment_six_digit_pin_new, null, false)
        mBinding = FragmentSixDigitPinNewBinding.bind(view)
        return mBinding.root
    }

    fun isOpenedFromSetting(): Boolean {
        return isComeFromSetting
    }

    /**
     * Drives new-PIN creation in the setting flow in two passes. The first entry is stored in
     * mNewPin, unless it equals the existing password, which is rejected. The second entry must
     * match it, and then the screen switches to the hint field. For example, 123456 followed by
     * 654321 shakes and keeps mNewPin, so the next entry is compared with 123456 again. Every
     * non-empty call ends in resetPin, even outside the setting flow. An empty pin only shakes,
     * and any exception is caught and dropped.
     */
    fun verifyPattern(pin: String) {
        try {
            if (!TextUtils.isEmpty(pin)) {
                if (isComeFromSetting && isNewPattern) {
                    // Only the first pass is compared with the stored password; an empty mNewPin
                    // marks that pass.
                    if (TextUtils.isEmpty(mNewPin) && PasswordUtils.verifyPassword(
                            requireActivity(),
                            pin
                        )
                    ) {
                        Toast.makeText(
                            activity,
                            requireActivity().resources.getString(R.string.zad_old_pin_and_new_pin_must_be_different),
                            Toast.LENGTH_SHORT
                        ).show()
                        resetPin()
                        mBinding.pin1.requestFocus()
                        return
                    }
                    if (TextUtils.isEmpty(mNewPin)) {
                        mNewPin = pin
                        mBinding.pin1.requestFocus()
                        mAppLockInterface!!.showError(requireActivity().resources.getString(R.string.zad_confirm_pin_title))
                    } else if (!TextUtils.isEmpty(mNewPin) && TextUtils.isEmpty(mCurrentPattern)) {
                        if (mNewPin == pin) {
                            mCurrentPattern = pin
                            mAppLockInterface!!.onHideKeyBoard(mBinding.pin6)
                            mAppLockInterface!!.showError(requireActivity().resources.getString(R.string.zad_applock_pin_created_success))
                            mAppLockInterface!!.onHideKeyBoard(mBinding.pin4)
                            // After confirmation the digit row hides, and pinPwdEt becomes a
                            // visible plain-text field for the hint. Its action becomes Done, so
                            // pwdEditorListener then calls verifyPwd.
                            mBinding.sixDigitPinLayout.visibility = View.GONE
                            mBinding.unlockTxt.visibility = View.VISIBLE
                            mBinding.pinPwdEt.setTransformationMethod(replacementTransformationMethod)
                            mBinding.pinPwdEt.inputType = InputType.TYPE_CLASS_TEXT
                            mBinding.pinPwdEt.visibility = View.VISIBLE
                            mBinding.pinPwdEt.requestFocus()
                            mAppLockInterface!!.onShowKeyBoard(mBinding.pinPwdEt)
                            mBinding.pinPwdEt.typeface = Typeface.createFromAsset(
                                requireActivity().assets,
                                "fonts/" + requireActivity().resources.getString(R.string.zapp_roboto_slab_regular_ttf)
                            )
                            mBinding.pinPwdEt.hint = requireActivity().resources.getString(R.string.zad_applock_pin_hint)
                            mBinding.pinPwdEt.setHintTextColor(this.resources.getColor(R.color.six_digit_pin_border_color))
                            mBinding.pinPwdEt.imeOptions = EditorInfo.IME_ACTION_DONE
                            mBinding.unlockTxt.text = requireActivity().resources.getString(R.string.zad_next)
                            mBinding.unlockTxt.setPadding(0, 30, 0, 0)
                            mBinding.unlockTxt.visibility = View.VISIBLE
                        } else {
                            mBinding.pin1.requestFocus()
                            showError()
                        }
                    }
                }
                // Runs after every branch above, so the confirm pass and hint entry start from
                // empty fields; it empties pinPwdEt too.
                resetPin()
                return
            } else {
                showError()
                return
            }

        } catch (e: Exception) {

        }
    }

    /**
     * Reads the six fields through W_2.o. If any value is empty it shakes and returns true, so an
     * editor action is consumed. Otherwise it joins the six values in field order, dispatches them
     * and returns false.
     */
    fun checkSixDigitPinEntered(isEnterKeyPress: Boolean): Boolean {
        val firstDigit = W_2.o(mBinding.pin1)
        val secondDigit = W_2.o(mBinding.pin2)
        val thirdDigit = W_2.o(mBinding.pin3)
        val fourthDigit = W_2.o(mBinding.pin4)
        val fifthDigit = W_2.o(mBinding.pin5)
        val sixthDigit = W_2.o(mBinding.pin6)

        if (TextUtils.isEmpty(firstDigit)
            || TextUtils.isEmpty(secondDigit)
            || TextUtils.isEmpty(thirdDigit)
            || TextUtils.isEmpty(fourthDigit)
            || TextUtils.isEmpty(fifthDigit)
            || TextUtils.isEmpty(sixthDigit)
        ) {
            showError()
            return true
        } else {
            val value = StringBuilder()
                .append(firstDigit)
                .append(secondDigit)
                .append(thirdDigit)
                .append(fourthDigit)
                .append(fifthDigit)
                .append(sixthDigit)
                .toString()
            // Enter on the last field goes to verifyPattern. Otherwise verifyPwd runs, and a true
            // result, meaning a rejected PIN, puts focus back on pin1.
            if (isEnterKeyPress) {
                verifyPattern(value)
            } else {
                if (verifyPwd(value)) {
                    mBinding.pin1.requestFocus()
                }

            }
        }
        return false
    }

    /**
     * Works in one of two modes chosen by isNewPattern: saving the PIN in mCurrentPattern, or
     * checking pin against the stored password. It returns true when a counted unlock attempt is
     * rejected or an empty pin reaches the check branch. It returns false otherwise, including on
     * success, so callers read true as "keep focus for a retry".
     */
    fun verifyPwd(pin: String): Boolean {
        if (TextUtils.isEmpty(pin) && !isComeFromSetting) {
            showError()
            return false
        }
        // In the save branch, pin is the hint text. Nothing is saved until verifyPattern has set
        // mCurrentPattern.
        if (isNewPattern) {
            mHintAnswer = pin
            if (!TextUtils.isEmpty(mCurrentPattern)) {
                val isLogin = ZLoginHelper.isSignedIn(requireContext())
                // For a signed-out user with no stored lock server salt, the PIN and hint are
                // packed into a Passcode and handed to the host with the security-questions
                // request code, instead of being saved here.
                if (!isLogin) {
                    if (TextUtils.isEmpty(appLockPreferences().getStringPreference(AppLockConstants.PREFERENCE_LOCK_USER_SERVER_SALT))) {
                        val passcode = Passcode()
                        passcode.setPasscode(mCurrentPattern)
                        passcode.setPasscodeType(PasswordUtils.PasswordType.getSixDigitType())
                        passcode.setPasscodeHint(mBinding.pinPwdEt.text.toString())
                        passcode.clearLockServerSalt()
                        passcode.enableLockMode()
                        mAppLockInterface!!.showError(getActivity()?.resources?.getString(R.string.zad_signin_account_success)!!)
                        mAppLockInterface!!.onPasscodeChanged(
                            passcode,
                            AppLockConstants.SET_SECURITY_QUESTIONS_REQUEST_CODE
                        )
                        return false
                    }
                }
                // hasPwd is read before savePassword, so it reflects whether setup was needed
                // before this save; it is passed to updateLockMode.
                val hasPwd = PasswordUtils.needsPasswordSetup(activity?.baseContext!!)
                PasswordUtils.savePassword(activity?.baseContext!!, mCurrentPattern!!)
                // Enables the lock and stores the hint text and the six-digit type. It also zeroes
                // the failure count and clears the block flag, so a new PIN starts clean.
                appLockPreferences().setPassCodeLock(true)
                appLockPreferences().setOldHashPwd(mBinding.pinPwdEt.text.toString())
                appLockPreferences().setPasswordType(PasswordUtils.PasswordType.getSixDigitType())
                appLockPreferences().setPasswordAttempt(0)
                appLockPreferences().isAppLockBlockedCertainTime = false
                // Stops a running AppLockService, such as one started by a lockout below.
                if (isAppLockServiceRunning()) {
                    requireActivity().stopService(Intent(activity, AppLockService::class.java))
                }
                if (mAppLockInterface != null) {
                    mAppLockInterface?.onHideKeyBoard(mBinding.pin4)
                    mAppLockInterface?.onHideKeyBoard(mBinding.pinPwdEt)
                    mAppLockInterface!!.updateLockMode(false, hasPwd)
                    mAppLockInterface!!.onLockScreenShown()
                }

                Toast.makeText(
                    activity,
                    requireActivity().resources.getString(R.string.zad_applock_password_changed_msg),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            //Close action performed here
            if (TextUtils.isEmpty(pin)) {
                // An empty pin can reach here only in the setting flow, because the first check
                // shakes empty input otherwise. It returns true without being counted.
                return true
            } else {
                // A correct PIN unlocks: the host leaves lock mode, both keyboards are hidden, and
                // the session preferences are updated before false is returned.
                if (PasswordUtils.verifyPassword(requireActivity(), pin) && mAppLockInterface != null) {
                    mAppLockInterface!!.updateLockMode(isHintQuestionValidation, false)
                    mAppLockInterface!!.onHideKeyBoard(mBinding.pin6)
                    mAppLockInterface!!.onHideKeyBoard(mBinding.pinPwdEt)
                    AppLockPreferences.getInstance(requireContext())
                        .setOneTimePasswordAsked()
                    AppLockPreferences.getInstance(requireContext())
                        .setLockSessionExpired(false)
                    AppLockPreferences.getInstance(requireContext())
                        .setEligibleToStartSession(true)
                    return false
                }
                if (isHintQuestionValidation) {
                    resetPin()
                    showError()
                    return true
                }
                // Only unlock attempts outside the setting flow are counted. A wrong PIN in the
                // setting flow falls through to the final false.
                if (!isComeFromSetting) {
                    // Check the count and lock the application
                    mFailedPinCount += 1
                    AppLockPreferences.getInstance(requireActivity())
                        .setPasswordAttempt(mFailedPinCount)
                    resetPin()
                    // Lockout happens when the count reaches mMaximumAttempt. The count is seeded
                    // from preferences in onViewCreated, so earlier failures carry over. A stored
                    // count of 4 makes the next wrong PIN the fifth, and that one locks. The count
                    // is written back after every failure.
                    if (mFailedPinCount >= mMaximumAttempt) {
                        // The block start is stored as elapsedRealtime, which is milliseconds
                        // since boot, in string form.
                        AppLockPreferences.getInstance(requireActivity())
                            .setPasswordAttempt(mFailedPinCount)
                        AppLockPreferences.getInstance(requireActivity())
                            .setCurrentTimeForAppLockBlocked(SystemClock.elapsedRealtime().toString())
                        // AppLockService is stopped if running and then started again, with the
                        // app-lock expire type in its intent.
                        if (isAppLockServiceRunning()) {
                            requireActivity().stopService(
                                Intent(
                                    activity,
                                    AppLockService::class.java
                                )
                            )
                        }
                        val startIntent = Intent(activity, AppLockService::class.java)
                        startIntent.putExtra(
                            AppLockConstants.KEY_SESSION_EXPIRE_TYPE,
                            AppLockConstants.APP_LOCK_KEY
                        )
                        requireActivity().startService(startIntent)
                        // The host is told the session expired, and the forgot-passcode container
                        // is shown with a zoom.
                        mAppLockInterface!!.onSessionExpired()
                        mBinding.forgotPasscodeContainer.visibility = View.VISIBLE
                        ZAnimationUtils.zoomIn(mBinding.forgotPasscodeContainer)
                    } else if (mFailedPinCount == mForgotPwdShowCount) {
                        if (!TextUtils.isEmpty(
                                AppLockPreferences.getInstance(
                                    requireActivity()
                                ).getPasswordHint()
                            )
                        ) {
                            mBinding.hintTxt.text = String.format(
                                requireActivity().resources.getString(R.string.zad_applock_re_authenticate_exceed_retry_count_msg),
                                AppLockPreferences.getInstance(requireActivity()).getPasswordHint()
                            )
                            mBinding.hintTxt.visibility = View.VISIBLE
                            ZAnimationUtils.fadeIn(mBinding.hintTxt)
                        }
                    }

                    // Every counted failure ends with a shake and true.
                    showError()
                    return true
                }

            }
        }
        return false
    }

    /**
     * Empties pinPwdEt and all six digit fields. Clearing pin6 also fires its watcher, which
     * queues a check.
     */
    fun resetPin() {
        pinDeleteListener(mBinding.pinPwdEt)
        pinDeleteListener(mBinding.pin1)
        pinDeleteListener(mBinding.pin2)
        pinDeleteListener(mBinding.pin3)
        pinDeleteListener(mBinding.pin4)
        pinDeleteListener(mBinding.pin5)
        pinDeleteListener(mBinding.pin6)
    }

    /**
     * Shakes whichever input is showing: pinPwdEt once it is visible, otherwise the digit row.
     */
    fun showError() {
        if (mBinding.pinPwdEt.visibility == View.VISIBLE) {
            ZAnimationUtils.shake(mBinding.pinPwdEt)
        } else {
            ZAnimationUtils.shake(mBinding.sixDigitPinLayout)
        }

    }

    /**
     * Looks for AppLockService among running services by class name and also requires this app's
     * uid, so a service with the same name in another app does not count.
     */
    fun isAppLockServiceRunning(): Boolean {
        val manager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (AppLockService::class.java.name == service.service.className) {
                if (service.uid == requireContext().applicationInfo.uid) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Fetches the preferences singleton lazily and caches it; requireContext throws if the
     * fragment is not attached.
     */
    fun appLockPreferences(): AppLockPreferences {
        if (appLockPrefs == null) {
            appLockPrefs = AppLockPreferences.getInstance(requireContext())
        }
        return appLockPrefs!!
    }

    // Clears the given field.
    fun pinDeleteListener(view: EditText?) {
        // A null field is skipped.
        view?.setText("")
    }

}
