package com.zoho.android.documentscanner.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.widgets.CustomTextView

class OnboardingTranslateFragment : BaseFragment() {

  private var isTransAnimFinished = false
  private var layoutView: View? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.onboarding_translate_layout, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    layoutView = view
    // Tag 2 marks this page; the sign page sets 3.
    view.tag = 2

    view.findViewById<CustomTextView>(R.id.tvTitle).text = mActivity?.resources?.getText(R.string.translate_to_any_language_title)
    view.findViewById<CustomTextView>(R.id.tvDesc).text = mActivity?.resources?.getText(R.string.scan_and_translate_desc)

  }

  /**
   * The array order is the order the languages are shown in.
   */
  var arrLanguages = intArrayOf(
      R.drawable.banner_marketing_3_chinese,
      R.drawable.banner_marketing_3_french,
      R.drawable.banner_marketing_3_german,
      R.drawable.banner_marketing_3_japanese,
      R.drawable.banner_marketing_3_spanish
  )

  fun translateImages(){
    // The flag is set on the first call, and with no else branch later calls do nothing.
    if(!isTransAnimFinished) {
      layoutView?.findViewById<FrameLayout>(R.id.fl_translate)?.visibility = View.VISIBLE
      isTransAnimFinished = true

      // load the animation
      val translateFromLeft = AnimationUtils.loadAnimation(mActivity, R.anim.slide_from_left)
      val translateFromRight = AnimationUtils.loadAnimation(mActivity, R.anim.slide_from_right)
      translateFromLeft.duration = 500
      translateFromRight.duration = 500

      layoutView?.findViewById<ImageView>(R.id.iv_hello)?.startAnimation(translateFromLeft)
      layoutView?.findViewById<ImageView>(R.id.iv_phone_body)?.startAnimation(translateFromRight)

      //Animation Listener
      translateFromLeft.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {

          // Only the left slide's end starts the language cycle. Both slides last 500 ms, so the
          // right slide needs no listener.
          if(layoutView?.findViewById<ImageView>(R.id.iv_language) != null) {
            animate(layoutView?.findViewById<ImageView>(R.id.iv_language)!!, arrLanguages, 0, true)
          }
        }
        override fun onAnimationRepeat(animation: Animation) {}
      })

    }
  }

  // animation using alpha
  fun animate(imageView: ImageView, images: IntArray, imageIndex: Int, forever: Boolean) {
    //  imageView <-- The View which displays the images
    //  images[] <-- Holds R references to the images to display
    //  imageIndex <-- index of the first image to show in images[]
    //  forever <-- If equals true then after the last image it starts all over again with the first image resulting in an infinite loop. You have been warned.
    var imageIndex = imageIndex
    // The drawable is swapped before the fade-in, so each one appears from alpha 0. imageIndex
    // must be a valid index, and an empty array throws here.
    imageView.setImageResource(images[imageIndex])
    val fadein = AlphaAnimation(0f, 1f)
    fadein.interpolator = DecelerateInterpolator()
    val duration = 500
    fadein.duration = duration.toLong()
    val fadeout = AlphaAnimation(1f, 0f)
    fadeout.interpolator = AccelerateInterpolator()
    // Fade-out waits for the 500 ms fade-in, so one pass of the set lasts 1000 ms per image.
    fadeout.startOffset = duration.toLong()
    fadeout.duration = duration.toLong()
    // false lets each child keep its own interpolator: decelerating in, accelerating out.
    val animation = AnimationSet(false)
    animation.addAnimation(fadein)
    animation.addAnimation(fadeout)
    animation.repeatCount = 1
    imageView.animation = animation
    animation.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation) {}
      override fun onAnimationEnd(animation: Animation) {
        // Moves on while a next index exists. With the five drawables, indices 0 to 4 play in
        // turn, and after 4 the cycle restarts at 0 when forever is true, so it never stops.
        if (images.size - 1 > imageIndex) {
          animate(imageView, images, ++imageIndex, forever) //  Calls itself until it gets to the end of the array
        } else {
          if (forever == true) {
            animate(imageView, images, 0, forever) //  Calls itself to start the animation all over again in a loop if forever = true
          }
        }
      }
      override fun onAnimationRepeat(animation: Animation) {}
    })
  }
}
