package com.zoho.android.documentscanner.activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.utils.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the open document; documentId must name a stored document. */
internal fun loadDocument(activity: NewDocumentEditActivity): Document =
    activity.documentHelper.getDocumentById(activity.getDocumentId())!!

/** The document's pages, in the order the OCR screens list them. */
internal fun loadOcrPages(activity: NewDocumentEditActivity): List<Page>? =
    activity.pageHelper.getUnsyncedPages(activity.getDocumentId())?.filterNotNull()

internal fun loadFolder(activity: NewDocumentEditActivity): Folder? =
    activity.getFolderHelper().getFolderById(activity.getFolderId())

/**
 * Loads the stored document off the main thread, then opens the tab the launch asks for, as
 * onCreate does for a launch without a stored document.
 */
internal suspend fun initializeControlsLoad(activity: NewDocumentEditActivity) {
    activity.document = loadDocument(activity)
    withContext(Dispatchers.Main) {
        if (activity.intent.getBooleanExtra("OpenInMarkupMode", false) && activity.isFromCamera) {
            activity.showPageEditTab()
        } else {
            if (activity.selectedTab == NewDocumentEditActivity.PHOTOS_TAB) activity.showPageEditTab()
            else activity.showOcrTab()
        }
    }
}

/** The OCR tab's counterpart of the Photos tab selection in onCreate. */
internal fun onCreateOptionsTabAction(activity: NewDocumentEditActivity) {
    if (activity.selectedTab != NewDocumentEditActivity.OCR_TAB) {
        activity.selectedTab = NewDocumentEditActivity.OCR_TAB
        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_DETAIL.OCR_TAB_SELECTED)
        activity.mBinding.selectLanguageBtn.visibility = View.VISIBLE
        activity.showOcrTab()
    }
}

/**
 * Reloads the open document after a sync changed it, then shows its name in both toolbar titles
 * and records it as the saved title, as NewDocumentEditRunnable does.
 */
internal suspend fun updateDataSync(activity: NewDocumentEditActivity) {
    val document = activity.documentHelper.getDocumentById(activity.getDocumentId()) ?: return
    activity.document = document
    withContext(Dispatchers.Main) {
        NewDocumentEditActivity.getToolBarTitle(activity)?.setText(document.documentName)
        NewDocumentEditActivity.getToolBarTitleTextView(activity)?.text = document.documentName
        activity.savedTitle = document.documentName
    }
}

/**
 * Hands the name of a model that sync changed to the page editor while it shows; the editor
 * reloads what that model holds.
 */
internal suspend fun updateDataSyncModel(syncModel: String, activity: NewDocumentEditActivity) {
    withContext(Dispatchers.Main) {
        activity.pageEditFragment?.takeIf { it.isVisible }?.updateDataForSync(syncModel)
    }
}

/** Resumes the postponed enter transition once the container has been laid out. */
class LayoutListener(private val activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        activity.startPostponedEnterTransition()
    }
}

/** Re-tints the screen when the theme screen broadcasts its result. */
class ThemeChangeReceiver(private val activity: NewDocumentEditActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        activity.onThemeChanged("themeChanged")
    }
}
