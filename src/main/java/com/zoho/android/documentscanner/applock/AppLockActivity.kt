/*
 * Runs the lock screen and the app-lock settings flow in one activity. onCreate reads the
 * launching intent and chooses what to show first: the app-lock screen, a blocked message, a
 * biometric prompt or the saved-password screen (pattern, four-digit, alphanumeric or six-digit).
 * Each screen is a fragment. A switch always calls hideOtherFragments and then attaches a new
 * fragment or shows the existing one. actionId holds the task to run after a successful unlock;
 * updateLockMode runs it and then resets it to -1. isComeFromSetting decides whether a success
 * ends the activity or returns to the settings screen.
 */
package com.zoho.android.documentscanner.applock

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.Spanned
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.view.WindowManager.LayoutParams
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.Toolbar

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.ActivityTransitionHelper
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.activities.FolderContentActivity
import com.zoho.android.documentscanner.applock.AppLockConstants.ACTION_CHANGE_INTERVALS
import com.zoho.android.documentscanner.applock.AppLockConstants.ACTION_CHANGE_PASSWORD
import com.zoho.android.documentscanner.applock.AppLockConstants.ACTION_ENABLE_APP_LOCK_MODE_TOGGLE
import com.zoho.android.documentscanner.applock.AppLockConstants.ACTION_ENABLE_FINGER_PRINT
import com.zoho.android.documentscanner.applock.AppLockConstants.ACTION_SET_SECURITY_QUESTIONS
import com.zoho.android.documentscanner.applock.AppLockConstants.ACTION_UPDATE_SECURITY_QUESTIONS
import com.zoho.android.documentscanner.applock.AppLockConstants.APP_LOCK_ACTIVITY_RESULT_CODE
import com.zoho.android.documentscanner.applock.AppLockConstants.APP_LOCK_INTERVAL
import com.zoho.android.documentscanner.applock.AppLockConstants.APP_LOCK_KEY
import com.zoho.android.documentscanner.applock.AppLockConstants.BACK_TO_DOCUMENT_LOCK
import com.zoho.android.documentscanner.applock.AppLockConstants.BACK_TO_FOLDER_LOCK
import com.zoho.android.documentscanner.applock.AppLockConstants.FOLDER_OR_DOCUMENT_LOCKED
import com.zoho.android.documentscanner.applock.AppLockConstants.KEY_ACTION_TYPE
import com.zoho.android.documentscanner.applock.AppLockConstants.KEY_COME_FROM_SETTING
import com.zoho.android.documentscanner.applock.AppLockConstants.KEY_IS_PIN
import com.zoho.android.documentscanner.applock.AppLockConstants.KEY_IS_APPLOCK
import com.zoho.android.documentscanner.applock.AppLockConstants.KEY_FINGER_VALIDATED
import com.zoho.android.documentscanner.applock.AppLockConstants.KEY_SESSION_EXPIRE_TYPE
import com.zoho.android.documentscanner.applock.AppLockConstants.PREFERENCE_LOCK_USER_SERVER_SALT
import com.zoho.android.documentscanner.applock.biometric.BiometricPrintHandler
import com.zoho.android.documentscanner.applock.securityqeustions.SecurityQuestionsFragment
import com.zoho.android.documentscanner.databinding.ActivityAppLockBinding
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.helpers.Passcode
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.sync.SyncHandler
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.utils.UserPreferences

import kotlin.system.exitProcess

class AppLockActivity : BaseActivity(), AppLockInterface, BiometricPrintHandler.FingerPrintListener {
    private var isAppLockMessageDisplayed = false
    private var mAppLockOptionsFragment: PassCodeLockFragment? = null
    private var mAppLockFragment: AppLockFragment? = null
    private var mPinFragment: PinFragment? = null
    private var mSixDigitPinFragment: SixDigitPinFragment? = null
    private var mPatternFragment: PatternFragment? = null
    private var mSecurityQuestionFragment: SecurityQuestionsFragment? = null
    /**
     * -1 means no pending task. onCreate sets it from the KEY_ACTION_TYPE extra, and several
     * callbacks set it before asking for the password. updateLockMode consumes it and onSuccess
     * checks it.
     */
    private var actionId: Int = -1
    /**
     * Taken from the intent in onCreate. updateLockMode also sets it to true after a plain unlock
     * that shows the app-lock screen, so later back presses and layout changes follow the settings
     * path.
     */
    private var isComeFromSetting = false
    /**
     * Holds the blurred backdrop, loaded from storage at most once. finish detaches it from the
     * container and recycles it.
     */
    private var backGroundBlur: Bitmap? = null
    private var isSuccess = false
    /**
     * Read from the "isCalledFromDocEditActivity" extra. finish uses it to pick the closing
     * animation on tablets.
     */
    private var isCalledFromActivityInTablet = false
    /**
     * Starts as true. When setAppLockEnabled(false) stores false, the next no-action unlock from
     * settings turns the passcode lock off instead of reopening the app-lock screen.
     */
    private var isPassCodeSwitchEnable = true
    /**
     * Once a password reset starts, this stops onLockScreenShown from switching back to the
     * app-lock screen.
     */
    private var isResetClicked = false

