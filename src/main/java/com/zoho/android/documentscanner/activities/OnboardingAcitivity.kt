/*
 * Shows the onboarding fragment, with a toolbar only when offline mode is off. onCreate locks
 * phones to portrait, hands the launching intent's extras to a new fragment on a fresh start, and
 * sets the toolbar up as the action bar. onResume reapplies the toolbar's background and
 * navigation icon, and onOptionsItemSelected maps the home button to back.
 * appPreferences.isOfflineMode is read in each of these: when it is set, the toolbar is hidden, is
 * never made the action bar and menu items are reported unhandled.
 */
package com.zoho.android.documentscanner.activities

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import com.zoho.android.documentscanner.databinding.OnboardingActivityBinding
import com.zoho.android.documentscanner.fragments.OnboardingFragment
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.ThemeUtils

class OnboardingAcitivity : BaseActivity() {
    private lateinit var mBinding: OnboardingActivityBinding
    private lateinit var fragment: OnboardingFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        startTransitionAnimationFromActivity(this)
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        // Tablets keep whatever orientation the device allows.
        if (!DisplayUtils.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        mBinding = OnboardingActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        if (savedInstanceState == null) {
            fragment = OnboardingFragment()
            // The fragment receives the same extras bundle the activity was started with.
            fragment.arguments = intent.extras
            replaceFragment(fragment, mBinding.onboardingMainlayout.id)
        }
        if (appPreferences.isOfflineMode) {
            mBinding.onboardingToolBar.visibility = View.GONE
        }
        // Toolbar setup runs only while no action bar exists yet.
        if (supportActionBar == null) {
            val toolBar = mBinding.onboardingToolBar
            if (!appPreferences.isOfflineMode) {
                setSupportActionBar(toolBar)
            }
            // In offline mode setSupportActionBar was skipped, so this block normally does not
            // run.
            if (supportActionBar != null) {
                supportActionBar?.apply {
                    elevation = 0F
                    setDisplayHomeAsUpEnabled(true)
                    title = ""
                }
            }

            // Mirror the toolbar's image buttons for right-to-left layouts
            var i = toolBar.childCount - 1
            while (i >= 0) {
                val child = toolBar.getChildAt(i)
                if (child is ImageButton) {
                    // Under a right-to-left layout each ImageButton child is rotated 180 degrees
                    // around its vertical axis, which flips it horizontally; other children are
                    // left as they are.
                    if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        child.rotationY = 180F
                    }
                }
                i--
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!appPreferences.isOfflineMode) {
            // Runs on every resume, so the toolbar colour and navigation icon are set again each
            // time the activity returns to the foreground.
            mBinding.onboardingToolBar.setBackgroundColor(getColor(2131100944))
            mBinding.onboardingToolBar.setNavigationIcon(2131231149)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (appPreferences.isOfflineMode) {
            // Returning false reports the item as unhandled without reaching super.
            return false
        } else if (item.itemId == android.R.id.home) {
            // After the back handling, control still falls through to super.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitionHelper.applyOnboardingFadeTransition(this)
        } else {
            overridePendingTransition(2130772061, 2130772078)
        }
    }
}
