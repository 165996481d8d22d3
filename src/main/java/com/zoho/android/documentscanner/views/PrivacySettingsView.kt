/*
 * Builds a full-screen privacy settings screen inside its host activity. It inflates a layout,
 * makes that layout's toolbar the activity's action bar, and binds two report switches and several
 * text buttons to itself as the listener. A switch change is logged as an event, then saved to
 * UserPreferences and pushed to the tracking state only when it differs from the stored value.
 * Buttons open web pages, the app lock screen, or a subscription screen when the lock feature is
 * off, and the subscription result comes back through onActivityResult. The context is cast to
 * both BaseActivity and AppCompatActivity, so the host must be both.
 */
package com.zoho.android.documentscanner.views

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.activities.WebViewActivity
import com.zoho.android.documentscanner.applock.AppLockActivity
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.inAppPurchase.InAppSubscriptionsActivity
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.interfaces.PrivacySettingsListener
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.compose.views.settings.updateAppticsTracking

/**
 * Silences deprecation warnings across the whole class, such as those for startActivityForResult
 * on AppCompatActivity.
 */
@Suppress("DEPRECATION")
class PrivacySettingsView(val mContext: Context) : FrameLayout(mContext), CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Root of the inflated layout, set during construction and dereferenced with !! everywhere
     * after, so every other method assumes construction has finished.
     */
    private var mSettingsView: View? = null
    private var toolBar: Toolbar? = null
    /**
     * Read back from the activity after setSupportActionBar and may be null, which is why it is
     * null-checked before use.
     */
    private var actionBar: ActionBar? = null
    private var actionBarView: View? = null
    /**
     * Set only through setSettingsActionAdapter.
     */
    private var settingsActionAdapter: PrivacySettingsListener? = null
    /**
     * Created on first access, which happens in initializeSwitchButtons while the view is still
     * being constructed.
     */
    private val userPreferences: UserPreferences by lazy {
        UserPreferences(mContext)
    }

    init {
        initializeViews(context)
    }

    /**
     * Recomputed from the current context on every read rather than cached.
     */
    val isTablet: Boolean
        get() = DisplayUtils.isTablet(context)

    private fun initializeViews(context: Context) {
        val inflater = LayoutInflater.from(context)
        // With a null parent, the layout's root layout_ attributes are not applied, so addView
        // gives it the FrameLayout's default params.
        mSettingsView = inflater.inflate(R.layout.fragment_privacy_settings, null)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(mSettingsView)
        // Switch states are loaded before the change listeners are attached below, so restoring
        // them fires no onCheckedChanged and logs no events.
        initializeSwitchButtons()
        setActionBar(mSettingsView!!)
        mSettingsView!!.findViewById<SwitchCompat>(R.id.sendCrashReportBtn).setOnCheckedChangeListener(this)
        mSettingsView!!.findViewById<SwitchCompat>(R.id.sendUsageReportBtn).setOnCheckedChangeListener(this)

        mSettingsView!!.findViewById<CustomTextView>(R.id.termsOfServicesBtn).setOnClickListener(this)
        mSettingsView!!.findViewById<CustomTextView>(R.id.endUserLicenseBtn).setOnClickListener(this)
        mSettingsView!!.findViewById<CustomTextView>(R.id.privacyPolicyBtn).setOnClickListener(this)
        mSettingsView!!.findViewById<CustomTextView>(R.id.passcodeSettingsBtn).setOnClickListener(this)

        mSettingsView!!.findViewById<CustomTextView>(R.id.sendCrashReportCaption).setOnClickListener(this)
        mSettingsView!!.findViewById<CustomTextView>(R.id.sendUsageReportCaption).setOnClickListener(this)

        // The premium badge is hidden only when a lock feature exists and is enabled. A null
        // feature counts as not owned and shows the badge.
        val lockFeature = SubscriptionManager.getInstance(mContext).getLockFeature()
        if (lockFeature != null && lockFeature.featureEnabled) {
            mSettingsView!!.findViewById<AppCompatImageView>(R.id.lock_premium_icon).visibility = View.INVISIBLE
        } else {
            mSettingsView!!.findViewById<AppCompatImageView>(R.id.lock_premium_icon).visibility = View.VISIBLE
        }
    }

    private fun initializeSwitchButtons() {
        // The switches start from the stored preferences, the same values onCheckedChanged later
        // compares against.
        mSettingsView!!.findViewById<SwitchCompat>(R.id.sendCrashReportBtn).isChecked = userPreferences.preferredSendCrashReports
        mSettingsView!!.findViewById<SwitchCompat>(R.id.sendUsageReportBtn).isChecked = userPreferences.preferredSendUsageReports

        (mContext as BaseActivity).setSwitchTint(mSettingsView!!.findViewById<SwitchCompat>(R.id.sendCrashReportBtn))
        (mContext as BaseActivity).setSwitchTint(mSettingsView!!.findViewById<SwitchCompat>(R.id.sendUsageReportBtn))
    }

    private fun setActionBar(v: View) {
        // The toolbar sits inside an included layout, so it is found in two steps.
        toolBar = v.findViewById<View>(R.id.privacy_settings_toolbar).findViewById(R.id.toolBar)
        (mContext as AppCompatActivity).setSupportActionBar(toolBar)
        actionBar = (mContext as AppCompatActivity).supportActionBar
        if (actionBar != null) {
            (actionBar as ActionBar).setDisplayHomeAsUpEnabled(true)
            (actionBar as ActionBar).elevation = 0f
        }

        // Up navigation closes the whole host activity, not just this view.
        toolBar!!.setNavigationOnClickListener { (mContext as AppCompatActivity).finish() }

        (mContext as BaseActivity).setToolBarTheme(toolBar!!)

        // A null title yields null here, which fails the == true test, so styling runs only for a
        // non-empty title.
        if (toolBar!!.title?.isNotEmpty() == true) {
            val intValue = toolBar!!.childCount
            for (i in 0 until intValue) {
                val view = toolBar!!.getChildAt(i)
                if (view is TextView) {
                    // Each TextView child, normally the title, gets a font loaded from assets
                    // under fonts/, with the file name taken from a string resource.
                    view.typeface = Typeface.createFromAsset((mContext as BaseActivity).assets, "fonts/" + resources.getString(R.string.docscanner_semibold_default_font))
                } else if (view is ImageButton && (mContext as BaseActivity).resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    // In right-to-left layouts, ImageButton children such as the navigation icon
                    // are mirrored by a 180 degree turn around the Y axis.
                    view.rotationY = 180f
                }
            }
        }
    }

    /**
     * Also runs when a caption tap flips a switch in onClick, so both routes share this logging
     * and saving path.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.sendCrashReportBtn -> {
                if (isChecked) {
                    // The event is logged before the equality check below, so it is sent even when
                    // the new value matches the stored one.
                    Analytics.trackEvent(ZAEvents.SETTINGS_PRIVACY.CRASH_REPORT_ON)
                } else {
                    Analytics.trackEvent(ZAEvents.SETTINGS_PRIVACY.CRASH_REPORT_OFF)
                }
                (mContext as BaseActivity).setSwitchTint(mSettingsView!!.findViewById<SwitchCompat>(R.id.sendCrashReportBtn))
                // Stops when nothing changed, for example when the switch is set back to its
                // stored value, so no save and no tracking update happen.
                if (userPreferences.preferredSendCrashReports == isChecked) {
                    return
                }
                userPreferences.savePreferredSendCrashReports(isChecked)
                // initCrashReporting reads the saved preference, so the save above must come
                // first.
                initCrashReporting(userPreferences)
            }

            R.id.sendUsageReportBtn -> {
                (mContext as BaseActivity).setSwitchTint(mSettingsView!!.findViewById<SwitchCompat>(R.id.sendUsageReportBtn))
                if (isChecked) {
                    Analytics.trackEvent(ZAEvents.SETTINGS_PRIVACY.USAGE_REPORT_ON)
                } else {
                    Analytics.trackEvent(ZAEvents.SETTINGS_PRIVACY.USAGE_REPORT_OFF)
                }
                // Same early exit as the crash switch. The tint and the event above have already
                // run by this point.
                if (userPreferences.preferredSendUsageReports == isChecked) {
                    return
                }
                userPreferences.savePreferredSendUsageReports(isChecked)
                initAnalytics(userPreferences)
            }
        }
    }


    /**
     * Both branches call updateAppticsTracking with the same preferences, so the stored state
     * decides the outcome and the branch only picks the debug message.
     */
    fun initAnalytics(userPreferences: UserPreferences) {
        if (userPreferences.preferredSendUsageReports) {
            updateAppticsTracking(userPreferences)
            Log.logDebug("DocScanner", "Analytics Enabled")

        } else {
            updateAppticsTracking(userPreferences)
            Log.logDebug("DocScanner", "Analytics disabled")
        }
    }

    /**
     * Apptics takes the stored usage and crash choices together as one tracking state; the choice
     * follows the stored preference, not the switch.
     */
    fun initCrashReporting(userPreferences: UserPreferences) {
        if (userPreferences.preferredSendCrashReports) {
            updateAppticsTracking(userPreferences)
            Log.logDebug("DocScanner", "Crash Rep Enabled")
        } else {
            updateAppticsTracking(userPreferences)
            Log.logDebug("DocScanner", "Crash Rep disabled")
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.termsOfServicesBtn -> {
                // The terms and license buttons log the same event and differ only in the extra
                // key they set.
                Analytics.trackEvent(ZAEvents.SETTINGS_PRIVACY.LICENSE_AGREEMENT_SELECT)
                val intent = Intent(mContext, WebViewActivity::class.java)
                // Each document button sends WebViewActivity a different boolean extra set to
                // true.
                intent.putExtra("termsOfService", true)
                (mContext as AppCompatActivity).startActivity(intent)
            }
            R.id.endUserLicenseBtn -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_PRIVACY.LICENSE_AGREEMENT_SELECT)
                val intent = Intent(mContext, WebViewActivity::class.java)
                intent.putExtra("endUserLicenseAgreement", true)
                (mContext as AppCompatActivity).startActivity(intent)
            }
            R.id.privacyPolicyBtn -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_PRIVACY.PRIVACY_POLICY_SELECT)
                val intent = Intent(mContext, WebViewActivity::class.java)
                intent.putExtra("privacyPolicy", true)
                (mContext as AppCompatActivity).startActivity(intent)
            }
            R.id.passcodeSettingsBtn -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_PRIVACY.PASSCODE_LOCK_SELECT)
                val lockFeature = SubscriptionManager.getInstance(mContext).getLockFeature()
                // When the feature is enabled, the lock screen opens directly. Otherwise the
                // subscription screen opens, and its result comes back through onActivityResult.
                if (lockFeature != null && lockFeature.featureEnabled) {
                    startAppLockActivity()
                } else {
                    val intent = Intent(mContext, InAppSubscriptionsActivity::class.java)
                    // REORDER_TO_FRONT brings an existing subscription activity to the front
                    // instead of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    intent.putExtra("planToShow", 1)
                    // onActivityResult acts only when the returned data carries this same
                    // purchaseAction value.
                    intent.putExtra("purchaseAction", "action_lock")
                    (mContext as AppCompatActivity).startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_IS_PURCHASED)
                }
            }
            // Tapping a caption toggles its switch
            R.id.sendCrashReportCaption -> {
                // Flipping isChecked fires onCheckedChanged, so a caption tap behaves like tapping
                // the switch.
                val isChecked = mSettingsView!!.findViewById<SwitchCompat>(R.id.sendCrashReportBtn).isChecked
                mSettingsView!!.findViewById<SwitchCompat>(R.id.sendCrashReportBtn).isChecked = !isChecked
            }
            R.id.sendUsageReportCaption -> {
                val isChecked = mSettingsView!!.findViewById<SwitchCompat>(R.id.sendUsageReportBtn).isChecked
                mSettingsView!!.findViewById<SwitchCompat>(R.id.sendUsageReportBtn).isChecked = !isChecked
            }
        }
    }

    private fun startAppLockActivity() {
        val lockActivity = Intent(mContext, AppLockActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses an existing lock activity on top of the stack,
        // NO_ANIMATION skips the transition, and REORDER_TO_FRONT raises an instance already in
        // the task.
        val flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        lockActivity.flags = flags
        // Marks the launch as coming from settings, and the result is requested under the
        // lock-status request code.
        lockActivity.putExtra(AppLockConstants.KEY_COME_FROM_SETTING, true)
        (mContext as AppCompatActivity).startActivityForResult(lockActivity, DocScannerConstants.REQUEST_CODE_TO_GET_LOCK_STATUS)
    }

    fun setSettingsActionAdapter(settingsActionAdapter: PrivacySettingsListener) {
        this.settingsActionAdapter = settingsActionAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs only when the host forwards results here. It acts only on RESULT_OK for the
        // purchase request code with non-null data whose purchaseAction is action_lock, and any
        // other case is ignored.
        if (resultCode == AppCompatActivity.RESULT_OK) {
            if (requestCode == DocScannerConstants.REQUEST_CODE_IS_PURCHASED) {
                if (data != null) {
                    val purchaseAction = data.getStringExtra("purchaseAction")
                    if (purchaseAction != null) {
                        when (purchaseAction) {
                            "action_lock" -> {
                                val lockFeature = SubscriptionManager.getInstance(mContext).getLockFeature()
                                // The feature is checked again rather than trusting the result
                                // code, so the lock screen opens only once the subscription really
                                // enables it.
                                if (lockFeature != null && lockFeature.featureEnabled) {
                                    mSettingsView!!.findViewById<AppCompatImageView>(R.id.lock_premium_icon).visibility = View.INVISIBLE
                                    // Sets the host activity's own result so that whatever started
                                    // it can see that a plan was bought, before the lock screen
                                    // opens.
                                    val launchIntent = Intent()
                                    launchIntent.putExtra("isPlanPurchased", true)
                                    (mContext as AppCompatActivity).setResult(AppCompatActivity.RESULT_OK, launchIntent)
                                    startAppLockActivity()
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

}
