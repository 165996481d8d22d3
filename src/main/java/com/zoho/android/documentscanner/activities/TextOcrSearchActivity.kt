/*
 * Hosts a TextOcrSearchFragment in a window painted with the theme's background colour. The same
 * transition call runs both when the activity opens and when it finishes: the
 * ActivityTransitionHelper close transition from API 34, and overridePendingTransition(-1, -1) on
 * older versions. Back presses hide the fragment's keyboard before the activity closes.
 */
package com.zoho.android.documentscanner.activities

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.commit
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ActivityTextOcrSearchBinding
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.fragments.TextOcrSearchFragment
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.ThemeUtils

class TextOcrSearchActivity : BaseActivity() {

  private lateinit var mBinding: ActivityTextOcrSearchBinding
  private lateinit var toolBarBinding: AppToolBarBinding

  /**
   * The lazy delegate gives onCreate and onBackPressed the same fragment instance.
   */
  private val ocrSearchFragment: TextOcrSearchFragment by lazy {
    TextOcrSearchFragment()
  }

  override fun onBackPressed() {
    ocrSearchFragment.hideKeyboard()
    super.onBackPressed()
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    ThemeUtils.setAppTheme(this@TextOcrSearchActivity)
    super.onCreate(savedInstanceState)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      ActivityTransitionHelper.applyTextOcrSearchCloseTransition(this)
    } else {

      overridePendingTransition(-1, -1)

    }

    mBinding = ActivityTextOcrSearchBinding.inflate(layoutInflater)
    setContentView(mBinding.root)

    // Use the theme's background colour for the window
    val bgColor = ColorUtils.resolveThemeAttr(this, R.attr.bgColor, R.color.bgColor)
    // The resolved colour falls back to the bgColor colour resource when the theme attribute does
    // not resolve it.
    window.setBackgroundDrawable(ColorDrawable(bgColor))

    // Pass document id to OCR search fragment
    val bundle = Bundle()
    // A missing DocumentID extra becomes 0. The new bundle carries only this value, so no other
    // intent extras reach the fragment.
    bundle.putLong("DocumentID", intent.getLongExtra("DocumentID", 0))
    ocrSearchFragment.arguments = bundle

    supportFragmentManager.commit {
      // replace swaps out any fragment already in the container.
      replace(R.id.ocrSearchFragmentContainer, ocrSearchFragment)
    }


  }


  // Apply close transition based on API level

  override fun finish() {
    super.finish()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      ActivityTransitionHelper.applyTextOcrSearchCloseTransition(this)
    } else {

      overridePendingTransition(-1, -1)

    }
  }


}
