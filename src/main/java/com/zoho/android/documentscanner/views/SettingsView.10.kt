package com.zoho.android.documentscanner.views

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.SettingsActivity
import com.zoho.android.documentscanner.interfaces.SettingsActionListener
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.zanalytics.ZAEvents

/**
 * Each show method builds a new sub-view, keeps it in its field and slides it onto parentView.
 * onFinishActivity then closes one open sub-view per back press.
 */
class SettingsView(context: Context) : FrameLayout(context), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * parentView must be set before attachView, which adds every sub-view to it.
     */
    private lateinit var parentView: RelativeLayout

    /**
     * mContext must be set before any sub-view is shown, since every view and the slide animation
     * are built from it.
     */
    lateinit var mContext: Context

    private var driveBackUpView: DriveBackUpView? = null
    private var aboutView: AboutView? = null
    private var emailTemplateView: EmailTemplateView? = null
    private var privacySettingsView: PrivacySettingsView? = null
    private var nameTemplateView: NameTemplateView? = null
    private var translateLanguageSettingsView: TranslateLanguageSettingsView? = null
    private var imageFilterSettingView: ImageFilterSettingView? = null
    private var ocrLanguageSettingsView: OCRLanguageSettingsView? = null
    private var cloudServiceView: CloudServiceView? = null
    private var autoUploadActivityManagerView: AutoUploadActivityManagerView? = null
    private var autoUploadSettingsView: AutoUploadSettingsView? = null
    private var workFlowActivityView: WorkFlowActivityView? = null
    private var workFlowActionActivityView: WorkFlowActionActivityView? = null
    private var wifiShareIntroView: WifiShareIntroView? = null
    private var switchStorageView: SwitchStorageView? = null

    private var settingsActionListener: SettingsActionListener? = null

    private fun showDriveBackupView() {
        driveBackUpView = DriveBackUpView(mContext)
        // settingsActionListener must be set before any show method runs, or `!!` throws here and
        // in the methods below.
        driveBackUpView?.setActionListener(settingsActionListener!!)
        attachView(driveBackUpView as DriveBackUpView)
    }

    private fun showAboutView() {
        aboutView = AboutView(mContext)
        aboutView?.setActionListener(settingsActionListener!!)
        attachView(aboutView as AboutView)
    }

    private fun showEmailTemplateView() {
        emailTemplateView = EmailTemplateView(mContext)
        emailTemplateView?.setActionListener(settingsActionListener!!)
        attachView(emailTemplateView as EmailTemplateView)
    }

    private fun showPrivacySettingsView() {
        // This is the only sub-view that gets no action listener.
        privacySettingsView = PrivacySettingsView(mContext)
        attachView(privacySettingsView as PrivacySettingsView)
    }

    private fun showNameTemplateView() {
        nameTemplateView = NameTemplateView(mContext)
        nameTemplateView?.setActionListener(settingsActionListener!!)
        attachView(nameTemplateView as NameTemplateView)
    }

    private fun showImageFilterSettingView() {
        imageFilterSettingView = ImageFilterSettingView(mContext)
        imageFilterSettingView?.setActionListener(settingsActionListener!!)
        attachView(imageFilterSettingView as ImageFilterSettingView)
    }

    private fun showTranslateLanguageSettingsView() {
        translateLanguageSettingsView = TranslateLanguageSettingsView(mContext)
        translateLanguageSettingsView?.setActionListener(settingsActionListener!!)
        attachView(translateLanguageSettingsView as TranslateLanguageSettingsView)
    }

    private fun showOCRLanguageSettingsView() {
        ocrLanguageSettingsView = OCRLanguageSettingsView(mContext)
        ocrLanguageSettingsView?.setActionListener(settingsActionListener!!)
        attachView(ocrLanguageSettingsView as OCRLanguageSettingsView)
    }

    private fun showCloudServiceView() {
        cloudServiceView = CloudServiceView(mContext)
        cloudServiceView?.setActionListener(settingsActionListener!!)
        attachView(cloudServiceView as CloudServiceView)
    }

    private fun showAutoUploadActivityManagerView() {
        autoUploadActivityManagerView = AutoUploadActivityManagerView(mContext)
        autoUploadActivityManagerView?.setActionListener(settingsActionListener!!)
        attachView(autoUploadActivityManagerView as AutoUploadActivityManagerView)
    }

    private fun showAutoUploadSettingsView() {
        autoUploadSettingsView = AutoUploadSettingsView(mContext)
        autoUploadSettingsView?.setActionListener(settingsActionListener!!)
        attachView(autoUploadSettingsView as AutoUploadSettingsView)
    }

    private fun showWorkFlowActivityView() {
        workFlowActivityView = WorkFlowActivityView(mContext)
        workFlowActivityView?.setActionListener(settingsActionListener!!)
        attachView(workFlowActivityView as WorkFlowActivityView)
    }

    private fun showWorkFlowActionActivityView() {
        workFlowActionActivityView = WorkFlowActionActivityView(mContext)
        workFlowActionActivityView?.setActionListener(settingsActionListener!!)
        // Views are initiated after the listener is set and before the view is attached.
        workFlowActionActivityView?.initiateViews()
        attachView(workFlowActionActivityView as WorkFlowActionActivityView)
    }

    private fun showWifiShareIntroView() {
        wifiShareIntroView = WifiShareIntroView(mContext)
        wifiShareIntroView?.setActionListener(settingsActionListener!!)
        attachView(wifiShareIntroView as WifiShareIntroView)
    }

    private fun showOptStorageView() {
        switchStorageView = SwitchStorageView(mContext)
        switchStorageView?.setActionListener(settingsActionListener!!)
        attachView(switchStorageView as SwitchStorageView)
    }


    private fun attachView(view: View) {
        view.visibility = View.VISIBLE
        view.id = View.generateViewId()

        val animationSlideFromRight: Animation = AnimationUtils.loadAnimation(
            mContext,
            R.anim.slide_from_right
        )

        // The view is added before the animation starts, so the slide plays on an attached view.
        parentView.addView(view)
        view.startAnimation(animationSlideFromRight)
    }

    // Closes the topmost visible sub-view, or finishes the activity when none is open.
    internal fun onFinishActivity() {
        // The order of these checks decides which view closes, since only the first visible match
        // is handled. Deeper screens are tested before the screens that open them (auto-upload
        // settings before its manager, both before the cloud list, workflow action before
        // workflow), so keep that order when adding views. A null field reads as not open. The
        // final branch casts mContext to SettingsActivity.
        if (driveBackUpView?.visibility == View.VISIBLE) {
            removeVisibleView(driveBackUpView as View)
        } else if (aboutView?.visibility == View.VISIBLE) {
            removeVisibleView(aboutView as View)
        } else if (emailTemplateView?.visibility == View.VISIBLE) {
            removeVisibleView(emailTemplateView as View)
            Analytics.logEvent(ZAEvents.SETTINGS_EMAIL_TEMPLATE.EMAIL_TEMPLATE_DISCARD)
        } else if (nameTemplateView?.visibility == View.VISIBLE) {
            removeVisibleView(nameTemplateView as View)
            Analytics.logEvent(ZAEvents.SETTINGS_NAME_TEMPLATE.NAME_TEMPLATE_DISCARD)
        } else if (translateLanguageSettingsView?.visibility == View.VISIBLE) {
            removeVisibleView(translateLanguageSettingsView as View)
        } else if (ocrLanguageSettingsView?.visibility == View.VISIBLE) {
            // The OCR view gets its own back callback before it is removed.
            ocrLanguageSettingsView?.onOCRViewBackPressed()
            removeVisibleView(ocrLanguageSettingsView as View)
        } else if (privacySettingsView?.visibility == View.VISIBLE) {
            removeVisibleView(privacySettingsView as View)
        } else if (autoUploadSettingsView?.visibility == View.VISIBLE) {
            // This assumes cloudServiceView exists whenever an auto-upload view is visible. The
            // cloud list is refreshed before the sub-view goes, so it reflects changes made there.
            cloudServiceView!!.refreshCloudList()
            removeVisibleView(autoUploadSettingsView as View)
            // Unless the back press was manual, the manager view is removed as well, so two levels
            // close at once.
            if (!settingsActionListener!!.getIsManualBackPressed()) {
                removeVisibleView(autoUploadActivityManagerView as View)
            }
        } else if (autoUploadActivityManagerView?.visibility == View.VISIBLE) {
            cloudServiceView!!.refreshCloudList()
            removeVisibleView(autoUploadActivityManagerView as View)
        } else if (cloudServiceView?.visibility == View.VISIBLE) {
            // Backup time and cloud login state are updated before the cloud view closes.
            checkAndSetDriveBackupTime()
            setLogInCloudServices()
            removeVisibleView(cloudServiceView as View)
        } else if (workFlowActionActivityView?.visibility == View.VISIBLE) {
            // Workflow views handle back themselves and are not removed here, so the view decides
            // whether to close.
            workFlowActionActivityView?.onBackPressed()
        } else if (workFlowActivityView?.visibility == View.VISIBLE) {
            workFlowActivityView?.onBackPressed()
        } else if (imageFilterSettingView?.visibility == View.VISIBLE) {
            imageFilterSettingView?.onFilterBackPressed()
            removeVisibleView(imageFilterSettingView as View)
        } else {
            (mContext as SettingsActivity).finishActivity()
        }
    }
}
