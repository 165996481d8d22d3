/*
 * Handles Firebase Cloud Messaging. Data messages of type "notification" become system
 * notifications that open NotificationLaunchActivity with their title and body. Messages of type
 * "auth" that carry an otp and to_do_functionality are rebroadcast in-process under the
 * "CatalystOTP" action, and any other type is ignored. When Firebase issues a new token,
 * onNewToken registers it through CatalystSyncManager and, on success, stores the returned client
 * row id in AppPreferences.
 */
package com.zoho.android.documentscanner.inAppPurchase.Catalyst.FCM

import android.app.ActivityManager
import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.activities.NotificationLaunchActivity
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackHelpers.CatalystError
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackListeners.CatalystFunctionListener
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CatalystSyncManager
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.Responses.CatalystFunctionResponse
import com.zoho.android.documentscanner.reminder.NotificationUtils
import com.zoho.android.documentscanner.utils.AppPreferences
import java.util.Random

class FCMService : FirebaseMessagingService() {

    /**
     * This method used to create notification for app.
     */
    private fun showNotification(title: String?, content: String?) {
        // NotificationUtils builds the notification; if it returns null, that is logged and
        // nothing is shown.
        val nm =
            NotificationUtils(DocScanApplication.context.applicationContext)
        val builder: Notification? = nm.createPushNotification(
            title ?: "Announcement",
            content,
            DocScanApplication.context.resources.getString(R.string.app_name)
        )

        // The tap intent repeats the title, with the same "Announcement" fallback, and the body,
        // and marks the launch as coming from a push.
        val intent = Intent(
            DocScanApplication.context,
            NotificationLaunchActivity::class.java
        )
        intent.putExtra("title", title ?: "Announcement")
        intent.putExtra("body", content)
        intent.putExtra("isFromPushNotification", true)

        builder?.let { notification ->

            val notificationId = Random().nextInt()

            // If DocumentListActivity is the base of a running task, the activity is launched
            // alone; otherwise its manifest parent stack is built first so Back leads into the
            // app.
            if (isActivityRunning(DocumentListActivity::class.java) == true)
                notification.contentIntent =
                    PendingIntent.getActivity(
                        DocScanApplication.context,
                        notificationId,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT
                                or PendingIntent.FLAG_IMMUTABLE
                    )
            else {
                val taskStackBuilder = TaskStackBuilder.create(this)
                taskStackBuilder.addNextIntentWithParentStack(intent)

                notification.contentIntent =
                    taskStackBuilder.getPendingIntent(
                        notificationId,
                        PendingIntent.FLAG_UPDATE_CURRENT
                                or PendingIntent.FLAG_IMMUTABLE
                    )
            }
            NotificationUtils(DocScanApplication.context).notificationManager
                .notify(notificationId, notification)
        } ?: Log.d("PushNotification", "Current notification is NULL")
    }

    /**
     * Compares each running task's base activity class name with the given class and returns true
     * on the first match, false otherwise, never null.
     */
    fun isActivityRunning(activityClass: Class<*>): Boolean? {
        val activityManager = baseContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val tasks = activityManager.getRunningTasks(Int.MAX_VALUE)
        for (task in tasks) {
            if (activityClass.canonicalName == task.baseActivity?.className)
                return true
        }
        return false
    }

    override fun onMessageReceived(p0: RemoteMessage) {
        // Only the data payload is read; a message without data goes straight to the superclass.
        if(p0.data.isNotEmpty()) {
            val data = p0.data["otp"]
            val toDoFunctionality = p0.data["to_do_functionality"]
            val type = p0.data["type"]
            val title = p0.data["title"]
            val body = p0.data["body"]

            // A notification message is shown only when it has a body; the title may be missing.
            if (type == "notification") {
                body?.let { showNotification(title, body) }
            } else {
                if (type == "auth") {
                    // Both otp and to_do_functionality are required; plan_id is added only when
                    // present, so receivers must treat it as optional.
                    if (data != null && toDoFunctionality != null) {
                        val intent = Intent("CatalystOTP")
                        intent.putExtra("otp", data)
                        intent.putExtra("to_do_functionality", toDoFunctionality)
                        val plan_id = p0.data["plan_id"]
                        if (plan_id != null) {
                            intent.putExtra("plan_id", plan_id)
                        }
                        // LocalBroadcastManager delivers only to receivers registered in this
                        // process for the "CatalystOTP" action.
                        LocalBroadcastManager.getInstance(DocScanApplication.context).sendBroadcast(intent)
                    }
                }
            }
        }
        super.onMessageReceived(p0)
    }

    /**
     * Registers the new token with Catalyst and stores the returned client id.
     */
    override fun onNewToken(p0: String) {
        // The value built from the token is passed to registerClientToCatalyst together with the
        // callback below.
        val catalyst = RegisterClient().getRegisterClient(p0)
        val callback = object : CatalystFunctionListener {
            override fun onSuccess(res: CatalystFunctionResponse) {
                // The function's output string is parsed as JSON into RegisterClient, and only a
                // non-null ROWID is saved, as a Long, as the registered client id.
                val clientData = Gson().fromJson(res.output, RegisterClient::class.java)
                clientData.ROWID?.let {
                    val appPreferences = AppPreferences(applicationContext)
                    appPreferences.setKeyForRegisteredClient(id = it.toLong())
                    Log.d("Firebase", "Catalyst Client id saved.")
                }
            }
            override fun onFailure(error: CatalystError) {
                // Nothing is written to AppPreferences on failure; the error is only logged as
                // JSON.
                Log.d("Firebase", Gson().toJson(error))
            }
        }
        val catalystSyncManager = CatalystSyncManager(applicationContext)
        catalystSyncManager.registerClientToCatalyst(catalyst, callback)
        super.onNewToken(p0)
    }
}
