/*
 * Hosts a single promotional banner fragment. Which one is chosen by the
 * "fragmentToBeShowedInBanner" extra, matched against the companion keys. The matching fragment
 * gets the whole intent extras bundle as its arguments and is added to the banner container, using
 * the key as its tag. When a purchase flow returns a result that was not cancelled, the activity
 * passes that result to its caller and closes.
 */
package com.zoho.android.documentscanner.activities

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ActivityShowBannerBinding
import com.zoho.android.documentscanner.fragments.AnnotationBanner
import com.zoho.android.documentscanner.fragments.OneTimeFreeTrialBanner
import com.zoho.android.documentscanner.fragments.YearlyFreeTrialBanner
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.ThemeUtils

class ShowBannerActivity : BaseActivity() {

    /**
     * These keys are both the expected values of the intent extra and the tags the fragments are
     * added under.
     */
    companion object {
        const val ONE_TIME_FREE_TRIAL = "One_Time_Free_trial_Fragment"
        const val YEARLY_FREE_TRIAL = "Yearly_Free_trial_Fragment"
        const val ANNOTATION_BANNER = "annotation_banner_fragment"
    }

    private var oneTimeFreeTrialFragment: OneTimeFreeTrialBanner? = null
    /**
     * Holds the most recently created banner fragment.
     */
    private var fragment: Fragment? = null
    private lateinit var mBinding: ActivityShowBannerBinding

    /**
     * A null or empty tag means nothing is added. Because add is used, not replace, each call
     * stacks another fragment into the container. commitAllowingStateLoss lets the commit go
     * through even after the state has been saved, instead of throwing.
     */
    fun showBannerFragment(bannerFragment: Fragment, tag: String?) {
        if (!tag.isNullOrEmpty()) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.banner_fragment_container, bannerFragment, tag)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        mBinding = ActivityShowBannerBinding.inflate(layoutInflater)
        setContentView(R.layout.activity_show_banner)
        // A missing extra, or a value matching none of the three keys, adds no fragment and leaves
        // the screen empty.
        val fragmentKey = intent.getStringExtra("fragmentToBeShowedInBanner")
        if (fragmentKey != null) {
            when (fragmentKey) {
                ONE_TIME_FREE_TRIAL -> {
                    val oneTimeFreeTrialBanner = OneTimeFreeTrialBanner()
                    if (intent.extras != null) {
                        // The full extras bundle is passed on, including the selector key itself,
                        // so each banner reads whatever other extras it needs.
                        oneTimeFreeTrialBanner.arguments = intent.extras
                    }
                    fragment = oneTimeFreeTrialBanner
                    showBannerFragment(fragment!!, ONE_TIME_FREE_TRIAL)
                }

                YEARLY_FREE_TRIAL -> {
                    val yearlyFreeTrialFragment = YearlyFreeTrialBanner()
                    if (intent.extras != null) {
                        yearlyFreeTrialFragment.arguments = intent.extras
                    }
                    fragment = yearlyFreeTrialFragment
                    showBannerFragment(fragment!!, YEARLY_FREE_TRIAL)
                }

                ANNOTATION_BANNER -> {
                    val annotationBannerFragment = AnnotationBanner()
                    if (intent.extras != null) {
                        annotationBannerFragment.arguments = intent.extras
                    }
                    fragment = annotationBannerFragment
                    showBannerFragment(fragment!!, ANNOTATION_BANNER)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any purchase result except RESULT_CANCELED is sent back to the caller unchanged and ends
        // this activity. A cancelled purchase keeps the banner on screen. super is called in every
        // case.
        if (requestCode == DocScannerConstants.REQUEST_CODE_IS_PURCHASED && resultCode != RESULT_CANCELED) {
            setResult(resultCode, data)
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
