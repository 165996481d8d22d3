package com.zoho.sign.sdk

import android.content.ComponentName
import android.content.Intent
import androidx.room.ExperimentalRoomApi
import androidx.room.MultiInstanceInvalidationService
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.activities.startProviders
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The app's start (manifest providers), then the e-sign SDK set up as the app does once a user
// has signed in (SignSDKClient.initSignSDK). Robolectric binds no service by itself, so Room's
// invalidation service, which ZSSDK's database binds, is bound here as a device would.
@OptIn(ExperimentalRoomApi::class)
fun startSignSdk(): DocScanApplication {
    startProviders()
    val app = RuntimeEnvironment.getApplication() as DocScanApplication
    app.signSDK!!.initSignSDK()
    val bind = Intent(app, MultiInstanceInvalidationService::class.java)
    val service = Robolectric.buildService(MultiInstanceInvalidationService::class.java, bind).create().get()
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
        ComponentName(app, MultiInstanceInvalidationService::class.java), service.onBind(bind))
    return app
}
