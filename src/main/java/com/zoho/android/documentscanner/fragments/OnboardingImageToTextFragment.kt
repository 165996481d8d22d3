/*
 * Plays an onboarding demo in which a document image turns into text. After the first layout pass,
 * the overlay frames are sized from the measured RevealView. When the arguments ask for it, a
 * chain of animations follows: a blink of the source image, then a scale, then a two-second sweep.
 * During the sweep a scan bar moves down, an overlay shrinks toward the bottom, and the
 * RevealView's percentage climbs from 0 to 100. The fragment is the listener for its own
 * animations, and isScaleAnimationFinished lets later calls skip straight to the sweep.
 */
package com.zoho.android.documentscanner.fragments

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.views.RevealView
import com.zoho.android.documentscanner.widgets.CustomTextView

/**
 * Registered as the listener on both the alpha and the scale animation, so onAnimationEnd drives
 * each step of the chain.
 */
class OnboardingImageToTextFragment : BaseFragment(), Animation.AnimationListener {
    private lateinit var animFadeIn: Animation
    private lateinit var animFadeOut: Animation
    private lateinit var alphaAnim: Animation
    private lateinit var scaleAnim: Animation
    private lateinit var valueAnim: ValueAnimator
    private lateinit var layoutView: View
    /**
     * Cached scaled bitmap that is handed to RevealView as its second bitmap. It is built only
     * when still null, so a bitmap assigned from outside before the sweep is used as is.
     */
    var bitmap: Bitmap? = null
    /**
     * Set once the scale ends. After that, setImageWithAnimation replays only the scan sweep
     * instead of the blink and scale.
     */
    private var isScaleAnimationFinished = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.onboarding_image_to_text_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Kept so the delayed runnable and the listeners can find child views later. Every method
        // below needs onViewCreated to have run first.
        layoutView = view
        view.tag = 1

        val screenTitle = view.findViewById<CustomTextView>(R.id.tvTitle)
        screenTitle.text = mActivity?.resources?.getText(R.string.img_to_text_title)

        val desc = view.findViewById<CustomTextView>(R.id.tvDesc)
        desc.text = mActivity?.resources?.getText(R.string.img_to_text_desc)

        animFadeIn = AnimationUtils.loadAnimation(mActivity, R.anim.fade_in)
        animFadeOut = AnimationUtils.loadAnimation(mActivity, R.anim.fade_out)

        val viewTreeObserver = view.findViewById<FrameLayout>(R.id.img_to_text_img_view).viewTreeObserver
        // Child widths and heights are still zero before layout, so all sizing waits for the first
        // global layout callback.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener makes the sizing and the optional start run once, not on
                // every relayout.
                view.findViewById<FrameLayout>(R.id.img_to_text_img_view).viewTreeObserver.removeOnGlobalLayoutListener(this)

                val layoutParams = view.findViewById<FrameLayout>(R.id.fl_alpha_view).layoutParams as FrameLayout.LayoutParams
                layoutParams.width = view.findViewById<RevealView>(R.id.iv_img_ocr_text).width
                layoutParams.height = view.findViewById<RevealView>(R.id.iv_img_ocr_text).height
                layoutParams.gravity = Gravity.CENTER
                view.findViewById<FrameLayout>(R.id.fl_alpha_view).layoutParams = layoutParams

                val alphaParams = view.findViewById<AppCompatImageView>(R.id.iv_scan_alpha_img).layoutParams as FrameLayout.LayoutParams
                alphaParams.width = view.findViewById<RevealView>(R.id.iv_img_ocr_text).width
                alphaParams.height = view.findViewById<RevealView>(R.id.iv_img_ocr_text).height
                alphaParams.gravity = Gravity.CENTER_HORIZONTAL
                view.findViewById<AppCompatImageView>(R.id.iv_scan_alpha_img).layoutParams = alphaParams

                val scanParams = view.findViewById<FrameLayout>(R.id.fl_scan_img_view).layoutParams as FrameLayout.LayoutParams
                // The scan frame is wider than the RevealView by scan_img_margin, for example 600
                // px plus a 24 px margin gives 624 px.
                scanParams.width = (view.findViewById<RevealView>(R.id.iv_img_ocr_text).width + resources.getDimension(R.dimen.scan_img_margin)).toInt()
                scanParams.height = view.findViewById<RevealView>(R.id.iv_img_ocr_text).height
                scanParams.gravity = Gravity.CENTER
                view.findViewById<FrameLayout>(R.id.fl_scan_img_view).layoutParams = scanParams


