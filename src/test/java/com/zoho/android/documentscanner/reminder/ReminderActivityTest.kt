package com.zoho.android.documentscanner.reminder

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.widget.Button
import android.widget.DatePicker
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.database.utils.ReminderHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import kotlin.concurrent.thread

// Setting a reminder on a document: the screen opens on the document, "set" stores a reminder for it
// (15 minutes ahead by default), sets its alarm and returns it to the caller; the alarm shows it.
@RunWith(RobolectricTestRunner::class)
class ReminderActivityTest {

    @Test
    fun aReminderSetOnADocumentIsStoredAndItsAlarmShowsIt() {
        startProviders()
        val context = RuntimeEnvironment.getApplication()
        val document = DocumentHelper.createDocument(context, "Receipt", 0)
        val preview = File(context.filesDir, "receipt.jpg").apply {
            val bitmap = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888)
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        thread {
            DocumentHelper.insertDocument(document)
            PageHelper.savePage(Page(unique_name = "receipt-1", documentId = document._id, previewPath = preview.absolutePath))
        }.join()

        val intent = Intent(context, ReminderActivity::class.java).putExtra("DocumentID", document._id)
        val activity = Robolectric.buildActivity(ReminderActivity::class.java, intent).setup().get()
        // The document loads off the main thread; the pickers are set up after it.
        waitFor { activity.findViewById<DatePicker>(R.id.datePicker).minDate > System.currentTimeMillis() - 60_000 }

        activity.findViewById<Button>(R.id.actionSet).performClick()
        waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        var stored: Long? = null
        thread { stored = ReminderHelper.getReminderById(document._id)?.reminder_time?.time }.join()
        val returned = shadowOf(activity).resultIntent.getSerializableExtra("selectedDate") as java.util.Date
        assertEquals(returned.time, stored)
        assertTrue(returned.time > System.currentTimeMillis())
        // The alarm that will show the reminder is set for that time.
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        val alarm = alarms.single { it.triggerAtTime == returned.time }

        // When it goes off, the reminder shows a notification named after the document.
        val fired = shadowOf(alarm.operation).savedIntent
        ReminderAlarmReceiver().onReceive(context, fired)
        val service = shadowOf(context).nextStartedService
        val controller = Robolectric.buildIntentService(ReminderAlarmService::class.java, service).create()
        thread { controller.get().onStartCommand(service, 0, 1) }.join()
        waitFor { shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() }
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Receipt", shadowOf(shown).contentTitle)
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
