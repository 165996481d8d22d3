package com.zoho.android.documentscanner.services.zoho_login

import android.content.Intent
import android.net.Uri
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.activities.startProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The sign-in redirect: a link naming an action and a user opens the home screen with it (marked as
// coming from the suite) and closes itself.
@RunWith(RobolectricTestRunner::class)
class OAuthHandleActivityTest {

    @Test
    fun aRedirectWithActionAndUserOpensHome() {
        startProviders()
        val link = Uri.parse("https://accounts.example/redirect?action=open&zuId=42")
        val activity = Robolectric.buildActivity(OAuthHandleActivity::class.java, Intent(Intent.ACTION_VIEW, link)).create().get()

        val home = shadowOf(activity).nextStartedActivity
        assertEquals(DocumentListActivity::class.java.name, home.component!!.className)
        assertEquals(link, home.data)
        assertTrue(home.getBooleanExtra("isFromZillum", false))
        assertTrue(activity.isFinishing)
    }
}
