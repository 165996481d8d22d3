/*
 * Activity whose whole content is a WifiShareIntroView, themed and adjusted for tablets at
 * creation. It forwards activity results and back presses to that view.
 */
package com.zoho.android.documentscanner.activities

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.views.WifiShareIntroView

class WifiShareIntroActivity : BaseActivity() {

    private lateinit var wifiShareIntroView : WifiShareIntroView

    override fun onCreate(savedInstanceState: Bundle?) {
        // The transition and theme are applied before super.onCreate, so the window is built with
        // them.
        startTransitionAnimationFromActivity(this)
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        setForTabletDevices(this)

        wifiShareIntroView = WifiShareIntroView(this)
        setContentView(wifiShareIntroView)
        val colorDrawable = ColorDrawable(ColorUtils.resolveThemeAttr(this, R.attr.settings_activity_background_color, R.color.white))
        window.setBackgroundDrawable(colorDrawable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        wifiShareIntroView.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun finish() {
        super.finish()
        // The slide-out animation runs on every finish, including ones the view triggers.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    /**
     * Back presses go only to the view, and super is not called, so the view decides whether to
     * finish.
     */
    override fun onBackPressed() {
        wifiShareIntroView.onBackPressed()
    }
}