                // Without arguments, or with IsFromInsideTheApp false, nothing starts here, and
                // setImageWithAnimation has to be called by other code.
                val bundle: Bundle? = arguments
                if (bundle != null) {
                    val isFromInsideTheApp = bundle.getBoolean("IsFromInsideTheApp", false)
                    if (isFromInsideTheApp) {
                        setImageWithAnimation();
                    }
                }
            }
        })
    }

    /**
     * Starts the full chain the first time it is called. The blink begins after a 300 ms delay,
     * and the scale then follows from onAnimationEnd.
     */
    fun setImageWithAnimation() {
        if (!isScaleAnimationFinished) {
            scaleAnim = AnimationUtils.loadAnimation(mActivity, R.anim.scale)

            // Fades from 1 to 0 over 200 ms and repeats once in reverse, so the image blinks out
            // and back over about 400 ms before onAnimationEnd fires.
            alphaAnim = AlphaAnimation(1.0f, 0.0f)
            alphaAnim.duration = 200
            alphaAnim.interpolator = LinearInterpolator()
            alphaAnim.repeatCount = 1
            alphaAnim.repeatMode = Animation.REVERSE

            alphaAnim.setAnimationListener(this)
            scaleAnim.setAnimationListener(this)
            // A Handler built without a looper posts to the calling thread's looper, which here is
            // the UI thread.
            val handler = Handler()
            handler.postDelayed({
                val imgView = layoutView.findViewById<AppCompatImageView>(R.id.iv_img_ocr_img)
                imgView.startAnimation(alphaAnim)

            }, 300)

        } else {
            startScanAnimation()
        }
    }

    override fun onAnimationStart(animation: Animation?) {
    }

    /**
     * Branches on the runtime type of the finished animation. When the alpha ends, the scale
     * starts on the same image and the crop mark is hidden. When a ScaleAnimation ends, completion
     * is recorded and the scan takes over. Any other type only swaps the image for the text view.
     */
    override fun onAnimationEnd(animation: Animation?) {
        if (animation is AlphaAnimation) {
            val imgView = layoutView.findViewById<AppCompatImageView>(R.id.iv_img_ocr_img)
            imgView.startAnimation(scaleAnim)
            layoutView.findViewById<AppCompatImageView>(R.id.iv_crop_mark).visibility = View.GONE
        } else if (animation is ScaleAnimation) {
            isScaleAnimationFinished = true
            layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_alpha_img).visibility = View.VISIBLE
            layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_img).visibility = View.VISIBLE
            // The animation is cleared before the image is hidden, so no finished transform stays
            // attached to the view.
            layoutView.findViewById<AppCompatImageView>(R.id.iv_img_ocr_img).clearAnimation()
            layoutView.findViewById<AppCompatImageView>(R.id.iv_img_ocr_img).visibility = View.INVISIBLE
            startScanAnimation()
        } else {
            layoutView.findViewById<AppCompatImageView>(R.id.iv_img_ocr_img).visibility = View.INVISIBLE
            layoutView.findViewById<RevealView>(R.id.iv_img_ocr_text).visibility = View.VISIBLE
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    private fun startScanAnimation() {
        // Returns early so repeated calls during a running sweep do not start a second overlapping
        // one.
        if (::valueAnim.isInitialized && valueAnim.isRunning) {
            return
        }
        layoutView.findViewById<RevealView>(R.id.iv_img_ocr_text).visibility = View.VISIBLE
        layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_alpha_img).visibility = View.VISIBLE
        layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_img).visibility = View.VISIBLE

        // Counts from the RevealView height down to 0 over 2000 ms. With a height of 400 and a
        // value of 100, the overlay gets a height of 100 and a topMargin of 300, so it stays
        // anchored at the bottom while it shrinks.
        valueAnim = ValueAnimator.ofInt(layoutView.findViewById<RevealView>(R.id.iv_img_ocr_text).height, 0)
        valueAnim.duration = 2000
        valueAnim.addUpdateListener {
            val value = it.animatedValue as Int
            if (layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_alpha_img) != null) {

                val layoutParams = layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_alpha_img)
                        .layoutParams as FrameLayout.LayoutParams
                layoutParams.height = value
                layoutParams.topMargin = layoutView.findViewById<RevealView>(R.id.iv_img_ocr_text).height - value
                layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_alpha_img).layoutParams = layoutParams
                // At 0 the overlay and the bar are hidden, and the overlay height is reset to the
                // full height so the next sweep starts from a full overlay.
                if (value == 0) {
                    layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_alpha_img).visibility = View.GONE
                    layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_img)?.visibility = View.GONE
                    val alphaParams = layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_alpha_img)
                            .layoutParams as FrameLayout.LayoutParams
                    alphaParams.height = layoutView.findViewById<RevealView>(R.id.iv_img_ocr_text).height
                    layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_alpha_img).layoutParams = alphaParams
                }
            }
        }


        // Moves the scan bar from the top to the bottom of the RevealView in the same 2000 ms as
        // the overlay. Because fillAfter is false, the bar does not stay at the end position.
        val translateAnimation = TranslateAnimation(
                0F, 0F,
                0F, layoutView.findViewById<RevealView>(R.id.iv_img_ocr_text).height.toFloat()
        )
        translateAnimation.duration = 2000
        translateAnimation.fillAfter = false
        // The drawable is decoded and scaled to the RevealView's size only once. If decoding
        // returns null, the !! throws.
        if (bitmap == null) {
            val decoded = BitmapFactory.decodeResource(resources, R.drawable.banner_marketing_2_doc)!!
            bitmap = Bitmap.createScaledBitmap(
                    decoded,
                    layoutView.findViewById<RevealView>(R.id.iv_img_ocr_text).width,
                    layoutView.findViewById<RevealView>(R.id.iv_img_ocr_text).height, false
            )
        }
        layoutView.findViewById<RevealView>(R.id.iv_img_ocr_text).setSecondBitmap(bitmap!!)
        // Drives the reveal from 0 to 100 percent in the same 2000 ms, so the text appears in step
        // with the bar and the overlay.
        val percentage = ValueAnimator.ofInt(0, 100)
        percentage.duration = 2000
        percentage.addUpdateListener {
            val value = it.animatedValue as Int
            layoutView.findViewById<RevealView>(R.id.iv_img_ocr_text).setPercentage(value);
        }

        // All three animations start back to back with equal durations, so they run side by side.
        layoutView.findViewById<AppCompatImageView>(R.id.iv_scan_img).startAnimation(translateAnimation)
        valueAnim.start()
        percentage.start()
    }
}
