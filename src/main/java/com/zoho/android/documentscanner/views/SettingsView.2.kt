package com.zoho.android.documentscanner.views

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.database.utils.LanguageHelper
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import com.zoho.android.documentscanner.widgets.CustomTextView
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

class SettingsView(context: Context?) : FrameLayout(context), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
  internal lateinit var mContext: Context
  internal lateinit var layoutView: View
  private var toolBar: Toolbar? = null

  // Sets up the settings screen: click listeners, switch states and tints, theme and
  // privacy handling, and a background task that loads the selected languages.
  private fun initViews() {
    layoutView.findViewById<LinearLayout>(R.id.about_layout).setOnClickListener(this)
    // The back arrow closes the hosting activity. mContext must be an AppCompatActivity, and the
    // later casts need a BaseActivity, or a ClassCastException is thrown.
    toolBar?.setNavigationOnClickListener { (mContext as AppCompatActivity).finish() }
    layoutView.findViewById<RelativeLayout>(R.id.ocr).setOnClickListener(this)
    layoutView.findViewById<RelativeLayout>(R.id.zoho_acc_service).setOnClickListener(this)
    layoutView.findViewById<AppCompatImageView>(R.id.zoho_acc_log_out).setOnClickListener(this)
    layoutView.findViewById<RelativeLayout>(R.id.security).setOnClickListener(this)
    layoutView.findViewById<RelativeLayout>(R.id.workflow).setOnClickListener(this)
    layoutView.findViewById<RelativeLayout>(R.id.translation).setOnClickListener(this)
    layoutView.findViewById<LinearLayout>(R.id.name_template).setOnClickListener(this)
    layoutView.findViewById<LinearLayout>(R.id.email_template).setOnClickListener(this)
    layoutView.findViewById<RelativeLayout>(R.id.cloud_services).setOnClickListener(this)
    layoutView.findViewById<RelativeLayout>(R.id.image_setting).setOnClickListener(this)
    layoutView.findViewById<RelativeLayout>(R.id.eSignature).setOnClickListener(this)
    layoutView.findViewById<CustomTextView>(R.id.tv_premium_upgrade).setOnClickListener(this)
    layoutView.findViewById<RelativeLayout>(R.id.google_drive_backup).setOnClickListener(this)
    layoutView.findViewById<RelativeLayout>(R.id.current_plan_layout).setOnClickListener(this)
    layoutView.findViewById<RelativeLayout>(R.id.scanner_web).setOnClickListener(this)
    layoutView.findViewById<RelativeLayout>(R.id.storage).setOnClickListener(this)
    checkAndSetDriveBackupTime()
    val selectedFilterId = appPreferences.getDefaultFilter()
    // Shows the name of the stored default filter.
    layoutView.findViewById<CustomTextView>(R.id.image_filter_name).text = getPhotoFilterName(selectedFilterId)
    layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).isChecked = userPreferences.darkThemePreference
    // While the dark theme is on, the colour list cannot be used.
    if (layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).isChecked) {
      layoutView.findViewById<RecyclerView>(R.id.rv_colors).isEnabled = false
      layoutView.findViewById<RecyclerView>(R.id.rv_colors).isClickable = false
    }
    (mContext as BaseActivity).setSwitchTint(layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme))
    // The listener is attached only after the switch state is restored, so setting isChecked from
    // the stored preference does not fire onCheckedChanged and write the value back.
    layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).setOnCheckedChangeListener(this)
    layoutView.findViewById<SwitchCompat>(R.id.switch_start_with_camera).isChecked = appPreferences.getCameraLauchPreference()
    layoutView.findViewById<SwitchCompat>(R.id.switch_crop_after_scan).isChecked = appPreferences.getCropAfterScanPreference()
    (mContext as BaseActivity).setSwitchTint(layoutView.findViewById<SwitchCompat>(R.id.switch_start_with_camera))
    (mContext as BaseActivity).setSwitchTint(layoutView.findViewById<SwitchCompat>(R.id.switch_crop_after_scan))
    // As with the dark theme switch, both states are set above first, so restoring them triggers
    // no change callbacks.
    layoutView.findViewById<SwitchCompat>(R.id.switch_start_with_camera).setOnCheckedChangeListener(this)
    layoutView.findViewById<SwitchCompat>(R.id.switch_crop_after_scan).setOnCheckedChangeListener(this)
    layoutView.findViewById<SwitchCompat>(R.id.switch_save_to_gallery).isChecked = appPreferences.getSaveToGalleryPref()
    (mContext as BaseActivity).setSwitchTint(layoutView.findViewById<SwitchCompat>(R.id.switch_save_to_gallery))
    // Attached after isChecked is set, for the same reason as the other switches.
    layoutView.findViewById<SwitchCompat>(R.id.switch_save_to_gallery).setOnCheckedChangeListener(this)
    layoutView.findViewById<SwitchCompat>(R.id.switch_device_theme).isChecked = userPreferences.isUseSystemTheme
    (mContext as BaseActivity).setSwitchTint(layoutView.findViewById<SwitchCompat>(R.id.switch_device_theme))
    // Attached after the stored value is applied, so the initial state raises no callback.
    layoutView.findViewById<SwitchCompat>(R.id.switch_device_theme).setOnCheckedChangeListener(this)
    // Following the device theme is only offered from Android 10 on
    if (Build.VERSION.SDK_INT < 29) {
      layoutView.findViewById<LinearLayout>(R.id.ll_device_theme).visibility = GONE
      layoutView.findViewById<CustomTextView>(R.id.device_theme_enable_text).visibility = GONE
    } else {
      disableAppThemes()
    }
    initSignSDK()
    setLogInCloudServices()
    // Loads the selected languages off the main thread
    doAsync {
      val selectedLanguage = LanguageHelper().getSelectedLanguage()
      val ocrlanguage = OcrLanguageHelper().getSelectedLanguage()
      // The task starts only after both the app language and the OCR language have been read.
      onComplete {
        InitViews3Task(selectedLanguage, this@SettingsView, ocrlanguage).execute()
      }
    }
    if (!appPreferences.isPrivacyDialogShown()) {
      // The flag is saved before the dialog is shown, so the dialog appears at most once.
      appPreferences.setPrivacyDialogShown(true)
      showPrivacyAlertDialog()
    }
    layoutView.findViewById<RelativeLayout>(R.id.google_drive_backup).visibility = GONE
    // Runs after the privacy check, so the plan details are filled in last.
    setCurrentPlans()
  }
}
