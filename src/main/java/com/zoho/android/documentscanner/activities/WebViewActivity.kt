/*
 * Shows one of three legal documents in a WebView, picked by a boolean intent extra. When online
 * it loads the remote page; offline it loads a bundled asset copy and shows a snackbar that
 * carries the remote URL. The WebView stays hidden from page start until page finish, where
 * injected script hides one page element first. Progress callbacks post WebViewTask runnables, and
 * the companion functions show and dismiss the progress dialog created in onCreate. Back and Up
 * both walk the WebView history before finishing with a fade.
 */
package com.zoho.android.documentscanner.activities

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.WebViewLayoutBinding
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.widgets.ProgressDialog

class WebViewActivity : BaseActivity() {

    private var isWhatsNew = false
    lateinit var mBinding: WebViewLayoutBinding
    private var progressDialog: ProgressDialog? = null
    private var mLinearLayout: LinearLayout? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        // API 34 and above use the helper's transition; older versions fall back to the deprecated
        // pending-transition call with the same slide animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitionHelper.applyWebViewSlideTransition(this)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        // The theme is applied before super.onCreate and before inflation, so the inflated views
        // pick it up.
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        mBinding = WebViewLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setSupportActionBar(mBinding.privacyWebviewToolbar)
        val actionBar = supportActionBar
        if (null != actionBar) {
            // Extras are checked in a fixed order, so if several flags are true the first match
            // wins. With no matching flag the default title stays.
            if (null != intent.extras) {
                if (intent.extras!!.getBoolean("termsOfService")) {
                    actionBar.setTitle(R.string.action_termsandservice)
                } else if (intent.extras!!.getBoolean("privacyPolicy")) {
                    actionBar.setTitle(R.string.action_privacypolicy)
                } else if (intent.extras!!.getBoolean("endUserLicenseAgreement")) {
                    actionBar.setTitle(R.string.action_endUserLicenseAgreement)
                }
            }
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setElevation(0f)
        }
        val mToolbar = mBinding.privacyWebviewToolbar
        setToolBarTheme(mToolbar)
        val childCount = mBinding.privacyWebviewToolbar.childCount
        // The range includes childCount itself, so the last getChildAt returns null, which neither
        // branch matches, so it is skipped.
        for (i in 0..childCount) {
            val viewChild = mBinding.privacyWebviewToolbar.getChildAt(i)
            when (viewChild) {
                is TextView -> {
                    viewChild.setTypeface(
                        Typeface.createFromAsset(
                            assets,
                            "fonts/" + resources.getString(R.string.font_regular)
                        )
                    )
                }

                is ImageButton -> {
                    // A layout direction of 1 is right-to-left; mirroring the image button keeps
                    // the navigation arrow pointing the right way.
                    if (resources.configuration.layoutDirection == 1) {
                        viewChild.setRotationY(180f)
                    }
                }
            }
        }
        // showOfflineSnackbar dereferences this with !!, so the layout must contain this view
        // before any offline load.
        mLinearLayout = findViewById(R.id.androidx_menu_offline_snackbar_root_parent_layout_id)
        progressDialog = ProgressDialog(this)

        val webSettings = mBinding.termsWebview.settings
        // JavaScript must be on for the evaluateJavascript calls in onPageFinished to run.
        webSettings?.javaScriptEnabled = true

