package com.zoho.android.documentscanner.feedback

import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.ConnectivityManager
import android.net.Uri
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.deviceOnline
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.jobs.galleryPhoto
import com.zoho.android.documentscanner.jobs.pastOnboarding
import com.zoho.android.documentscanner.jobs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

// Sending feedback from the launcher's feedback shortcut: the address is checked first (a malformed
// one is refused at the field), a complete form is not sent while offline, and when the feedback
// server can't be reached the exit dialog's Send hands the feedback to a mail app.
@RunWith(RobolectricTestRunner::class)
// Real image decoding: the attachment list shows the picked photo.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ZFeedbackActivityTest {

    @Test
    fun aMalformedAddressIsRefusedOfflineNothingIsSentAndAnUnreachableServerFallsBackToMail() {
        val context = RuntimeEnvironment.getApplication()
        pastOnboarding(context)
        launchStart()
        val shortcut = context.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single { it.id == "FeedbackShortcut" }
        // The device offline (its network without internet).
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val activity = Robolectric.buildActivity(ZFeedbackActivity::class.java, shortcut.intent).setup().get()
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

        // One picked image goes with the feedback.
        val image = Uri.fromFile(galleryPhoto(context, "picked.jpg"))
        activity.onActivityResult(7, Activity.RESULT_OK, Intent().setData(image))

        // Online, with no feedback server to answer: the dialog offers the mail instead.
        deviceOnline()
        ShadowDialog.reset()
        shadowOf(activity).clearNextStartedActivities()
        shadowOf(activity).clickMenuItem(R.id.send_feedback)
        val dialog = waitFor("the send-by-mail dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("The crop handles are hard to grab."))
        assertEquals(image, mail.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertTrue(activity.isFinishing)
    }
}
