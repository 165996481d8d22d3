package com.zoho.android.documentscanner.feedback

import android.widget.EditText
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.startProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

// Sending feedback: the address is checked first (a malformed one is refused at the field), and a
// complete form is not sent while offline.
@RunWith(RobolectricTestRunner::class)
class ZFeedbackActivityTest {

    @Test
    fun aMalformedAddressIsRefusedAndOfflineNothingIsSent() {
        startProviders()
        val activity = Robolectric.buildActivity(ZFeedbackActivity::class.java).setup().get()
        val email = activity.findViewById<EditText>(R.id.userEmail)
        val comment = activity.findViewById<EditText>(R.id.userComment)

        email.setText("jane.example.com")
        comment.setText("The crop handles are hard to grab.")
        shadowOf(activity).clickMenuItem(R.id.send_feedback)
        assertEquals(activity.getString(R.string.email_invalid), email.error?.toString())

        email.setText("jane@example.com")
        shadowOf(activity).clickMenuItem(R.id.send_feedback)
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.error_nointernet), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
