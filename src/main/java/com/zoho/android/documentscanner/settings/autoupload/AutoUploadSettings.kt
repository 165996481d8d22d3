/*
 * Hosts the auto upload settings screen and relays one activity result into it. onCreate places a
 * new AutoUploadSettingsFragment in the binding's container, onActivityResult passes the Intent
 * returned for request code 100 to that fragment's showNoteBookUI, and finish plays a slide-back
 * exit animation chosen by Android version.
 */
package com.zoho.android.documentscanner.settings.autoupload

import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.databinding.ActivityAutoUploadSettingBinding
import com.zoho.android.documentscanner.fragments.ActivityTransitions
import com.zoho.android.documentscanner.fragments.settings.AutoUploadSettingsFragment
import com.zoho.android.documentscanner.utils.ThemeUtils

/**
 * Activity to configure the auto upload feature settings.
 */
class AutoUploadSettings : BaseActivity() {

  /**
   * Kept as a field because onActivityResult must reach the same fragment instance that onCreate
   * placed in the container.
   */
  private lateinit var autoUploadSettingsFragment: AutoUploadSettingsFragment
  private lateinit var mBinding: ActivityAutoUploadSettingBinding
  override fun onCreate(savedInstanceState: Bundle?) {
    startTransitionAnimationFromActivity(this)
    ThemeUtils.setAppTheme(this)
    super.onCreate(savedInstanceState)
    setForTabletDevices(this)
    autoUploadSettingsFragment = AutoUploadSettingsFragment()
    mBinding = ActivityAutoUploadSettingBinding.inflate(layoutInflater)
    setContentView(mBinding.root)
    replaceFragment(autoUploadSettingsFragment, mBinding.autoUploadSettingsContainer.id)
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Matches on request code 100 and a non-null Intent alone, whatever the resultCode is.
    if (requestCode == 100 && data != null) {
      // A result without an Intent (for example, a cancelled request) is ignored.
      autoUploadSettingsFragment.showNoteBookUI(data)
    }
  }

  override fun finish() {
    super.finish()
    // Same exit as the manager screen: ActivityTransitions from Android 14, otherwise the
    // deprecated overridePendingTransition right after super.finish.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      ActivityTransitions.openAutoUploadSettingsTransition(this)
    } else {
      @Suppress("DEPRECATION")
      overridePendingTransition(R.anim.activity_animation_left_slide_into_view, R.anim.activity_animation_right_slide_out_of_view)
    }
  }
}
