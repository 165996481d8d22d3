/*
 * Resumes the postponed enter transition once layout completes, naming the web view after the
 * document, then queues a runnable on the bottom navigation.
 */
package com.zoho.android.documentscanner.activities

import android.view.ViewTreeObserver

class ElementTransitionLayoutListener(private val activity: TableEditActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Detaching here stops later layout passes from repeating this work.
        activity.mBinding.webView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        activity.mBinding.webView.transitionName = activity.tabledoc?.documentName
        activity.startPostponedEnterTransition()

        activity.mBinding.editDocBottomNavigation.post(
            ActivityActionRunnable(
                4,
                activity,
                activity.mBinding.editDocBottomNavigation
            )
        )
    }
}
