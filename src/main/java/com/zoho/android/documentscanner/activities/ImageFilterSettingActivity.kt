/*
 * Shows the image filter settings layout over a window background resolved from the theme
 * attribute commonViewsBackgroundColor, with activity_background_light as the fallback. It plays
 * an opening transition on create and a version-dependent closing transition on finish. Back
 * presses do nothing, so the system back action does not close this screen.
 */
package com.zoho.android.documentscanner.activities

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import transitions.ActivityTransitionHelper

class ImageFilterSettingActivity : BaseActivity() {
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            ActivityTransitionHelper.applyImageFilterSettingCloseTransition(this)
        else
            overridePendingTransition(R.anim.activity_slide_up_out, R.anim.slide_right_out)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The opening transition is started before the theme and super.onCreate, ahead of any
        // content being set.
        startTransitionAnimationFromActivity(this@ImageFilterSettingActivity)

        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        setForTabletDevices(this)
        setContentView(R.layout.scanned_doc_image_filter_setting_modified)
        val bgColor = ColorUtils.resolveThemeAttr(this@ImageFilterSettingActivity,
        R.attr.commonViewsBackgroundColor,
        R.color.activity_background_light)
        val mDrawable = ColorDrawable(bgColor)
        // Setting the window background means any area the layout does not cover still shows the
        // theme colour.
        window.setBackgroundDrawable(mDrawable)

    }

    override fun onBackPressed() {
        // Back presses are ignored
    }
}
