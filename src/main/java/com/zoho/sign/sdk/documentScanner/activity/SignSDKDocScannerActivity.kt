/*
 * Hosts the document scanning flow in a single frame, swapping between camera capture, capture
 * review and crop fragments as they report their actions back through the listener interfaces this
 * activity implements. The view model is created in onCreate before any fragment is shown, and
 * holds the captured images and page counters that back navigation edits. On a fresh start it
 * checks storage and camera permissions and either opens the camera screen or requests them. On
 * recreation it re-shows the fragment that was on top. If a permission is denied and no rationale
 * is to be shown, a confirmation dialog appears, and its positive click, which shares request code
 * 24, runs the back handling.
 */
package com.zoho.sign.sdk.documentScanner.activity

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.documentScanner.fragments.SignSDKCameraCaptureFragment
import com.zoho.sign.sdk.documentScanner.fragments.SignSDKCaptureFragment
import com.zoho.sign.sdk.documentScanner.fragments.SignSDKCropFragment
import com.zoho.sign.sdk.documentScanner.fragments.SignSDKScannerActionClickListener
import com.zoho.sign.sdk.documentScanner.viewmodel.SignSDKDocScannerViewModel
import com.zoho.sign.sdk.extension.getCurrentFragment
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.fragment.SignSDKConformationAlertDialogFragment
import com.zoho.sign.sdk.interfaces.SignSDKDialogOnClickListener

