/*
 * Home-screen widget that lists documents. Each widget gets a remote list fed by
 * DocumentListWidgetService, a tap on its background that opens DocumentListActivity, and a
 * broadcast template for rows. Row taps return to onReceive as CLICK_ACTION broadcasts. These open
 * TableEditActivity or NewDocumentEditActivity, depending on the isTABLE extra, and carry the
 * row's extras along. Update broadcasts reload the list data and rebuild each listed widget
 * through updateWidgetViews.
 */
package com.zoho.android.documentscanner.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.TableEditActivity
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.utils.Analytics
import android.app.PendingIntent
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.services.DocumentListWidgetService

class DocumentListWidget : AppWidgetProvider() {

	override fun onReceive(context: Context?, intent: Intent?) {
		when {
			intent?.action == CLICK_ACTION -> {
				var intentForActivity: Intent? = null
				// A missing isTABLE extra counts as false and opens the document editor.
				if (intent.getBooleanExtra("isTABLE", false)) {
					intentForActivity = Intent(context, TableEditActivity::class.java)
					// The extras, the NEW_TASK flag and the launcher category are all added only
					// when the broadcast carries extras.
					if (intent.extras != null) {
						intentForActivity.putExtras(intent.extras!!)
						intentForActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						intentForActivity.addCategory(Intent.CATEGORY_LAUNCHER)
					}
					context?.startActivity(intentForActivity)
				} else {
					intentForActivity = Intent(context, NewDocumentEditActivity::class.java)
					if (intent.extras != null) {
						intentForActivity.putExtras(intent.extras!!)
						intentForActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						intentForActivity.addCategory(Intent.CATEGORY_LAUNCHER)
					}
					context?.startActivity(intentForActivity)
				}
			}
			intent?.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
				val appWidgetManager = AppWidgetManager.getInstance(context)
				val ids: IntArray? = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
				// Tells the list to reload its rows before the views are rebuilt; the rebuild
				// itself is skipped when the context or the id array is null.
				appWidgetManager.notifyAppWidgetViewDataChanged(ids, R.id.widget_recyclerview)
				if (context != null && ids != null) {
					onUpdate(context, appWidgetManager, ids)
				}
			}
		}
		// The base class still dispatches the standard widget actions to onUpdate, onDeleted and
		// the others; for an update broadcast, this comes after the explicit onUpdate above.
		super.onReceive(context, intent)
	}

	override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
		for (appWidgetId in appWidgetIds)
			updateWidgetViews(context, appWidgetManager, appWidgetId)
	}

	override fun onEnabled(context: Context) {
	}

	override fun onDisabled(context: Context) {
	}

	/**
	 * Deletion only records an analytics event; no per-widget state is cleared here.
	 */
	override fun onDeleted(context: Context, appWidgetIds: IntArray) {
		Analytics.trackEvent(ZAEvents.APP_WIDGET.WIDGET_DELETED)
	}

	companion object {
		/**
		 * updateWidgetViews writes this same text out literally as the row template's action, so
		 * both must change together.
		 */
		const val CLICK_ACTION = "WIDGET_REMOTE_VIEW_CLICK_ACTION"
	}
}

/**
 * Builds the complete RemoteViews for one widget and pushes them to the manager, which replaces
 * whatever that widget showed before.
 */
fun updateWidgetViews(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int
) {
    // Construct the RemoteViews object
    val views = RemoteViews(context.packageName, R.layout.document_list_widget)

    val svcIntent = Intent(context, DocumentListWidgetService::class.java)
    svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
    // Extras are ignored when intents are compared, so writing the intent, with its widget id,
    // into its own data URI keeps each widget's service intent distinct.
    svcIntent.data = Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME))
    views.setRemoteAdapter(R.id.widget_recyclerview, svcIntent)

    // This text view is shown in place of the list while the adapter has no rows.
    views.setEmptyView(R.id.widget_recyclerview, R.id.no_documents_txtview)

    val intent: Intent
    // The two branches differ only in FLAG_IMMUTABLE, which is added from Android 12 (S) onward.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        intent = Intent(context, DocumentListActivity::class.java)
        // Assigning flags replaces any flags already set, so CLEAR_TASK is the only one.
        intent.flags = ( Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.action = Intent.ACTION_MAIN
        intent.let {
            // Using appWidgetId as the request code gives each widget its own PendingIntent, and
            // FLAG_UPDATE_CURRENT refreshes an existing one in place.
            views.setOnClickPendingIntent(
                R.id.widget_rootview, PendingIntent.getActivity(
                    context,
                    appWidgetId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
    } else {
        intent = Intent(context, DocumentListActivity::class.java)
        intent.flags = ( Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.action = Intent.ACTION_MAIN
        intent.let {
            views.setOnClickPendingIntent(
                R.id.widget_rootview, PendingIntent.getActivity(
                    context,
                    appWidgetId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        }
    }

    val upIntent = Intent(context, DocumentListWidget::class.java).apply {
        action = "WIDGET_REMOTE_VIEW_CLICK_ACTION"
    }

    // Rows add their own fill-in intents to this template, which must be mutable to take them.
    // Every widget shares request code 0, and the broadcast returns to DocumentListWidget with this
    // action.
    views.setPendingIntentTemplate(
        R.id.widget_recyclerview, PendingIntent.getBroadcast(
            context, 0, upIntent,
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    )

    // Instruct the widget manager to update the widget
    appWidgetManager.updateAppWidget(appWidgetId, views)
}
