/*
 * Builds the app-lock settings screen. It reads AppLockPreferences to set the switches, the
 * auto-lock interval tick and which option rows are visible, then turns user input into preference
 * writes or calls on the host activity. A switch the user flips is logged to analytics and
 * recoloured. If its new state differs from the stored value, a blurred background is captured and
 * the change is passed to the host through AppLockInterface. Interval rows are saved directly
 * through updatePreferences, which also flags preferences as changed and asks the sync handler to
 * create or update a sync record. Every method that uses mBinding needs onCreateView to have run
 * first.
 */
package com.zoho.android.documentscanner.applock

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.biometric.BiometricManager
import androidx.fragment.app.Fragment
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.databinding.FragmentAppLockBinding
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.BitmapUtils
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.UserPreferences

class AppLockFragment : Fragment(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * The host activity, set in onAttach. Each host call is made only after checking that this is
     * non-null.
     */
    private var mAppLockInterface: AppLockInterface? = null
    /**
     * The chosen AppLockConstants interval. onViewCreated loads it from preferences, and onClick
     * replaces it just before updatePreferences saves it.
     */
    private var mSelectedInterval: Int = 0
    /**
     * Assigned in onCreateView. Any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentAppLockBinding
    /**
     * Created lazily, on the first switch change that needs a blur capture. requireActivity throws
     * if the fragment is not attached at that moment.
     */
    private val bitmapUtils: BitmapUtils by lazy { BitmapUtils(requireActivity().baseContext) }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A host that does not implement AppLockInterface fails here at attach time, so the field
        // is set whenever the fragment is attached.
        if (activity is AppLockInterface) mAppLockInterface =
            activity else throw IllegalStateException("Must implement AppLockInterface")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentAppLockBinding.inflate(inflater)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.apply {
            everyTimeContainer.setOnClickListener(this@AppLockFragment)
            oneMinuteContainer.setOnClickListener(this@AppLockFragment)
            threeMinuteContainer.setOnClickListener(this@AppLockFragment)
            fiveMinuteContainer.setOnClickListener(this@AppLockFragment)
            tenMinuteContainer.setOnClickListener(this@AppLockFragment)
            updateSecurityQuestions.setOnClickListener(this@AppLockFragment)
            appLockOptChangePwd.setOnClickListener(this@AppLockFragment)

            val appLockEnable = AppLockPreferences.getInstance(requireContext()).isAppLock
            val passCodeLockEnable =
                AppLockPreferences.getInstance(requireContext()).isPassCodeLock
            mSelectedInterval =
                AppLockPreferences.getInstance(requireContext()).lockSessionInterval
            // Clears every tick so that at most one is shown. An interval that matches none of the
            // five constants leaves all ticks hidden.
            removeAllTickIcons()

            if (mSelectedInterval == AppLockConstants.EVERY_TIME) {
                tickEveryTime.visibility = View.VISIBLE
            } else if (mSelectedInterval == AppLockConstants.ONE_MINUTE) {
                tickOneMinute.visibility = View.VISIBLE
            } else if (mSelectedInterval == AppLockConstants.THREE_MINUTE) {
                tickThreeMinute.visibility = View.VISIBLE
            } else if (mSelectedInterval == AppLockConstants.FIVE_MINUTE) {
                tickFiveMinute.visibility = View.VISIBLE
            } else if (mSelectedInterval == AppLockConstants.TEN_MINUTE) {
                tickTenMinute.visibility = View.VISIBLE
            }

            // Runs before the listeners are attached. It sets the passcode switch and shows or
            // hides the dependent rows.
            enablePassCodeLockUI(passCodeLockEnable)

            // The listeners are attached before the isChecked assignments below, so those
            // assignments do reach onCheckedChanged. Because nothing is pressed during them, the
            // isPressed guard makes them do nothing.
            appLockEnableOrDisableToggleBtn.setOnCheckedChangeListener(this@AppLockFragment)
            passcodeLockEnableOrDisableToggleBtn.setOnCheckedChangeListener(this@AppLockFragment)
            fingerPrintSwitch.setOnCheckedChangeListener(this@AppLockFragment)

            appLockEnableOrDisableToggleBtn.isChecked = appLockEnable
            fingerPrintSwitch.isChecked = AppLockPreferences.getInstance(requireContext())
                .isUseFingerPrint(requireActivity())

            // Tints do not follow isChecked on their own, so each switch is recoloured here to
            // match its starting state.
            invalidateSwitchColor(appLockEnableOrDisableToggleBtn)
            invalidateSwitchColor(passcodeLockEnableOrDisableToggleBtn)
            invalidateSwitchColor(fingerPrintSwitch)
        }


    }

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // The isPressed check limits handling to user taps. Programmatic isChecked changes in this
        // class are ignored.
        if (mAppLockInterface != null && compoundButton.isPressed) {
            when (compoundButton.id) {
                R.id.app_lock_enable_or_disable_toggle_btn -> {

                    if (isChecked) {
                        Analytics.trackEvent(ZAEvents.APP_LOCK.APP_LOCK_ON)
                    } else {
                        Analytics.trackEvent(ZAEvents.APP_LOCK.APP_LOCK_OFF)
                    }

                    invalidateSwitchColor(mBinding.appLockEnableOrDisableToggleBtn)
                    // The host is called only when the stored value differs from the new state.
                    // Example: stored true, user switches off, false != true, so the blur is
                    // captured and enableAppLock is called. The preference itself is not written
                    // here.
                    if (AppLockPreferences.getInstance(requireContext()).isAppLock != isChecked) {
                        bitmapUtils.captureSettingBlurBackground(requireActivity())
                        mAppLockInterface!!.enableAppLock()
                    }
                }

                R.id.passcode_lock_enable_or_disable_toggle_btn -> {
                    if (isChecked) {
                        Analytics.trackEvent(ZAEvents.SETTINGS_PRIVACY.PASSCODE_ON)
                    } else {
                        Analytics.trackEvent(ZAEvents.SETTINGS_PRIVACY.PASSCODE_OFF)
                    }

                    invalidateSwitchColor(mBinding.passcodeLockEnableOrDisableToggleBtn)
                    if (AppLockPreferences.getInstance(requireContext()).isPassCodeLock != isChecked) {
                        bitmapUtils.captureSettingBlurBackground(requireActivity())
                        // The switch's new checked state is passed to the host.
                        mAppLockInterface!!.setAppLockEnabled(compoundButton.isChecked)
                    }
                }

                // Matches on the binding's own id rather than an R.id constant. The effect is the
                // same.
                mBinding.fingerPrintSwitch.id -> {

                    if (isChecked) {
                        Analytics.trackEvent(ZAEvents.UNLOCK_WITH_TOUCHID.TOUCHID_ON)
                    } else {
                        Analytics.trackEvent(ZAEvents.UNLOCK_WITH_TOUCHID.TOUCHID_OFF)
                    }

                    invalidateSwitchColor(mBinding.fingerPrintSwitch)
                    if (AppLockPreferences.getInstance(requireContext())
                            .isUseFingerPrint(requireActivity()) != isChecked
                    ) {
                        bitmapUtils.captureSettingBlurBackground(requireActivity())
                        // A fingerprint change that differs from the stored value is sent to the
                        // host's showForgotPassword.
                        mAppLockInterface!!.showForgotPassword()
                    }
                }
            }
        }
    }

    fun enablePassCodeLock() {
        // Flips the stored value rather than reading the switch. Example: stored false becomes
        // true, then the switch is checked and true is saved.
        val appLockEnable = !AppLockPreferences.getInstance(requireContext()).isAppLock
        // This is a programmatic change, so onCheckedChanged skips it because of the isPressed
        // guard.
        mBinding.appLockEnableOrDisableToggleBtn.isChecked = appLockEnable
        AppLockPreferences.getInstance(requireContext()).isAppLock = appLockEnable

        // Flags preferences as changed. If a sync handler exists, it is asked to create or update
        // the USER_PASSWORD_SETTINGS record.
        UserPreferences(requireContext()).setUserPrefChanged(true)
        DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
            "USER_PASSWORD_SETTINGS",
            0L,
            1001
        )
    }

    fun enableOrDisableFingerPrint() {
        // Uses the same flip-the-stored-value pattern as enablePassCodeLock, but makes no
        // sync-record call.
        val isFingerPrintEnabled = !AppLockPreferences.getInstance(requireContext())
            .isUseFingerPrint(requireActivity())
        mBinding.fingerPrintSwitch.isChecked = isFingerPrintEnabled
        AppLockPreferences.getInstance(requireContext()).setUseFingerPrint(isFingerPrintEnabled)
        UserPreferences(requireContext()).setUserPrefChanged(true)

    }

    override fun onClick(v: View) {
        if (mAppLockInterface != null) {
            // The change-password row sends the host to its security-questions flow and logs the
            // event.
            if (v.id == mBinding.appLockOptChangePwd.id) {
                mAppLockInterface!!.onSecurityQuestionsRequested()

                Analytics.trackEvent(ZAEvents.CHANGE_PASSCODE.CHANGE_PASSCODE)
            } else if (v.id == mBinding.everyTimeContainer.id) {
                Analytics.trackEvent(ZAEvents.AUTO_LOCK.IMMEDIATELY)

                // Immediate locking clears the certain-time flag. Each timed interval below sets
                // it to true.
                AppLockPreferences.getInstance(requireActivity()).setAppLockCertainTime(false)
                mSelectedInterval = AppLockConstants.EVERY_TIME
                updatePreferences()
            } else if (v.id == mBinding.oneMinuteContainer.id) {
                Analytics.trackEvent(ZAEvents.AUTO_LOCK.ONE_MINUTE)

                AppLockPreferences.getInstance(requireActivity()).setAppLockCertainTime(true)
                mSelectedInterval = AppLockConstants.ONE_MINUTE
                updatePreferences()
            } else if (v.id == mBinding.threeMinuteContainer.id) {
                Analytics.trackEvent(ZAEvents.AUTO_LOCK.THREE_MINUTES)

                AppLockPreferences.getInstance(requireActivity()).setAppLockCertainTime(true)
                mSelectedInterval = AppLockConstants.THREE_MINUTE
                updatePreferences()
            } else if (v.id == mBinding.fiveMinuteContainer.id) {
                Analytics.trackEvent(ZAEvents.AUTO_LOCK.FIVE_MINUTES)

                AppLockPreferences.getInstance(requireActivity()).setAppLockCertainTime(true)
                mSelectedInterval = AppLockConstants.FIVE_MINUTE
                updatePreferences()
            } else if (v.id == mBinding.tenMinuteContainer.id) {
                Analytics.trackEvent(ZAEvents.AUTO_LOCK.TEN_MINUTES)

                AppLockPreferences.getInstance(requireActivity()).setAppLockCertainTime(true)
                mSelectedInterval = AppLockConstants.TEN_MINUTE
                updatePreferences()
            } else if (v.id == mBinding.updateSecurityQuestions.id) {
                // The update-security-questions row calls onBackPressed2 on the host.
                mAppLockInterface?.onBackPressed2()
            }
        }
    }

    /**
     * Redraws the tick from mSelectedInterval, saves the interval, flags preferences as changed
     * and requests the sync record. The tick logic is the same as in onViewCreated, so the two
     * must stay in step when intervals are added.
     */
    fun updatePreferences() {
        removeAllTickIcons()
        if (mSelectedInterval == AppLockConstants.EVERY_TIME) {
            mBinding.tickEveryTime.visibility = View.VISIBLE
        } else if (mSelectedInterval == AppLockConstants.ONE_MINUTE) {
            mBinding.tickOneMinute.visibility = View.VISIBLE
        } else if (mSelectedInterval == AppLockConstants.THREE_MINUTE) {
            mBinding.tickThreeMinute.visibility = View.VISIBLE
        } else if (mSelectedInterval == AppLockConstants.FIVE_MINUTE) {
            mBinding.tickFiveMinute.visibility = View.VISIBLE
        } else if (mSelectedInterval == AppLockConstants.TEN_MINUTE) {
            mBinding.tickTenMinute.visibility = View.VISIBLE
        }
        AppLockPreferences.getInstance(requireContext())
            .setLockSessionInterval(mSelectedInterval)

        UserPreferences(requireContext()).setUserPrefChanged(true)
        DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
            "USER_PASSWORD_SETTINGS",
            0L,
            1001
        )
    }

    /**
     * Hides all five ticks. Callers then show the one for the current interval.
     */
    fun removeAllTickIcons() {
        with(mBinding) {
            tickEveryTime.visibility = View.GONE
            tickOneMinute.visibility = View.GONE
            tickFiveMinute.visibility = View.GONE
            tickTenMinute.visibility = View.GONE
            tickThreeMinute.visibility = View.GONE
        }
    }

    fun invalidateSwitchColor(switchId: SwitchCompat) {
        // When checked, the thumb is tinted with the colour ColorUtils resolves for
        // colorAccentPrimary, with R.color.white passed alongside. The track uses that same
        // colour.
        if (switchId.isChecked) {
            switchId.thumbDrawable.setTint(
                ColorUtils.resolveThemeAttr(
                    requireContext(),
                    R.attr.colorAccentPrimary,
                    R.color.white
                )
            )
            // The track uses the thumb colour at 0.3 alpha, so it appears as a faint version of
            // the accent.
            switchId.trackDrawable.setTint(
                ColorUtils.withAlpha(
                    0.3f,
                    ColorUtils.resolveThemeAttr(
                        requireContext(),
                        R.attr.colorAccentPrimary,
                        R.color.white
                    )
                )
            )
        } else {
            // When unchecked, fixed colour resources are used, whatever the theme.
            switchId.thumbDrawable.setTint(resources.getColor(R.color.colorSwitchThumbOffColor))
            switchId.trackDrawable.setTint(resources.getColor(R.color.colorSwitchTrackOffColor))
        }
    }

    /**
     * Shows or hides the lock options as a group, with the passcode switch to match.
     */
    fun enablePassCodeLockUI(enabled: Boolean) {
        if (enabled) {
            mBinding.apply {
                passcodeLockEnableOrDisableToggleBtn.isChecked = true
                autoLockContainer.visibility = View.VISIBLE
                appLockEnableOrDisableLayout.visibility = View.VISIBLE
                appLockOptChangePwd.visibility = View.VISIBLE
                // The security-questions row is shown only to users who are not signed in.
                updateSecurityQuestions.visibility = if (!ZLoginHelper.isSignedIn(requireContext())) View.VISIBLE else View.GONE
            }
            // The fingerprint row is made visible only when BiometricManager reports
            // BIOMETRIC_SUCCESS. Otherwise its visibility is left unchanged.
            if (BiometricManager.from(requireContext())
                    .canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
            ) {
                mBinding.fingerPrintSwitchContainer.visibility = View.VISIBLE
            }
        } else {
            // The disabled branch hides the whole group, including the fingerprint row, whatever
            // the biometric support.
            mBinding.passcodeLockEnableOrDisableToggleBtn.isChecked = false
            mBinding.autoLockContainer.visibility = View.GONE
            mBinding.appLockEnableOrDisableLayout.visibility = View.GONE
            mBinding.appLockOptChangePwd.visibility = View.GONE
            mBinding.fingerPrintSwitchContainer.visibility = View.GONE
            mBinding.updateSecurityQuestions.visibility = View.GONE
        }
    }


}