class SignSDKDocScannerActivity : SignSDKBaseActivity(), SignSDKScannerActionClickListener,
    SignSDKDialogOnClickListener {

    /**
     * Scoped to this activity through ViewModelProvider(this), so it survives recreation alongside
     * the restored fragments.
     */
    private lateinit var viewModel: SignSDKDocScannerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_sdk_doc_scanner)
        setupScanner(savedInstanceState)
    }

    /**
     * Every back press closes the top fragment, and the activity finishes unless that fragment
     * reported the back as handled. Any fragment type not matched below leaves handled false, so
     * the activity finishes.
     */
    override fun onBackPressed() {
        val tvc = supportFragmentManager.getCurrentFragment(R.id.signSdkDocScannerFrame)
        var handled = false
        when (tvc) {
            is SignSDKCaptureFragment -> handled = tvc.canGoBack()
            is SignSDKCropFragment -> {
                // When not editing, backing out of crop drops the image at index pageCount and
                // moves pageIndex back by one before the crop fragment closes.
                if (!viewModel.editing) {
                    viewModel.capturedImages.removeAt(viewModel.pageCount)
                    viewModel.pageIndex--
                }
                handled = tvc.isCropEnabled()
            }
        }
        closeFragment()
        if (handled.not()) {
            finish()
        }
    }

    /**
     * All three permissions must be granted, and the individual checks are reached only on API 23
     * or newer.
     */
    private fun hasAllPermissions(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                checkSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    private fun setupScanner(bundle: Bundle?) {
        initViewModel()
        showInitialScreen(bundle)
    }

    /**
     * A null bundle means a fresh start, so the event is logged and the screen is chosen by
     * permission state. After recreation the restored top fragment picks the screen. A crop
     * fragment matches no branch, so nothing new is shown.
     */
    private fun showInitialScreen(bundle: Bundle?) {
        if (bundle == null) {
            addEvent(viewModel.logTag)
            if (hasAllPermissions()) {
                showCameraCaptureFragment()
            } else {
                requestCameraPermissions()
            }
        } else {
            when (supportFragmentManager.getCurrentFragment(R.id.signSdkDocScannerFrame)) {
                is SignSDKCameraCaptureFragment -> showCameraCaptureFragment()
                is SignSDKCaptureFragment -> showCaptureFragment()
            }
        }
    }

    /**
     * Each screen replaces the one frame and is pushed on the back stack under its tag. When
     * animated, only the enter animation and the pop-exit slide are set.
     */
    private fun replaceFragment(fragment: Fragment, tag: String, shouldAnimate: Boolean) {
        val ft = supportFragmentManager.beginTransaction()
        if (shouldAnimate) {
            ft.setCustomAnimations(
                R.anim.sign_sdk_left_to_right_enter,
                0,
                0,
                R.anim.sign_sdk_slide_out_right
            )
        }
        ft.replace(R.id.signSdkDocScannerFrame, fragment)
        ft.addToBackStack(tag)
        ft.commit()
    }

    /**
     * Code 24 lets onRequestPermissionsResult recognize this request.
     */
    private fun requestCameraPermissions() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE,
                CAMERA
            ),
            24
        )
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(SignSDKDocScannerViewModel::class.java)
    }

    /**
     * Listeners are set on every attach, including fragments the system restores after recreation,
     * so callbacks reach the current activity instance.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        when (fragment) {
            is SignSDKCaptureFragment -> {
                fragment.setActionClickListener(this)
            }
            is SignSDKCameraCaptureFragment -> fragment.setListener(this)
            is SignSDKCropFragment -> fragment.setActionClickListener(this)
            is SignSDKConformationAlertDialogFragment -> fragment.setListener(this)
        }
    }


    /**
     * Only the permission dialog uses code 24, and confirming it runs the same path as a back
     * press.
     */
    override fun positiveClickListener(value: Any, fieldType: String, requestCode: Int) {
        if (requestCode == 24) {
            onBackPressed()
        }
    }

    /**
     * Nothing happens on cancel, and the permission dialog is created with its cancel button
     * disabled.
     */
    override fun cancelClickListener(tag: String?, requestCode: Int) {
    }

    /**
     * The camera screen is shown without animation.
     */
    private fun showCameraCaptureFragment() {
        replaceFragment(
            SignSDKCameraCaptureFragment(),
            "signSdkCameraCaptureFragment",
            false
        )
    }

    private fun showCaptureFragment() {
        replaceFragment(
            SignSDKCaptureFragment(),
            "signSdkCaptureFragment",
            true
        )
    }

    private fun showCropFragment() {
        replaceFragment(
            SignSDKCropFragment(),
            "signSdkCropFragment",
            true
        )
    }

    /**
     * Cancelling capture leads to crop, the same as a completed scan.
     */
    override fun onCaptureCancelled() {
        showCropFragment()
    }

    override fun onCropCompleted() {
        closeFragment()
    }

    override fun onScanCompleted() {
        showCropFragment()
    }

    fun onScannerMessage(message: String?, code: Int) {
    }

    /**
     * Dismissing a scan returns to the capture review screen.
     */
    override fun onScanDismissed() {
        showCaptureFragment()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results for any other request code are ignored.
        if (requestCode == 24) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty()) {
                // All granted, so open the camera screen.
                if (grantResults.count { it != PackageManager.PERMISSION_GRANTED } == 0) {
                    showCameraCaptureFragment()
                } else {
                    // Denied entries are scanned in order. For example, with results [granted,
                    // denied, granted], only index 1 is checked. If no rationale is to be shown
                    // for it, the dialog opens. Otherwise the flag is set to request again.
                    var shouldRequest = false
                    for (i in grantResults.indices) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (!shouldShowRequestPermissionRationale(permissions[i])) {
                                    // The tag lookup prevents a second dialog when another result
                                    // arrives while one is already showing.
                                    if (supportFragmentManager.findFragmentByTag("sdkConformationAlertDialogFragment") == null) {
                                        signSDKUtil.showConformationAlertDialog(
                                            this@SignSDKDocScannerActivity,
                                            getString(R.string.zsign_sdk_permission_required_title),
                                            getString(R.string.zsign_sdk_permission_required_message),
                                            isCancelButtonEnable = false,
                                            requestCode = 24
                                        ).show(
                                            supportFragmentManager,
                                            "sdkConformationAlertDialogFragment"
                                        )
                                        // Returning here skips the re-request for every remaining
                                        // permission.
                                        return
                                    }
                                } else {
                                    shouldRequest = true
                                }
                            } else {
                                // Below API 23 a denial always leads to asking again.
                                shouldRequest = true
                            }
                        }

                    }
                    // The whole set of three permissions is requested again, not only the denied
                    // ones.
                    if (shouldRequest) {
                        requestCameraPermissions()
                    }
                }
            } else {
                // Empty results mean the request was cancelled, so the user is told and the
                // scanner closes.
                showToast(this, getString(R.string.zsign_sdk_permission_denied_message))
                finish()
            }
        }
    }


}
