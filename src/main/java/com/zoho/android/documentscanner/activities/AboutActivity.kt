/*
 * Shows the about screen. onCreate sets up the entry transition and theme, then hosts a fresh
 * AboutFragment in the layout's container, and finish plays a matching exit animation.
 */
package com.zoho.android.documentscanner.activities

import android.os.Build
import android.os.Bundle

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ActivityAboutBinding
import com.zoho.android.documentscanner.fragments.settings.AboutFragment
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ThemeUtils

class AboutActivity : BaseActivity() {

    private lateinit var pref: AppPreferences
    private lateinit var mBinding: ActivityAboutBinding
    private lateinit var aboutFragment: AboutFragment

    override fun finish() {
        super.finish()
        // On API 34 and later, the close transition goes through ActivityTransitionHelper; older
        // versions use overridePendingTransition with the slide animations.
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitionHelper.applyCloseTransition(this)
        } else {
            overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_left)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        startTransitionAnimationFromActivity(this)
        // The theme is set before super.onCreate so that views created afterwards use it.
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        setForTabletDevices(this)
        setContentView(R.layout.activity_about)
        aboutFragment = AboutFragment()
        replaceFragment(aboutFragment, R.id.aboutFragmentContainer)
    }

}
