package com.zoho.android.documentscanner.views

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.inAppPurchase.Feature
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.interfaces.SettingsActionListener
import com.zoho.android.documentscanner.services.gdrive.GoogleDriveActivity
import com.zoho.android.documentscanner.widgets.CustomTextView

class SettingsView(context: Context) : FrameLayout(context), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    lateinit var mContext: Context
    lateinit var layoutView: View
    private var settingsActionListener: SettingsActionListener? = null
    private var ocrLanguageSettingsView: OCRLanguageSettingsView? = null
    private var autoUploadSettingsView: AutoUploadSettingsView? = null
    private var cloudServiceView: CloudServiceView? = null
    private var autoUploadActivityManagerView: AutoUploadActivityManagerView? = null
    private var driveBackUpView: DriveBackUpView? = null
    private var workFlowActivityView: WorkFlowActivityView? = null
    private var workFlowActionActivityView: WorkFlowActionActivityView? = null

    /**
     * Results are routed first by resultCode and then by requestCode. Only RESULT_OK,
     * RESULT_CANCELED and 1035 are acted on; any other resultCode is ignored.
     */
    internal fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes this result code on to the host activity and closes it
        if (resultCode == 1035) {
            val activity = mContext as AppCompatActivity
            activity.setResult(1035)
            activity.finish()
            return
        }
        when (resultCode) {
            RESULT_OK -> {


                when (requestCode) {

                    // Re-reads the Wi-Fi share state rather than trusting the returned data, so
                    // the label matches the service.
                    1038 -> layoutView.findViewById<CustomTextView>(
                        R.id.tv_scanner_web_status
                    ).text = if (serviceStatus.isWifiShareActive())
                        context.resources.getString(R.string.on)
                    else
                        context.resources.getString(R.string.off)

                    // The storage label follows the saved preference, not the returned Intent.
                    1043 -> {
                        findViewById<CustomTextView>(R.id.tv_storage_status).text =
                            if (!appPreferences.switchExternalStorage)
                                "Internal Storage"
                            else
                                "External/SD Card "
                    }

                    1011 -> {
                        checkAndSetDriveBackupTime()
                        setLogInCloudServices()
                    }

                    1010 -> {
                        val translationLanguage =
                            data?.extras?.getString("translationLanguage")
                        // A missing or empty language leaves the current label and its visibility
                        // as they are.
                        if (!TextUtils.isEmpty(translationLanguage)) {
                            layoutView.findViewById<CustomTextView>(R.id.tv_translation_lang)
                                .visibility = View.VISIBLE
                            layoutView.findViewById<CustomTextView>(R.id.tv_translation_lang).text =
                                translationLanguage
                        }
                    }

                    1020 -> {
                        val ocrLanguage =
                            data?.extras?.getParcelable<OcrLanguage?>("ocrLanguage")
                        if (ocrLanguage != null) {
                            layoutView.findViewById<CustomTextView>(R.id.tv_ocr_lang).visibility =
                                View.VISIBLE
                            layoutView.findViewById<CustomTextView>(R.id.tv_ocr_lang).text =
                                ocrLanguage.languageName
                        }
                    }

                    1041 -> {
                        val imageFilter: String? =
                            data?.extras?.getString("ImageFilter")
                        if (!TextUtils.isEmpty(imageFilter)) {
                            layoutView.findViewById<CustomTextView>(R.id.image_filter_name).text =
                                imageFilter
                        }
                    }

                    // Request 1001 goes to the drive backup screen only while it is showing.
                    // Otherwise only the backup time label is refreshed here.
                    1001 -> if (this.driveBackUpView != null && this.driveBackUpView!!.visibility == View.VISIBLE)
                        driveBackUpView!!.onActivityResult(requestCode, resultCode, data)
                    else
                        checkAndSetDriveBackupTime()

                    // The sign-in result goes to the auto-upload manager first, then to the cloud
                    // service view. If neither is visible, the result is dropped.
                    GoogleDriveActivity.REQUEST_CODE_SIGN_IN -> {
                        if (resultCode == RESULT_OK) {
                            if (autoUploadActivityManagerView != null && this.autoUploadActivityManagerView!!.visibility == View.VISIBLE) {
                                // Assumes the sign-in result carries an Intent; a null one throws
                                // here.
                                autoUploadActivityManagerView!!.onDriveLogInSuccess(data!!)
                            } else if (cloudServiceView != null && this.cloudServiceView!!.visibility == View.VISIBLE) {
                                cloudServiceView!!.onDriveLogInSuccess(data!!)
                            }
                        } else {
                            if (autoUploadActivityManagerView != null && this.autoUploadActivityManagerView!!.visibility == View.VISIBLE) {
                                autoUploadActivityManagerView!!.logFailed()
                            } else if (cloudServiceView != null && this.cloudServiceView!!.visibility == View.VISIBLE) {
                                cloudServiceView!!.logFailed()
                            }
                        }
                    }

                    // The auto-upload settings take priority over the workflow action screen. If
                    // neither is visible, the chosen folder is ignored.
                    1017 -> if (autoUploadSettingsView != null && this.autoUploadSettingsView!!.visibility == View.VISIBLE)
                        autoUploadSettingsView!!.onUpdateFolder(data!!)
                    else if (workFlowActionActivityView != null && this.workFlowActionActivityView!!.visibility == View.VISIBLE)
                        workFlowActionActivityView!!.onUpdateFolder(data!!)

                    // Assumes the workflow action screen has been created and data is present;
                    // otherwise this throws.
                    100 -> workFlowActionActivityView!!.showNoteBookUI(
                        data!!
                    )

                    // Request 34 edits an existing workflow and 35 creates one. The data is passed
                    // through even when null.
                    34 -> workFlowActivityView!!.updateItem(
                        data
                    )

                    35 -> workFlowActivityView!!.createItem(
                        data
                    )

                    // Only an explicit isPlanPurchased=true extra counts as a purchase. The host
                    // activity's result is then set, so its caller learns of the purchase once
                    // this screen closes.
                    1009 -> if (data != null && data.getBooleanExtra(
                            "isPlanPurchased",
                            false
                        )
                    ) {
                        val resultIntent = Intent()
                        resultIntent.putExtra("isPlanPurchased", true)
                        (mContext as AppCompatActivity).setResult(RESULT_OK, resultIntent)
                        setCurrentPlans()
                    }
                    // Any non-null result is treated as a purchase. Unlike 1009, the
                    // isPlanPurchased extra is not checked.
                    1023 -> if (data != null) {
                        val resultIntent = Intent()
                        resultIntent.putExtra("isPlanPurchased", true)
                        (mContext as AppCompatActivity).setResult(RESULT_OK, resultIntent)
                        setCurrentPlans()
                        var purchaseAction: String? = data.getStringExtra("purchaseAction")

                        if (purchaseAction != null) {
                            // The pending action resumes only if the feature is enabled after the
                            // refresh. An unknown or missing purchaseAction only updates the
                            // plans.
                            when (purchaseAction) {

                                "scanner_web" -> {
                                    val feature: Feature? = SubscriptionManager.getInstance(mContext).scannerFeature
                                    if (feature?.featureEnabled == true) {
                                        performScannerWeb()
                                    }
                                }
                                "action_drive_backup" -> {
                                    val feature: Feature? = SubscriptionManager.getInstance(mContext).gDriveBackupFeature
                                    if (feature?.featureEnabled == true) {
                                        performGDriveBackup()
                                    }
                                }

                                "action_workflow" -> {
                                    val feature: Feature? = SubscriptionManager.getInstance(mContext).workFlowFeature
                                    if (feature?.featureEnabled == true) {
                                        performWorkFlow()
                                    }
                                }

                                "photo_filter" -> {
                                    val feature: Feature? = SubscriptionManager.getInstance(mContext).filterOptionFeature
                                    if (feature?.featureEnabled == true) {
                                        performPhotoFilter()
                                    }
                                }
                                "action_sign" -> {
                                    val feature: Feature? = SubscriptionManager.getInstance(mContext).signDocumentsFeature
                                    if (feature?.featureEnabled == true) {
                                        performESignature()
                                    }
                                }
                            }
                        }
                    }

                }
            }
            RESULT_CANCELED -> {
                when (requestCode) {
                    // A cancelled request 34 removes the item at the selected position, but only
                    // while the workflow list is showing.
                    34 -> workFlowActivityView?.let {
                        if (workFlowActivityView?.visibility == View.VISIBLE) {
                            workFlowActivityView?.deleteItemFromPosition();
                        }

                    }
                    // A cancelled request 1016 reloads the cloud list so it matches the current
                    // sign-in state.
                    1016 -> cloudServiceView?.let {
                        if (cloudServiceView?.visibility == View.VISIBLE) {
                            cloudServiceView?.refreshCloudList();
                        }

                    }
                }
            }
        }
    }

    /**
     * Empty names are ignored so an existing label is never blanked.
     */
    internal fun onTranslationLanguageChanged(language: String) {
        if (!TextUtils.isEmpty(language)) {
            layoutView.findViewById<CustomTextView>(R.id.tv_translation_lang).visibility =
                View.VISIBLE
            layoutView.findViewById<CustomTextView>(R.id.tv_translation_lang).text = language
        }
    }

    internal fun onFilterChanged(filterName: String) {
        if (!TextUtils.isEmpty(filterName)) {
            layoutView.findViewById<CustomTextView>(R.id.image_filter_name).text = filterName
        }
    }

    /**
     * Closing the OCR language view assumes it was opened; a null view throws. An empty language
     * leaves that view open.
     */
    internal fun onOCRLanguageChanged(language: String?) {
        if (!TextUtils.isEmpty(language)) {
            layoutView.findViewById<CustomTextView>(R.id.tv_ocr_lang).visibility = View.VISIBLE
            layoutView.findViewById<CustomTextView>(R.id.tv_ocr_lang).text = language
            removeVisibleView(ocrLanguageSettingsView!!)
        }
    }


    internal fun onDeleteWorkFlow() {
        if (workFlowActivityView != null) {
            if (workFlowActivityView?.visibility == View.VISIBLE) {
                workFlowActivityView?.deleteItemFromPosition();
            }
        }
    }

    /**
     * Builds an Intent in the same shape as a request 35 result, so createItem handles both paths
     * alike.
     */
    internal fun onCreateWorkFlow() {
        if (workFlowActivityView != null) {
            if (workFlowActivityView?.visibility == View.VISIBLE) {
                // The listener must be set before this runs, or this throws.
                val workFlowBundle: Bundle = settingsActionListener!!.getWorkFlowBundle()
                var intent: Intent = Intent()

                // If the bundle's parent is missing or is not a WorkFlow, the extra is stored as
                // null.
                intent.putExtra(
                    "WORK_FLOW_PARENT",
                    workFlowBundle.getParcelable<Parcelable>("WORK_FLOW_PARENT") as? WorkFlow
                )
                workFlowActivityView?.createItem(intent);
            }
        }
    }

    /**
     * Mirrors onCreateWorkFlow but calls updateItem, matching the request 34 result path.
     */
    internal fun onUpdateWorkFlow() {
        if (workFlowActivityView != null) {
            if (workFlowActivityView?.visibility == View.VISIBLE) {
                val workFlowBundle: Bundle = settingsActionListener!!.getWorkFlowBundle()
                var intent: Intent = Intent()

                intent.putExtra(
                    "WORK_FLOW_PARENT",
                    workFlowBundle.getParcelable<Parcelable>("WORK_FLOW_PARENT") as? WorkFlow
                )
                workFlowActivityView?.updateItem(intent);
            }
        }
    }

}
