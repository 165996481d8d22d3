/*
 * Shows a single fragment on a themed screen. onCreate applies the opening transition and app
 * theme, then paints the window background from the theme's colorPrimaryDark, falling back to a
 * color resource. It then inflates the binding and places a new fragment in its container. Leaving
 * the screen plays a close transition, and the back key logs a discard event first.
 */
package com.zoho.android.documentscanner.settings.template

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceManager
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.databinding.NameTemplateBinding
import com.zoho.android.documentscanner.fragments.settings.NameTemplateFragment
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import transitions.ActivityTransitionHelper

class NameTemplateActivity : BaseActivity(), View.OnClickListener {

    override fun onClick(v: View?) {}
    private val prefs by lazy { PreferenceManager.getDefaultSharedPreferences(this) }
    private lateinit var  mBinding: NameTemplateBinding
    private var nameTemplateFragment: NameTemplateFragment? = null

    public override fun onCreate(savedInstanceState: Bundle?) {

        startTransitionAnimationFromActivity(this)
        // The theme is set before super.onCreate and inflation so that every view created
        // afterwards uses it.
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        setForTabletDevices(this)
        val colorDrawable = ColorDrawable(
            ColorUtils.resolveThemeAttr(
                this,
                androidx.appcompat.R.attr.colorPrimaryDark,
                R.color.zdocsdk_color_ffffff
            )
        )
        window.setBackgroundDrawable(colorDrawable)
        mBinding = NameTemplateBinding.inflate(layoutInflater)
        setContentView(mBinding.root)


        val fragment = NameTemplateFragment()
        nameTemplateFragment = fragment
        replaceFragment(fragment, mBinding.nameTemplateContainer.id)


    }

    override fun finish() {
        super.finish()
        // From Android 14, the helper sets the close transition. Older versions fall back to
        // overridePendingTransition, which is called after super.finish() so it applies to this
        // exit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitionHelper.overrideCloseTransition(this)
        } else {
            overridePendingTransition(2130772061, R.anim.slide_out_down)
        }
    }
    override fun onBackPressed() {
        // Going back counts as discarding. The event is sent before super.onBackPressed() closes
        // the screen.
        val eventName: String = ZAEvents.SETTINGS_NAME_TEMPLATE.NAME_TEMPLATE_DISCARD
        Analytics.trackEvent(eventName)
        super.onBackPressed()
    }
}
