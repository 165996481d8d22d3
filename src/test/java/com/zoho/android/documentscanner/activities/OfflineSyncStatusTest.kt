/*
 * Starts the app and checks that the shared sync status is not already NO_INTERNET. It then makes
 * Robolectric's ConnectivityManager report the active network with empty capabilities and calls
 * onLost on every registered network callback, as the system would. After the main looper drains,
 * the same status object read at the start must hold NO_INTERNET.
 */
package com.zoho.android.documentscanner.activities

import android.net.ConnectivityManager
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.helpers.PendingSyncStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A screen follows the network (BaseActivity.listenForNetworkChanges): when the home screen's
 * network is lost, the shared sync status reads NO_INTERNET.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineSyncStatusTest {

    @Test
    fun goingOfflineShowsNoInternet() {
        launchStart()
        val status = DocScanApplication.docScanApplication.syncStatusObserver.getSyncStatus()
        assertNotEquals(PendingSyncStatus.NO_INTERNET, status.value)

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        // Empty capabilities carry no internet capability, so a callback that rechecks the network
        // also finds it offline.
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        ShadowLooper.idleMainLooper()

        assertEquals(PendingSyncStatus.NO_INTERNET, status.value)
    }
}
