package com.zoho.android.documentscanner.reminder

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.widget.Button
import android.widget.DatePicker
import android.widget.TimePicker
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.database.utils.ReminderHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.io.File
import kotlin.concurrent.thread

// Setting a reminder on a document: a time already past is refused; "set" stores a reminder for it
// (15 minutes ahead by default), sets its alarm and returns it to the caller; the alarm shows it,
// and the notification's Snooze moves it a day on with a new alarm, its Done marks it done.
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

        // The current minute counts as past: refused with a message, the screen stays.
        val timePicker = activity.findViewById<TimePicker>(R.id.timePicker)
        val defaultHour = timePicker.hour
        val defaultMinute = timePicker.minute
        val now = Calendar.getInstance()
        val datePicker = activity.findViewById<DatePicker>(R.id.datePicker)
        val defaultDate = Triple(datePicker.year, datePicker.month, datePicker.dayOfMonth)
        datePicker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        timePicker.hour = now.get(Calendar.HOUR_OF_DAY)
        timePicker.minute = now.get(Calendar.MINUTE)
        activity.findViewById<Button>(R.id.actionSet).performClick()
        assertEquals(activity.getString(R.string.TEXT_ERROR_REMINDER_PAST_TIME), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // The screen's own default (past midnight it falls on the next day).
        datePicker.updateDate(defaultDate.first, defaultDate.second, defaultDate.third)
        timePicker.hour = defaultHour
        timePicker.minute = defaultMinute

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

        // Snooze: the same reminder, a day on, with its alarm set for then.
        val reminderId = background { ReminderHelper.getReminderById(document._id)!!.reminderId }
        press(shown, context.getString(R.string.reminder_snooze))
        waitFor { background { ReminderHelper.getReminderById(document._id)?.reminder_time?.time ?: 0 } > System.currentTimeMillis() + 23 * 3600_000L }
        val snoozed = background { ReminderHelper.getReminderById(document._id) }!!
        assertEquals(reminderId, snoozed.reminderId)
        assertEquals(StatusUtil().statusReminderUndone, snoozed.status)
        assertTrue(shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.any { it.triggerAtTime == snoozed.reminder_time!!.time })

        // Done: the reminder stays, marked done and read.
        press(shown, context.getString(R.string.reminder_completed))
        waitFor { background { ReminderHelper.getReminderById(document._id)?.status } == StatusUtil().statusReminderDone }
        assertEquals(true, background { ReminderHelper.getReminderById(document._id) }!!.read)
    }

    // A notification button as the system sends it: its intent to the action service. Both buttons
    // are made from one Intent, whose action NotificationUtils sets to each button's title before
    // its PendingIntent; a device keeps a copy per button, Robolectric the one object.
    private fun press(notification: Notification, title: String) {
        val action = notification.actions.single { it.title == title }
        val intent = Intent(shadowOf(action.actionIntent).savedIntent).setAction(title)
        val controller = Robolectric.buildIntentService(NotificationActionService::class.java, intent).create()
        thread { controller.get().onStartCommand(intent, 0, 1) }.join()
    }

    private fun <T> background(work: () -> T): T {
        var result: T? = null
        thread { result = work() }.join()
        @Suppress("UNCHECKED_CAST")
        return result as T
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
