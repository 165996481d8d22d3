/*
 * Hosts SubscriptionInfoFragment on a screen with its own toolbar. Entry and exit are animated
 * with ActivityTransitions on API 34 and above, and with overridePendingTransition below that. The
 * fragment is created only on a fresh start and receives the launching intent's extras. Activity
 * results and the toolbar's Up button are routed through this activity.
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

class SubscriptionInfoActivity : BaseActivity() {

    private var mSubscriptionInfoFragment : SubscriptionInfoFragment?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that views inflated afterwards use it.
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        // Entry calls closeSubscriptionInfoTransition, while finish and back call
        // openSubscriptionInfoTransition, so keep these paired when changing either one.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.closeSubscriptionInfoTransition(this)
        } else {
            overridePendingTransition(
                R.anim.pop_in,
                R.anim.push_from_top
            )
        }
        setForTabletDevices(this)
        setContentView(R.layout.activity_subscription_info)

        // A null bundle means a fresh start; after recreation the fragment manager restores the
        // earlier fragment, and the field here stays null.
        if(savedInstanceState == null) {
            mSubscriptionInfoFragment = SubscriptionInfoFragment()
            mSubscriptionInfoFragment!!.arguments = intent.extras
            replaceFragment(mSubscriptionInfoFragment!!, R.id.fl_subscriptionInfoContainer )
        }
        setUpActionBar()
    }

    private fun setUpActionBar() {
        // The toolbar is installed only when no action bar exists yet, so a theme that already
        // supplies one skips this whole block.
        if(supportActionBar == null) {
            setSupportActionBar(findViewById(R.id.toolbar_no_title))
            supportActionBar?.also { actionBar ->
                actionBar.elevation = 0f
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.title = resources.getString(R.string.zs_unlimited_scans)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val toolBar = findViewById<Toolbar>(R.id.toolbar_no_title)
        // Recoloring in onResume lets the toolbar follow colorPrimary whenever the screen returns;
        // a light color gets the dark back arrow and any other color gets the white one.
        toolBar.setBackgroundColor(ColorUtils.resolveThemeAttr(this, R.attr.colorPrimary, R.color.toolbar_color))
        if (ColorUtils.isLightColor(ColorUtils.resolveThemeAttr(this, R.attr.colorPrimary, R.color.toolbar_color))) {
            toolBar.setNavigationIcon(R.drawable.ic_back_arrow)
        } else {
            toolBar.setNavigationIcon(R.drawable.ic_back_arrow_white)
        }
    }


    override fun finish(){
        // The exit animation is set after super.finish because overridePendingTransition applies
        // to the transition that finish starts.
        super.finish()
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.openSubscriptionInfoTransition(this)
        } else {
            overridePendingTransition(
                R.anim.push_from_top,
                R.anim.out_to_left
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the fragment only while the field is set, which happens only after a fresh
        // onCreate.
        mSubscriptionInfoFragment?.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back presses get the same exit animation as finish.
        super.onBackPressed()
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.openSubscriptionInfoTransition(this)
        } else {
            overridePendingTransition(
                R.anim.push_from_top,
                R.anim.out_to_left
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) {
            // Home is routed through onBackPressed so the Up arrow closes the screen with the same
            // exit animation.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


}
