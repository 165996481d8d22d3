package com.zoho.android.documentscanner.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ActivityCameraBinding
import com.zoho.android.documentscanner.fragments.CameraViewFragment

/**
 * The scanning screen: it holds the camera fragment, which gets this screen's extras (folder,
 * document, business-card and shortcut flags) as its arguments. The camera permission is asked
 * for first; when it is refused, a dialog offers the app's system settings or closes the screen.
 */
class CameraViewActivity : BaseActivity() {

    private lateinit var mBinding: ActivityCameraBinding

    /**
     * True while the permission dialog is up, so resuming does not stack a second one.
     */
    var isPermissionDialogShowing: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        setOrientationBasedOnDeviceType()
        super.onCreate(savedInstanceState)
        mBinding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        if (hasCameraPermission()) {
            showCameraFragment()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the settings page with the permission granted.
        if (hasCameraPermission() && !isPermissionDialogShowing) showCameraFragment()
    }

    private fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    private fun showCameraFragment() {
        if (supportFragmentManager.findFragmentByTag(CAMERA_FRAGMENT_TAG) != null) return
        val fragment = CameraViewFragment()
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction()
            .replace(R.id.cameraFragmentContainer, fragment, CAMERA_FRAGMENT_TAG)
            .commitAllowingStateLoss()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CAMERA_PERMISSION) return
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showCameraFragment()
        } else {
            showPermissionDialog()
        }
    }

    private fun showPermissionDialog() {
        isPermissionDialogShowing = true
        AlertDialog.Builder(this)
            .setTitle(R.string.scan_camera_permission_title)
            .setMessage(R.string.scan_camera_permission_body)
            .setCancelable(false)
            .setPositiveButton(R.string.scan_camera_permission_settings, CameraPermissionDialogListener(this, 0))
            .setNegativeButton(R.string.cancel, CameraPermissionDialogListener(this, 1))
            .show()
    }

    companion object {
        private const val REQUEST_CAMERA_PERMISSION = 1
        private const val CAMERA_FRAGMENT_TAG = "CameraViewFragment"

        /**
         * Without the camera the screen has nothing to show, so it closes.
         */
        @JvmStatic
        fun onPermissionDialogCancelled(activity: CameraViewActivity) {
            activity.isPermissionDialogShowing = false
            activity.finish()
        }
    }
}
