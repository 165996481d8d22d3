/*
 * Hosts a help-and-support screen built around a HelpAndSupportFragment. onCreate first picks an
 * open transition by device type (tablet or not) and API level, then applies the theme, inflates
 * the layout and installs the toolbar as the action bar. finish picks the matching close
 * transition the same way. The fragment gets the launching intent's extras only on a fresh start.
 * onResume reapplies the toolbar theme each time the screen returns to the foreground.
 */
package com.zoho.android.documentscanner.activities

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.databinding.HelpSupportActivityBinding
import com.zoho.android.documentscanner.fragments.HelpAndSupportFragment
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import transitions.ActivityTransitionHelper

class HelpAndSupportActivity : BaseActivity() {

    private lateinit var mBinding: HelpSupportActivityBinding
    private lateinit var toolBarBinding: AppToolBarBinding
    private var fragment: HelpAndSupportFragment? = null
    private var mContainer: View? = null

    override fun finish() {
        super.finish()
        // The transition is overridden after super.finish() so it applies to this exit; API 34 and
        // up uses the helper, older versions use the legacy enter/exit animation pair.
        if (DisplayUtils.isTablet(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                ActivityTransitionHelper.applyHelpAndSupportTabletCloseTransition(this)
            else
                overridePendingTransition(0, R.anim.activity_slide_down_out)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                ActivityTransitionHelper.applyHelpAndSupportCloseTransition(this)
            else
                overridePendingTransition(R.anim.activity_slide_up_out, R.anim.slide_right_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (DisplayUtils.isTablet(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                ActivityTransitionHelper.applyHelpAndSupportTabletOpenTransition(this)
            else
                overridePendingTransition(R.anim.help_and_support_tablet_fade_in, 0)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                ActivityTransitionHelper.applyHelpAndSupportOpenTransition(this)
            else
                overridePendingTransition(R.anim.activity_slide_up_in, R.anim.slide_right_in)
        }

        // The theme is set before super.onCreate and setContentView so the inflated views pick it
        // up.
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        setForTabletDevices(this)
        mBinding = HelpSupportActivityBinding.inflate(layoutInflater)
        toolBarBinding = mBinding.helpSupportToolBar
        setContentView(mBinding.root)

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, so adding another would stack a duplicate, and the fragment field then stays
        // null.
        if (savedInstanceState == null) {
            fragment = HelpAndSupportFragment()
            fragment?.arguments = intent.extras
            replaceFragment(fragment!!, mBinding.helpSupportMainlayout.id)
        }

        // The toolbar is installed only when no action bar exists yet, so the title and RTL setup
        // below run at most once per instance.
        if (supportActionBar == null) {
            setSupportActionBar(toolBarBinding.toolBar)
            supportActionBar?.apply {
                elevation = 0f
                setDisplayHomeAsUpEnabled(true)
                toolBarBinding.titleTextView.text = getString(R.string.help_n_supportButtonText)
                toolBarBinding.titleTextView.background = null

                // Mirror the toolbar's image buttons for right-to-left layouts
                for (i in 0..toolBarBinding.toolBar.childCount) {
                    if (toolBarBinding.toolBar.getChildAt(i) is ImageButton) {
                        // A rotationY of 180 flips an image button, such as the up arrow,
                        // horizontally, and this happens only when the layout direction is RTL.
                        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                            toolBarBinding.toolBar.getChildAt(i).rotationY = 180F
                        }
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate is handled like a back press, and the item is still
        // passed to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so theme changes made while the screen was in the background are
        // applied to the toolbar.
        setToolBarTheme(toolBarBinding.toolBar)
    }
}
