/*
 * Hosts the email template settings screen. onCreate applies the entry transition and theme,
 * inflates the view binding and places a new EmailTemplateFragment into the content container.
 * Back presses are recorded as a template discard, and closing the screen slides it out to the
 * right.
 */
package com.zoho.android.documentscanner.activities

import android.os.Build
import android.os.Bundle
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.databinding.ActivityEmailTemplateBinding
import com.zoho.android.documentscanner.fragments.settings.EmailTemplateFragment
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ThemeUtils

class EmailTemplateActivity : BaseActivity() {

    private var mBinding: ActivityEmailTemplateBinding? = null
    private var pref: AppPreferences? = null

    private var emailTemplateFragment: EmailTemplateFragment? = null

    /**
     * The exit animation is set after super.finish(): API 34 and later use
     * overrideActivityTransition with the close type, and older versions use
     * overridePendingTransition with the same two animations.
     */
    override fun finish() {
        super.finish()
        if(Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, R.anim.nothing, R.anim.slide_out_right)
        } else {
            overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
        }
    }

    /**
     * The discard event is tracked after the default back handling, so any back press that reaches
     * this method counts as a discard.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Analytics.trackEvent(ZAEvents.SETTINGS_EMAIL_TEMPLATE.EMAIL_TEMPLATE_DISCARD)
    }

    /**
     * The transition and theme calls come before super.onCreate, and the fragment is placed only
     * after setContentView has added the R.id.contentView container.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        startTransitionAnimationFromActivity(this)
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        setForTabletDevices(this)
        mBinding = ActivityEmailTemplateBinding.inflate(this.layoutInflater)
        setContentView(mBinding!!.root)
        emailTemplateFragment = EmailTemplateFragment()
        replaceFragment(emailTemplateFragment!!, R.id.contentView)
    }
}
