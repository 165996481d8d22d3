package com.zoho.android.documentscanner.views

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.ImageFilterSettingActivity
import com.zoho.android.documentscanner.activities.WifiShareIntroActivity
import com.zoho.android.documentscanner.gdrive.DriveBackUpActivity
import com.zoho.android.documentscanner.inAppPurchase.InAppSubscriptionsActivity
import com.zoho.android.documentscanner.interfaces.SettingsActionListener
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.settings.workflow.WorkFlowActivity
import com.zoho.android.documentscanner.sign.SignSDKClient
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.interfaces.SignSDKResponseCallback
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.profile.activities.SignSDKProfileActivity
import com.zoho.zanalytics.ZAEvents
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Settings panel. On tablets each sub-screen opens as a view inside this layout; on phones it
 * opens as an activity. The context must be an AppCompatActivity because it is cast to one when
 * starting activities.
 */
class SettingsView : FrameLayout, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private lateinit var mContext: Context
    private lateinit var settingsActionListener: SettingsActionListener
    private lateinit var layoutView: View

    private var driveBackUpView: DriveBackUpView? = null
    private var cloudServiceView: CloudServiceView? = null
    private var autoUploadActivityManagerView: AutoUploadActivityManagerView? = null
    private var workFlowActionActivityView: WorkFlowActionActivityView? = null

    private lateinit var builder: AlertDialog.Builder
    private var signSdk: SignSDKClient? = null

    private fun setZohoUserName() {
        val btnSBT = layoutView.findViewById<CustomTextView>(R.id.zoho_acc_user_name);
        btnSBT.visibility = VISIBLE
        layoutView.findViewById<CustomTextView>(R.id.zoho_acc_text).text = mContext.getString(R.string.zoho)
        layoutView.findViewById<AppCompatImageView>(R.id.zoho_acc_log_out).visibility = VISIBLE
        btnSBT.text = getPrefs().getZohoAccountUserName()

    }

    private fun hideZohoUserName() {
        layoutView.findViewById<CustomTextView>(R.id.zoho_acc_text).text = mContext.getString(R.string.sign_in_with_zoho_capt)
        // The user-name field stays visible and shows the sign-in description instead of a name.
        layoutView.findViewById<CustomTextView>(R.id.zoho_acc_user_name).text = mContext.getString(R.string.sign_in_with_zoho_desc)

        layoutView.findViewById<AppCompatImageView>(R.id.zoho_acc_log_out).visibility = GONE
    }

    /**
     * On phones the backup screen's result arrives in the host activity's onActivityResult with
     * request code 1001. The scanner web screen uses 1038, photo filter uses 1041 and
     * subscriptions use 1023.
     */
    private fun performGDriveBackup() {
        if (DisplayUtils.isTablet(mContext)) {
            showDriveBackupView()
        } else {
            (mContext as AppCompatActivity).startActivityForResult(Intent(mContext, DriveBackUpActivity::class.java), 1001)
        }
    }

    private fun performWorkFlow() {
        // This is logged before the tablet check, so both the tablet and phone paths are counted.
        Analytics.logEvent(ZAEvents.SETTINGS_WORKFLOW.SETTINGS_WORKFLOW)

        if (DisplayUtils.isTablet(mContext)) {
            showWorkFlowActivityView()
        } else {
            (mContext as AppCompatActivity).startActivity(Intent(mContext, WorkFlowActivity::class.java))
        }
    }

    private fun performScannerWeb() {
        if (DisplayUtils.isTablet(mContext)) {
            showWifiShareIntroView()
        } else {
            (mContext as AppCompatActivity).startActivityForResult(Intent(mContext, WifiShareIntroActivity::class.java), 1038)
        }
    }

    private fun performPhotoFilter() {
        if (DisplayUtils.isTablet(mContext)) {
            showImageFilterSettingView()
        } else {
            (mContext as AppCompatActivity).startActivityForResult(Intent(mContext, ImageFilterSettingActivity::class.java), 1041)
        }
    }

    protected fun openSubscriptionActivity(planType: Int, purchaseAction: String) {
        val subscriptionsIntent = Intent(mContext, InAppSubscriptionsActivity::class.java)
        subscriptionsIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        // planType 1 is sent as 2 and every other value passes through unchanged. For example, 1
        // gives "planToShow"=2 and 3 gives 3.
        subscriptionsIntent.putExtra("planToShow", if (planType == 1) 2 else planType)
        subscriptionsIntent.putExtra("purchaseAction", purchaseAction)
        (mContext as AppCompatActivity).startActivityForResult(subscriptionsIntent, 1023)
    }

    private fun checkAndSetDriveBackupTime() {
        // When backup is off, the label stays hidden even if a sync time is stored.
        if (getUserPreferences().gDriveBackupEnabled) {
            val lastSyncTime: Long = getUserPreferences().lastDriveSyncTime
            // A time of zero or less means no backup has been recorded, so no label is shown.
            if (lastSyncTime > 0) {
                // The formatted date is appended straight after the last_backup string with no
                // separator added.
                layoutView.findViewById<CustomTextView>(R.id.tv_last_back_up).text = mContext.getString(R.string.last_backup) + getLastSyncDisplayDate(Date(lastSyncTime))
                layoutView.findViewById<CustomTextView>(R.id.tv_last_back_up).visibility = VISIBLE
            } else {
                layoutView.findViewById<CustomTextView>(R.id.tv_last_back_up).visibility = GONE
            }
        } else {
            layoutView.findViewById<CustomTextView>(R.id.tv_last_back_up).visibility = GONE
        }
    }

    private fun getLastSyncDisplayDate(d: Date): String {
        // Locale.ENGLISH keeps the month abbreviation and the AM/PM marker in English whatever the
        // device locale is. "hh" is a 12-hour clock, so the marker is what separates morning from
        // evening.
        return SimpleDateFormat("hh:mma dd MMM YYYY", Locale.ENGLISH).format(d)
    }

    private fun performESignature() {
        // A user who is not signed in must log in first. The Sign SDK is started only after a
        // successful login and before the profile is requested.
        if (!ZLoginHelper.isLoggedIn(mContext)) {
            ZLoginHelper.login(mContext as AppCompatActivity, object : ZLoginHelper.LoginListener {
                override fun onLoginSuccess(token: String, baseDomain: String) {
                    DocScanApplication.getInstance()?.initiateSignSDk()
                    showESignatureActivity()
                }

                override fun onLoginFailure(errMsg: String) {
                    // A failed login is only logged, and the user stays on this screen.
                    Log.e("SignInError ", errMsg)
                }
            })
        } else {
            showESignatureActivity()
        }
    }

    private fun showESignatureActivity() {
        showProgressDialog()
        // The client is created lazily. If it or its instance is still null, no request is made.
        if (signSdk == null) {
            initSignSDK()
        }
        signSdk?.instance?.getCurrentUserDetails(object : SignSDKResponseCallback<DomainUser> {

            override fun onLoading(loadingMessage: String) {
                Log.d("SignSDK", " getCurrentUserDetails onLoading : " + loadingMessage)
            }

            override fun onFailed(exception: SignSDKException) {
                Log.d("SignSDK", " getCurrentUserDetails onfailed : " + exception.message)
                // 9041: the user has no Zoho Sign account
                if (exception.errorCode == 9041) {
                    getBuildAlertDialog()?.setMessage(mContext.getString(R.string.sign_no_account))
                    getBuildAlertDialog()?.setPositiveButton(R.string.ok) { dialog: DialogInterface?, which: Int -> dismissProgressDialog() }
                    getBuildAlertDialog()?.create()?.show()
                }
            }

            override fun onSuccess(message: String, response: DomainUser?) {
                dismissProgressDialog()
                Log.d("SignSDK", " getCurrentUserDetails onSuccess")
                // A null response leaves the screen unchanged after the progress dialog has been
                // dismissed.
                response?.also {
                    // An account ID means a Sign account exists, so the profile opens. Without
                    // one, the account creation page is shown.
                    if (!TextUtils.isEmpty(it.accountId)) {
                        openESignProfileActivity()
                    } else {
                        signSdk!!.instance?.launchCreateSignAccountPage((mContext as AppCompatActivity).supportFragmentManager)
                    }
                }

            }
        })
    }

    private fun openESignProfileActivity() {
        val intent = Intent(mContext, SignSDKProfileActivity::class.java)
        mContext.startActivity(intent)
    }

    // Logs out of the Zoho account when the dialog's button is pressed.
    private fun confirmLogout(view: SettingsView, dialog: DialogInterface, which: Int) {
        view.getZohoAccount().zohoLogout()
    }

    internal fun setActionListener(actionListener: SettingsActionListener) {
        settingsActionListener = actionListener
    }

    internal fun onResume() {
        // Only the first visible overlay, checked in the order cloud, auto-upload, workflow, drive
        // backup, is resumed.
        if (cloudServiceView != null && cloudServiceView!!.visibility == VISIBLE)
            cloudServiceView!!.onResume()
        else if (autoUploadActivityManagerView != null && autoUploadActivityManagerView!!.visibility == VISIBLE)
            autoUploadActivityManagerView!!.onResume()
        else if (workFlowActionActivityView != null && workFlowActionActivityView!!.visibility == VISIBLE)
            workFlowActionActivityView!!.onResume()
        else if (driveBackUpView != null && driveBackUpView!!.visibility == VISIBLE)
            driveBackUpView!!.onResume()
    }

    internal fun onDestroy() {
        // Only the drive backup view gets this callback, and only while it is visible.
        if (driveBackUpView != null && driveBackUpView!!.visibility == VISIBLE)
            driveBackUpView!!.onDestroy()
    }

    internal fun openAutoUploadView() {
        showAutoUploadActivityManagerView()

    }

    internal fun openAutoUploadSettingsView() {
        showAutoUploadSettingsView()
    }

    internal fun openWorkFlowActionActivityView() {
        showWorkFlowActionActivityView()
    }

    internal fun removeSpecifiedView(view: View) {
        removeVisibleView(view)
    }
}