        mBinding.termsWebview.webViewClient = object : WebViewClient() {
            // The script takes element [0] of a class lookup. If the page has no such element, the
            // script throws inside the page and the WebView is still shown.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                val isTablet: Boolean = DisplayUtils.isTablet(baseContext)
                // Hide the page header on tablets, the bottom menu otherwise
                if (isTablet) {
                    mBinding.termsWebview.evaluateJavascript(
                        "(function() { document.getElementsByClassName('header')[0].style.display='none'; })()",
                        null
                    )
                } else {
                    mBinding.termsWebview.evaluateJavascript(
                        "(function() { document.getElementsByClassName('z-bottom-cta-menu')[0].style.display='none'; })()",
                        null
                    )
                }
                mBinding.termsWebview.setVisibility(View.VISIBLE)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Hiding on every page start, including back navigation, means each page is shown
                // only after its element has been hidden.
                mBinding.termsWebview.setVisibility(View.GONE)
            }
        }

        mBinding.termsWebview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                super.onProgressChanged(view, progress)
                // Any progress above 0 posts task 1. At 100, task 1 and then task 0 are both
                // posted, so task 0 always runs last for a finished load.
                if (progress > 0) runOnUiThread(WebViewTask(
                    this@WebViewActivity,
                    1
                ))
                if (progress >= 100) {
                    runOnUiThread(
                        WebViewTask(
                            this@WebViewActivity,
                            0
                        )
                    )
                }
            }
        }

        // Same precedence as the title: terms, then privacy, then licence. If no flag is set,
        // nothing is loaded and the WebView stays empty.
        val b = intent.extras
        if (b != null) {
            if (b.getBoolean("termsOfService")) {
                if (isOnline()) {
                    mBinding.termsWebview.loadUrl("https://www.vendor.example/terms.html")
                } else {
                    showOfflineSnackbar("https://www.vendor.example/terms.html")
                    mBinding.termsWebview.loadUrl("file:///android_asset/webpage_resources/Zoho_Terms_of_Service.html")
                }
            } else if (b.getBoolean("privacyPolicy")) {
                if (isOnline()) {
                    mBinding.termsWebview.loadUrl("https://www.vendor.example/privacy.html")
                } else {
                    showOfflineSnackbar("https://www.vendor.example/privacy.html")
                    mBinding.termsWebview.loadUrl("file:///android_asset/webpage_resources/Zoho_Privacy_Policy.html")
                }
            } else if (b.getBoolean("endUserLicenseAgreement")) {
                if (isOnline()) {
                    mBinding.termsWebview.loadUrl("https://www.vendor.example/scanner/eula.html")
                } else {
                    showOfflineSnackbar("https://www.vendor.example/scanner/eula.html")
                    mBinding.termsWebview.loadUrl("file:///android_asset/webpage_resources/ZohoScanner_EULA.html")
                }
            }
        }
    }

    override fun finish() {
        // super.finish runs first and the transition is applied right after it. On API 34 and
        // above the early return skips the deprecated call.
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitionHelper.applyWebViewFadeTransition(this)
            return
        }
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * A null or empty URL shows nothing. Otherwise the snackbar stays until dismissed, and its
     * action receives the URL and this activity.
     */
    fun showOfflineSnackbar(fallbackurl: String?) {
        if (!TextUtils.isEmpty(fallbackurl)) {
            val snack_bar = Snackbar.make(
                mLinearLayout!!, mLinearLayout!!.resources.getText(R.string.offline_snackbar_message), Snackbar.LENGTH_INDEFINITE
            )
            snack_bar.setAction(R.string.offline_snackbar_action_text, ApiRequestConfig(
                4, fallbackurl, this
            ))
            snack_bar.show()
        }
    }

    override fun onBackPressed() {
        // Back first pops pages opened inside the WebView and only closes the screen once its
        // history is empty.
        if (mBinding.termsWebview.canGoBack()) {
            mBinding.termsWebview.goBack()
        } else {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            // Up is routed through onBackPressed, so it follows the same history-first rule.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return false
    }

    companion object {
        @JvmStatic
        fun showProgressDialog(activity: WebViewActivity) {
            // Skipping show on a finishing activity avoids attaching a dialog window to an
            // activity that is going away.
            if (!activity.isFinishing) {
                activity.progressDialog?.setCancelable(false)
                activity.progressDialog?.show()
            }
        }

        @JvmStatic
        fun dismissProgressDialog(activity: WebViewActivity) {
            try {
                // A null dialog makes !! throw. The catch below absorbs that and any dismiss
                // failure alike, only printing the stack trace.
                if (activity.progressDialog?.isShowing!!) {
                    activity.progressDialog?.dismiss()
                }
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }
    }
}
