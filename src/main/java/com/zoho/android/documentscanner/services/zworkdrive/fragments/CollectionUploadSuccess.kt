/*
 * Plays a success animation and then closes the host activity. As the Lottie animation runs, the
 * update listener waits until the animation reaches 65 percent of its progress, then reveals the
 * success text and plays a pop-up animation on it. When that text animation ends, a Timer finishes
 * the activity one second later.
 */
package com.zoho.android.documentscanner.services.zworkdrive.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.FragmentCollectionUploadSuccessBinding
import com.zoho.android.documentscanner.fragments.BaseFragment
import java.util.Timer
import java.util.TimerTask

class CollectionUploadSuccess: BaseFragment() {
    private lateinit var cupsBinding: FragmentCollectionUploadSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val cupsView = inflater.inflate(R.layout.fragment_collection_upload_success, container, false)
        cupsBinding = FragmentCollectionUploadSuccessBinding.bind(cupsView)
        return cupsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The update listener fires on every animation frame, so this flag makes sure the text is
        // revealed and animated only once.
        var lottyRevealed = false
        cupsBinding.lottieAnimationView.addAnimatorUpdateListener { animator ->
            if (!lottyRevealed) {
                // The text appears part of the way through the Lottie animation, once its progress
                // fraction reaches 0.65, rather than after it ends.
                if (animator.animatedFraction >= 0.65f) {
                    lottyRevealed = true
                    cupsBinding.uploadSuccessTxt.visibility = View.VISIBLE
                    val anim: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.pop_up)
                    anim.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {

                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            // The one-shot Timer finishes the activity on its own background
                            // thread after 1000 ms.
                            val timer = Timer()
                            timer.schedule(object : TimerTask() {
                                override fun run() {
                                    // Cancelling inside run ends the Timer's thread after the
                                    // task's single run.
                                    timer.cancel()
                                    // A safe call is used because the fragment may already be
                                    // detached from its activity when the delay ends.
                                    activity?.finish()
                                }
                            }, 1000)
                        }

                        override fun onAnimationRepeat(animation: Animation?) {

                        }
                    })
                    cupsBinding.uploadSuccessTxt.startAnimation(anim)
                }
            }
        }
    }
}
