package com.zoho.android.documentscanner.views

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.appcompat.widget.SwitchCompat
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.sign.SignSDKClient
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.widgets.CustomTextView

class SettingsView(context: Context) : FrameLayout(context), View.OnClickListener,
  CompoundButton.OnCheckedChangeListener {

  lateinit var layoutView: View
  private lateinit var mContext: Context
  private var signSdk: SignSDKClient? = null

  // Applies the current theme colours to the toolbar, switches, dividers and text,
  // and passes the theme on to the sign SDK.
  fun onThemeChanged() {
    // mContext and layoutView are lateinit and must be assigned before this runs. mContext must
    // also be a BaseActivity, because the switch tinting below casts it.
    if (ThemeUtils.isDarkMode(mContext)) {
      setToolbarColor(Color.parseColor("#2D2D2C"))
    } else {
      setToolbarColor(Color.parseColor(ThemeUtils.getCurrentAppTheme(mContext)))
    }
    // When signSdk is null, or getInstance() returns null, the SDK keeps its previous theme.
    if (signSdk != null) {
      // This compares the app theme string with the same literal used as the dark toolbar colour.
      // On a match the SDK gets SignSdkTheme instead of the current theme.
      if (ThemeUtils.getCurrentAppTheme(mContext) == "#2D2D2C") {
        signSdk?.getInstance()?.setTheme(R.style.SignSdkTheme)
      } else {
        signSdk?.getInstance()?.setTheme(ThemeUtils.getCurrentTheme(mContext))
      }
    }
    (mContext as BaseActivity).setSwitchTint(layoutView.findViewById(R.id.switch_start_with_camera) as SwitchCompat)
    (mContext as BaseActivity).setSwitchTint(layoutView.findViewById(R.id.switch_save_to_gallery) as SwitchCompat)
    (mContext as BaseActivity).setSwitchTint(layoutView.findViewById(R.id.switch_crop_after_scan) as SwitchCompat)
    // The dark theme switch is tinted only when the system theme is not followed. This matches the
    // greyed label in setNormalTextColor.
    if (!getUserPreferences().isUseSystemTheme) {
      (mContext as BaseActivity).setSwitchTint(layoutView.findViewById(R.id.switch_dark_theme) as SwitchCompat)
    }
    (mContext as BaseActivity).setSwitchTint(layoutView.findViewById(R.id.switch_device_theme) as SwitchCompat)
    setDividerColor(
      ColorUtils.getColorByThemeAttr(
        mContext, R.attr.divider_color, R.color.divider_color
      )
    )
    setTitleTextColor(
      ColorUtils.getColorByThemeAttr(
        mContext, R.attr.colorAccent, R.color.colorAccentBlue
      )
    )
    setSettingsBackgroundColor(
      ColorUtils.getColorByThemeAttr(
        mContext, R.attr.settings_activity_background_color, R.color.white
      )
    )
    setNormalTextColor(
      ColorUtils.getColorByThemeAttr(
        mContext, R.attr.normal_text_color, R.color.black
      )
    )
    disableAppThemes()
  }

  /**
   * Every id here must exist in layoutView, because a missing view makes the call on it throw.
   */
  fun setDividerColor(dividerColor: Int) {
    layoutView.findViewById<View>(R.id.divider).setBackgroundColor(dividerColor)
    layoutView.findViewById<View>(R.id.divider_one).setBackgroundColor(dividerColor)
    layoutView.findViewById<View>(R.id.divider_two).setBackgroundColor(dividerColor)
    layoutView.findViewById<View>(R.id.divider_three).setBackgroundColor(dividerColor)
    layoutView.findViewById<View>(R.id.divider_four).setBackgroundColor(dividerColor)
    layoutView.findViewById<View>(R.id.divider1_1).setBackgroundColor(dividerColor)
  }

  fun setNormalTextColor(textColor: Int) {
    layoutView.findViewById<CustomTextView>(R.id.tv_current_plan_name).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_drive_backup).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_cloud_services).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_translation).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_workflows).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_e_signature).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_security).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_start_with_camera).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_save_to_gallery).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_name_template).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_email_template).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_crop_after_scan).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_use_device_theme).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_about).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.zoho_acc_text).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.image_setting_text).setTextColor(textColor)
    // While the system theme is followed, the dark theme label always gets light_gray, whatever
    // textColor is passed.
    if (getUserPreferences().isUseSystemTheme) {
      layoutView.findViewById<CustomTextView>(R.id.tv_dark_theme)
        .setTextColor(resources.getColor(R.color.light_gray))
    } else {
      layoutView.findViewById<CustomTextView>(R.id.tv_dark_theme).setTextColor(textColor)
    }
    layoutView.findViewById<CustomTextView>(R.id.tv_ocr).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_scanner_web).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_storage).setTextColor(textColor)
  }

  /**
   * The root and the scroll view both take the colour, so no other background shows around the
   * scrolled content.
   */
  private fun setSettingsBackgroundColor(bgcolor: Int) {
    layoutView.setBackgroundColor(bgcolor)
    layoutView.findViewById<ScrollView>(R.id.sv_settings).setBackgroundColor(bgcolor)
  }

  /**
   * Section headers get the accent colour, while item labels get the normal text colour.
   */
  private fun setTitleTextColor(titleColor: Int) {
    layoutView.findViewById<CustomTextView>(R.id.tv_camera_settings).setTextColor(titleColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_templates).setTextColor(titleColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_themes).setTextColor(titleColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_premium_upgrade).setTextColor(titleColor)
  }
}
