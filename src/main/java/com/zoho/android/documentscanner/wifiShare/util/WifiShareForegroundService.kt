/*
 * Runs the Wi-Fi sharing web server as a foreground service, switched on and off by the boolean
 * "service_status" extra on the start intent. A true value starts the WebServer, sets the shared
 * isWifiShareActive flag and posts an ongoing notification. Tapping the notification opens
 * SettingsActivity, and its Stop action sends this service the same extra set to false. A false
 * value stops the server, removes the notification and logs an analytics event, and intents
 * without the extra change nothing.
 */
package com.zoho.android.documentscanner.wifiShare.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.SettingsActivity
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.wifiShare.WebServer
import com.zoho.zanalytics.ZAEvents

class WifiShareForegroundService : Service() {

    /**
     * Created with the service instance and given the service itself; later commands to this
     * instance start and stop this same server object.
     */
    var mhttp = WebServer(this)
    var manager: NotificationManager? = null
    /**
     * Shared by createNotificationChannel and the notification builder; on Android 8.0 and later
     * the two must match for the notification to be shown.
     */
    val CHANNEL_ID = "WifiShareForegroundServiceChannel"


    companion object {
        /**
         * Process-wide flag, true between a start command and a stop command, readable without a
         * service reference.
         */
        var isWifiShareActive: Boolean = false
    }
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        val context: Context = this

        // The channel is created before the notification is built, and server resources are loaded
        // before the server starts.
        if(intent!!.hasExtra("service_status") && intent.getBooleanExtra("service_status", false)){
            createNotificationChannel()
            mhttp.loadServerResource();
            mhttp.startServer()
            isWifiShareActive=true
            // the notification's stop action sends this service a request to stop sharing
            val intentnew = Intent(context, WifiShareForegroundService::class.java)
            intentnew.putExtra("service_status", false)
            var pspendingIntent: PendingIntent? = null
            // FLAG_IMMUTABLE exists from API 23, so older versions pass no flags.
            pspendingIntent = if (Build.VERSION.SDK_INT >= 23) {
                PendingIntent.getService(context, 0, intentnew, PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getService(context, 0, intentnew, 0)
            }


            val settingsNotifyActionIntent = Intent(context, SettingsActivity::class.java)
            var pendingIntent: PendingIntent? = null
            pendingIntent = if (Build.VERSION.SDK_INT >= 23) {
                PendingIntent.getActivity(context, 0, settingsNotifyActionIntent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getActivity(context, 0, settingsNotifyActionIntent, 0)
            }

            var notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentTitle(
                    baseContext.getString(R.string.text_doc_scanner_web)
                )
                .setContentText(baseContext.getString(R.string.scanner_web_active))
                .setSmallIcon(R.drawable.icn_scanner_notification)
                .setContentIntent(pendingIntent)
                .setAutoCancel(false)
                .addAction(
                    R.drawable.icn_scanner_notification,
                    resources.getString(R.string.stop), pspendingIntent
                ).build()


            // 12345 is also the id cancelled in the stop branch, so both must stay equal.
            startForeground(12345, notification)
        }else if(intent.hasExtra("service_status") && !intent.getBooleanExtra("service_status", false)){
            isWifiShareActive=false
            mhttp.stopServer()
            NotificationManagerCompat.from(this).cancel(12345)
            // true also removes the foreground notification.
            stopForeground(true)
            Analytics.logEvent(ZAEvents.settings_docscanner_web.docscanner_web_off)
        }

        // The system will not recreate this service after killing it, so sharing stays off until a
        // new start intent arrives.
        return START_NOT_STICKY
    }


    private  fun createNotificationChannel() {
        // Notification channels exist only from Android 8.0; on older versions the builder ignores
        // the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
           val  serviceChannel = NotificationChannel(
                CHANNEL_ID,
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_HIGH)
            manager = getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(serviceChannel)
        }
    }
}
