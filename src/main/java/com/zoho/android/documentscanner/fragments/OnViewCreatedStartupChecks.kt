/*
 * Decides what happens right after the document list's view is created. Pending temporary pages
 * reopen the camera. Otherwise a fresh launch either shows a full-screen startup progress dialog
 * or opens the camera directly. Both branches require didHandleInitialLaunch to be false and call
 * DocScanApplication.markInitialLaunchHandled. Returning after the dialog skips the camera branch
 * for that call.
 */
package com.zoho.android.documentscanner.fragments

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import callbacks.DismissedCallback
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.DismissRunnable

/** Startup checks run on the main thread from [DocumentListFragment.onViewCreated]. */
internal fun DocumentListFragment.onViewCreatedStartupChecks(
    hasTempPages: Boolean,
    savedInstanceState: Bundle?,
    isNeedToShowSecurityQuestion: Boolean,
) {
    // Leftover temporary pages take priority: the camera opens and no other check runs.
    if (hasTempPages) {
        openCamera()
        return
    }
    // A null saved state with no configuration change means a fresh creation, not a rotation or a
    // restore.
    val isFirstLoad = savedInstanceState == null
    val isConfigChange = activity?.isChangingConfigurations == true
    if (isFirstLoad && !isConfigChange) {
        // The dialog is shown only to a signed-in user whose lock session has expired.
        if (!DocScanApplication.didHandleInitialLaunch && ZLoginHelper.isSignedIn(requireContext()) && appPref.isLockSessionExpired) {
            val onDismissed = DismissedCallback(2, this, isNeedToShowSecurityQuestion)
            val mDialog = Dialog(
                requireContext(),
                android.R.style.Theme_Black_NoTitleBar_Fullscreen,
            )
            mDialog.apply {
                setContentView(R.layout.dialog_progress_startup)
                // The transparent window background lets only the layout's own content show over
                // the fullscreen theme.
                window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                setCancelable(false)
            }
            val progressBar = mDialog.findViewById<ProgressBar>(R.id.progressBar)
            val tvLoading = mDialog.findViewById<TextView>(R.id.tvLoading)
            tvLoading.alpha = 0f
            tvLoading.animate().alpha(1f).setDuration(800).start()
            // The progress bar pulses between 1x and 1.2x scale, 600 ms each way, with no end. The
            // label fades in over 800 ms.
            val scaleAnim = ObjectAnimator.ofPropertyValuesHolder(
                progressBar,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f),
            )
            scaleAnim.duration = 600
            scaleAnim.repeatCount = ValueAnimator.INFINITE
            scaleAnim.repeatMode = ValueAnimator.REVERSE
            scaleAnim.interpolator = AccelerateDecelerateInterpolator()
            scaleAnim.start()
            mDialog.show()
            // After 6000 ms the runnable receives the animator, the dialog and the callback. The
            // dialog is not cancelable, so it cannot be closed earlier with back.
            Handler(Looper.getMainLooper()).postDelayed(
                DismissRunnable(scaleAnim, mDialog, onDismissed),
                6000,
            )
            appPref.markStartupDialogShown()
            DocScanApplication.markInitialLaunchHandled()
            return
        }
    }
    // Auto-opening the camera needs the same fresh-start conditions, plus no pending security
    // question, no shortcut-driven search, and appPref.hintQuestion set.
    if (isFirstLoad && !isConfigChange &&
        !DocScanApplication.didHandleInitialLaunch &&
        !isNeedToShowSecurityQuestion &&
        !this.isToSearchFromShortcut && appPref.hintQuestion
    ) {
        // This applies only at the root list (folderId 0) and not from a shortcut. With app lock
        // on, markAppLockShowsFirstTime is called instead of opening the camera.
        if (DocumentListFragment.needToLaunchCameraView && this.folderId == 0L &&
            !this.isFromShortcut
        ) {
            if (!AppLockPreferences.getInstance(mActivity!!).isAppLock) {
                openCamera()
            } else {
                this.markAppLockShowsFirstTime()
            }
            DocScanApplication.markInitialLaunchHandled()
        }
    }
}
