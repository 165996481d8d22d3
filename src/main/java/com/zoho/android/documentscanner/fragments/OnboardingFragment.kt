/*
 * Runs an onboarding screen: a swipeable pager with a dot indicator, a shared animation view and
 * sign-in, Google sign-in, sign-up and scan-now buttons. Each time a page is selected, the
 * animation plays the slice of its progress between the previous page's point and the new page's
 * point. onPageScrolled saves the position, and onPageSelected reads it to tell forward swipes
 * from backward ones. The login buttons run only when the version preference is normal and the
 * network is up. They show a progress dialog, and on success they clear guest mode, turn off
 * onboarding and open the document list. onViewCreated saves the sign-in layout's width, which
 * onConfigurationChanged restores outside tablet landscape.
 */
package com.zoho.android.documentscanner.fragments

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.adapters.NewOnBoardingViewPagerAdapter
import com.zoho.android.documentscanner.databinding.NewOnboardingFragmentLayoutBinding
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorTransformer
import com.zoho.android.documentscanner.widgets.CirclePageIndicator
import com.zoho.android.documentscanner.widgets.ProgressDialog

class OnboardingFragment : BaseFragment(), ViewPager.OnPageChangeListener {

    /**
     * Translate is 2 and sign-doc is 3, so these tag values do not follow the order in which they
     * are declared.
     */
    companion object {
        const val OB_DOC_SCANNER_TAG = 0
        const val OB_IMAGE_TO_TEXT_BG_TAG = 1
        const val OB_SIGN_DOC_TAG = 3
        const val OB_TRANSLATE_TAG = 2
    }

    private var mViewPager: ViewPager? = null
    private var mCircleIndicator: CirclePageIndicator? = null
    private var mAdapter: NewOnBoardingViewPagerAdapter? = null
    /**
     * Set from the "IsFromInsideTheApp" argument; when true, the bottom layout is hidden and the
     * adapter receives the flag.
     */
    private var isFromInsideTheApp = false
    private var colorTransformer: ColorTransformer? = null
    /**
     * Resolved on first use; throws if the host activity is not a BaseActivity.
     */
    val appPref: AppPreferences by lazy {
        (mActivity as BaseActivity).appPreferences
    }
    /**
     * Created on first show; mActivity!! throws if the fragment is detached at that moment.
     */
    private val progressDialog by lazy {
        ProgressDialog(mActivity!!)
    }

