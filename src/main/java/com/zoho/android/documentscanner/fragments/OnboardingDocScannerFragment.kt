/*
 * Runs the document-scanner onboarding page. onViewCreated fills in the title and description, and
 * setImageWithAnimation drives a chained sequence. When ivImgToText is set and scaling hasn't
 * finished, the image blinks after 300 ms, then scales, then the scan runs; otherwise only the
 * scan runs. The fragment listens to the blink, scale and fade-in animations and routes each one
 * by its class in onAnimationEnd. A ValueAnimator shrinks the scan overlay in step with a sliding
 * scan-line image.
 */
package com.zoho.android.documentscanner.fragments

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.views.RevealView
import com.zoho.android.documentscanner.widgets.CustomTextView

class OnboardingDocScannerFragment : BaseFragment(), Animation.AnimationListener {

    private var ivImgToText: ImageView? = null
    private lateinit var layoutView: View
    private var valueAnim: ValueAnimator? = null
    /**
     * Set once the scale animation ends; after that, setImageWithAnimation skips the blink and
     * scale and goes straight to the scan.
     */
    private var isScaleAnimationFinished: Boolean = false

    private lateinit var scaleAnim: Animation
    private lateinit var alphaAnim: Animation
    private var animFadeOut: Animation? = null
    private lateinit var animFadeIn: Animation


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.onboarding_doc_scanner_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layoutView = view
        layoutView.tag = 0
        animFadeIn = AnimationUtils.loadAnimation(mActivity, R.anim.fade_in)
        val tvTitle = layoutView.findViewById<CustomTextView>(R.id.tvTitle)
        // When mActivity is null the safe calls yield null, so the text is set to null.
        tvTitle.text = mActivity?.resources?.getText(R.string.app_name)
        val tvDesc = layoutView.findViewById<CustomTextView>(R.id.tvDesc)
        tvDesc.text = mActivity?.resources?.getText(R.string.onBoarding_doc_scanner_desc)
    }

    fun setImageWithAnimation() {
        if (ivImgToText != null && isScaleAnimationFinished == false) {

            scaleAnim = AnimationUtils.loadAnimation(mActivity, R.anim.scale)
            alphaAnim = AlphaAnimation(1.0f, 0.0f)
            alphaAnim.duration = 200
            alphaAnim.interpolator = LinearInterpolator()
            // One repeat in REVERSE fades 1→0 over 200 ms, then back 0→1 over 200 ms;
            // onAnimationEnd fires once, after both passes.
            alphaAnim.repeatCount = 1
            alphaAnim.repeatMode = Animation.REVERSE
            alphaAnim.setAnimationListener(this)


            scaleAnim.setAnimationListener(this)
            val handler = Handler()
            handler.postDelayed({
                ivImgToText!!.startAnimation(alphaAnim)
            }, 300)
        } else {
            startScanAnimation()
        }
    }

    private fun startScanAnimation() {
        if (valueAnim != null) {
            if (valueAnim!!.isRunning) {
                // Returns while a scan is still running, so repeated calls don't start overlapping
                // animators on the same overlay.
                return
            }
        }
        ivImgToText?.let {

            layoutView.findViewById<RevealView>(R.id.iv_img_ocr_text)
                .startAnimation(animFadeIn)
            // Attaching the listener just after startAnimation still works, because the animation
            // only begins on the next drawn frame.
            animFadeIn.setAnimationListener(this)

            layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_alpha_img).visibility =
                View.VISIBLE
            layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_img).visibility = View.VISIBLE

            // Counts from the OCR text view's height H down to 0 over 2000 ms, the same length as
            // the scan-line slide below.
            valueAnim = ValueAnimator.ofInt(layoutView.findViewById<RevealView>(R.id.iv_img_ocr_text).height, 0)
            valueAnim!!.duration = 2000
            valueAnim!!.addUpdateListener { valueAnimator ->
                if (layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_alpha_img) != null) {
                    val `val` = valueAnimator.animatedValue as Int
                    val params =
                        layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_alpha_img)
                            .layoutParams as FrameLayout.LayoutParams
                    params.height = `val`
                    // With height val and topMargin H - val, the overlay stays anchored to the
                    // bottom and shrinks from the top as the scan line passes. For example, with H
                    // = 600 and val = 450, it covers 150 to 600.
                    params.topMargin =
                        layoutView.findViewById<RevealView>(R.id.iv_img_ocr_text).height - `val`
                    layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_alpha_img).layoutParams =
                        params
                    // On the final value, both scan views are hidden and the overlay height is
                    // restored to H, so the next scan starts fully covered.
                    if (`val` == 0) {
                        layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_alpha_img).visibility =
                            View.GONE
                        layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_img)?.visibility =
                            View.GONE
                        val params2 =
                            layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_alpha_img)
                                .layoutParams as FrameLayout.LayoutParams
                        params2.height = layoutView.findViewById<RevealView>(R.id.iv_img_ocr_text).height
                        layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_alpha_img).layoutParams =
                            params2
                    }
                }
            }
            val animation = TranslateAnimation(
                0f, 0f, 0f,
                layoutView.findViewById<RevealView>(R.id.iv_img_ocr_text).height.toFloat()
            )
            animation.duration = 2000
            // The scan line moves down by H; with fillAfter false it returns to its start position
            // when done.
            animation.fillAfter = false
            layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_img).startAnimation(animation)

            valueAnim!!.start()
        }

    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        // Dispatches on the finished animation's runtime class. The blink leads to the scale, the
        // scale leads to the scan, and any other animation hides the image and shows the OCR text
        // view in its place.
        if (animation is AlphaAnimation) {
            ivImgToText!!.startAnimation(scaleAnim)
            layoutView.findViewById<AppCompatImageView>(R.id.iv_crop_mark).visibility = View.GONE

        } else if (animation is ScaleAnimation) {
            // Set before startScanAnimation so that any later setImageWithAnimation call scans
            // directly.
            isScaleAnimationFinished = true
            layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_alpha_img).visibility =
                View.VISIBLE
            layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_img).visibility = View.VISIBLE
            startScanAnimation()
        } else {
            ivImgToText?.visibility = View.INVISIBLE
            layoutView.findViewById<RevealView>(R.id.iv_img_ocr_text).visibility = View.VISIBLE
        }
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
