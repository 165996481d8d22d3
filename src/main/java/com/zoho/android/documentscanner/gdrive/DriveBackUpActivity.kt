package com.zoho.android.documentscanner.gdrive

import android.content.Intent
import android.os.Bundle
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.views.DriveBackUpView

/**
 * The Google Drive backup settings screen (phones; tablets show DriveBackUpView inline). The view
 * holds the backup switches and the sync state; this screen hands it the sign-in result and its
 * resume and destroy.
 */
class DriveBackUpActivity : BaseActivity() {
    private lateinit var driveBackUpView: DriveBackUpView

    override fun onCreate(savedInstanceState: Bundle?) {
        startTransitionAnimationFromActivity(this)
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        setForTabletDevices(this)
        driveBackUpView = DriveBackUpView(this)
        setContentView(driveBackUpView)
    }

    override fun onResume() {
        super.onResume()
        driveBackUpView.onResume()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        driveBackUpView.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        driveBackUpView.onDestroy()
        super.onDestroy()
    }
}
