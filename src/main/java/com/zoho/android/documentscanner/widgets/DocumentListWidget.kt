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

class DocumentListWidget : AppWidgetProvider() {

	/**
	 * super.onReceive runs after every branch, so AppWidgetProvider's own dispatch still fires. On
	 * an update with ids, onUpdate therefore runs twice.
	 */
	override fun onReceive(context: Context?, intent: Intent?) {
		when {
			intent?.action == CLICK_ACTION -> {
				var intentForActivity: Intent? = null
				// "isTABLE" chooses the table editor. All click extras are forwarded to the
				// activity.
				if (intent.getBooleanExtra("isTABLE", false)) {
					intentForActivity = Intent(context, TableEditActivity::class.java)
					if (intent.extras != null) {
						intentForActivity.putExtras(intent.extras!!)
						// A receiver has no activity task, so NEW_TASK is needed to start one.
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
				// Tells the list view to reload its data before the widgets are rebuilt.
				appWidgetManager.notifyAppWidgetViewDataChanged(ids, R.id.listDocWidget)
				if (context != null && ids != null) {
					onUpdate(context, appWidgetManager, ids)
				}
			}
		}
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

	override fun onDeleted(context: Context, appWidgetIds: IntArray) {
		// One event per deletion broadcast, however many ids it carries.
		Analytics.trackEvent(ZAEvents.APP_WIDGET.widgetDeleted)
	}

	companion object {
		/**
		 * The action this receiver treats as a widget click; it must match the action set on the
		 * click intent.
		 */
		const val CLICK_ACTION = "WIDGET_REMOTE_VIEW_CLICK_ACTION"
	}
}
