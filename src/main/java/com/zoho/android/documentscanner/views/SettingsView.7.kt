package com.zoho.android.documentscanner.views

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.AboutActivity
import com.zoho.android.documentscanner.activities.EmailTemplateActivity
import com.zoho.android.documentscanner.activities.OCRLanguageSettingsActivity
import com.zoho.android.documentscanner.activities.PrivacyAndSecurityActivity
import com.zoho.android.documentscanner.activities.SwitchStorageActivity
import com.zoho.android.documentscanner.activities.TranslateLanguageSettingsActivity
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.settings.cloudservices.CloudServiceActivity
import com.zoho.android.documentscanner.settings.template.NameTemplateActivity
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.zanalytics.ZAEvents

/**
 * Settings panel. On tablets each entry opens an in-place view; on phones it starts an activity.
 * Paid entries check the matching SubscriptionManager feature first and otherwise open the
 * subscription screen with a source tag.
 */
class SettingsView : FrameLayout, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    companion object {
        private const val SCANNER = "scanner_web"
        private const val PHOTO_FILTER = "photo_filter"
    }

    /**
     * Both lateinit fields must be assigned before any click arrives. Otherwise reading them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    lateinit var layoutView: View

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.tv_wifi_scanner_beta -> {
                // Unlocked only when the feature object exists and featureEnabled is true.
                // Otherwise the subscription screen opens with "scanner_web" as its source tag.
                if (SubscriptionManager.getInstance(mContext).scannerFeature != null && SubscriptionManager.getInstance(mContext).scannerFeature!!.featureEnabled) {
                    performScannerWeb()
                } else {
                    openSubscriptionActivity(
                            2,
                            SCANNER
                    )
                }
            }

            R.id.tvZohoLogin -> {
                if (!isZohoLogged()) {
                    getZohoAccount().zohoLogin()
                } else {
                    // A null user name is shown as the text "null" by the string template.
                    Toast.makeText(mContext, "${prefs.getZohoAccountUserName(true)}", Toast.LENGTH_SHORT).show()
                }
            }

            R.id.settings_signout -> {
                // Each step calls getBuildAlertDialog() again, so title, message and buttons end
                // up on one dialog only if it returns the same builder every time. If it returns
                // null, the ?. chain skips every step and no dialog appears.
                getBuildAlertDialog()
                        ?.setTitle(mContext.getString(R.string.zoho_account))
                getBuildAlertDialog()
                        ?.setMessage(mContext.getString(R.string.sign_out_msg))
                getBuildAlertDialog()
                        ?.setPositiveButton(R.string.ok) { _, _ ->
                            Analytics.logEvent(ZAEvents.SETTINGS_LOGOUT.SETTINGS_LOGOUT,
                                    ZAEvents.SETTINGS_LOGOUT.reAuth to isPermissionReAuthenticationNeeded().toString(),
                                    ZAEvents.SETTINGS_LOGOUT.shouldShowLoginDialog to shouldShowLoginRequiredDialog(mContext).toString(),
                                    ZAEvents.SETTINGS_LOGOUT.isDemoAccount to (!isAccountAvailable(mContext)).toString())
                            getZohoAccount().zohoLogout()
                        }
                getBuildAlertDialog()
                        ?.setNegativeButton(R.string.cancel) { dialog, _ -> }
                getBuildAlertDialog()
                        ?.create()
                        ?.show()
            }

            R.id.tvTranslationSettings -> {
                Analytics.logEvent(ZAEvents.SETTINGS_TRANSLATION.SETTINGS_TRANSLATION)
                if (DisplayUtils.isTablet(mContext)) {
                    showTranslateLanguageSettingsView()
                } else {
                    val intent = Intent(mContext, TranslateLanguageSettingsActivity::class.java)
                    (mContext as AppCompatActivity).startActivityForResult(intent, 1010)
                }

            }

            R.id.tvOCRLanguageSettings -> {
                Analytics.logEvent(ZAEvents.SETTINGS_OCR.SETTINGS_OCR)
                if (DisplayUtils.isTablet(mContext)) {
                    showOCRLanguageSettingsView()
                } else {
                    val intent = Intent(mContext, OCRLanguageSettingsActivity::class.java)
                    (mContext as AppCompatActivity).startActivityForResult(intent, 1020)
                }

            }

            R.id.settings_cloud_services -> {
                Analytics.logEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.SETTINGS_CLOUD_SERVICES)
                if (DisplayUtils.isTablet(mContext)) {
                    showCloudServiceView()
                } else {
                    val intent = Intent(mContext, CloudServiceActivity::class.java)
                    (mContext as AppCompatActivity).startActivityForResult(intent, 1011)
                }
            }

            R.id.settings_gdrive_backup -> {
                Analytics.logEvent(ZAEvents.SETTINGS_GDRIVE.SETTINGS_GDRIVE_SELECTED)
                if (SubscriptionManager.getInstance(mContext).gDriveBackupFeature != null && SubscriptionManager.getInstance(mContext).gDriveBackupFeature!!.featureEnabled) {
                    performGDriveBackup()

                } else {
                    openSubscriptionActivity(
                            2,
                            "action_drive_backup"
                    )
                }
            }

            R.id.tvOptStorage -> {
                if (DisplayUtils.isTablet(mContext)) {
                    showOptStorageView()
                } else {
                    val intent = Intent(mContext, SwitchStorageActivity::class.java)
                    (mContext as AppCompatActivity).startActivityForResult(intent, 1043)
                }
            }

            R.id.tvNameTemplate -> {
                Analytics.logEvent(ZAEvents.SETTINGS_NAME_TEMPLATE.SETTINGS_NAME_TEMPLATE)
                if (DisplayUtils.isTablet(mContext)) {
                    showNameTemplateView()
                } else {
                    val intent = Intent(mContext, NameTemplateActivity::class.java)
                    (mContext as AppCompatActivity).startActivity(intent)
                }
            }

            R.id.settings_email_template -> {
                Analytics.logEvent(ZAEvents.SETTINGS_EMAIL_TEMPLATE.SETTINGS_EMAIL_TEMPLATE)
                if (DisplayUtils.isTablet(mContext)) {
                    showEmailTemplateView()
                } else {
                    val intent = Intent(mContext, EmailTemplateActivity::class.java)
                    (mContext as AppCompatActivity).startActivity(intent)
                }

            }


            R.id.iv_privacy_setting -> {
                Analytics.logEvent(ZAEvents.SETTINGS_PRIVACY.SETTINGS_PRIVACY)
                // The intent is built on every click but is only launched on phones. On tablets it
                // is discarded and the inline view is shown instead.
                val intent = Intent(mContext, PrivacyAndSecurityActivity::class.java)
                intent.apply {
                    // SINGLE_TOP together with CLEAR_TOP makes an existing
                    // PrivacyAndSecurityActivity receive this intent in onNewIntent instead of
                    // being recreated.
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    // KEY_COME_FROM_SETTING tells the privacy screen it was opened from settings.
                    putExtra(AppLockConstants.KEY_COME_FROM_SETTING, true)
                }
                if (DisplayUtils.isTablet(mContext)) {
                    showPrivacySettingsView()
                } else {
                    (mContext as AppCompatActivity).startActivityForResult(intent, 1009)
                }
            }


            R.id.settings_about -> {
                Analytics.logEvent(ZAEvents.SETTINGS_ABOUT.SETTINGS_ABOUT)
                if (DisplayUtils.isTablet(mContext)) {
                    showAboutView()
                } else {
                    val intent = Intent(mContext, AboutActivity::class.java)
                    (mContext as AppCompatActivity).startActivity(intent)
                }
            }


            R.id.tvSignDocs -> {
                if (SubscriptionManager.getInstance(mContext).signDocumentsFeature != null && SubscriptionManager.getInstance(mContext).signDocumentsFeature!!.featureEnabled) {
                    performESignature()
                } else {
                    openSubscriptionActivity(
                            2,
                            "action_sign"
                    )
                }
            }


            R.id.filterOption -> {
                if (SubscriptionManager.getInstance(mContext).filterOptionFeature != null && SubscriptionManager.getInstance(mContext).filterOptionFeature!!.featureEnabled) {
                    performPhotoFilter()
                } else {
                    // The photo filter passes 1 as the first argument, while the other gated
                    // features here pass 2.
                    openSubscriptionActivity(
                            1,
                            PHOTO_FILTER
                    )
                }
            }

            R.id.workflow -> {

                if (SubscriptionManager.getInstance(mContext).workFlowFeature != null && SubscriptionManager.getInstance(mContext).workFlowFeature!!.featureEnabled) {
                    performWorkFlow()
                } else {
                    openSubscriptionActivity(
                            2,
                            "action_workflow"
                    )
                }
            }


            R.id.tv_premium_upgrade -> {
                Analytics.logEvent(ZAEvents.SETTING_UPGRADE.SETTING_UPGRADE)
                openSubscriptionActivity(2, "action_premium_upgrade")
            }

            R.id.tv_select_plan -> {
                Analytics.logEvent(ZAEvents.SETTING_UPGRADE.SETTINGS_PLAN_SELECT)
                // The plan shown in tv_current_plan_name, not a stored value, picks the first
                // argument: "Basic Plan" gives 1, either Premium label gives 2, any other text
                // gives 0. The view must exist in layoutView with non-null text, or the !! throws.
                when (layoutView.findViewById<CustomTextView>(R.id.tv_current_plan_name)?.text!!.toString()) {
                    "Basic Plan" -> openSubscriptionActivity(1, "action_premium_upgrade")
                    "Premium Monthly Plan", "Premium Yearly Plan" -> openSubscriptionActivity(2, "action_premium_upgrade")
                    else -> openSubscriptionActivity(0, "action_premium_upgrade")
                }
            }
        }
    }
}
