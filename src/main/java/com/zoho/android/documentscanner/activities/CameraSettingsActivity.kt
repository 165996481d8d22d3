/*
 * Hosts the camera settings screen. It applies the app theme, inflates the layout and puts a
 * CameraSettingsFragment into its content container.
 */
package com.zoho.android.documentscanner.activities

import android.os.Bundle
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ActivityCameraSettingsBinding
import com.zoho.android.documentscanner.fragments.CameraSettingsFragment
import com.zoho.android.documentscanner.utils.ThemeUtils

class CameraSettingsActivity : BaseActivity() {


  /** ---- SECTION 1: CONSTANTS & MEMBERS ---- */

  private lateinit var mBinding: ActivityCameraSettingsBinding


  /** ---- SECTION 2: LIFECYCLE ---- */

  override fun onCreate(savedInstanceState: Bundle?) {
    ThemeUtils.setAppTheme(this)
    super.onCreate(savedInstanceState)

    (layoutInflater.inflate(R.layout.activity_camera_settings, null, false)).run {
      mBinding = ActivityCameraSettingsBinding.bind(this)
    }
    setContentView(mBinding.root)

    // This runs only on first creation. After recreation the fragment manager restores the
    // existing fragment, and adding it again would stack a second copy.
    if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
      this.add(
        mBinding.cameraSettingsContentLayout.id, CameraSettingsFragment(), null
      )
    }.commit()
  }
}
