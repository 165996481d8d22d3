package com.zoho.android.documentscanner.gdrive

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.fragments.ActivityTransitions
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.views.DriveBackUpView

/**
 * The Drive backup screen: hosts DriveBackUpView (switches, "back up now", last-sync text) and
 * forwards the activity callbacks it needs. Settings open it with startActivityForResult(…, 1001);
 * the view sets RESULT_OK after an upload when the screen was opened from the home screen
 * (extra "isFromHomeScreen").
 */
class DriveBackUpActivity : BaseActivity() {

    private lateinit var driveBackUpView: DriveBackUpView

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so the inflated views pick it up.
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.openDriveBackUpTransition(this)
        }
        driveBackUpView = DriveBackUpView(this)
        driveBackUpView.setIsFromHomeScreen(intent?.getBooleanExtra(EXTRA_FROM_HOME_SCREEN, false) ?: false)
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
        if (::driveBackUpView.isInitialized) {
            driveBackUpView.onDestroy()
        }
        super.onDestroy()
    }

    companion object {
        const val EXTRA_FROM_HOME_SCREEN = "isFromHomeScreen"
    }
}
