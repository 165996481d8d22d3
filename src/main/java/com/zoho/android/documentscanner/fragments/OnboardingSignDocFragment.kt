/*
 * Shows the sign-document onboarding page and, on the first call to translateSignImage, plays a
 * chained entrance: the sign image slides in from the right over 500 ms, then turns to -15 degrees
 * over 300 ms and holds there. Only when that turn ends does the GIF load into its view. Later
 * calls skip both animations and load the GIF at once. translateSignImage depends on onViewCreated
 * having stored the inflated view in layoutView; until then every lookup yields null and no
 * animation starts. getBytesFromGifFile supplies the GIF bytes on both paths.
 */
package com.zoho.android.documentscanner.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView
import com.zoho.android.documentscanner.R
import com.bumptech.glide.Glide
import com.zoho.android.documentscanner.gif.GifImageView
import com.zoho.android.documentscanner.widgets.CustomTextView

class OnboardingSignDocFragment : BaseFragment() {

  /**
   * Set before any view lookup, so the slide-and-rotate sequence is tried at most once per
   * fragment instance, even when the view is not ready yet.
   */
  private var isTransAnimFinished = false
  var layoutView: View? = null
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.onboarding_sign_doc_layout, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    layoutView = view
    view.tag = 3
    view.findViewById<CustomTextView>(R.id.tvTitle).text = mActivity?.resources?.getText(R.string.sign_document_title)
    view.findViewById<CustomTextView>(R.id.tvDesc).text = mActivity?.resources?.getText(R.string.sign_documents_desc)
  }

  fun translateSignImage(){
    if(!isTransAnimFinished) {
      isTransAnimFinished = true
      layoutView?.findViewById<AppCompatImageView>(R.id.iv_sign_doc)?.visibility = View.VISIBLE

      // load the animation
      val animSlide: Animation = AnimationUtils.loadAnimation(activity, R.anim.slide_from_right)
      // Overrides whatever duration the XML animation declares.
      animSlide.duration = 500
      // start animation
      layoutView?.findViewById<AppCompatImageView>(R.id.iv_sign_doc)?.startAnimation(animSlide)

      //Animation Listener
      animSlide.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
          //rotate
          val rotate = RotateAnimation(
            0f, -15f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
          ).apply {
            duration = 300
            // Pivots of 0.5 relative to self turn the image about its centre, and fillAfter keeps
            // it tilted at -15 degrees once the rotation ends.
            fillAfter = true
            interpolator = LinearInterpolator()
          }
          layoutView?.findViewById<AppCompatImageView>(R.id.iv_sign_doc)?.startAnimation(rotate)

          // The listener is attached after startAnimation, but it is still in place before the 300
          // ms rotation finishes.
          rotate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
              try {
                // The GIF's bytes go to the view as an animated drawable, which plays while shown.
                layoutView?.findViewById<GifImageView>(R.id.gif_image_view)?.let { Glide.with(this@OnboardingSignDocFragment).asGif().load(getBytesFromGifFile()).into(it) }
              } catch (e: Exception) {
                e.printStackTrace()
              }
            }
            override fun onAnimationRepeat(animation: Animation) {}
          })
        }
        override fun onAnimationRepeat(animation: Animation) {}
      })

    } else {
      // Each repeat call loads the GIF again from fresh bytes.
      layoutView?.findViewById<GifImageView>(R.id.gif_image_view)?.let { Glide.with(this).asGif().load(getBytesFromGifFile()).into(it) }
    }
  }

  fun getBytesFromGifFile(): ByteArray {
    val iS = resources.openRawResource(R.raw.sign)
    // The buffer is sized from available() and filled by a single read call.
    val bytes = ByteArray(iS.available())
    iS.read(bytes)
    iS.close()
    return bytes
  }

}
