/*
 * Plays the cloud-sync onboarding page's intro animation and sizes its image area after layout.
 * The cloud image slides in from the top over 500 ms. When the slide ends, the sync icon is shown
 * and rotated, and 500 ms later the dotted lines fade in over 300 ms. Separately, a one-shot
 * layout listener copies the cloud image's size onto the sync frame and passes the stacked image
 * heights to setOnBoardingImageViewHeight.
 */
package com.zoho.android.documentscanner.fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.zoho.android.documentscanner.R

class OnboardingCloudSyncFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.onboarding_cloud_sync_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val cloudSyncImg = view.findViewById<ImageView>(R.id.cloud_sync_img)
        val cloudImg = view.findViewById<ImageView>(R.id.cloud_img)
        val anim = AnimationUtils.loadAnimation(mActivity, R.anim.slide_from_top)
        // Overrides the duration set in slide_from_top; every later step waits for this slide's
        // end callback.
        anim.duration = 500
        cloudImg.startAnimation(anim)
        // Built here but started only from the delayed runnable, after the sync icon has begun
        // rotating.
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        // fade in, slowing down towards the end
        alphaAnimation.interpolator = DecelerateInterpolator()
        alphaAnimation.duration = 300
        anim.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                cloudSyncImg.visibility = View.VISIBLE
                cloudSyncImg.startAnimation(AnimationUtils.loadAnimation(mActivity,R.anim.rotate))

                // A Handler made with no looper binds to the calling thread; onAnimationEnd runs
                // on the UI thread, so the view updates posted below also run there.
                val handler = Handler()
                handler.postDelayed({
                    view.findViewById<LinearLayout>(R.id.ll_dotted_lines).visibility = View.VISIBLE
                    view.findViewById<LinearLayout>(R.id.ll_dotted_lines).startAnimation(alphaAnimation)
                }, 500)
            }

            override fun onAnimationStart(animation: Animation) {
            }

        })

        val root = view.findViewById<RelativeLayout>(R.id.cloud_sync_mainLayout)
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on the first callback so sizing runs once; otherwise assigning
                // layoutParams below would request another layout and re-run this on every pass.
                root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                var params: RelativeLayout.LayoutParams = view.findViewById<FrameLayout>(R.id.fl_cloud_sync).layoutParams as RelativeLayout.LayoutParams
                params.width = cloudImg.width
                params.height = cloudImg.height
                view.findViewById<FrameLayout>(R.id.fl_cloud_sync).layoutParams = params
                // Sum of the three stacked views' measured heights, e.g. 180 + 40 + 160 = 380 px.
                var totalHeight = view.findViewById<ImageView>(R.id.cloud_img).height + view.findViewById<LinearLayout>(R.id.ll_dotted_lines).height + view.findViewById<ImageView>(R.id.cloud_doc).height
                setOnBoardingImageViewHeight(totalHeight)
            }
        })
    }

}
