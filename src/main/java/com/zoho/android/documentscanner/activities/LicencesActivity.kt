/*
 * Lists open-source licences as one text block. onCreate concatenates each library name in titles
 * with a licence string from licenseIds, read by the same index. onResume sets up the toolbar
 * through CustomToolbar, then sets its title and a themed background. finish plays a closing
 * transition chosen by API level.
 */
package com.zoho.android.documentscanner.activities

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ActivityLicencesBinding
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import transitions.ActivityTransitionHelper

class LicencesActivity : BaseActivity() {

    private lateinit var mBinding: ActivityLicencesBinding
    private lateinit var toolBarBinding: AppToolBarBinding

    /**
     * titles has 13 entries while licenseIds has 12, so only indexes 0 to 11 pair up directly.
     */
    private var titles = arrayOf(
        "PhotoView",
        "google-gson",
        "OkHttp",
        "Retrofit",
        "Tooltip",
        "Eventbus",
        "RecyclerView-FastScroll",
        "glide",
        "logging-interceptor",
        "Android-Toggle-Switch",
        "GestureViews",
        "VerticalViewPager",
        "common-compress"
    )

    private var licenseIds = arrayOf(
        R.string.apache_license_2,
        R.string.apache_license_2,
        R.string.apache_license_2,
        R.string.apache_license_2,
        R.string.apache_license_2,
        R.string.apache_license_2,
        R.string.apache_license_2,
        R.string.glide_license,
        R.string.apache_license_2,
        R.string.mit_license,
        R.string.apache_license_2,
        R.string.mit_license,
    )

    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            ActivityTransitionHelper.applyLicencesCloseTransition(this)
        else
            overridePendingTransition(R.anim.activity_slide_up_out, R.anim.slide_right_out)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        // The opening transition here is started after super.onCreate, not before it as in the
        // other screens.
        startTransitionAnimationFromActivity(this@LicencesActivity)
        mBinding = ActivityLicencesBinding.inflate(layoutInflater)
        toolBarBinding = mBinding.appToolBar
        setContentView(mBinding.root)

        // Each title is followed by a newline and its licence text. For example, index 0 adds
        // "PhotoView\n", then the Apache text and "\n\n". The last title, at index 12, takes
        // licenseIds[0] and is followed by a single newline and the app name, so the block ends
        // without a blank line and every read stays within licenseIds.
        var mLicenseText: String = ""
        for (i in titles.indices) {
            mLicenseText += titles[i] + "\n"
            mLicenseText += if (i == titles.size - 1)
                getString(licenseIds[0]) + "\n" + getString(R.string.app_name)
            else getString(licenseIds[i]) + "\n\n"
        }
        mBinding.licenseContent.text = mLicenseText
    }

    override fun onResume() {
        super.onResume()
        val toolbar = toolBarBinding.toolBar
        // The toolbar setup runs on every resume, so the title and the theme-resolved background
        // are reapplied whenever the screen returns.
        CustomToolbar(this@LicencesActivity, toolbar, resources.getString(R.string.open_source_licences))
        toolBarBinding.titleTextView.text = resources.getString(R.string.open_source_licences)
        toolBarBinding.titleTextView.background = null
        val bgColor = ColorUtils.resolveThemeAttr(
            this@LicencesActivity,
            R.attr.commonViewsBackgroundColor,
            R.color.activity_background_light
        )
        toolBarBinding.toolBar.setBackground(ColorDrawable(bgColor))
    }
}
