/*
 * Hosts the subscription screen. It applies the app theme, plays an opening transition, inflates
 * the layout and adds a NewInAppSubsFragment that gets the launching intent's extras. The
 * collapsing toolbar becomes the action bar, and each resume sets its background and back icon
 * from the theme's stroke colour. Back presses and finish both play the closing transition, and
 * activity results are passed to the fragment.
 */
package com.zoho.android.documentscanner.inAppPurchase

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.fragments.ActivityTransitions
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.ThemeUtils

class InAppSubscriptionsActivity : BaseActivity() {
    private var fragment: NewInAppSubsFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that every view inflated after it uses that
        // theme.
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        // Android 14 and later use the ActivityTransitions helper, and older versions use
        // overridePendingTransition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.closeInAppSubscriptionsTransition(this)
        }else{
            overridePendingTransition(R.anim.slide_in_right, R.anim.stable)
        }
        setForTabletDevices(this)
        setContentView(R.layout.activity_main_subs)
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // brings it back. In that case the fragment field stays null.
        if (savedInstanceState==null){
            fragment = NewInAppSubsFragment()
            fragment!!.arguments = intent.extras
            replaceFragment(fragment!!, R.id.fragment_container)
        }

        setUpActionBar()

    }

    private fun setUpActionBar() {
        var toolbar: Toolbar? = null
        // Installs the toolbar only when no action bar exists yet.
        if (supportActionBar == null) {
            toolbar = findViewById(R.id.collapsing_toolbar)
            setSupportActionBar(toolbar)
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.elevation = 0f
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.title = ""
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A tap on the home arrow goes through onBackPressed so it gets the same closing
        // transition, and the super call still runs afterwards.
        if(item.itemId ==android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
    override fun onResume() {
        super.onResume()
        val toolbar : Toolbar = findViewById(R.id.collapsing_toolbar)
        toolbar.setBackgroundColor(
            ColorUtils.resolveThemeAttr(
                this, R.attr.appThemeStroke, R.color.app_theme_stroke_default
            )
        )
        // A light stroke colour gets ic_arrow_back and a dark one gets ic_arrow_back_white.
        if (ColorUtils.isLightColor(
                ColorUtils.resolveThemeAttr(
                    this, R.attr.appThemeStroke, R.color.app_theme_stroke_default
                )
            )
        ) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        } else toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.openInAppSubscriptionsTransition(this)
        }else{
            overridePendingTransition(R.anim.stable, 2130772069)
        }
    }

    /**
     * Plays the same transition as a back press, so closing the screen by code animates the same
     * way.
     */
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.openInAppSubscriptionsTransition(this)
        }else{
            overridePendingTransition(R.anim.stable, 2130772069)
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes the result to the fragment first, then to the base class. Nothing is forwarded
        // while the fragment field is null.
        fragment?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
