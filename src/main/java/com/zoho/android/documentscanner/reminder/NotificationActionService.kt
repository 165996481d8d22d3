/*
 * Handles the actions a user taps on a reminder notification, running on an IntentService worker.
 * onHandleIntent loads the reminder by id on the IO dispatcher, then on the main thread matches
 * the intent action against three string resources. Cancel stops the reminder's alarm, completed
 * marks it done, and snooze moves it one day ahead and reschedules it. Completed and snooze save
 * the edited reminder through ReminderHelper and queue a sync record through the application's
 * sync handler. A nonzero notification id in the same intent also deletes that notification
 * record.
 */
package com.zoho.android.documentscanner.reminder

import android.app.IntentService
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.utils.ReminderHelper
import com.zoho.android.documentscanner.utils.Log
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class NotificationActionService : IntentService("ZNotificationActionService") {
    val reminderHelper: ReminderHelper by lazy {
        ReminderHelper
    }
    override fun onHandleIntent(intent: Intent?) {
        // An intent with a null or empty action is ignored completely, including the notification
        // cleanup below.
        if (intent != null && !TextUtils.isEmpty(intent.action)) {
            // An absent extra reads as 0, so the reminder lookup and every action branch are
            // skipped.
            val reminderId = intent.getLongExtra("reminderId", 0)
            // The reference holds the loaded reminder so that the lookup coroutine, the
            // main-thread block and the nested coroutines below all share one mutable slot.
            val zReminder=Ref.ObjectRef<Reminder>()
            if (reminderId != 0L) {
                // The coroutine is not awaited, so onHandleIntent can return and the notification
                // cleanup below can run before the reminder is loaded.
                CoroutineScope(Dispatchers.IO).launch {
                    zReminder.element =reminderHelper.getReminderByFolder(reminderId)
                    withContext(Dispatchers.Main){
                        if(intent.action==this@NotificationActionService.applicationContext.resources.getString(R.string.notification_action_cancel)){
                            NotificationUtils.cancelNotification(0)
                            val reminderManager: BaseReminder = ReminderManager(this@NotificationActionService.applicationContext)
                            // If no reminder was found or it has no model id, this branch ends
                            // after cancelling notification 0, and no alarm is touched.
                            val modelId = zReminder.element?.modelId ?: return@withContext
                            val modelType = ZModelType.modelDocument
                            if (modelId > 0) {
                                // reminder key: model type code followed by the model id
                                val reminderKey = "$modelType$modelId"
                                Log.logDebug("Reminder", "cancelReminder")
                                reminderManager.cancelAlarm(reminderKey)
                            }

                        }else if(intent.action==this@NotificationActionService.applicationContext.resources.getString(R.string.reminder_completed)){
                            if (zReminder.element != null) {
                                // A completed reminder is stored as read, with fresh modified and
                                // upload-version timestamps.
                                zReminder.element?.status=StatusUtil().statusReminderDone
                                zReminder.element?.read=true
                                zReminder.element?.modified_date=Date()
                                zReminder.element?.uploadRemLocalVer=Date()
                                CoroutineScope(Dispatchers.IO).launch {
                                    reminderHelper
                                        .updateReminder(zReminder.element!!)
                                    // The sync record for the status change is queued 300 ms after
                                    // the update is issued, then written back on the IO
                                    // dispatcher.
                                    Handler(Looper.getMainLooper())
                                        .postDelayed({
                                            CoroutineScope(Dispatchers.IO).launch {
                                                val handler = DocScanApplication.syncHandler
                                                // A completed reminder queues a "REMINDER_STATUS"
                                                // record, posted 300 ms later from the main looper.
                                                handler?.createOrUpdateSyncRecord("REMINDER_STATUS", zReminder.element!!.reminderId, 1001)
                                            }
                                        }, 300)
                                }
                            }

                        }else if(intent.action==this@NotificationActionService.applicationContext.resources.getString(R.string.reminder_snooze)&&zReminder.element!=null){
                            var calendar: Calendar? = Calendar.getInstance()
                            // 24 * 3600 * 1000 = 86,400,000 ms, exactly one day, which still fits
                            // in Int before it is added to the Long time.
                            calendar!!.timeInMillis = System.currentTimeMillis() + 24 * 3600 * 1000
                            zReminder.element!!.reminder_time =calendar.time
                                zReminder.element?.modified_date = Date()
                                zReminder.element?.read = false
                            // A snoozed reminder returns to undone and unread so that it counts as
                            // pending again.
                            zReminder.element?.status = StatusUtil().statusReminderUndone
                            zReminder.element?.uploadRemLocalVer=Date()
                            CoroutineScope(Dispatchers.IO).launch {
                                reminderHelper
                                    .updateReminder(zReminder.element!!)
                                val handler = DocScanApplication.syncHandler
                                // Snoozing queues a "REMINDER" record right after the update, with
                                // no delay.
                                handler?.createOrUpdateSyncRecord("REMINDER", zReminder.element!!.reminderId, 1001)

                            }
                            // Rescheduling runs on the main thread from the in-memory reminder,
                            // possibly before the IO update above has finished.
                            val reminderManager = ReminderManager(DocScanApplication.appContext)
                            reminderManager.scheduleReminder(zReminder.element)
                        }
                    }

                }
            }
            // This read does not depend on the reminder id, so it runs even when no reminder id
            // was given.
            val notificationId = intent.getLongExtra("notificationId", 0)
            if (notificationId != 0L) {
                ReminderUtils.deleteNotification(notificationId)
            }
        }
    }
}
