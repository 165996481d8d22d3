/*
 * Hosts the auto upload manager screen. onCreate sets the theme and layout and places a new
 * AutoUploadActivityManagerFragment in the binding's container, and finish plays a slide-back exit
 * animation chosen by Android version.
 */
package com.zoho.android.documentscanner.settings.autoupload

import android.os.Build
import android.os.Bundle

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.databinding.AutoUploadBinding
import com.zoho.android.documentscanner.fragments.ActivityTransitions
import com.zoho.android.documentscanner.fragments.settings.AutoUploadActivityManagerFragment
import com.zoho.android.documentscanner.utils.ThemeUtils

/**
 * Class for configure the auto upload feature.
 */
class AutoUploadActivityManager : BaseActivity() {

  // Hosted AutoUploadActivityManagerFragment
  private lateinit var autoUploadActivityManagerFragment: AutoUploadActivityManagerFragment

  /**
   * View binding of the layout; its autoUploadManagerContainer id is where the fragment goes.
   */
  private lateinit var mBinding: AutoUploadBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    startTransitionAnimationFromActivity(this)
    ThemeUtils.setAppTheme(this)
    super.onCreate(savedInstanceState)
    setForTabletDevices(this)
    autoUploadActivityManagerFragment = AutoUploadActivityManagerFragment()
    mBinding = AutoUploadBinding.inflate(layoutInflater)
    setContentView(mBinding.root)
    // Comes after setContentView so the container view already belongs to the activity's content.
    replaceFragment(autoUploadActivityManagerFragment, mBinding.autoUploadManagerContainer.id)
  }

  override fun finish() {
    super.finish()
    // From Android 14 ActivityTransitions handles the exit; older versions call
    // overridePendingTransition just after super.finish, the point where it takes effect for this
    // exit.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      ActivityTransitions.openAutoUploadTransition(this)
    } else {
      @Suppress("DEPRECATION")
      overridePendingTransition(R.anim.activity_animation_left_slide_into_view, R.anim.activity_animation_right_slide_out_of_view)
    }
  }
}