    /**
     * Re-shows the lock when a session broadcast arrives. It acts only if the passcode lock is on
     * and no timed block is active, and it brings back the lock container in place of the blocked
     * message. onResume registers it and onPause unregisters it, so it never fires before onCreate
     * has set mBinding.
     */
    private val mLockSessionBroadCast: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!AppLockPreferences.getInstance(context).isAppLockCertainTime && AppLockPreferences.getInstance(context).isPassCodeLock) {
                mBinding.appLockRootContainer.visibility = View.VISIBLE
                mBinding.appLockMessageContainer.visibility = View.GONE

                showLockForSavedPassword()
            }
        }
    }

    /**
     * Built on first use in showBlurBackgroundAndBiometric. The activity is both the context and
     * the FingerPrintListener that gets onSuccess, onCanceled, onError, onLockout and
     * onNegativeButton.
     */
    private val biometricPrompt = lazy { BiometricPrintHandler(this, this) }

    /**
     * Asks for the saved password first. After that unlock, updateLockMode sees
     * ACTION_CHANGE_PASSWORD and opens the passcode options.
     */
    override fun onSecurityQuestionsRequested() {
        putHighRatingScore()
        actionId = ACTION_CHANGE_PASSWORD
        showLockForSavedPassword()
    }

    /**
     * The toggle is applied only after the saved password is entered again; updateLockMode then
     * calls enablePassCodeLock on the app-lock fragment.
     */
    override fun enableAppLock() {
        actionId = ACTION_ENABLE_APP_LOCK_MODE_TOGGLE
        showLockForSavedPassword()
    }

    override fun disableAppLock() {
        // Clears the hint that showHint places in the toolbar subtitle.
        toolBarBinding.toolBar.subtitle = null
    }

    override fun onPasswordChanged() {
        showPinFragment(true)
    }

    override fun showFingerPrintDialog() {
        showSixDigitPinFragment(true)
    }

    /**
     * The pattern screen, reused once created like showLockForSavedPassword's; isSetting sets a
     * new pattern instead of asking for the saved one.
     */
    override fun showPatternFragment(isSetting: Boolean) {
        setFragmentForTabletDevices(this, isSetting)
        hideOtherFragments(PATTERN_LOCK_TAG)
        if (mPatternFragment == null) mPatternFragment = PatternFragment().apply { arguments = Bundle() }
        mPatternFragment!!.requireArguments().putBoolean(KEY_COME_FROM_SETTING, isSetting)
        attachNewFragment(mPatternFragment, R.anim.fade_out_appeared, 0, mBinding.appLockRootContainer.id, PATTERN_LOCK_TAG)
        setToolbarTitle(getString(R.string.setup_login_title))
    }

    /**
     * After the saved password is entered, updateLockMode opens the security questions fragment
     * with the update request code.
     */
    override fun onBackPressed2() {
        putHighRatingScore()
        actionId = ACTION_UPDATE_SECURITY_QUESTIONS
        showLockForSavedPassword()
    }

    override fun showPasscodeScreen() {
        showPassCodeOptionsFragment()
    }

    /**
     * true goes straight to the passcode options. false asks for the saved password first; after
     * that unlock, updateLockMode disables the lock because isPassCodeSwitchEnable is now false.
     */
    override fun setAppLockEnabled(isPassCodeLock: Boolean) {
        this.isPassCodeSwitchEnable = isPassCodeLock
        if (isPassCodeLock) {
            showPassCodeOptionsFragment()
        } else {
            showLockForSavedPassword()
        }
    }

    /**
     * After the password unlock, updateLockMode calls enableOrDisableFingerPrint and returns to
     * the app-lock screen.
     */
    override fun showForgotPassword() {
        actionId = ACTION_ENABLE_FINGER_PRINT
        showLockForSavedPassword()
    }

    /**
     * Replaces the lock container with the blocked message and makes the reset button visible. The
     * message shows the current lockout delay.
     */
    override fun onSessionExpired() {
        hideKeyboard()
        mBinding.resetView.visibility = View.VISIBLE
        mBinding.appLockRootContainer.visibility = View.GONE
        mBinding.appLockMessageContainer.visibility = View.VISIBLE
        updateMessageText()
    }

    /**
     * A cancelled biometric prompt leaves the screen the same way a back press does outside
     * settings.
     */
    override fun onCanceled(msg: String) {
        finishWithIntentResult()
    }

    override fun onError(msg: String) {
        finishWithIntentResult()
    }

    /**
     * Checks the intent extras in a fixed order, and the first true extra wins: folder lock, then
     * document lock, then a locked folder or document (returns RESULT_CANCELED), then app lock.
     * The app-lock case ends every activity in the task and then the process. With none of these
     * extras, only this activity finishes.
     */
    fun finishWithIntentResult() {
        if (intent.getBooleanExtra(BACK_TO_FOLDER_LOCK, false)) {
            startActivity(Intent(this@AppLockActivity, FolderContentActivity::class.java)).also { finish() }
        } else if (intent.getBooleanExtra(BACK_TO_DOCUMENT_LOCK, false)) {
            startActivity(Intent(this@AppLockActivity, DocumentListActivity::class.java)).also { finish() }
        } else if (intent.getBooleanExtra(FOLDER_OR_DOCUMENT_LOCKED, false)) {
            setResult(RESULT_CANCELED)
            finish()
        } else if (intent.getBooleanExtra(KEY_IS_APPLOCK, false)) {
            finishAffinity()
            exitProcess(0)
        } else {
            finish()
        }
    }

    /**
     * The transition is chosen after super.finish. Tablet calls from the edit screen shrink out,
     * launches that come neither from there nor from settings use the open transition or none, and
     * all other cases fade. Android 14 and later go through ActivityTransitionHelper; older
     * versions use overridePendingTransition.
     */
    override fun finish() {
        super.finish()
        if (DisplayUtils.isTablet(this) && isCalledFromActivityInTablet) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ActivityTransitionHelper.applyAppLockCloseTransition(this)
            } else {
                overridePendingTransition(0, R.anim.shrink_out_center)
            }
        } else if (!isCalledFromActivityInTablet && !isComeFromSetting) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ActivityTransitionHelper.applyAppLockOpenTransition(this)
            } else {
                overridePendingTransition(0, 0)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ActivityTransitionHelper.applyAppLockFadeTransition(this)
            } else {
                @Suppress("DEPRECATION")
                overridePendingTransition(R.anim.fade_in_appeared, R.anim.fade_in_disappeared)
            }
        }
        // The background is removed before the bitmap is recycled, because drawing a recycled
        // bitmap throws.
        if (backGroundBlur != null) {
            mBinding.appLockRootContainer.background = null
            backGroundBlur?.recycle()
        }
    }

    fun hideKeyboard() {
        // Uses the window token of the focused view, so it hides whichever editor currently has
        // focus.
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)
    }

    /**
     * Both bindings are set in onCreate; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ActivityAppLockBinding
    private lateinit var toolBarBinding: AppToolBarBinding
    /**
     * A new passcode is passed on to the security questions fragment together with the action
     * type.
     */
    override fun onPasscodeChanged(passcode: Passcode?, actionType: Int) {
        showSecurityQuestionsFragment(passcode, actionType)
    }

    /**
     * The checks run in order. An active timed lock just finishes. The settings path records
     * success when enabled and leaves through onBackPressed, which sets the result from the stored
     * hash. An app-lock launch closes the whole task. Any other caller gets RESULT_OK only when
     * enabled, and the activity finishes either way.
     */
    override fun setFingerPrintEnabled(isEnabled: Boolean) {
        if (AppLockPreferences.getInstance(this).isAppLockCertainTime) {
            finish()
            return
        } else if (isComeFromSetting) {
            if (isEnabled) {
                isSuccess = true
            }
            onBackPressed()
            return
        }
        if (intent != null && intent.getBooleanExtra(KEY_IS_APPLOCK, false)) {
            finishAffinity()
            return
        }
        if (isEnabled) {
            setResult(RESULT_OK)
        }
        finish()
    }

    /**
     * Creates AppLockFragment on the first call and shows the same instance after that. The action
     * bar is shown again here because the PIN screens hide it.
     */
    fun showAppLockFragment(animationId: Int) {
        supportActionBar?.show()
        setForTabletDevices(this)
        hideKeyboard()
        hideOtherFragments(APP_LOCK_TAG)
        if (mAppLockFragment == null) {
            mAppLockFragment = AppLockFragment()
            attachNewFragment(mAppLockFragment, animationId, 0, mBinding.appLockRootContainer.id, APP_LOCK_TAG)
        } else {
            showFragment(mAppLockFragment, animationId, 0)
        }
        setToolbarTitle(getString(R.string.applock))
    }

    /**
     * Laid out in setting mode, reusing one PassCodeLockFragment instance like
     * showAppLockFragment.
     */
    fun showPassCodeOptionsFragment() {
        setFragmentForTabletDevices(this, true)
        hideKeyboard()
        hideOtherFragments(PASSCODE_LOCK_OPTION_TAG)
        if (mAppLockOptionsFragment == null) {
            mAppLockOptionsFragment = PassCodeLockFragment()
            attachNewFragment(mAppLockOptionsFragment, R.anim.fade_out_appeared, 0, mBinding.appLockRootContainer.id, PASSCODE_LOCK_OPTION_TAG)
        } else {
            showFragment(mAppLockOptionsFragment, R.anim.fade_out_appeared, 0)
        }
        supportActionBar?.show()
        setToolbarTitle(getString(R.string.passcode_option_title))
    }

    /**
     * The biometric prompt is used only when fingerprint is enabled and its attempts have not
     * expired; otherwise the saved-password screen opens. The backdrop file depends on whether the
     * launch came from settings, and the decoded bitmap is cached for later calls.
     */
    fun showBlurBackgroundAndBiometric() {
        if (AppLockPreferences.getInstance(this).isUseFingerPrint(this) && !AppLockPreferences.getInstance(this).isFingerPrintAttemptExpired) {
            val fileName = if (isComeFromSetting) "setting_blur_bg.png" else "activity_blur_bg.png"
            if (backGroundBlur == null) {
                backGroundBlur = getImageFromPath(StorageUtils.getCurrentStoringPath() + fileName)
            }
            mBinding.appLockRootContainer.setBackground(BitmapDrawable( resources, backGroundBlur))
            biometricPrompt.value.startAuthentication()
        } else {
            showLockForSavedPassword()
        }
    }

    /**
     * Runs after any successful unlock. It first resets the session flags and attempt counters,
     * then either runs the pending actionId or, with no action, takes the settings path or the
     * plain unlock path.
     */
    override fun updateLockMode(isUnlocked: Boolean, isAppLockLaunch: Boolean) {
        if (!isAppLockLaunch) {
            AppLockPreferences.getInstance(this).setLockSessionExpired(false)
            AppLockPreferences.getInstance(this).isAppLockSessionExpired = false
        } else {
            putHighRatingScore()
            userPreferences.setUserPrefChanged(true)
            AppLockPreferences.getInstance(this).isLockSessionExpired = true // Session expired is only true when APPLOCK is launched
        }
        // A successful unlock clears the fingerprint lockout and sets the failed password count
        // back to zero.
        AppLockPreferences.getInstance(this).isFingerPrintAttemptExpired = false
        AppLockPreferences.getInstance(this).setPasswordAttempt(0)
        // Keeps the soft keyboard hidden on the screen that follows.
        window.setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        if (actionId != -1) {
            when (actionId) {
                ACTION_ENABLE_APP_LOCK_MODE_TOGGLE -> {
                    // This task and the other two that use !! need AppLockFragment to exist
                    // already, which happens when showAppLockFragment was called earlier in this
                    // activity.
                    mAppLockFragment!!.enablePassCodeLock()
                    isSuccess = true
                    showAppLockFragment(if (mAppLockFragment != null) R.anim.fade_in_appeared else 0)
                }

                ACTION_CHANGE_PASSWORD -> showPassCodeOptionsFragment()
                ACTION_ENABLE_FINGER_PRINT -> {
                    mAppLockFragment!!.enableOrDisableFingerPrint()
                    isSuccess = true
                    showAppLockFragment(if (mAppLockFragment != null) R.anim.fade_in_appeared else 0)
                }

                ACTION_CHANGE_INTERVALS -> mAppLockFragment!!.updatePreferences()
                // Both security question actions open the fragment without a passcode and with the
                // update request code.
                ACTION_SET_SECURITY_QUESTIONS -> showSecurityQuestionsFragment(null, AppLockConstants.UPDATE_SECURITY_QUESTIONS_REQUEST_CODE)
                ACTION_UPDATE_SECURITY_QUESTIONS -> showSecurityQuestionsFragment(null, AppLockConstants.UPDATE_SECURITY_QUESTIONS_REQUEST_CODE)
                else -> {
                    // An action type that matches no case ends the unlock with RESULT_OK.
                    setResult(RESULT_OK)
                    finish()
                }
            }
            // Cleared so that the next unlock does not run the same task again.
            actionId = -1
        } else {
            if (isComeFromSetting) {
                if (isPassCodeSwitchEnable) {
                    isSuccess = true
                    showAppLockFragment(if (mAppLockFragment != null) R.anim.fade_in_appeared else 0)
                } else {
                    // Runs only if the app-lock fragment exists. With a server salt stored, only
                    // the passcode flag is turned off and the password is queued for sync. Without
                    // one, every local lock setting is cleared, including the hash, salts, timers,
                    // attempts and the three security questions and answers, and both password
                    // sync models are deleted.
                    mAppLockFragment?.let {
                        val preferences = AppLockPreferences.getInstance(it.requireContext())
                        preferences.setPassCodeLock(false)
                        if (!TextUtils.isEmpty(preferences.getStringPreference(PREFERENCE_LOCK_USER_SERVER_SALT))) {
                            DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord("USER_PASSWORD", 0L, 1003)
                        } else {
                            preferences.setAppLock(false)
                            preferences.setLockHashPwd("")
                            preferences.setLockUserSalt("")
                            preferences.setCurrentTimeForAppLock(null)
                            preferences.setCurrentTimeForAppLockBlocked(null)
                            preferences.isAppLockCertainTime = false
                            preferences.isAppLockBlockedCertainTime = false
                            preferences.setPasswordAttempt(0)
                            preferences.setSecurityAnswer1(null)
                            preferences.setSecurityAnswer2(null)
                            preferences.setSecurityAnswer3(null)
                            preferences.setSecurityQuestion1(null)
                            preferences.setSecurityQuestion2(null)
                            preferences.setSecurityQuestion3(null)
                            preferences.setSecuritySalt(null)
                            DocScanApplication.getSyncHandler()?.deleteAllSyncRecordsForModel(0L, "USER_PASSWORD")
                            DocScanApplication.getSyncHandler()?.deleteAllSyncRecordsForModel(0L, "USER_PASSWORD_SETTINGS")
                        }
                        UserPreferences(it.requireContext()).setUserPrefChanged(true)
                        // The lock database update runs on the IO dispatcher, off the main thread.
                        lifecycleScope.launch(Dispatchers.IO) { setDocFolderLockDb() }
                        it.enablePassCodeLockUI(false)
                    }

                    // user can disable passcode lock
                    showAppLockFragment(0)
                }
            } else {
                // A plain unlock with isUnlocked true turns into a settings session on the
                // app-lock screen. Otherwise the caller gets RESULT_OK and the activity closes.
                if (isUnlocked) {
                    isSuccess = true
                    isComeFromSetting = true
                    showAppLockFragment(0)
                } else {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onLockout(msg: String) {
        showLockForSavedPassword()
    }

    /**
     * The stored password type is matched by substring in this order: pattern, four-digit,
     * alphanumeric, six-digit, and the first match wins. An empty type opens the alphanumeric PIN
     * screen. A non-empty type that matches none leaves the current screen as it is.
     */
    fun showLockForSavedPassword() {
        isSuccess = false
        val passwordlogin = AppLockPreferences.getInstance(this).passwordType.orEmpty()
        if (TextUtils.isEmpty(passwordlogin)) {
            showPinFragment(false)
        } else {
            if (passwordlogin.contains(PasswordUtils.PasswordType.getPatternType())) {
                setFragmentForTabletDevices(this, false)
                hideKeyboard()
                hideOtherFragments(PATTERN_LOCK_TAG)
                // The pattern fragment gets KEY_COME_FROM_SETTING false only when it is created
                // here. An existing instance keeps whatever value showPatternFragment last wrote
                // into its arguments.
                if (mPatternFragment == null) {
                    mPatternFragment = PatternFragment()
                    val bundle = Bundle()
                    bundle.putBoolean(KEY_COME_FROM_SETTING, false)
                    mPatternFragment!!.setArguments(bundle)
                    attachNewFragment(mPatternFragment, 0, 0, mBinding.appLockRootContainer.id, PATTERN_LOCK_TAG)
                } else {
                    showFragment(mPatternFragment, 0, 0)
                }
            } else if (passwordlogin.contains(PasswordUtils.PasswordType.getFourDigitType())) {
                showPinSetupFragment(false)
            } else if (passwordlogin.contains(PasswordUtils.PasswordType.getAlphaNumericType())) {
                showPinFragment(false)
            } else if (passwordlogin.contains(PasswordUtils.PasswordType.getSixDigitType())) {
                showSixDigitPinFragment(false)
            }
        }
    }

    /**
     * A signed-in user resets through the sync handler; on success the lock container is replaced
     * by the blocked message, and on failure a toast is shown. Without sign-in, the security
     * questions are asked in verify mode.
     */
    fun startPasswordReset() {
        isResetClicked = true
        if (ZLoginHelper.isSignedIn(this)) {
            DocScanApplication.getSyncHandler()?.resetUserPassword(onFailed = {
                SyncHandler.showToast(this, it)
            }, onSuccess = {
                mBinding.appLockRootContainer.visibility = View.GONE
                mBinding.appLockMessageContainer.visibility = View.VISIBLE
                updateMessageText()
            })
        } else {
            showSecurityQuestionsFragment(null, AppLockConstants.VERIFY_SECURITY_QUESTIONS_REQUEST_CODE)
        }
    }

    /**
     * Clears both session-expired flags and the fingerprint lockout, and allows a new session to
     * start. A plain unlock with no pending action returns RESULT_OK with an empty intent;
     * anything else goes on to updateLockMode.
     */
    override fun onSuccess() {
        AppLockPreferences.getInstance(this).setLockSessionExpired(false)
        AppLockPreferences.getInstance(this).isAppLockSessionExpired = false
        AppLockPreferences.getInstance(this).isFingerPrintAttemptExpired = false
        AppLockPreferences.getInstance(this).isEligibleToStartSession = true
        if (!isComeFromSetting && actionId == -1) { // close the activity
            setResult(RESULT_OK, Intent())
            finish()
        } else {
            updateLockMode(false, false)
        }
    }

    fun isCalledFromSetting(): Boolean {
        return isComeFromSetting
    }

    override fun showError(msg: String?) {
        setToolbarTitle(msg)
    }

    fun setToolbarTitle(title: String?) {
        // The background is cleared together with the text, so any background set earlier on the
        // title view is removed.
        toolBarBinding.titleTextView.text = title
        toolBarBinding.titleTextView.background = null
    }

    override fun showHint(hint: Spanned) {
        toolBarBinding.toolBar.subtitle = hint
    }

    fun updateMessageText() {
        // The current lockout delay from PasswordUtils is inserted as text into the blocked
        // message.
        val message = resources.getString(R.string.applock_blocked_message, PasswordUtils.getLockoutDelay(this).toString())
        mBinding.messageTv.text = message
    }

    /**
     * The action type passed on comes from the launching intent, not from actionId.
     * KEY_IS_PIN false selects the alphanumeric mode.
     */
    fun showPinFragment(isSetting: Boolean) {
        setFragmentForTabletDevices(this, isSetting)
        hideKeyboard()
        hideOtherFragments(PIN_LOCK_TAG)
        // The intent checks below return false when there is no intent, so the flags are always
        // written into the bundle.
        val bundle = Bundle()
        bundle.putBoolean(KEY_IS_PIN, false)
        bundle.putBoolean(KEY_COME_FROM_SETTING, isSetting)
        bundle.putInt(KEY_ACTION_TYPE, intent.getIntExtra(KEY_ACTION_TYPE, -1))
        bundle.putBoolean(KEY_IS_APPLOCK, (intent != null && intent.getBooleanExtra(KEY_IS_APPLOCK, false)))
        bundle.putBoolean(FOLDER_OR_DOCUMENT_LOCKED, (intent != null && intent.getBooleanExtra(FOLDER_OR_DOCUMENT_LOCKED, false)))
        val animRes = if (isSetting) R.anim.fade_out_appeared else 0
        // A new PinFragment is created on every call and attached to R.id.content_frame, while the
        // pattern and app-lock screens use appLockRootContainer.
        mPinFragment = PinFragment()
        mPinFragment!!.setArguments(bundle)
        attachNewFragment(mPinFragment, animRes, 0, R.id.content_frame, PIN_LOCK_TAG)
        if (isSetting) {
            setToolbarTitle(getString(R.string.apply_text))
        } else {
            // On the lock screen (not setting mode) the action bar is hidden so the PIN entry
            // fills the screen.
            supportActionBar?.hide()
        }
    }

    /**
     * Same as showPinFragment, but it sets KEY_IS_PIN to true and shows the setup title in setting
     * mode. showLockForSavedPassword uses it for the four-digit type.
     */
    fun showPinSetupFragment(isSetting: Boolean) {
        setFragmentForTabletDevices(this, isSetting)
        hideKeyboard()
        hideOtherFragments(PIN_LOCK_TAG)
        val bundle = Bundle()
        bundle.putBoolean(KEY_IS_PIN, true)
        bundle.putInt(KEY_ACTION_TYPE, intent.getIntExtra(KEY_ACTION_TYPE, -1))
        bundle.putBoolean(KEY_COME_FROM_SETTING, isSetting)
        bundle.putBoolean(KEY_IS_APPLOCK, (intent != null && intent.getBooleanExtra(KEY_IS_APPLOCK, false)))
        bundle.putBoolean(FOLDER_OR_DOCUMENT_LOCKED, (intent != null && intent.getBooleanExtra(FOLDER_OR_DOCUMENT_LOCKED, false)))
        val animId = if (isSetting) R.anim.fade_out_appeared else 0
        mPinFragment = PinFragment()
        mPinFragment!!.setArguments(bundle)
        attachNewFragment(mPinFragment, animId, 0, R.id.content_frame, PIN_LOCK_TAG)
        if (isSetting) {
            setToolbarTitle(getString(R.string.setup_login_title))
        } else {
            supportActionBar?.hide()
        }
    }

    /**
     * Works like showPinSetupFragment, but uses its own fragment field and SIX_DIGIT_PIN_LOCK_TAG,
     * so hideOtherFragments can tell the two screens apart.
     */
    fun showSixDigitPinFragment(isSetting: Boolean) {
        setFragmentForTabletDevices(this, isSetting)
        hideKeyboard()
        hideOtherFragments(SIX_DIGIT_PIN_LOCK_TAG)
        val bundle = Bundle()
        bundle.putBoolean(KEY_IS_PIN, true)
        bundle.putBoolean(KEY_COME_FROM_SETTING, isSetting)
        bundle.putInt(KEY_ACTION_TYPE, intent.getIntExtra(KEY_ACTION_TYPE, -1))
        bundle.putBoolean(KEY_IS_APPLOCK, (intent != null && intent.getBooleanExtra(KEY_IS_APPLOCK, false)))
        bundle.putBoolean(FOLDER_OR_DOCUMENT_LOCKED, (intent != null && intent.getBooleanExtra(FOLDER_OR_DOCUMENT_LOCKED, false)))
        val animId = if (isSetting) R.anim.fade_out_appeared else 0
        mSixDigitPinFragment = SixDigitPinFragment()
        mSixDigitPinFragment!!.setArguments(bundle)
        attachNewFragment(mSixDigitPinFragment, animId, 0, R.id.content_frame, SIX_DIGIT_PIN_LOCK_TAG)
        if (isSetting) {
            setToolbarTitle(getString(R.string.setup_login_title))
        } else {
            supportActionBar?.hide()
        }
    }

    /**
     * Brings the lock container back in place of any blocked message before attaching a new
     * SecurityQuestionsFragment. The passcode parcel is added only when a passcode is given, and
     * the title changes only in the settings flow.
     */
    fun showSecurityQuestionsFragment(passcode: Passcode?, actionType: Int) {
        mBinding.appLockRootContainer.visibility = View.VISIBLE
        mBinding.appLockMessageContainer.visibility = View.GONE
        setFragmentForTabletDevices(this, isComeFromSetting)
        hideKeyboard()
        supportActionBar?.show()
        hideOtherFragments(SECURITY_FRAG_TAG)
        mSecurityQuestionFragment = SecurityQuestionsFragment()
        val bundle = Bundle()
        if (passcode != null) {
            bundle.putParcelable("passcodeObject", passcode)
        }

        // for mandatory, default value false
        bundle.putBoolean("isMandatory", intent.getBooleanExtra("isMandatory", false))
        bundle.putBoolean(KEY_COME_FROM_SETTING, isComeFromSetting)
        bundle.putInt(KEY_ACTION_TYPE, actionType)
        mSecurityQuestionFragment?.setArguments(bundle)
        attachNewFragment(mSecurityQuestionFragment, R.anim.fade_out_appeared, 0, mBinding.appLockRootContainer.id, SECURITY_FRAG_TAG)
        if (isComeFromSetting) {
            setToolbarTitle(getString(R.string.action_change_password))
        }
    }

    override fun onHideKeyBoard(edittext: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the token of the given view instead of the current focus that hideKeyboard relies
        // on.
        imm.hideSoftInputFromWindow(edittext.windowToken, 0)
    }

    override fun onShowKeyBoard(edittext: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The view takes focus first, because showSoftInput works only for the focused view.
        edittext.requestFocus()
        imm.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Outside settings, back behaves like a cancel. In settings, a visible security questions
     * fragment handles back itself. Otherwise the result is RESULT_OK if a password hash is stored
     * and RESULT_CANCELED if not. super.onBackPressed is never called.
     */
    override fun onBackPressed() {
        if (!isComeFromSetting) {
            finishWithIntentResult()
        } else {
            if (mSecurityQuestionFragment != null && !mSecurityQuestionFragment!!.isHidden) {
                mSecurityQuestionFragment?.handleBackPress()
                hideKeyboard()
                return
            }
            val passwordlogin = AppLockPreferences.getInstance(this).lockHashPwd
            if (!passwordlogin.isNullOrBlank()) {
                setResult(RESULT_OK)
            } else {
                setResult(RESULT_CANCELED)
            }
            finish()
        }
        hideKeyboard()
    }

    /**
     * Hides only the first visible fragment, checked in this order: six-digit PIN, pattern, PIN,
     * app-lock, options, security questions. The target tag chooses the animation. For example,
     * going from the PIN screen to security questions uses the fade_out pair, while going to any
     * other screen uses the fade_in pair.
     */
    fun hideOtherFragments(fragmentType: String?) {
        if (mSixDigitPinFragment != null && !mSixDigitPinFragment!!.isHidden) {
            if (fragmentType == SECURITY_FRAG_TAG) {
                hideFragment(SIX_DIGIT_PIN_LOCK_TAG, R.anim.fade_out_appeared, R.anim.fade_out_disappeared)
            } else {
                hideFragment(SIX_DIGIT_PIN_LOCK_TAG, R.anim.fade_in_appeared, R.anim.fade_in_disappeared)
            }
        } else if (mPatternFragment != null && !mPatternFragment!!.isHidden) {
            hideFragment(PATTERN_LOCK_TAG, R.anim.fade_in_appeared, R.anim.fade_in_disappeared)
        } else if (mPinFragment != null && !mPinFragment!!.isHidden) {
            if (fragmentType == SECURITY_FRAG_TAG) {
                hideFragment(PIN_LOCK_TAG, R.anim.fade_out_appeared, R.anim.fade_out_disappeared)
            } else {
                hideFragment(PIN_LOCK_TAG, R.anim.fade_in_appeared, R.anim.fade_in_disappeared)
            }
        } else if (mAppLockFragment != null && !mAppLockFragment!!.isHidden) {
            hideFragment(APP_LOCK_TAG, R.anim.fade_out_appeared, R.anim.fade_out_disappeared)
        } else if (mAppLockOptionsFragment != null && !mAppLockOptionsFragment!!.isHidden) {
            if (fragmentType == APP_LOCK_TAG) {
                hideFragment(PASSCODE_LOCK_OPTION_TAG, R.anim.fade_in_appeared, R.anim.fade_in_disappeared)
            } else {
                hideFragment(PASSCODE_LOCK_OPTION_TAG, R.anim.fade_out_appeared, R.anim.fade_out_disappeared)
            }
        } else if (mSecurityQuestionFragment != null && !mSecurityQuestionFragment!!.isHidden) {
            hideFragment(SECURITY_FRAG_TAG, R.anim.fade_in_appeared, R.anim.fade_in_disappeared)
        }
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister call in onPause, so the receiver is active only while the
        // activity is in the foreground.
        registerForAppLockResponse(mLockSessionBroadCast)
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
        unRegisterForAppLockResponse(mLockSessionBroadCast)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Unless a reset is in progress, switches to the app-lock screen and sets its passcode toggle
     * from the stored isPassCodeLock value.
     */
    override fun onLockScreenShown() {
        if (!isResetClicked) {
            showAppLockFragment(R.anim.fade_in_appeared)
            mAppLockFragment?.let {
                    it.enablePassCodeLockUI(AppLockPreferences.getInstance(this).isPassCodeLock)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lays the current fragment out again for tablets after rotation or a size change, using
        // the settings flag.
        setFragmentForTabletDevices(this, isComeFromSetting)
    }

    /**
     * The theme is applied before super.onCreate so the inflated views pick it up. The binding,
     * toolbar colours and intent flags are set next, and the last block chooses the first screen.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        isCalledFromActivityInTablet = intent.getBooleanExtra("isCalledFromDocEditActivity", false)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mBinding = ActivityAppLockBinding.inflate(layoutInflater)
        toolBarBinding = mBinding.appLockToolBar
        setContentView(mBinding.root)
        // apply the current theme colors
        mBinding.root
            .setBackground(ColorUtils.getThemeBackgroundDrawable(this))
        val titleColor = ColorUtils.resolveThemeAttr(this, R.attr.colorOnSurface, R.color.adaptive_black)
        toolBarBinding.toolBar.overflowIcon?.setTint(titleColor)
        toolBarBinding.toolBar.navigationIcon?.setTint(titleColor)
        toolBarBinding.titleTextView.setTextColor(ColorUtils.resolveThemeAttr(this, R.attr.colorOnSurface, R.color.adaptive_black))
        toolBarBinding.toolBar.background = ColorUtils.getThemeColorDrawable(this)
        this.window.setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        val toolbar: Toolbar = toolBarBinding.toolBar
        // The toolbar is only passed to CustomToolbar here; whether the action bar calls have a
        // target depends on BaseActivity and CustomToolbar.
        CustomToolbar(this, toolbar, null)
        isComeFromSetting = intent.getBooleanExtra(KEY_COME_FROM_SETTING, false)
        mBinding.resetView.setOnClickListener {
            startPasswordReset()
        }

        if (!isComeFromSetting) {
            // A lock launched from outside settings shows no toolbar.
            toolBarBinding.toolBar.visibility = View.GONE
        }
        // An intent without the extra leaves actionId at -1.
        if (intent.getIntExtra(KEY_ACTION_TYPE, -1) != -1) {
            actionId = intent.getIntExtra(KEY_ACTION_TYPE, -1)
        }
        // A launch with fingerprint already validated, or with the passcode lock off, is handled
        // as an unlock at once. Otherwise a missing password opens the app-lock screen, an active
        // timed block shows the message, and any other case tries biometrics.
        if (intent.getBooleanExtra(KEY_FINGER_VALIDATED, false)) {
            updateLockMode(false, false)
        } else if (!AppLockPreferences.getInstance(this).isPassCodeLock) {
            updateLockMode(false, false)
        } else {
            if (PasswordUtils.needsPasswordSetup(this)) {
                showAppLockFragment(0)
            } else {
                // A running AppLockService means a block timer is already active, so the block is
                // neither lifted here nor is the service started again.
                val isAppLockService = isMyServiceRunning(AppLockService::class.java)
                if (AppLockPreferences.getInstance(this).isAppLockBlockedCertainTime) {
                    isAppLockMessageDisplayed = true
                    mBinding.appLockRootContainer.visibility = View.GONE
                    mBinding.appLockMessageContainer.visibility = View.VISIBLE
                    supportActionBar?.hide()
                    updateMessageText()
                    // An empty blocked time falls back to the app-lock time. Both are stored as
                    // elapsedRealtime strings. For example, a stamp of 1,000,000 with a current
                    // elapsedRealtime of 1,400,000 gives timeLapsed 400,000. The block lifts only
                    // once that exceeds APP_LOCK_INTERVAL times the lockout delay.
                    val lockoutTime: Long = if (AppLockPreferences.getInstance(this).currentTimeForAppLockBlocked == "") {
                        AppLockPreferences.getInstance(this).currentTimeForAppLock.toLong()
                    } else {
                        AppLockPreferences.getInstance(this).currentTimeForAppLockBlocked.toLong()
                    }
                    val timeLapsed = SystemClock.elapsedRealtime() - lockoutTime

                    // When no service is running and the block has expired, the flag is cleared
                    // and the lock flow continues. That branch returns before the service start
                    // below.
                    if (!isAppLockService) {
                        if (timeLapsed > APP_LOCK_INTERVAL * PasswordUtils.getLockoutDelay(this)) {
                            AppLockPreferences.getInstance(this).isAppLockBlockedCertainTime = false
                            isAppLockMessageDisplayed = false
                            mBinding.appLockRootContainer.visibility = View.VISIBLE
                            mBinding.appLockMessageContainer.visibility = View.GONE
                            // With the app lock still on, the user is asked to authenticate. With
                            // it off, the activity just closes.
                            if (AppLockPreferences.getInstance(this).isAppLock) {
                                showBlurBackgroundAndBiometric()
                            } else {
                                finish()
                            }
                            return
                        }
                    }

                    if (!isAppLockService) {
                        // This local intent shadows the activity's intent. The service is told the
                        // block belongs to the app lock.
                        val intent = Intent(this, AppLockService::class.java)
                        intent.putExtra(KEY_SESSION_EXPIRE_TYPE, APP_LOCK_KEY)
                        startService(intent)
                    }
                } else {
                    showBlurBackgroundAndBiometric()
                }
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only RESULT_OK replies to APP_LOCK_ACTIVITY_RESULT_CODE. Null data gives a null
        // action type, a missing extra gives -1, and in both cases no branch runs. The app-lock
        // fragment branches need that fragment to exist already.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                APP_LOCK_ACTIVITY_RESULT_CODE -> {
                    val actionType = if (data != null)data.getIntExtra(
                        KEY_ACTION_TYPE,
                        -1
                    ) else null
                    if (actionType != null && actionType == ACTION_ENABLE_APP_LOCK_MODE_TOGGLE) {
                        mAppLockFragment!!.enablePassCodeLock()
                    } else if (actionType != null && actionType == ACTION_CHANGE_PASSWORD) {
                        showPassCodeOptionsFragment()
                    } else if (actionType != null && actionType == ACTION_ENABLE_FINGER_PRINT) {
                        mAppLockFragment!!.enableOrDisableFingerPrint()
                    } else if (actionType != null && actionType == ACTION_CHANGE_INTERVALS) {
                        mAppLockFragment!!.updatePreferences()
                    }
                }
            }
        }
    }

    /**
     * Choosing the negative button on the biometric prompt falls back to the saved-password
     * screen.
     */
    override fun onNegativeButton(msg: String) {
        showLockForSavedPassword()
    }

    override fun onLockDismissed() {
        // Opens the four-digit setup screen in setting mode.
        showPinSetupFragment(true)
    }

    /**
     * These tags are the fragment transaction tags, and hideOtherFragments compares them to choose
     * which animation to use.
     */
    companion object {
        private const val PIN_LOCK_TAG = "PinFragment"
        private const val APP_LOCK_TAG = "AppLockFragment"
        private const val PATTERN_LOCK_TAG = "PatternFragment"
        private const val SECURITY_FRAG_TAG = "SecurityQuestionFragment"
        private const val PASSCODE_LOCK_OPTION_TAG = "PassCodeLockOptionFragment"
        private const val SIX_DIGIT_PIN_LOCK_TAG = "SixDigitPinLockFragment"
    }
}
