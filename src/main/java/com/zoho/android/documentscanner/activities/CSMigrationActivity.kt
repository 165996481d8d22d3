/*
 * Lets the user choose to import now or later, and returns the choice to the launching activity.
 * The import button sets RESULT_OK and the not-now button sets RESULT_CANCELED, then the screen
 * closes.
 */
package com.zoho.android.documentscanner.activities

import android.os.Bundle
import android.view.View
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ActivityCSMigrationBinding
import com.zoho.android.documentscanner.utils.ThemeUtils

class CSMigrationActivity : BaseActivity(), View.OnClickListener {

  /** ---- SECTION 1: CONSTANTS & MEMBERS ---- */

  private lateinit var mBinding: ActivityCSMigrationBinding


  /** ---- SECTION 2: LIFECYCLE ---- */

  override fun onCreate(savedInstanceState: Bundle?) {
    // The theme is set before super.onCreate and inflation, so the views are created with it.
    ThemeUtils.setAppTheme(this)
    super.onCreate(savedInstanceState)

    (layoutInflater.inflate(R.layout.activity_c_s_migration, null, false)).run {
      mBinding = ActivityCSMigrationBinding.bind(this)
    }
    setContentView(mBinding.root)
    setForTabletDevices(this)

    mBinding.importCsBtn.setOnClickListener(this)

    mBinding.notNowBtn.setOnClickListener(this)
  }


  /** ---- SECTION 3: UI & ACTIONS ---- */

  override fun onClick(v: View?) {
    when (v?.id!!) {

      R.id.import_cs_btn -> {
        setResult(RESULT_OK)
      }

      R.id.not_now_btn -> {
        setResult(RESULT_CANCELED)
      }
    }
    finish()
  }
}
