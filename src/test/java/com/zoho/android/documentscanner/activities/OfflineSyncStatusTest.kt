package com.zoho.android.documentscanner.activities

import android.app.Application
import com.zoho.android.documentscanner.helpers.PendingSyncStatus
import com.zoho.android.documentscanner.helpers.SyncStatusObserver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A screen that finds itself offline posts NoInternetRunnable (BaseActivity.handleNetworkState):
 * the shared sync status then reads NO_INTERNET.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineSyncStatusTest {

    @Test
    fun goingOfflineShowsNoInternet() {
        val observer = SyncStatusObserver()
        observer.setSyncStatus(PendingSyncStatus.SYNCING)

        NoInternetRunnable(observer).run()

        assertEquals(PendingSyncStatus.NO_INTERNET, observer.getSyncStatus().value)
    }
}