    /**
     * With CLEAR_TOP, an existing DocumentListActivity in the task is brought forward and the
     * activities above it finish; this fragment does not finish itself.
     */
    private fun openDocumentList(){
        val intent = Intent(mActivity, DocumentListActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        mActivity!!.startActivity(intent)
    }

    /**
     * During a drag from page 1 to 2, onPageScrolled reports 1, so 1 < 2 counts as forward;
     * dragging back from 2 to 1 also reports 1, so 1 < 1 falls to the backward branch.
     */
    private var currentPosition = 0

    private lateinit var mBinding:NewOnboardingFragmentLayoutBinding

    /**
     * Holds the raw layout width, which may be a MATCH_PARENT or WRAP_CONTENT constant rather than
     * pixels; stays 0 until onViewCreated reads it.
     */
    private var defaultSignWithWidth = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before the root is returned, because onViewCreated and the page
        // callbacks read mBinding and would throw if it were unset.
        return NewOnboardingFragmentLayoutBinding.inflate(layoutInflater, null, false)
            .also { mBinding = it }
            .root
    }
    /**
     * This runs only when the activity handles configuration changes itself. Like onViewCreated,
     * it gives tablets in landscape a dynamic width, e.g. width 2000px gives 800px, and restores
     * the layout's own width otherwise.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val signWithLayout = this.view?.findViewById<RelativeLayout>(R.id.sign_with_layout)
        if (signWithLayout != null) {
            val screenSize = newConfig.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            val isTabletLandscape = screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE &&
                newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
            var dynamicWidth = if (isTabletLandscape) (resources.displayMetrics.widthPixels * 0.4).toInt() else defaultSignWithWidth
            var layoutParams:ViewGroup.LayoutParams = signWithLayout.layoutParams
            layoutParams.width = dynamicWidth
            signWithLayout.layoutParams = layoutParams
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // Only records the left-hand page of the scroll; selection logic reads it later.
        currentPosition=position
    }

    /**
     * Forward example: moving from page 1 to 2 plays 0.43 to 0.72. Backward example: landing on
     * page 1 plays 0.25 to 0.43, which runs forward again rather than in reverse.
     */
    override fun onPageSelected(position: Int) {

        if(currentPosition<position){
            var currentFraction = getPageFraction(position)
            var previousFraction = getPageFraction(position-1)

            // Stops any segment still playing so the new range starts cleanly.
            mBinding.animationView.cancelAnimation()

            // Keeps min no greater than max before setting the range; page fractions rise from
            // 0.213 to 1.0.
            if(previousFraction<=currentFraction) {
                mBinding.animationView.setMinAndMaxProgress(previousFraction, currentFraction)
                mBinding.animationView.playAnimation()
                return
            }

            // Start points slightly past each getPageFraction value; for example, index 1 gives
            // 0.46 instead of 0.43.
            when(position-1){
                0-> previousFraction = 0.25f
                1-> previousFraction= 0.46f
                2-> previousFraction = 0.77f
                3-> previousFraction = 1.0f
                else -> previousFraction = 0f
            }
            mBinding.animationView.setMinAndMaxProgress(previousFraction, currentFraction)
            mBinding.animationView.playAnimation()
        }
        else{
            // Landing on page 0 makes pos -1, so previousFraction stays 0 and the range is 0 to
            // 0.213.
            var pos = position-1
            var previousFraction = 0f // default value if no case matches
            when (pos) {
                0 -> previousFraction = 0.25f
                1 -> previousFraction = 0.46f
                2 -> previousFraction = 0.77f
                3 -> previousFraction = 1.0f
            }

            var currentFraction = getPageFraction(position)

            mBinding.animationView.setMinAndMaxProgress(previousFraction, currentFraction)
            mBinding.animationView.playAnimation()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Maps a page to the animation progress where it ends; page 3 gives 1.0, the full animation,
     * and any index outside 0 to 3 gives 0.
     */
    private fun getPageFraction(position:Int):Float{
        when(position){
            0-> return 0.213f
            1-> return 0.43f
            2-> return 0.72f
            3-> return 1.0f
        }
        return 0f
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewPager = mBinding.onboardingViewpager
        mCircleIndicator = mBinding.circlePagerIndicator
        if (arguments != null)
            isFromInsideTheApp = requireArguments().getBoolean("IsFromInsideTheApp", false)
        val signWithLayout = view.findViewById<RelativeLayout>(R.id.sign_with_layout)
        // If the layout is absent, the default width stays 0.
        signWithLayout?.layoutParams?.let { defaultSignWithWidth = it.width }
        val signUpButton = view.findViewById<View>(R.id.signup)
        val signInWithGoogleButton= view.findViewById<View>(R.id.sign_with_google)
        if (isFromInsideTheApp){
            // INVISIBLE keeps the space the buttons take, unlike GONE.
            mBinding.onboardingBottomLayout.visibility = View.INVISIBLE
        }
        // Matches getPageFraction(0), so the first page's slice plays without a page-selected
        // event.
        mBinding.animationView.setMinAndMaxProgress(0f, 0.213f)
        mBinding.animationView.playAnimation()
        // Pager and indicator setup runs for every new view whose pager has no adapter yet.
        if (mAdapter == null || mViewPager!!.adapter == null) {
            mAdapter = NewOnBoardingViewPagerAdapter(requireActivity(), childFragmentManager, isFromInsideTheApp)
            mViewPager!!.adapter = mAdapter
            // Keeps pages within four positions of the current one alive instead of recreating
            // them.
            mViewPager!!.offscreenPageLimit = 4
            mViewPager!!.addOnPageChangeListener(this)
            mCircleIndicator!!.setViewPager(mViewPager!!)
            mCircleIndicator!!.fillColor = resources.getColor(R.color.theme_zf_button_bg)
            mCircleIndicator!!.strokeColor = Color.TRANSPARENT
            mCircleIndicator!!.pageColor = Color.LTGRAY
            val density = resources.displayMetrics.density
            // Sizes are in dp; at density 2.0 the radius is 6 px and the stroke is 2 px.
            mCircleIndicator!!.radius = 3 * density
            mCircleIndicator!!.strokeWidth = 1 * density
            mCircleIndicator!!.setSnap(true)
        }
        mBinding.signIn.setOnClickListener{
            loginForZoho()
        }
        mBinding.signWithGoogle.setOnClickListener{
            signInWithGoogle()
        }
        mBinding.signup.setOnClickListener{
            signUpForZoho()
        }
        mBinding.scanDocumentsNow.setOnClickListener {
            if (mActivity != null) {
                // The click does nothing unless the activity is attached and the version
                // preference is normal.
                if (appPref.isVersionUpgrade == AppPreferences.VER_NORMAL) {
                    val intent =
                        Intent(mActivity, DocumentListActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        }

                    startActivity(intent)
                }
            }
        }
        /*         |    Dynamic Orientation Handling    |      */

        // Get the current screen size category
        val screenSize = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK

        // Only tablets in landscape get a dynamic width
        if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) { // Tablet

            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Landscape mode - dynamic width for the layout
                var dynamicWidth = (resources.displayMetrics.widthPixels * 0.4).toInt()
                // Unlike the null check in onConfigurationChanged, this path needs
                // sign_with_layout to exist. For example, a screen 2560 px wide gives 1024 px.
                var layoutParams:ViewGroup.LayoutParams = signWithLayout!!.layoutParams
                layoutParams.width = dynamicWidth
                signWithLayout.layoutParams = layoutParams
            }
        }
    }

