/*
 * Hosts the OCR language list fragment in one container and passes back presses to it. onCreate
 * applies the theme before super.onCreate, inflates the layout, paints the window background from
 * a theme attribute and adds the fragment only on a fresh start. The lazy ocrFragment reuses
 * whatever fragment the manager already holds in that container, so after recreation back presses
 * reach the restored instance. finish picks a closing animation by SDK level.
 */
package com.zoho.android.documentscanner.activities

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.commit
import com.zoho.android.documentscanner.databinding.ActivityOcrSettingsBinding
import com.zoho.android.documentscanner.fragments.settings.OCRLanguageListFragment
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.ThemeUtils

class OCRLanguageSettingsActivity : BaseActivity() {
    private lateinit var mBinding: ActivityOcrSettingsBinding
    /**
     * Resolved on first access, which must come after mBinding is set; on a fresh start the lookup
     * finds nothing and a new fragment is created, then added in onCreate.
     */
    private val ocrFragment:OCRLanguageListFragment by lazy {
        supportFragmentManager.findFragmentById(mBinding.ocrLanguageContainer.id) as? OCRLanguageListFragment
            ?: OCRLanguageListFragment()
    }
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitionHelper.applyOcrLanguageFadeTransition(this)
        } else {
            overridePendingTransition(2130772061, 2130772078)
        }
    }
    override fun onBackPressed() {
       // super.onBackPressed is never called, so the fragment alone decides whether the screen
       // closes; when it is not visible the press does nothing.
       if (ocrFragment.isVisible){
           ocrFragment.onBackPressed()
       }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        startTransitionAnimationFromActivity(this)
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        // Only an extra that is present and explicitly false triggers the tablet setup; with no
        // extras or no such key the call yields null, which is not false, so it is skipped.
        if (intent.extras?.getBoolean("isNotFromSettingsActivity") == false) {
            setForTabletDevices(this)
        }
        mBinding = ActivityOcrSettingsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        val outValue = ColorUtils.resolveThemeAttr(this, 2130969784, 2131100944)
        val colorDrawable = ColorDrawable(outValue)
        window.setBackgroundDrawable(colorDrawable)
        // Skipping the add on recreation keeps the restored fragment from being added a second
        // time.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(mBinding.ocrLanguageContainer.id, ocrFragment)
            }
        }
    }
}
