/*
 * Supplies the rows of a home-screen collection widget that lists documents. The service builds
 * one factory per request from the launching intent. The factory reads the widget id from that
 * intent and loads a folder id stored in preferences under that id. Both onCreate and
 * onDataSetChanged reload the document list by blocking on the IO dispatcher. getCount, getViewAt
 * and getItemId all read that list, so a reload must run before any of them. Each row shows the
 * name of an unlocked document and, when it has unsynced pages, the first page's thumbnail and a
 * click fill-in intent.
 */
package com.zoho.android.documentscanner.services

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.services.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.io.File

class DocumentListWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return DocumentListFactory(applicationContext, intent!!)
    }

    class DocumentListFactory() : RemoteViewsFactory {
        /**
         * Set only by reloadDocuments; reading it before onCreate has run throws because it is
         * lateinit.
         */
        private lateinit var documentList: List<Document>
        private lateinit var mContext: Context
        private var appWidgetId: Int = 0
        /**
         * Stays 0 when no folder is stored for this widget, which makes reloadDocuments list
         * active documents instead of one folder.
         */
        private var folderId: Long = 0L

        constructor(context: Context, intent: Intent) : this() {
            mContext = context
            appWidgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
            val userPreferences = UserPreferences(context)
            // The key is the widget id as text, so widget 17 reads key "17"; a missing key yields
            // 0.
            folderId =
                userPreferences.getPreferences().getLong(appWidgetId.toString(), 0L)
        }

        fun reloadDocuments() {
            // Folder id 0: list documents without restricting them to a folder
            if (folderId == 0L) {
                // runBlocking keeps the calling thread waiting until the query finishes, so the
                // list is complete by the time the host asks for the count and the rows.
                documentList = runBlocking(Dispatchers.IO) {
                    // Locked documents are dropped here, so positions and the count refer to the
                    // filtered list, not to the stored documents.
                    DocumentHelper.activeDocuments!!.filter { !it.locked }.toMutableList()
                }
                return
            }

            documentList = runBlocking(Dispatchers.IO) {
                DocumentHelper.getDocumentsInFolder(folderId)!!.filter { !it.locked }
                    .toMutableList()
            }
        }

        override fun onCreate() {
            reloadDocuments()
        }

        override fun onDataSetChanged() {
            reloadDocuments()
        }

        override fun onDestroy() {}
        override fun getCount(): Int {
            return documentList.size
        }

        override fun getViewAt(position: Int): RemoteViews {
            val packageName = mContext.packageName
            val row = RemoteViews(packageName, R.layout.widget_document_list_item)
            // A position outside the list gets the bare layout, with no name, image or click
            // intent set.
            if (position < 0 || position >= documentList.size) {
                return row
            }
            val document = documentList[position]

            // Only unsynced pages are fetched, and only the first one is used for the thumbnail.
            val pages = runBlocking(Dispatchers.IO) {
                PageHelper.getUnsyncedPages(document._id)
            }

            if (pages != null && pages.isNotEmpty()) {
                val page = pages[0]
                // Use the table image when it exists, otherwise the preview
                var thumbPath = page.tablePath
                if (!File(thumbPath).exists()) thumbPath = page.previewPath
                var pageImage: Bitmap? = null
                // If the path is empty, is no existing file, or cannot be decoded, pageImage stays
                // null and the placeholder drawable is used.
                if (!TextUtils.isEmpty(thumbPath) && FileUtils.fileExists(thumbPath)) {
                    pageImage = BitmapFactory.decodeFile(thumbPath)
                }
                if (pageImage != null) row.setImageViewBitmap(
                    R.id.image_document_thumbnail,
                    pageImage
                ) else row.setImageViewResource(
                    R.id.image_document_thumbnail,
                    R.drawable.side_docscan
                )
                row.setTextViewText(R.id.textview_document_name, document.documentName)
                // The extras are merged into the click template set on the collection, which tells
                // the opened screen which document, folder and widget were tapped.
                val fillInIntent = Intent()
                // True only when documentType is exactly "table".
                fillInIntent.putExtra("isTABLE", documentList[position].documentType == "table")
                fillInIntent.putExtra("appWidgetId", appWidgetId)
                fillInIntent.putExtra("DocumentID", documentList[position]._id)
                fillInIntent.putExtra("FolderID", documentList[position].folderId)
                fillInIntent.putExtra("isCalledFromWidget", true)
                row.setOnClickFillInIntent(R.id.document_list_item_layout, fillInIntent)
            } else {
                // With no unsynced pages, the row shows just the name: the layout's default image
                // stays and no fill-in intent is attached.
                row.setTextViewText(R.id.textview_document_name, document.documentName)
            }
            return row
        }

        override fun getLoadingView(): RemoteViews? {
            // Returning null lets the host use its default loading view.
            return null
        }

        override fun getViewTypeCount(): Int {
            // All rows use the single widget_document_list_item layout.
            return 1
        }

        override fun getItemId(position: Int): Long {
            // Uses the document's database id; together with hasStableIds returning true, this
            // lets the host match rows across reloads.
            return documentList[position]._id
        }

        override fun hasStableIds(): Boolean {
            return true
        }
    }
}