    /**
     * Order: version check, connectivity check, open login with a listener, then show the dialog.
     * Success marks the user as non-guest, turns off onboarding and opens the document list;
     * failure only dismisses the dialog, with no message.
     */
    private fun loginForZoho() {
        if(appPref.isVersionUpgrade == AppPreferences.VER_NORMAL) {
            if(NetworkConnectivity.isConnected(context)) {
                LoginV3.openLogin(mActivity,InvoiceAnalyticsConstants.StartFrom_Order, object : ZLoginHelper.LoginListener {
                    override fun onLoginSuccess(
                        token: String, baseDomain: String
                    ) {
                        dismissProgressDialog()
                        appPref.setGuestUser(false)
                        appPref.setShowOnBoardingPreference(false)
                        openDocumentList()
                    }

                    override fun onLoginFailure(errMsg: String) {
                        dismissProgressDialog()
                    }
                })
                showProgressDialog()
            }else{
                Toast.makeText(mActivity, resources.getString(R.string.please_connect_to_internet_and_try_again), Toast.LENGTH_LONG).show()
            }

        }
    }

    /**
     * Uses the same login entry and success steps as loginForZoho; only the order of the two
     * preference writes differs.
     */
    private fun signInWithGoogle() {
        if(appPref.isVersionUpgrade == AppPreferences.VER_NORMAL) {
            if(NetworkConnectivity.isConnected(context)) {
                LoginV3.openLogin(mActivity,InvoiceAnalyticsConstants.StartFrom_Order, object : ZLoginHelper.LoginListener {
                    override fun onLoginSuccess(
                        token: String, baseDomain: String
                    ) {
                        dismissProgressDialog()
                        appPref.setShowOnBoardingPreference(false)
                        appPref.setGuestUser(false)
                        openDocumentList()
                    }

                    override fun onLoginFailure(errMsg: String) {
                        dismissProgressDialog()
                    }
                })
                showProgressDialog()
            }else{
                Toast.makeText(mActivity, resources.getString(R.string.please_connect_to_internet_and_try_again), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Same flow as the sign-in methods, but it starts the sign-up entry; success likewise leaves
     * onboarding for the document list.
     */
    private fun signUpForZoho() {
        if(appPref.isVersionUpgrade == AppPreferences.VER_NORMAL) {
            if(NetworkConnectivity.isConnected(context)) {
                LoginV3.signupToZoho(mActivity,InvoiceAnalyticsConstants.StartFrom_Order, object : ZLoginHelper.LoginListener {
                    override fun onLoginSuccess(
                        token: String, baseDomain: String
                    ) {
                        dismissProgressDialog()
                        appPref.setShowOnBoardingPreference(false)
                        appPref.setGuestUser(false)
                        openDocumentList()
                    }

                    override fun onLoginFailure(errMsg: String) {
                        dismissProgressDialog()
                    }
                })
                showProgressDialog()
            }else{
                Toast.makeText(mActivity, resources.getString(R.string.please_connect_to_internet_and_try_again), Toast.LENGTH_LONG).show()
            }
        }
    }

    fun showProgressDialog() {
        // The isShowing check keeps repeated taps from showing the dialog twice.
        if (!progressDialog.isShowing) {
            progressDialog.show()
        }
    }

    private fun dismissProgressDialog() {
        // Called from both listener outcomes, without checking whether the dialog is showing.
        progressDialog.dismiss()
    }
}
