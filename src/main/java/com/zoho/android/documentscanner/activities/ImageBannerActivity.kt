/*
 * Shows an image promotion banner and logs a view event each time it is created. It also clears
 * the nShowImageBanner preference at that point. Two body texts are rendered from HTML string
 * resources. ImageBannerClickListener is attached with indexes 0, 1 and 2 to the first text, the
 * second text and the close view. When a result for REQUEST_CODE_IS_PURCHASED comes back with
 * RESULT_OK, the banner passes that result to its own caller and finishes.
 */
package com.zoho.android.documentscanner.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.databinding.ActivityImageBannerCovidAlertBinding
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.DocScannerConstants

class ImageBannerActivity : BaseActivity() {
    private lateinit var mBinding: ActivityImageBannerCovidAlertBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this request code closes the banner, with resultCode and
        // data forwarded unchanged; any other result leaves it open.
        if (DocScannerConstants.REQUEST_CODE_IS_PURCHASED == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(resultCode, data)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityImageBannerCovidAlertBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        val edition = ZAEvents.IMAGE_PROMOTION_PURCHASE
        Analytics.trackEvent(edition.IMAGE_BANNER_VIEW)
        appPreferences.nShowImageBanner = false
        val bodyText = getString(R.string.str_image_banner_free_btn_text)
        // FROM_HTML_MODE_COMPACT turns the resource's markup into styled text, and an empty
        // resource leaves the view's text null instead of being parsed.
        mBinding.body.text = if (!bodyText.isNullOrEmpty()) Html.fromHtml(bodyText, Html.FROM_HTML_MODE_COMPACT) else null
        // The index is the only thing that tells the three listeners apart.
        mBinding.body.setOnClickListener(ImageBannerClickListener(this@ImageBannerActivity, 0))
        val body1Text = getString(R.string.str_image_banner_remove_ads_text)
        mBinding.body1.text = if (!body1Text.isNullOrEmpty()) Html.fromHtml(body1Text, Html.FROM_HTML_MODE_COMPACT) else null
        mBinding.body1.setOnClickListener(ImageBannerClickListener(this@ImageBannerActivity, 1))
        mBinding.close.setOnClickListener(ImageBannerClickListener(this@ImageBannerActivity, 2))
    }

}
