package com.zoho.android.documentscanner.fragments

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout

/**
 * A listener class for hiding layouts.
 *
 * @property myView The RelativeLayout to hide.
 * @property fragment The fragment that uses this animation listener.
 */
class RecoverLayoutInvisibleAnimListener(
    private val myView: RelativeLayout,
    private val fragment: TrashFragment
) : Animator.AnimatorListener {

    // Called when the animation starts. Does nothing.
    override fun onAnimationStart(animation: Animator) {
    }

    // Called when the animation ends. Sets the visibility of myView to GONE and invalidates the RecyclerView.
    override fun onAnimationEnd(animation: Animator) {
        // The view is hidden on end and on cancel alike, so an interrupted animation never leaves
        // the layout showing. The invalidate makes the list redraw into the freed space.
        myView.visibility = View.GONE
        fragment.mBinding.rvTrashList.invalidate()
    }

    // Called when the animation is canceled. Sets the visibility of myView to GONE and invalidates the RecyclerView.
    override fun onAnimationCancel(animation: Animator) {
        myView.visibility = View.GONE
        fragment.mBinding.rvTrashList.invalidate()
    }

    // Called when the animation is repeated. Does nothing.
    override fun onAnimationRepeat(animation: Animator) {
        // Do nothing
    }
}
