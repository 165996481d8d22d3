/*
 * Hosts one TranslationLanguageListFragment for picking a translation language, with custom enter
 * and exit animations. onCreate sets the theme and enter transition, then inflates the binding. It
 * then either reuses a fragment already restored into the container or adds a new one with a
 * toolbar title. finish plays the matching exit transition: it uses ActivityTransitions on API 34
 * (UPSIDE_DOWN_CAKE) and later, and the deprecated overridePendingTransition below that.
 */
package com.zoho.android.documentscanner.translate

import android.os.Build
import android.os.Bundle
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.databinding.ActivityTranslateLanguageChooseBinding
import com.zoho.android.documentscanner.fragments.ActivityTransitions
import com.zoho.android.documentscanner.fragments.settings.TranslationLanguageListFragment
import com.zoho.android.documentscanner.utils.ThemeUtils

/**
 * Screen for choosing a translation language.
 */
class TranslateLanguageChooseActivity : BaseActivity() {
    private lateinit var mBinding: ActivityTranslateLanguageChooseBinding
    /**
     * Assigned on both onCreate paths, the restored one and the new one, before anything else can
     * use it.
     */
    private lateinit var translateLanguageListFragment: TranslationLanguageListFragment

    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.openLanguageChooseTransition(this)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.slide_right_in, R.anim.scale_animation_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        ThemeUtils.setAppTheme(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.closeLanguageChooseTransition(this)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(
                R.anim.scale_animation_in,
                R.anim.slide_right_out
            )
        }

        super.onCreate(savedInstanceState)
        mBinding = ActivityTranslateLanguageChooseBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // After recreation the fragment manager has already put the saved fragment back in the
        // container, so adding another here would stack a duplicate.
        val restored = supportFragmentManager.findFragmentById(mBinding.translateChooseContainer.id)
        if (restored is TranslationLanguageListFragment) {
            translateLanguageListFragment = restored
            return
        }
        translateLanguageListFragment = TranslationLanguageListFragment()
        val args = Bundle().apply {
            putString("toolbarTitle", "Choose Language")
        }
        // Arguments set before the transaction travel with the fragment and are restored with it.
        translateLanguageListFragment.arguments = args
        val transaction = supportFragmentManager.beginTransaction()
        // No tag is given, so the fragment is found again only by container id, as above.
        transaction.add(mBinding.translateChooseContainer.id, translateLanguageListFragment, null)
        transaction.commit()
    }
}
