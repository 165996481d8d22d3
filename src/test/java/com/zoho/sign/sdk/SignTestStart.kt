package com.zoho.sign.sdk

import android.content.ComponentName
import android.content.Intent
import androidx.room.ExperimentalRoomApi
import androidx.room.MultiInstanceInvalidationService
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.sign.sdk.database.ZSSDKDatabase
import com.zoho.sign.sdk.repository.ZSSDKRepository
import com.zoho.sign.sdk.util.ZSSDKUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The app's start (manifest providers), then the e-sign SDK set up as the app does once a user
// has signed in (SignSDKClient.initSignSDK). Robolectric binds no service by itself, so Room's
// invalidation service, which ZSSDK's database binds, is bound here as a device would.
@OptIn(ExperimentalRoomApi::class)
fun startSignSdk(): DocScanApplication {
    forgetSignSdkSingletons()
    startProviders()
    val app = RuntimeEnvironment.getApplication() as DocScanApplication
    app.signSDK!!.initSignSDK()
    bindRoomInvalidationService(app)
    return app
}

@OptIn(ExperimentalRoomApi::class)
fun bindRoomInvalidationService(app: DocScanApplication) {
    val bind = Intent(app, MultiInstanceInvalidationService::class.java)
    val service = Robolectric.buildService(MultiInstanceInvalidationService::class.java, bind).create().get()
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
        ComponentName(app, MultiInstanceInvalidationService::class.java), service.onBind(bind))
}

// ZSSDK's singletons keep the first test's context and database, and the older SDK's database has
// the same file name, so a table an earlier test made in that file could stand in for ZSSDK's.
// They are made again here, as a fresh process would, for this test's application.
private fun forgetSignSdkSingletons() {
    for (holder in listOf(ZSSDK::class.java, ZSSDKUtil::class.java, ZSSDKRepository::class.java, ZSSDKDatabase::class.java)) {
        holder.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}
