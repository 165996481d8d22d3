package com.zoho.android.documentscanner.activities

import android.view.View

/**
 * The offline snackbar's action on the web page screen: loads the page's web address in place of
 * the bundled copy. [kind] is the action kind the screen passes (4 for this web page retry).
 */
class ApiRequestConfig(
    private val kind: Int,
    private val url: String?,
    private val activity: WebViewActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        url?.let { activity.mBinding.termsWebview.loadUrl(it) }
    }
}
