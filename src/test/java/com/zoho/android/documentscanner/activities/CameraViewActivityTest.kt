package com.zoho.android.documentscanner.activities

import android.Manifest
import android.content.pm.PackageManager
import com.zoho.android.documentscanner.fragments.CameraViewFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

// The scan screen: the camera once the permission is granted, the permission dialog when refused.
@RunWith(RobolectricTestRunner::class)
class CameraViewActivityTest {

    @Test
    fun withTheCameraPermissionTheCameraShows() {
        startProviders()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

        val activity = Robolectric.buildActivity(CameraViewActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        assertTrue(shownFragments(activity).toString(), shownFragments(activity).any { it is CameraViewFragment })
    }

    @Test
    fun refusingTheCameraPermissionShowsThePermissionDialog() {
        startProviders()
        val activity = Robolectric.buildActivity(CameraViewActivity::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()

        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertTrue(activity.isPermissionDialogShowing)
        assertFalse(shownFragments(activity).any { it is CameraViewFragment })
    }
}
