/*
 * Turns a fired reminder job into a stored Notification row and a system notification, and later
 * removes both. onReceiveReminder picks one of two paths by modelType. For a document reminder it
 * looks up the reminder by jobExecutionTime and checks the document. It then inserts a row whose
 * generated id becomes the system notification id and the PendingIntent request code, and finally
 * sends a local broadcast. For ZModelType.modelApp it shows an action notification under the fixed
 * id 0. cancelNotification and deleteNotification undo the document path: each cancels the system
 * notification by the row's _id, then deletes the row.
 */
package com.zoho.android.documentscanner.reminder

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.TableEditActivity
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.database.model.Notification
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.database.utils.ReminderHelper
import com.zoho.android.documentscanner.utils.Log

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ReminderUtils {

    private val reminderHelper by lazy {
        ReminderHelper
    }
    private val documentHelper by lazy {
        DocumentHelper
    }
    /**
     * Pages of the document being handled; assigned in the document path before it is read later
     * in the same call, so it is never read uninitialized.
     */
    private lateinit var zPage: List<Page>

    /**
     * isPrevExecutionFailed only gates the document path; the modelApp block below runs whatever
     * its value. jobExecutionTime serves as the reminder lookup key for documents and as a message
     * selector for the app path.
     */
    fun onReceiveReminder(isPrevExecutionFailed: Boolean, jobExecutionTime: Long, modelType: Int) {
        Log.logDebug("Reminder", "OnReceive Reminder: $modelType")
        // Needs a prior success and a positive time; for example, jobExecutionTime 0 skips every
        // reminder and document lookup.
        if (!isPrevExecutionFailed && jobExecutionTime > 0L) {
            if (modelType != ZModelType.modelApp) {
                // A reminder flagged removed (kept until its removal syncs) shows nothing.
                val reminder =
                    reminderHelper!!.getReminderByFolder(jobExecutionTime)?.takeIf { it.removed != true }
                        ?: return
                val modelId = reminder.modelId
                // A null or non-positive modelId logs an error and shows nothing, with no
                // broadcast.
                if (modelId != null && modelId > 0) {
                    val document = documentHelper!!.getDocumentById(modelId)
                    val pageHelper = PageHelper
                    // The `!!` requires a non-null list; null entries inside it are dropped.
                    zPage = pageHelper.getUnsyncedPages(modelId)!!.filterNotNull()
                    if (document != null) {
                        // A trashed document returns before any row is inserted or broadcast is
                        // sent.
                        if (document.trashed) {
                            Log.logDebug("Reminder", "Notebook trash")
                            return
                        }
                        // Only `removed` can still fail here, because a trashed document has
                        // already returned above.
                        if (!document.trashed && !document.removed) {
                            // A reminder whose status equals 100 produces no row, notification or
                            // broadcast.
                            if (reminder.status != 100) {
                                val notification = Notification()
                                notification.modelType = reminder.modelType!!
                                // For any other model type, modelId and title keep the
                                // Notification defaults.
                                if (reminder.modelType == ZModelType.modelDocument) {
                                    notification.modelId = modelId
                                    notification.title =
                                        documentHelper!!.getDocumentById(modelId)!!.documentName!!
                                }
                                notification.status = StatusUtil().statusNotificationUnread
                                Log.logDebug("Reminder", "Notification added successfully")
                                // The generated row id is reused as the system notification id,
                                // the PendingIntent request code and the "notificationId" extra,
                                // so the cancel methods below can find the notification again from
                                // the row.
                                notification._id = DocScannerDatabase.getOrCreateInstance()
                                    ?.getNotificationDao()
                                    ?.insertNotification(notification)!!
                                val id = notification._id
                                Log.logDebug("Reminder", "Show Notification")
                                val intent: Intent
                                // "table" opens TableEditActivity; any other documentType value,
                                // null included, opens NewDocumentEditActivity.
                                if (document.documentType == "table") {
                                    intent = Intent(DocScanApplication.context, TableEditActivity::class.java)
                                } else {
                                    intent = Intent(
                                        DocScanApplication.context,
                                        NewDocumentEditActivity::class.java
                                    )
                                }
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                intent.putExtra("notificationId", id)
                                intent.putExtra("comeFromNotification", true)
                                // The content intent and the action intent carry the same
                                // notificationId and reminderId, so both routes refer to the same
                                // stored row.
                                intent.putExtra("reminderId", reminder.reminderId)
                                intent.putExtra("DocumentID", modelId)
                                // Targets the class held in
                                // DocScanApplication.notificationActionService; it reaches the
                                // builder through params.actionIntent.
                                val actionIntent = Intent(
                                    DocScanApplication.context,
                                    DocScanApplication.notificationActionService
                                )
                                actionIntent.putExtra("notificationId", id)
                                actionIntent.putExtra("reminderId", reminder.reminderId)
                                val currentNotification: android.app.Notification?
                                when (reminder.modelType) {
                                    ZModelType.modelDocument -> {
                                        // toInt keeps only the low 32 bits of the row id; the same
                                        // conversion is used in notify and cancel, so the two stay
                                        // matched.
                                        val notificationId = id.toInt()
                                        val sourceDocument = documentHelper!!.getDocumentById(modelId)!!
                                        val isSourceDocumentLocked = sourceDocument != null && (sourceDocument.locked)
                                        // Locked documents hide their name and page preview while lock mode is on
                                        val isAutoBackupEnabled = isSourceDocumentLocked && AppLockPreferences.getInstance(DocScanApplication.context).isLockMode
                                        var notificationTitle: String?
                                        notificationTitle = if (isAutoBackupEnabled) {
                                            DocScanApplication.context.resources.getString(2131952793)
                                        } else {
                                            sourceDocument!!.documentName
                                        }
                                        val notificationUtils =
                                            NotificationUtils(DocScanApplication.context)
                                        var smallImage: Bitmap?
                                        if (isAutoBackupEnabled) {
                                            val layout = RelativeLayout(DocScanApplication.context)
                                            val bitmap = BitmapFactory.decodeResource(
                                                DocScanApplication.context.resources,
                                                2131231302
                                            )
                                            val imageView = ImageView(DocScanApplication.context)
                                            imageView.setImageBitmap(bitmap)
                                            layout.addView(imageView)
                                            // The cast works only after addView, which gives the
                                            // child RelativeLayout's default LayoutParams.
                                            val params = imageView.layoutParams as RelativeLayout.LayoutParams
                                            // -1 is RelativeLayout.TRUE, which enables the
                                            // centring rule.
                                            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
                                            imageView.layoutParams = params
                                            // Starts as null so that an allocation failure leaves
                                            // the notification without an image.
                                            smallImage = null
                                            try {
                                                val destBitmap =
                                                    Bitmap.createBitmap(
                                                        200,
                                                        200,
                                                        Bitmap.Config.ARGB_8888
                                                    )
                                                smallImage = destBitmap
                                                val canvas = Canvas(smallImage!!)
                                                canvas.drawColor(Color.TRANSPARENT)
                                                layout.isDrawingCacheEnabled = true
                                                // Measuring and laying out at exactly the canvas
                                                // size gives the centred ImageView its bounds;
                                                // without these calls the child has zero size and
                                                // draws nothing.
                                                layout.measure(
                                                    View.MeasureSpec.makeMeasureSpec(
                                                        canvas.width,
                                                        View.MeasureSpec.EXACTLY
                                                    ),
                                                    View.MeasureSpec.makeMeasureSpec(
                                                        canvas.height,
                                                        View.MeasureSpec.EXACTLY
                                                    )
                                                )
                                                layout.layout(
                                                    0,
                                                    0,
                                                    200,
                                                    200
                                                )
                                                layout.draw(canvas)
                                            } catch (error: OutOfMemoryError) {
                                                error.printStackTrace()
                                            }
                                        } else {
                                            // Uses the first page returned by getUnsyncedPages, if any.
                                            // The table image is preferred when its file exists,
                                            // otherwise the preview image.
                                            val sourcePreviewPath = if (zPage.isEmpty()) null else if (File(zPage[0].tablePath).exists()) zPage[0].tablePath else zPage[0].previewPath
                                            // No pages gives a null path; decodeFile also yields
                                            // null for a missing or unreadable file, so the
                                            // notification may have no image.
                                            smallImage = if (sourcePreviewPath == null) null else BitmapFactory.decodeFile(sourcePreviewPath)
                                        }
                                        // defaultTitle is a separate string resource, passed
                                        // alongside the possibly null title.
                                        val params = NotificationUtils.ReminderNotificationParams()
                                        params.title = notificationTitle
                                        params.defaultTitle = DocScanApplication.context.resources.getString(2131953131)
                                        params.actionIntent = actionIntent
                                        params.bitmap = smallImage
                                        params.notificationId = notificationId
                                        params.isLocked = isAutoBackupEnabled
                                        currentNotification = notificationUtils.buildReminderNotification(params)
                                    }
                                    else -> {
                                        // Other model types get no system notification, but their
                                        // row is already inserted and the broadcast below is still
                                        // sent.
                                        currentNotification = null
                                    }
                                }
                                if (currentNotification != null) {
                                    // Using the row id as request code keeps each reminder's
                                    // PendingIntent distinct; with FLAG_UPDATE_CURRENT, an equal
                                    // code would overwrite the earlier extras.
                                    currentNotification.contentIntent = PendingIntent.getActivity(DocScanApplication.context, id.toInt(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                                    val notificationUtils = NotificationUtils(DocScanApplication.context)
                                    // Notifies under the same int id that cancelNotification and
                                    // deleteNotification later cancel.
                                    notificationUtils.notificationManager.notify(id.toInt(), currentNotification)
                                } else {
                                    Log.logDebug("Reminder", "Current notification is NULL")
                                }
                                // Sent in-process once the row exists, whether or not a
                                // notification was shown.
                                val resultIntent = Intent("com.zoho.android.docscanner.reminder.notification.resultBroadcast")
                                LocalBroadcastManager.getInstance(DocScanApplication.context)
                                    .sendBroadcast(resultIntent)
                            }
                        } else {
                            Log.logDebug("Reminder", "Note marked as trash or removed")
                        }
                    }
                } else {
                    Log.logError("Reminder", "Invalid Reminder's Note ID : $modelId")
                }
            }
        }

        // The app path runs for modelApp even when isPrevExecutionFailed is true or
        // jobExecutionTime is not positive.
        if (modelType == ZModelType.modelApp) {
            val context = DocScanApplication.context.applicationContext
            val intent = Intent(context, DocScanApplication.mainLaunchActivity)
            // Combined with CLEAR_TOP, tapping the notification brings the launch activity forward
            // rather than stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val strMessage: String
            // For example, 1 or 3 selects one message and 2 selects the other.
            if (jobExecutionTime == 1L || jobExecutionTime == 3L) {
                strMessage = DocScanApplication.context.resources.getString(2131951739)
            } else {
                strMessage = DocScanApplication.context.resources.getString(2131951740)
            }

            val turnOnIntent = Intent(
                DocScanApplication.context,
                DocScanApplication.notificationActionService
            )
            val notificationUtils =
                NotificationUtils(DocScanApplication.context.applicationContext)
            // The same string resource is passed as both the first and third argument;
            // turnOnIntent carries no extras.
            val currentNotification = notificationUtils.buildActionNotification(DocScanApplication.context.resources.getString(2131951738), strMessage, DocScanApplication.context.resources.getString(2131951738), turnOnIntent)
            if (currentNotification != null) {
                // From Android 12, PendingIntents must declare mutability, so FLAG_IMMUTABLE is
                // added only there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    currentNotification.contentIntent =
                        PendingIntent.getActivity(
                            DocScanApplication.context,
                            0,
                            intent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                } else {
                    currentNotification.contentIntent =
                        PendingIntent.getActivity(
                            DocScanApplication.context,
                            0,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                }
                val appScheduleUtils =
                    NotificationUtils(DocScanApplication.context)
                // The fixed id 0 and request code 0 make each app reminder replace the previous
                // one.
                appScheduleUtils.notificationManager.notify(0, currentNotification)
            } else {
                Log.logDebug("Reminder", "Current notification is NULL")
            }
        }
    }

    @JvmStatic
    fun cancelNotification(modelType: Int?, modelId: Long?) {
        if (modelId == null || modelType == null) {
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val database = DocScannerDatabase.getOrCreateInstance()
            val currentNotification: Notification? =
                database?.getNotificationDao()?.getNotificationByModel(modelType, modelId)
            if (currentNotification != null) {
                val notificationUtils =
                    NotificationUtils(DocScanApplication.context.applicationContext)
                // Cancels first, then deletes the row, using the same int id that notify used.
                NotificationUtils.cancelNotification(currentNotification._id.toInt())
                database!!.getNotificationDao()!!.deleteNotification(currentNotification)
            }
        }
    }

    /**
     * Runs the database work on the calling thread; notificationId must not be null, and a missing
     * row leaves everything unchanged.
     */
    fun deleteNotification(notificationId: Long?) {
        val notification: Notification? =
            DocScannerDatabase.getOrCreateInstance()
                ?.getNotificationDao()
                ?.getNotificationById(notificationId!!)
        if (notification != null) {
            val notificationUtils =
                NotificationUtils(DocScanApplication.context.applicationContext)
            NotificationUtils.cancelNotification(notification._id.toInt())
            val database = DocScannerDatabase.getOrCreateInstance()
            database!!.getNotificationDao()!!.deleteNotification(notification)
        }
    }
}
