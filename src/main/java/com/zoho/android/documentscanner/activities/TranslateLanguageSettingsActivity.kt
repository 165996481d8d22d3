/*
 * Shows the translation-language list inside a themed window. onCreate sets the entry transition
 * and theme, paints the window background, and adds TranslationLanguageListFragment to the content
 * container. finish plays an exit animation chosen by API level.
 */
package com.zoho.android.documentscanner.activities

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.commit
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ActivityTranslationSettingsBinding
import com.zoho.android.documentscanner.fragments.settings.TranslationLanguageListFragment
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.ThemeUtils

class TranslateLanguageSettingsActivity: BaseActivity() {
    private lateinit var mBinding: ActivityTranslationSettingsBinding
    private lateinit var translateLanguageListFragment: TranslationLanguageListFragment

    override fun onCreate(bundle: Bundle?) {
        // The transition and the app theme are set before super.onCreate, so they apply to the
        // first frame.
        startTransitionAnimationFromActivity(this)
        ThemeUtils.setAppTheme(this)
        super.onCreate(bundle)
        setForTabletDevices(this)

        mBinding = ActivityTranslationSettingsBinding.inflate(layoutInflater)
        translateLanguageListFragment = TranslationLanguageListFragment()
        setContentView(mBinding.root)
        // Uses the current theme's colorOnPrimary, or R.color.white if the attribute cannot be
        // resolved.
        val flutterColor = ColorUtils.resolveThemeAttr(this, R.attr.colorOnPrimary, R.color.white)
        val colorDrawable = ColorDrawable(flutterColor)
        window.setBackgroundDrawable(colorDrawable)
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (bundle == null) {
            supportFragmentManager.commit {
                add(mBinding.languageContentLayout.id, translateLanguageListFragment)
            }
        }
    }

    override fun finish() {
        super.finish()
        // On API 34 and later the transition helper is used. Older versions call the deprecated
        // overridePendingTransition, with slide_up as the enter animation and slide_exit as the
        // exit animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitionHelper.applyTranslateLanguageFadeTransition(this)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.slide_up, R.anim.slide_exit)
        }
    }
}
