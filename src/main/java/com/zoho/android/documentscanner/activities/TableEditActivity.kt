/*
 * Shows a scanned table document in two tabs: the table as HTML in a WebView, and the page photo.
 * At creation it reads the document, its first page and its reminder from DocScannerDatabase,
 * downloads missing page files through SyncHelper, and then renders the page's HTML file with
 * loadTableContent. Editing wraps the table markup in a contenteditable container. The done action
 * reads that container back through JavaScript, splices it into the stored HTML, rewrites the HTML
 * file and captures a new JPEG thumbnail. Sharing and printing load the same HTML into an
 * off-screen WebView that is printed or turned into a PDF, and an XLS file is built from the HTML
 * as well. Changes set isTableDocModified, which onBackPressed turns into result extras, and a
 * registered sync listener reloads state when matching server updates arrive.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.InputFilter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.crypto.tink.shaded.protobuf.W_2
import com.google.gson.Gson
import com.google.gson.Strictness
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.tags.TagsInfoView
import com.zoho.android.documentscanner.applock.AppLockActivity
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.DocumentActions
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.SyncHelper
import com.zoho.android.documentscanner.databinding.ActivityTableEditBinding
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.fragments.DocumentDetailsBottomSheet
import com.zoho.android.documentscanner.fragments.DocumentListFragment
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.interfaces.DocumentDetailsBottomSheetListener
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.reminder.ReminderActivity
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.share.FileQualityShareSheet
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.sync.listeners.SyncUpdateListenerImpl
import com.zoho.android.documentscanner.sync.utils.SyncUtils
import com.zoho.android.documentscanner.tags.TagsInfoBottomSheet
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.BitmapUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.ImageCacheUtils
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.PrinterUtils
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.utils.scanTable.ExcelGenerator
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.ProgressDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber
import org.jsoup.Jsoup
import printing.PdfPrint
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.StringReader
import java.io.Writer
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Most state lives in mutable fields. Main-thread callbacks and coroutines on Dispatchers.IO both
 * read and write them, and the flags collected here are read back once, in onBackPressed.
 */
class TableEditActivity : BaseActivity() {

    private var csvFile: File? = null
    /**
     * 0 means the table tab is showing (WebView) and 1 means the photo tab. showTableMode and
     * showPhotoMode set it, and share, print and the share sheet's "only_table" argument branch on
     * it.
     */
    private var currentTabMode = 0
    private var customProgressBar: ProgressDialog? = null
    var docReminder: Reminder? = null
    /**
     * Set to the document's id after the trashed flag is stored. onBackPressed sends it back as
     * the "isDocumentDeleted" extra.
     */
    var documentDeletedItemId: Long? = null
    private var fileQualityShareSheet: FileQualityShareSheet? = null
    private lateinit var folder: Folder
    private var folderName: String? = null
    private var htmlFile: File? = null
    /**
     * Full HTML of the table page. It starts as the "scan_table_data" intent extra, is replaced by
     * the content of the page's htmlPath in loadTableContent, and is replaced again by the edited
     * HTML when the done action runs.
     */
    var htmlTableData: String? = null
    private var isCalledFromFolder = false
    var isDocumentLocked = false
    private var isDocumentMoved = false
    private var isFromNotification = false
    private var isFromShortcut = false
    var isReminderChanges = false
    private var isScanFromShortcut = false
    /**
     * Set by every change the caller has to refresh. onBackPressed attaches the result extras only
     * when this is true.
     */
    private var isTableDocModified = false

    // Refreshes the options menu so the done action follows the edit state
    var isTableEdited = false
        set(value) {
            field = value
            invalidateOptionsMenu()
        }
    /**
     * Becomes true only when loadTableContent assigns a new tablePath. It makes onBackPressed
     * persist the page, and it makes saveTableThumb mark the document as modified.
     */
    private var isTablePathToBeSavedToDb = false
    lateinit var mBinding: ActivityTableEditBinding
    private var mDocumentDetailsBottomSheet: DocumentDetailsBottomSheet? = null
    var mDocumentId = 0L
    private var mFolderId = 0L
    private var mWebView: WebView? = null
    /**
     * Read from the "new_table" extra. When true, onPrepareOptionsMenu hides most document actions
     * and onBackPressed opens a list screen instead of returning a result.
     */
    var newTable = false
        private set
    var newTableData: String? = null
    private var previewPath: String? = null
    private var saveChangeAlertDialog: AlertDialog? = null
    var savedTitle: String? = null
    private var sharePage = 0
    /**
     * Last WebView contentHeight seen by saveTableThumbListener, in CSS pixels, before it is
     * scaled by display density.
     */
    var tableHeight: Float? = null
    var tablePage: Page? = null
    var tabledoc: Document? = null
    lateinit var toolBarBinding: AppToolBarBinding
    /**
     * printPage, deletePage and sharePage (0) are item indexes in R.array.MyArray.
     * showOptionsDialog passes the tapped index to handleShareMenu, which compares it with these.
     */
    private val printPage = 1
    private val deletePage = 2
    /**
     * Output paths of the last generated XLS and PDF files. They stay empty until shareTable and
     * sharePdf run, and showShareBottomSheet hands both to the share sheet.
     */
    private var tempXlsPath = ""
    private var tempPdfPath = ""
    /**
     * Serialized <table> elements captured when edit mode starts. onBackPressed compares against
     * it to detect unsaved edits, and replaceTables searches for it to splice in the edited
     * markup.
     */
    var initTableTagContent = ""
        private set
    var mDocumentActions: DocumentActions = DocumentActions()
    private val mTagsBottomSheet = TagsInfoBottomSheet()
    /**
     * File suffixes still to download for the current page. checkAndFetchPageData appends to it,
     * and the OCR sync branch clears it before refetching.
     */
    val dataToBeFetched = ArrayList<String>()
    /**
     * Lazy, so the preferences object is created on first use, once the activity exists as a
     * Context.
     */
    private val userPref by lazy { UserPreferences(this) }

    /**
     * Handles actions from DocumentDetailsBottomSheet. The documentDetailsBottomSheet getter
     * attaches it once, when the sheet is first built.
     */
    var docDetailsBottomSheetListener: DocumentDetailsBottomSheetListener =
        object : DocumentDetailsBottomSheetListener {
            override fun onDeleteClick() {
                Analytics.trackEvent(ZAEvents.TABLE_DOCUMENT.TRASH)
                val builder = AlertDialog.Builder(this@TableEditActivity)
                builder.setMessage(resources.getString(R.string.fp_arse_trash_current_document))
                    .setCancelable(false)
                    .setPositiveButton(resources.getString(2131953108)) { _, _ -> deleteDocument() }
                    .setNegativeButton(resources.getString(2131951828)) { dialog, _ -> dialog.dismiss() }
                builder.create().show()
            }

            override fun onMoveClick() {
                Analytics.trackEvent(ZAEvents.TABLE_DOCUMENT.MOVE)
                launchChooseFolder()
            }

            override fun onReminderClick(hasReminder: Boolean) {
                Analytics.trackEvent(ZAEvents.TABLE_DOCUMENT.REMINDER)
                // Reminders need the subscription feature. Without it, the subscription screen
                // opens with the "action_reminder" source, and hasReminder decides between
                // removing and changing in performReminderOnClick.
                if (subscriptionManager.getRemindersFeature() != null &&
                    subscriptionManager.getRemindersFeature()!!.featureEnabled
                ) {
                    performReminderOnClick(hasReminder)
                    return
                }
                openSubscriptionActivity(1, "action_reminder")
            }

            override fun onLockClick() {
                Analytics.trackEvent(ZAEvents.TABLE_DOCUMENT.LOCK)
                val lockFeature = subscriptionManager.getLockFeature()
                // Without the lock feature, a locked document can still be unlocked. Only locking
                // an unlocked document is redirected to the subscription screen.
                if (lockFeature == null || !subscriptionManager.getLockFeature()!!.featureEnabled) {
                    if (!tabledoc?.locked!!) {
                        openSubscriptionActivity(1, "action_lock")
                        return
                    }
                }
                val isLocked = tabledoc?.locked!!
                val lock = !isLocked
                if (!isLocked) {
                    Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_LOCK.LOCK_ACTION)
                } else {
                    Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_LOCK.UNLOCK_ACTION)
                }
                // When no passcode has been set, AppLockActivity opens in setting mode. A
                // RESULT_OK on REQUEST_CODE_SET_NEW_PASSWORD then locks the document in
                // onActivityResult.
                if (!AppLockPreferences.getInstance(this@TableEditActivity).isPassCodeLock) {
                    val passCodeIntent = Intent(this@TableEditActivity, AppLockActivity::class.java)
                    passCodeIntent.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP
                            or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    passCodeIntent.putExtra(AppLockConstants.KEY_COME_FROM_SETTING, true)
                    passCodeIntent.putExtra("isCalledFromDocEditActivity", true)
                    startActivityForResult(passCodeIntent, DocScannerConstants.REQUEST_CODE_SET_NEW_PASSWORD)
                    return
                }
                // Locking an unlocked document needs no passcode entry. Unlocking asks for the
                // passcode below, and the lock is cleared when REQUEST_CODE_REMOVE_LOCK returns
                // RESULT_OK.
                if (!isLocked) {
                    setDocFolderLock(lock)
                    return
                }
                val passCodeIntent = Intent(this@TableEditActivity, AppLockActivity::class.java)
                passCodeIntent.putExtra(AppLockConstants.FOLDER_OR_DOCUMENT_LOCKED, true)
                passCodeIntent.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                passCodeIntent.putExtra(
                    AppLockConstants.KEY_IS_PASSCODE_LOCK,
                    AppLockPreferences.getInstance(this@TableEditActivity).isPassCodeLock
                )
                startActivityForResult(passCodeIntent, DocScannerConstants.REQUEST_CODE_REMOVE_LOCK)
            }

            override fun onPrintClick() {
                Analytics.trackEvent(ZAEvents.TABLE_DOCUMENT.PRINT)
                val list = ArrayList<String>()
                // The list gets the preview path only when it is set. In table mode launchPrintPdf
                // ignores the list and prints the HTML instead.
                tablePage?.previewPath?.let { list.add(it) }
                launchPrintPdf(list)
            }

            override fun onMarkupClick() {
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MARKUP.MARKUP_ACTION)
                if (subscriptionManager.annotateFeature != null &&
                    subscriptionManager.annotateFeature!!.featureEnabled
                ) {
                    return
                }
                openSubscriptionActivity(1, "action_annotation")
            }
        }

    private var mTagsInfoListener: TagsInfoView.TagsInfoListener = TableEditTagsInfoListener()

    /**
     * Sync models this screen reacts to. Updates for any other model are dropped at the top of
     * onSyncUpdated. Entries that have no branch in the when below pass this filter and are then
     * ignored.
     */
    private val SYNC_MODULES = arrayListOf(
        "DOCUMENT", "ALL_PAGE", "PAGE_IMAGE", "PAGE", "OCR", "REMINDER", "TAG",
        "TAG_ASSOCIATE", "TAG_DEASSOCIATE", "USER_PASSWORD", "USER_PASSWORD_SETTINGS"
    )

    private val syncListener = object : SyncUpdateListenerImpl() {
        override fun onSyncModel(syncModel: String) {
            super.onSyncModel(syncModel)
        }

        override fun onSyncUpdated(sync: Sync) {
            super.onSyncUpdated(sync)
            // Logs whether the update passed the filter, together with the whole Sync record
            // serialized by Gson.
            Log.logDebug(
                "DocScanSync",
                "TableEdit :" + SYNC_MODULES.contains(sync.syncModel) + " " + Gson().toJson(sync)
            )
            if (!SYNC_MODULES.contains(sync.syncModel)) {
                return
            }

            // Local helper that reloads one reminder by id on IO and then refreshes the menu on
            // the main thread, so onPrepareOptionsMenu formats the new reminder time.
            fun updateReminder(reminderId: Long) {
                CoroutineScope(Dispatchers.IO).launch {
                    docReminder = DocScannerDatabase.getOrCreateInstance()!!.getReminderDao().findById(reminderId)
                    withContext(Dispatchers.Main) { invalidateOptionsMenu() }
                }
            }

            when (sync.syncModel) {
                "USER_PASSWORD" -> SyncUtils.showPasscodeUpdatedDialog(this@TableEditActivity)

                "ALL_PAGE" -> {
                    // Applies only when the update's remote id equals this document's remote file
                    // id. The first page is then read again and re-rendered.
                    if (tabledoc?.remoteDocFileId == sync.remoteId) {
                        CoroutineScope(Dispatchers.IO).launch {
                            val pages = DocScannerDatabase.getOrCreateInstance()!!.getPageDao()
                                .getPagesByDocumentId(mDocumentId)
                            withContext(Dispatchers.Main) {
                                if (!pages.isNullOrEmpty()) {
                                    tablePage = pages[0]
                                    loadTableContent()
                                }
                            }
                        }
                    }
                }

                "PAGE_IMAGE" -> {
                    // The page is looked up on IO. Only the page currently shown replaces
                    // tablePage and reloads the photo view.
                    CoroutineScope(Dispatchers.IO).launch {
                        val page = DocScannerDatabase.getOrCreateInstance()!!.getPageDao().getPageById(sync.modelId)
                        if (page != null && page._id == tablePage?._id) {
                            tablePage = page
                            withContext(Dispatchers.Main) {
                                ImageCacheUtils.loadImage(
                                    page.previewPath, mBinding.photoLayout,
                                    ImageView.ScaleType.FIT_CENTER, this@TableEditActivity
                                )
                            }
                        }
                    }
                }

                "OCR" -> {
                    Log.logDebug(
                        "DocScanSync",
                        "TableEdit :OCR TYPE " + mDocumentId + " " + (sync.modelId == mDocumentId)
                    )
                    // An OCR update is accepted when its modelId matches either the document id or
                    // the current page's id. With no current page, only a document match counts.
                    if (sync.modelId != mDocumentId) {
                        val page = tablePage ?: return
                        val pageId = page._id
                        if (pageId == null || pageId != sync.modelId) {
                            return
                        }
                    }
                    // Pages are read synchronously, so tablePage is set before loadTableContent
                    // reads its htmlPath. With no pages, the branch stops here.
                    val pages = runBlocking(Dispatchers.IO) {
                        DocScannerDatabase.getOrCreateInstance()!!.getPageDao().getPagesByDocumentId(mDocumentId)
                    }
                    tablePage = pages?.firstOrNull() ?: return
                    Log.logDebug("DocScanSync", "TableEdit :OCR TYPE 2 " + (tablePage != null))
                    loadTableContent()
                    // When any of the three page paths is still blank, the pending list is rebuilt
                    // from scratch and the download starts. checkAndFetchPageData hides the
                    // progress dialog once the download finishes.
                    if (needsPageDownload()) {
                        dataToBeFetched.clear()
                        checkAndFetchPageData()
                        showProgressBar()
                        return
                    }
                    hideProgressBar()
                }

                "REMINDER" -> {
                    // With a reminder already loaded, only an update to that same reminder reloads
                    // it. Without one, a reminder whose parent is this document is loaded.
                    if (docReminder != null) {
                        if (docReminder!!.reminderId == sync.modelId) {
                            updateReminder(sync.modelId)
                        }
                        return
                    }
                    val document = tabledoc
                    if (document != null && document._id == sync.parentId) {
                        updateReminder(sync.modelId)
                    }
                }

                "TAG_ASSOCIATE", "TAG_DEASSOCIATE" -> {
                    val document = tabledoc
                    // The tag list is refreshed only while the tags sheet is visible.
                    if (document != null && sync.parentId == document._id && mTagsBottomSheet.isVisible) {
                        mTagsBottomSheet.refreshTags()
                    }
                }

                "DOCUMENT" -> {
                    val document = tabledoc
                    if (document != null && sync.modelId == document._id) {
                        // The previously loaded document is kept if the query returns null.
                        // savedTitle and both title views follow the stored name.
                        val loadedDocument = runBlocking(Dispatchers.IO) {
                            DocScannerDatabase.getOrCreateInstance()!!.getDocumentDao().queryDocumentById(mDocumentId)
                        }
                        tabledoc = loadedDocument ?: tabledoc
                        val documentName = tabledoc?.documentName
                        if (documentName != null) {
                            savedTitle = documentName
                            toolBarBinding.titleTextView.text = documentName
                            toolBarBinding.titleEditText.setText(documentName)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a list holding this one document id and waits for the result on request code 10, which
     * onActivityResult handles.
     */
    private fun launchChooseFolder() {
        val intent = Intent(this, ChooseFolderActivity::class.java)
        val list = ArrayList<Long>()
        tabledoc?.let { list.add(it._id) }
        intent.putExtra("documentIdList", list)
        val folderId = tabledoc?.folderId
        // The current folder id is passed on whenever it is not 0, and a null folder id also
        // passes this check.
        if (folderId == null || folderId != 0L) {
            intent.putExtra("FolderID", tabledoc?.folderId)
        }
        startActivityForResult(intent, 10)
    }

    /**
     * There are three outcomes. With an existing reminder and isUpdate true, the reminder is
     * deleted. With an existing reminder and isUpdate false, the reminder screen opens to change
     * it. With no reminder, the screen opens to create one.
     */
    private fun performReminderOnClick(isUpdate: Boolean) {
        if (docReminder != null) {
            if (isUpdate) {
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_REMINDER.REMOVE_REMINDER)
                if (docReminder != null) {
                    // The delete runs on IO. The flags are set there, and the menu refresh goes
                    // back to the main thread so the reminder text is cleared.
                    ioCoroutineScope.launch {
                        docReminder?.let { DocScannerDatabase.getOrCreateInstance()!!.getReminderDao().delete(it) }
                        docReminder = null
                        isReminderChanges = true
                        isTableDocModified = true
                        withContext(Dispatchers.Main) { invalidateOptionsMenu() }
                    }
                }
                return
            }
            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_REMINDER.CHANGE_DATE)
            openReminderScreen(true)
            return
        }
        openReminderScreen(false)
    }

    /**
     * Reached at the end of the share chain (loadWebViewForPdf, then sharePdf, then shareTable).
     * It hands both generated file paths, the page and the title to the share sheet, and
     * "only_table" is true while the table tab is showing.
     */
    fun showShareBottomSheet() {
        fileQualityShareSheet = FileQualityShareSheet()
        val bundle = Bundle()
        bundle.putString("KEY_PDF_PATH", tempPdfPath)
        bundle.putString("XLS_PATH", tempXlsPath)
        bundle.putSerializable("table_page", tablePage)
        bundle.putSerializable("DocumentName", tabledoc?.documentName)
        bundle.putBoolean("only_table", currentTabMode == 0)
        bundle.putString("FILE_SIZE", tabledoc?.sizeOfFiles)
        bundle.putString(
            DocScannerConstants.getKeyTitle(),
            toolBarBinding.titleEditText.text?.trimEnd().toString()
        )
        fileQualityShareSheet?.arguments = bundle
        showShareSheet(fileQualityShareSheet!!)
    }

    /**
     * Prints the given WebView into an A4 PDF at 600 dpi with no margins, named after the
     * document, in a subfolder of filesDir. When the document name, the view or the print adapter
     * is missing, nothing is written and onPdfCreated never runs.
     */
    private fun sharePdf(view: WebView?, onPdfCreated: () -> Unit) {
        val separator = File.separator
        val pdfDirectory = filesDir.absolutePath + separator + getString(2131952722)
        if (!File(pdfDirectory).exists()) {
            File(pdfDirectory).mkdir()
        }
        if (tabledoc?.documentName != null) {
            val attributes = PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build()
            val documentName = tabledoc?.documentName!!
            tempPdfPath = pdfDirectory + separator + documentName + ".pdf"
            // Any older file with the same name is removed first, so the print writes a fresh PDF
            // to tempPdfPath.
            if (File(tempPdfPath).exists()) {
                File(tempPdfPath).delete()
            }
            if (view != null) {
                val adapter = view.createPrintDocumentAdapter("doc")
                if (adapter != null) {
                    PdfPrint(attributes).print(
                        adapter, tabledoc?.documentName!! + ".pdf", tempPdfPath,
                        File(pdfDirectory)
                    ) { onPdfCreated() }
                }
            }
        }
    }

    /**
     * Builds an XLS in a cacheDir subfolder, named after the document, and opens the share sheet
     * from the generator's callback. By then tempPdfPath has been set by sharePdf.
     */
    private fun shareTable() {
        Analytics.trackEvent(ZAEvents.TABLE_DOCUMENT.SHARE)
        val separator = File.separator
        val xlsDirectory = cacheDir.absolutePath + separator + getString(2131953176)
        if (!File(xlsDirectory).exists()) {
            File(xlsDirectory).mkdir()
        }
        tempXlsPath = File(xlsDirectory).absolutePath + separator + tabledoc?.documentName + ".xls"
        if (File(tempXlsPath).exists()) {
            File(tempXlsPath).delete()
        }
        // htmlTableData must be non-null here. It is the same HTML that loadWebViewForPdf rendered
        // for the PDF.
        ExcelGenerator().generateExcel(htmlTableData!!, tempXlsPath) { showShareBottomSheet() }
    }

    /**
     * A 300 ms Slide that targets the table-tab bottom navigation. It is started before the
     * visibility change, so TransitionManager animates the change.
     */
    fun showBottomNavigationWithSlide(view: BottomNavigationView) {
        val transitionsContainer = mBinding.transitionsContainer
        val transition = Slide()
        transition.duration = 300L
        transition.addTarget(mBinding.editDocBottomNavigation.id)
        TransitionManager.beginDelayedTransition(transitionsContainer, transition)
        view.visibility = View.VISIBLE
    }

    /**
     * Leaves edit mode without keeping edits. The edits exist only in the WebView's DOM, so
     * reloading the saved htmlTableData throws them away. The title, tabs and the 10 dp top margin
     * are restored.
     */
    private fun discardTableChanges() {
        Analytics.trackEvent(ZAEvents.EDIT_CROP.CANCEL)
        saveChangeAlertDialog?.dismiss()
        isTableEdited = false
        mBinding.editDocBottomNavigation.visibility = View.VISIBLE
        toolBarBinding.titleTextView.text = savedTitle
        htmlTableData?.let {
            mBinding.webView.loadDataWithBaseURL(
                "file:///android_asset/table.css", it, "text/html", "utf-8", null
            )
        }
        mBinding.tabLayout.visibility = View.VISIBLE
        setCardMargins(mBinding.documentLayout, 10)
    }

    fun saveTableThumb(height: Float) {
        // Measuring with UNSPECIFIED specs gives the WebView's natural width, which becomes the
        // bitmap width.
        mBinding.webView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // CSS contentHeight is scaled to pixels, and 40 px are added. For example, a contentHeight
        // of 500 at density 2.75 gives 1375 + 40 = 1415 px of height.
        val bitmapHeight = (height * resources.displayMetrics.density).toInt() + 40
        val bitmap = Bitmap.createBitmap(
            mBinding.webView.measuredWidth, bitmapHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val paint = Paint()
        canvas.drawBitmap(bitmap, 0f, bitmap.height.toFloat(), paint)
        // The WebView draws itself into the bitmap, which is written as a JPEG to
        // tablePage.tablePath. That path must already be set, which loadTableContent does when it
        // is blank.
        mBinding.webView.draw(canvas)
        // Turns back on the scrollbars that onCreate turns off for a new table.
        mBinding.webView.isVerticalScrollBarEnabled = true
        mBinding.webView.isHorizontalScrollBarEnabled = true
        val bitmapUtils = BitmapUtils(this)
        bitmapUtils.saveBitmapAsJpeg(bitmap, tablePage?.tablePath!!)
        // The document counts as modified only when tablePath was newly assigned during this
        // session.
        if (isTablePathToBeSavedToDb) {
            isTableDocModified = true
        }
    }

    /**
     * id is the index tapped in showOptionsDialog. Each of the three branches records a low rating
     * score after starting its action.
     */
    private fun handleShareMenu(id: Int) {
        fileQualityShareSheet = FileQualityShareSheet()
        if (id == sharePage) {
            if (currentTabMode == 0) {
                htmlTableData?.let { loadWebViewForPdf(it, false) }
            } else {
                sharePhoto()
            }
            putLowRatingScore()
            return
        }
        if (id == printPage) {
            Analytics.trackEvent(ZAEvents.TABLE_DOCUMENT.PRINT)
            when (currentTabMode) {
                0 -> htmlTableData?.let { loadWebViewForPdf(it, true) }
                1 -> {
                    // In the photo tab, printing happens only when the preview image file exists.
                    // The !! throws when tablePage or its preview path is null.
                    val previewExists = tablePage?.previewPath?.let { FileUtils.fileExists(it) }
                    if (previewExists!!) {
                        val printerUtils = PrinterUtils(this, tablePage?.previewPath)
                        printerUtils.print(tabledoc?.documentName)
                    }
                }
            }
            putLowRatingScore()
            return
        }
        if (id == deletePage) {
            Analytics.trackEvent(ZAEvents.TABLE_DOCUMENT.TRASH)
            val builder = AlertDialog.Builder(this)
            // In this dialog the negative button trashes the document and the positive one only
            // closes it.
            builder.setMessage(resources.getString(2131951991))
                .setCancelable(false)
                .setNegativeButton(resources.getString(2131951985)) { _, _ -> deleteDocument() }
                .setPositiveButton(resources.getString(2131951828)) { dialog, _ -> dialog.dismiss() }
            builder.create().show()
            putLowRatingScore()
        }
    }

    /**
     * Table tab: shows the WebView with its bottom navigation and hides the photo views. INVISIBLE
     * keeps the hidden views' layout space.
     */
    private fun showTableMode() {
        currentTabMode = 0
        mBinding.webView.visibility = View.VISIBLE
        mBinding.photoLayout.visibility = View.INVISIBLE
        mBinding.editDocBottomNavigation.visibility = View.VISIBLE
        mBinding.editDocBottomNavigationPhoto.visibility = View.INVISIBLE
    }

    /**
     * Photo tab: swaps which views are shown and loads the preview image into photoLayout each
     * time the tab is picked.
     */
    private fun showPhotoMode() {
        currentTabMode = 1
        mBinding.webView.visibility = View.INVISIBLE
        mBinding.photoLayout.visibility = View.VISIBLE
        mBinding.editDocBottomNavigation.visibility = View.INVISIBLE
        mBinding.editDocBottomNavigationPhoto.visibility = View.VISIBLE
        ImageCacheUtils.loadImage(
            tablePage?.previewPath, mBinding.photoLayout, ImageView.ScaleType.FIT_CENTER, this
        )
    }

    /**
     * Handles the Done action or an Enter key. An empty title reverts to the stored name, and a
     * title with characters matched by the invalid-character regex shows a toast and stays in edit
     * mode. Otherwise the rename runs on IO and edit mode ends on the main thread. That last path
     * returns false, and the first two return true.
     */
    fun onTitleEditorAction(actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE ||
            event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
        ) {
            val title = toolBarBinding.titleEditText.text.toString().trim()
            if (TextUtils.isEmpty(title)) {
                savedTitle = tabledoc?.documentName
                exitTitleEdit()
                return true
            }
            if (FileUtils.getInvalidCharsRegex().containsMatchIn(title)) {
                toast(getString(2131952193))
                return true
            }
            // isRenamed stays false when tabledoc is null, so then edit mode ends without changing
            // savedTitle.
            var isRenamed = false
            ioCoroutineScope.launch {
                tabledoc?.let {
                    it.documentName = title
                    W_2.w(it)
                    // uploadDocLocalVer is copied from modifiedDate right after W_2.w runs, before
                    // the document row is updated.
                    it.uploadDocLocalVer = it.modifiedDate
                    DocScannerDatabase.getOrCreateInstance()!!.getDocumentDao().updateDocument(it)
                    isRenamed = true
                }
                withContext(Dispatchers.Main) {
                    if (isRenamed) {
                        savedTitle = title
                        isTableDocModified = true
                    }
                    exitTitleEdit()
                }
            }
        }
        return false
    }

    /**
     * Handles the photo-tab bottom navigation and compares against raw resource ids.
     */
    fun handleMenuItem(item: MenuItem) {
        when (item.itemId) {
            2131361902 -> {
                Analytics.trackEvent(ZAEvents.TABLE_DOCUMENT.MARKUP)
                val annotateFeature = subscriptionManager.annotateFeature
                if (annotateFeature != null && annotateFeature.featureEnabled) {
                    // For a signed document, markup first asks to drop the signature. Confirming
                    // clears the signature fields on the document and the page and saves both on
                    // IO. The markup screen is not opened on that same tap.
                    if (tabledoc?.isSigned!!) {
                        val builder = AlertDialog.Builder(this)
                        builder.setMessage(resources.getString(2131952030))
                            .setCancelable(false)
                            .setPositiveButton(resources.getString(2131953180)) { dialog, _ ->
                                dialog.cancel()
                                tabledoc?.isSigned = false
                                tabledoc?.signedRequestId = ""
                                tabledoc?.signedDocumentId = ""
                                tabledoc?.signedDocPdfPath = ""
                                tabledoc?.let { W_2.w(it) }
                                tabledoc?.let { it.uploadDocLocalVer = it.modifiedDate }
                                tablePage?.signedPageImgPath = ""
                                isTableDocModified = true
                                putMediumRatingScore()
                                ioCoroutineScope.launch {
                                    tabledoc?.let { DocScannerDatabase.getOrCreateInstance()!!.getDocumentDao().updateDocument(it) }
                                    tablePage?.let { DocScannerDatabase.getOrCreateInstance()!!.getPageDao().updatePage(it) }
                                }
                            }
                            .setNegativeButton(resources.getString(2131952616)) { dialog, _ -> dialog.dismiss() }
                        builder.create().show()
                        return
                    }
                    // The cast throws when tablePage is null.
                    val page = tablePage as Page
                    // SketchActivity opens only when the preview file exists. Its result comes
                    // back under SKETCH_IMAGE_REQUEST_CODE, with the new markup path.
                    if (FileUtils.fileExists(page.previewPath)) {
                        val markupIntent = Intent(this, SketchActivity::class.java)
                        markupIntent.putExtra("isFolderOrDocLocked", tabledoc?.locked)
                        markupIntent.putExtra("isInFolder", isCalledFromFolder)
                        markupIntent.putExtra("sketchImagePath", page.previewPath)
                        markupIntent.putExtra("markupImagePath", page.markupPath)
                        markupIntent.putExtra("PageId", page._id)
                        startActivityForResult(markupIntent, DocScannerConstants.SKETCH_IMAGE_REQUEST_CODE)
                        // From API 34, ActivityTransitionHelper applies the transition and
                        // returns. Older versions use overridePendingTransition with animation
                        // resource ids.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            ActivityTransitionHelper.applyTableEditSlideOutTransition(this)
                            return
                        }
                        overridePendingTransition(2130772060, 2130772082)
                    }
                }
            }

            2131361909 -> {
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.MORE_ACTION)
                documentDetailsBottomSheet.show(supportFragmentManager, documentDetailsBottomSheet.tag)
            }

            2131361945 -> sharePhoto()

            2131361948 -> {
                Analytics.trackEvent(ZAEvents.TABLE_DOCUMENT.TAGS)
                if (subscriptionManager.getTagFeature() != null &&
                    subscriptionManager.getTagFeature()!!.featureEnabled
                ) {
                    showTagsSheet()
                    return
                }
                openSubscriptionActivity(1, "action_TAGS")
            }
        }
    }

    /**
     * Swaps the title text view for the edit field, selects all the text and shows the keyboard.
     * onTitleEditorAction or exitTitleEdit swaps the views back.
     */
    private fun startTitleEdit() {
        toolBarBinding.titleEditText.setText(toolBarBinding.titleTextView.text)
        toolBarBinding.titleTextView.visibility = View.GONE
        val titleEditText = toolBarBinding.titleEditText
        titleEditText.visibility = View.VISIBLE
        titleEditText.requestFocus()
        titleEditText.selectAll()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(toolBarBinding.titleEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The fast path replaces the captured table markup as plain text. When that text is not found,
     * Jsoup parses the page, inserts the edited markup before the first table and removes every
     * table. For example, with tables A and B, the edited markup ends up where A was, and both A
     * and B are gone.
     */
    private fun replaceTables(html: String, editedTable: String): String {
        if (html.contains(initTableTagContent)) {
            return html.replace(initTableTagContent, editedTable)
        }
        val document = Jsoup.parse(html)
        val tables = document.getElementsByTag("table")
        tables.first()?.before(editedTable)
        tables.remove()
        return document.outerHtml()
    }

    private fun dismissSaveChangeAlertDialog() {
        saveChangeAlertDialog?.dismiss()
    }

    /**
     * The positive button discards the edits, and the negative one closes the dialog and stays in
     * edit mode. A new dialog is built on each back press that finds changes.
     */
    private fun createSaveChangeAlertDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(2131952011)
        builder.setPositiveButton(2131952009) { _, _ -> discardTableChanges() }
        builder.setNegativeButton(2131952344) { _, _ -> dismissSaveChangeAlertDialog() }
        saveChangeAlertDialog = builder.create()
    }

    fun showOptionsDialog() {
        val builder = AlertDialog.Builder(this)
        // The index of the tapped item goes straight to handleShareMenu.
        builder.setItems(R.array.MyArray) { _, which -> handleShareMenu(which) }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * onCreate attaches this to the table-tab bottom navigation (editDocBottomNavigation). It
     * compares against raw resource ids.
     */
    fun handlePhotoBottomNav(id: Int) {
        when (id) {
            2131361883 -> {
                Analytics.trackEvent(ZAEvents.TABLE_DOCUMENT.EDIT)
                toolBarBinding.titleTextView.text =
                    resources.getString(R.string.empty_content_edit_data)
                isTableEdited = true
                mBinding.editDocBottomNavigation.visibility = View.GONE
                // Only the <table> elements go into the editor. The rest of the page HTML stays in
                // htmlTableData for replaceTables. initTableTagContent stores the same
                // serialization that onBackPressed later compares against.
                val tableDocument = Jsoup.parseBodyFragment(htmlTableData.orEmpty())
                val tables = tableDocument.getElementsByTag("table")
                initTableTagContent = tables.toString()
                // The div with id "container" is what the JavaScript in onBackPressed and
                // onOptionsItemSelected reads back. contenteditable lets the user change cells
                // inside the WebView.
                val htmlText = StringBuilder(
                    "<HTML><HEAD><LINK href=\"table.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body><div class=\"container-wrap\" id=\"container\" contenteditable=\"true\">"
                ).append(tables.toString()).append("</div></body></HTML>")
                mBinding.webView.loadDataWithBaseURL(
                    "file:///android_asset/table.css", htmlText.toString(),
                    "text/html", "utf-8", null
                )
                // While editing, the tabs are hidden and the card's top margin is raised to 45.
                // The done action and discardTableChanges put it back to 10.
                mBinding.tabLayout.visibility = View.GONE
                setCardMargins(mBinding.documentLayout, 45)
            }

            2131361909 -> {
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.MORE_ACTION)
                val supportFragmentManager = supportFragmentManager
                val sheet: Fragment = documentDetailsBottomSheet
                val tag = documentDetailsBottomSheet.tag
                // Pending transactions are run first, so a sheet that was just shown already
                // counts for isAdded and findFragmentByTag, and a second tap does not add it
                // again.
                supportFragmentManager.executePendingTransactions()
                if (!sheet.isAdded && supportFragmentManager.findFragmentByTag(tag) == null) {
                    documentDetailsBottomSheet.show(supportFragmentManager, documentDetailsBottomSheet.tag)
                }
            }

            // Shares from the table tab by rendering htmlTableData into the off-screen WebView.
            // The result goes through the PDF and XLS chain.
            2131361945 -> htmlTableData?.let { loadWebViewForPdf(it, false) }

            2131361948 -> {
                Analytics.trackEvent(ZAEvents.TABLE_DOCUMENT.TAGS)
                if (subscriptionManager.getTagFeature() != null &&
                    subscriptionManager.getTagFeature()!!.featureEnabled
                ) {
                    showTagsSheet()
                    return
                }
                openSubscriptionActivity(1, "action_TAGS")
            }
        }
    }

    /**
     * With a document id, the document is marked trashed and saved on IO, its id is recorded, and
     * onBackPressed runs on the main thread to return the result. Without an id, the screen closes
     * with RESULT_OK and no extras.
     */
    fun deleteDocument() {
        if (mDocumentId != 0L) {
            tabledoc?.trashed = true
            tabledoc?.let { W_2.w(it) }
            tabledoc?.let { it.uploadDocLocalVer = it.modifiedDate }
            ioCoroutineScope.launch {
                tabledoc?.let {
                    DocScannerDatabase.getOrCreateInstance()!!.getDocumentDao().updateDocument(it)
                    documentDeletedItemId = it._id
                }
                isTableDocModified = true
                withContext(Dispatchers.Main) { onBackPressed() }
            }
            return
        }
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Creates the dialog if it is missing, so dismiss is never called on null.
     */
    fun hideProgressBar() {
        if (customProgressBar == null) {
            customProgressBar = ProgressDialog(this)
        }
        customProgressBar!!.dismiss()
    }

    /**
     * Builds an off-screen WebView for the given HTML. Once the page finishes loading, it is
     * either sent to PrintManager or passed through sharePdf and then shareTable. mWebView holds
     * it until printing starts, and is cleared only on the print path.
     */
    fun loadWebViewForPdf(htmlToConvertToPdf: String, immediatePrint: Boolean) {
        val pdfViewWeb = WebView(this)
        pdfViewWeb.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                if (immediatePrint) {
                    val jobName = tabledoc?.documentName.toString()
                    val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
                    printManager.print(
                        jobName, view.createPrintDocumentAdapter(jobName),
                        PrintAttributes.Builder().build()
                    )
                    mWebView = null
                } else {
                    sharePdf(view) { shareTable() }
                }
            }
        }
        pdfViewWeb.loadDataWithBaseURL(
            "file:///android_asset/table.css", htmlToConvertToPdf, "text/HTML", "UTF-8", null
        )
        mWebView = pdfViewWeb
    }

    /**
     * Needs the page's remote file id. The suffix list is built from the blank paths, the files
     * are downloaded on IO, and the first page is then reloaded and rendered. Without a remote id,
     * a dialog appears whose only button closes the activity.
     */
    fun checkAndFetchPageData() {
        val page = tablePage ?: return
        val remotePageFileId = page.remotePageFileId
        if (remotePageFileId != null) {
            val helper = SyncHelper
            if (page.previewPath.isBlank()) {
                dataToBeFetched.add("_PREVIEW")
            }
            if (page.originalPath.isBlank()) {
                dataToBeFetched.add("_ORIGINAL")
            }
            if (page.htmlPath.isBlank()) {
                dataToBeFetched.add("_HTML")
            }
            Log.logDebug("DocScanSync", "dataToBeFetched : $dataToBeFetched")
            if (dataToBeFetched.isNotEmpty()) {
                CoroutineScope(Dispatchers.IO).launch {
                    helper.downloadPageData(remotePageFileId, dataToBeFetched)
                    val pages = DocScannerDatabase.getOrCreateInstance()!!.getPageDao().getPagesByDocumentId(mDocumentId)
                    withContext(Dispatchers.Main) {
                        if (!pages.isNullOrEmpty()) {
                            tablePage = pages[0]
                        }
                        hideProgressBar()
                        loadTableContent()
                    }
                }
            } else {
                // No paths were blank, so there is nothing to download and only the progress
                // dialog is closed.
                hideProgressBar()
            }
            return
        }
        val builder = AlertDialog.Builder(this)
        builder.setMessage(2131953014).setCancelable(false)
            .setPositiveButton(resources.getString(2131952671)) { _, _ -> finish() }
        builder.create().show()
    }

    /**
     * Created once with the listener. The action settings are pushed again on every access, so the
     * sheet reflects whatever onPrepareOptionsMenu last wrote into mDocumentActions.
     */
    val documentDetailsBottomSheet: DocumentDetailsBottomSheet
        get() {
            if (mDocumentDetailsBottomSheet == null) {
                mDocumentDetailsBottomSheet = DocumentDetailsBottomSheet()
                mDocumentDetailsBottomSheet!!.setListener(docDetailsBottomSheetListener)
            }
            mDocumentDetailsBottomSheet!!.setDocumentActions(mDocumentActions)
            return mDocumentDetailsBottomSheet!!
        }

    /**
     * Fetched again on every access instead of being cached in a field.
     */
    val subscriptionManager: SubscriptionManager
        get() = SubscriptionManager.getInstance(this)

    /**
     * True also when tablePage is null, because a null receiver counts as blank for isNullOrBlank.
     */
    fun needsPageDownload(): Boolean {
        return tablePage?.previewPath.isNullOrBlank() ||
                tablePage?.originalPath.isNullOrBlank() ||
                tablePage?.htmlPath.isNullOrBlank()
    }

    /**
     * Returns early when the document has no name. Table mode prints the HTML, and photo mode
     * builds a PDF from the images and prints that file once it has been generated.
     */
    fun launchPrintPdf(arrImages: ArrayList<String>) {
        val documentName = tabledoc?.documentName ?: return
        when (currentTabMode) {
            0 -> htmlTableData?.let { loadWebViewForPdf(it, true) }
            1 -> PdfGenerator(this).generatePDF(
                arrImages, documentName,
                object : PdfGenerator.PdfConversionListener {
                    override fun onPdfGenerated(pdfPath: String?, fileName: String) {
                        if (pdfPath != null) {
                            PrinterUtils(this@TableEditActivity, pdfPath).print(tabledoc?.documentName)
                        }
                    }
                },
                false
            )
            else -> Timber.d("current mode not selected")
        }
    }

    fun loadTableContent() {
        // Reads the current page's HTML file. tablePage and its htmlPath must be non-null, or the
        // !! throws.
        htmlTableData = StorageUtils(this).readTextFile(tablePage?.htmlPath!!)
        val isDarkMode = userPref.isDarkTheme && !userPref.isUseSystemTheme
        mBinding.webView.loadDataWithBaseURL(
            "file:///android_asset/table.css", htmlTableData!!, "text/html", "utf-8", null
        )
        // The listener removes itself after the first layout pass and releases the enter
        // transition that onCreate postponed.
        mBinding.webView.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mBinding.webView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    startPostponedEnterTransition()
                }
            })
        // In dark mode, finishing the page load also releases the transition. A later
        // saveTableThumbListener call in this same method replaces this client.
        if (isDarkMode) {
            mBinding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    startPostponedEnterTransition()
                }
            }
        }
        if (htmlTableData != null) {
            val page = tablePage
            if (page != null && page.tablePath.isBlank()) {
                val separator = File.separator
                page.tablePath = StorageUtils.getTargetDrive() + separator + tabledoc?.uniqueName +
                        separator + page.unique_name + separator + page.unique_name + "_TABLE.jpg"
                val file = File(page.tablePath)
                if (!file.exists()) {
                    file.createNewFile()
                }
                isTablePathToBeSavedToDb = true
                saveTableThumbListener()
            }
        }
    }

    /**
     * The same fragment instance is reused, and its arguments and listener are set again before
     * each show.
     */
    fun showTagsSheet() {
        val bundle = Bundle()
        bundle.putLong("DocumentID", mDocumentId)
        mTagsBottomSheet.arguments = bundle
        mTagsBottomSheet.setTagsInfoListener(mTagsInfoListener)
        mTagsBottomSheet.show(supportFragmentManager, mTagsBottomSheet.tag)
    }

    fun saveTableThumbListener() {
        // The WebView is switched to a software layer before its content is drawn into a Canvas in
        // saveTableThumb.
        mBinding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                startPostponedEnterTransition()
                // Posting defers the capture to after the current frame. contentHeight is read at
                // that point and stored in tableHeight.
                view.post {
                    val height = view.contentHeight.toFloat()
                    tableHeight = height
                    saveTableThumb(height)
                }
            }
        }
    }

    /**
     * The exit transition is applied after super.finish. API 34 and above use
     * ActivityTransitionHelper.
     */
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitionHelper.applyTableEditFadeTransition(this)
            return
        }
        overridePendingTransition(2130772061, 2130772078)
    }

    /**
     * Writes the locked flag to the database on IO, records it in isDocumentLocked and
     * isTableDocModified, and refreshes the menu so the lock action text switches.
     */
    fun setDocFolderLock(lock: Boolean) {
        ioCoroutineScope.launch {
            tabledoc?.let {
                it.locked = lock
                W_2.w(it)
                it.uploadDocLocalVer = it.modifiedDate
                DocScannerDatabase.getOrCreateInstance()!!.getDocumentDao().updateDocument(it)
            }
            isDocumentLocked = lock
            isTableDocModified = true
            withContext(Dispatchers.Main) { invalidateOptionsMenu() }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Result from ChooseFolderActivity. The target folder's name is read synchronously,
            // only to put it in the moved toast.
            10 -> {
                if (data != null) {
                    isDocumentMoved = data.getBooleanExtra("isDocMoved", false)
                    isTableDocModified = isDocumentMoved
                    val folderId = data.getLongExtra("FolderID", 0L)
                    val movedFolderName = runBlocking(Dispatchers.IO) {
                        DocScannerDatabase.getOrCreateInstance()!!.getFolderDao().getById(folderId)?.name
                    }
                    if (isDocumentMoved) {
                        toast(resources.getString(2131952025, movedFolderName))
                    }
                }
            }

            // Result from ReminderActivity. Any return, even with no data, marks the reminder and
            // the document as changed.
            15 -> {
                val selectedDate = data?.extras?.get("selectedDate")
                isTableDocModified = true
                isReminderChanges = true
                // For an existing reminder, only the in-memory time is replaced, and only when a
                // date came back. A new reminder is loaded by the id it returns, when that id is
                // above 0.
                if (docReminder != null) {
                    if (selectedDate != null) {
                        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_REMINDER.UPDATE_REMINDER)
                        docReminder?.reminder_time = selectedDate as Date
                    }
                    invalidateOptionsMenu()
                    Toast.makeText(this, getString(2131952794), Toast.LENGTH_SHORT).show()
                    return
                }
                val reminderId = data?.extras?.getLong("reminderId", 0L)
                if (reminderId != null && reminderId > 0L) {
                    ioCoroutineScope.launch {
                        docReminder = DocScannerDatabase.getOrCreateInstance()!!.getReminderDao().findById(reminderId)
                        withContext(Dispatchers.Main) { invalidateOptionsMenu() }
                    }
                }
            }

            // Result from SketchActivity. The page gets a new modified date, its update flags and
            // its markup path. Sync records are created, the page is saved synchronously and the
            // document is saved on IO, and then the image is reloaded. The !! throws if the markup
            // path extra is missing.
            DocScannerConstants.SKETCH_IMAGE_REQUEST_CODE -> {
                if (data?.extras != null) {
                    val markupImagePath = data.extras?.getString("markupImagePath", null)
                    val page = tablePage
                    if (page != null) {
                        page.modifiedDate = Date()
                        // tablePage is the same object as page, so this copies the date set on the
                        // line above.
                        page.uploadPageLocalVer = tablePage?.modifiedDate
                        page.updatePreviewImage = true
                        page.updateMarkupImage = true
                        page.markupPath = markupImagePath!!
                        DocScanApplication.getSyncHandler()
                            ?.createOrUpdateSyncRecordForPage("PAGE", W_2.g(page), 1001)
                        DocScanApplication.getSyncHandler()
                            ?.createOrUpdatePreviewAndOriginalImageSyncRecord(
                                W_2.g(page), 1001, page.remotePageFileId == null
                            )
                        runBlocking(Dispatchers.IO) {
                            DocScannerDatabase.getOrCreateInstance()!!.getPageDao().updatePage(page)
                        }
                    }
                    ioCoroutineScope.launch {
                        tabledoc?.let {
                            W_2.w(it)
                            it.uploadDocLocalVer = it.modifiedDate
                            DocScannerDatabase.getOrCreateInstance()!!.getDocumentDao().updateDocument(it)
                        }
                    }
                    isTableDocModified = true
                    putLowRatingScore()
                    ImageCacheUtils.loadImage(
                        tablePage?.previewPath, mBinding.photoLayout,
                        ImageView.ScaleType.FIT_CENTER, this
                    )
                    mBinding.photoLayout.setImageBitmap(BitmapFactory.decodeFile(tablePage?.previewPath))
                }
            }

            // RESULT_OK from the passcode setup locks the document.
            DocScannerConstants.REQUEST_CODE_SET_NEW_PASSWORD -> if (resultCode == RESULT_OK) setDocFolderLock(true)

            DocScannerConstants.REQUEST_CODE_REMOVE_LOCK -> if (resultCode == RESULT_OK) setDocFolderLock(false)

            DocScannerConstants.REQUEST_LOCAL_FOLDER -> {
                if (resultCode == RESULT_OK) {
                    fileQualityShareSheet?.onSaveFolderResult(resultCode, data)
                    toast(getString(2131952837))
                }
            }

            // A locked document opened from a notification renders only after a successful unlock.
            // Any other result closes the screen.
            DocScannerConstants.REQUEST_CODE_UNLOCK_FILES_FROM_NOTIFICATION -> {
                if (resultCode == RESULT_OK) {
                    loadTableContent()
                } else {
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        if (isTableEdited) {
            // While editing, the live container tables, serialized the same way, are compared
            // with initTableTagContent. A difference asks before discarding; no difference just
            // leaves edit mode. Either way, the save-and-finish logic below is skipped.
            mBinding.webView.evaluateJavascript(
                "(function() { return document.getElementById(\"container\").innerHTML; })();",
                ValueCallback<String> { value ->
                    if (Jsoup.parseBodyFragment(decodeJavascriptResult(value))
                            .getElementsByTag("table").toString() != initTableTagContent) {
                        createSaveChangeAlertDialog()
                        saveChangeAlertDialog?.show()
                    } else {
                        discardTableChanges()
                    }
                }
            )
            return
        }
        // Persists the page with the tablePath assigned in this session. The write runs on IO
        // without waiting for it to finish.
        if (isTablePathToBeSavedToDb) {
            CoroutineScope(Dispatchers.IO).launch {
                tablePage?.let { DocScannerDatabase.getOrCreateInstance()!!.getPageDao().updatePage(it) }
            }
        }
        // A newly scanned table opens a list screen with CLEAR_TOP instead of returning a result,
        // and passes the new document to it.
        if (newTable) {
            // folder is loaded asynchronously in onCreate. If it is not loaded yet, navigation
            // falls back to the document list.
            if (mFolderId != 0L && ::folder.isInitialized) {
                val intent = Intent(this, FolderContentActivity::class.java)
                intent.putExtra("FolderName", folder.name)
                intent.putExtra("FolderID", mFolderId)
                intent.putExtra("isFolderAloneLocked", folder.locked)
                if (mDocumentId != 0L && newTable) {
                    intent.putExtra("newlyCreatedDocumentInFolder", tabledoc)
                }
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
                return
            }
            val intent = Intent(this, DocumentListActivity::class.java)
            if (mDocumentId != 0L && newTable) {
                intent.putExtra("newlyCreatedDocumentInFolder", tabledoc)
            }
            intent.putExtra("isFromShortcut", isFromShortcut)
            DocumentListFragment.clearNeedToLaunchCameraView()
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            // Launched from the scan shortcut, the whole task is closed.
            if (isScanFromShortcut) {
                finishAffinity()
                return
            }
            finish()
            return
        }
        // For an existing document, the result is always RESULT_OK, and the extras are attached
        // only when something changed. The "isPageDeleted" extra carries isTablePathToBeSavedToDb.
        val returnIntent = Intent()
        if (isTableDocModified) {
            returnIntent.putExtra("savedTitle", savedTitle)
            returnIntent.putExtra("isPageDeleted", isTablePathToBeSavedToDb)
            returnIntent.putExtra("isDocumentDeleted", documentDeletedItemId)
            returnIntent.putExtra("isDocumentLocked", isDocumentLocked)
            returnIntent.putExtra("isDocumentEdited", isTableDocModified)
            returnIntent.putExtra("isDocumentMoved", isDocumentMoved)
        }
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        // The entry transition is set before super.onCreate, and the theme is applied before the
        // layout is inflated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitionHelper.applyTableEditSlideInTransition(this)
        } else {
            overridePendingTransition(2130772062, 2130772077)
        }
        ThemeUtils.setAppTheme(this)
        super.onCreate(bundle)
        mBinding = ActivityTableEditBinding.inflate(layoutInflater)
        toolBarBinding = mBinding.appBarLayout
        setContentView(mBinding.root)
        registerSyncListener(syncListener)
        // The enter transition waits until loadTableContent or the thumbnail client calls
        // startPostponedEnterTransition.
        postponeEnterTransition()
        newTable = intent.getBooleanExtra("new_table", false)
        htmlTableData = intent?.getStringExtra("scan_table_data")
        mDocumentId = intent.getLongExtra("DocumentID", 0L)
        mFolderId = intent.getLongExtra("FolderID", 0L)
        isFromShortcut = intent.getBooleanExtra("isFromShortcut", false)
        isScanFromShortcut = intent.getBooleanExtra("isScanFromShortcut", false)
        isCalledFromFolder = intent.getBooleanExtra("isCalledFromFolder", false)
        isFromNotification = intent.getBooleanExtra("comeFromNotification", false)
        // The document and its reminder are read synchronously. The !! throws when no document
        // exists for the id.
        if (mDocumentId != 0L) {
            tabledoc = runBlocking(Dispatchers.IO) {
                DocScannerDatabase.getOrCreateInstance()!!.getDocumentDao().queryDocumentById(mDocumentId)
            }
            docReminder = runBlocking(Dispatchers.IO) {
                DocScannerDatabase.getOrCreateInstance()!!.getReminderDao().findByItemId(mDocumentId)
            }
            isDocumentLocked = tabledoc?.locked!!
        }
        CustomToolbar(this, toolBarBinding.toolBar, "")
        setToolBarTheme(toolBarBinding.toolBar)
        toolBarBinding.titleTextView.text = tabledoc?.documentName
        toolBarBinding.titleEditText.setText(tabledoc?.documentName)
        savedTitle = tabledoc?.documentName
        toolBarBinding.titleTextView.setTypeface(
            toolBarBinding.titleTextView.typeface,
            Typeface.BOLD
        )
        toolBarBinding.titleTextView.setOnClickListener { startTitleEdit() }
        toolBarBinding.toolBar.setNavigationOnClickListener { onBackPressed() }
        toolBarBinding.titleEditText.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(FileUtils.getFileNameCharLimit()))
        toolBarBinding.titleEditText.setOnImeBack(TableEditActivityImeBackListener(this))
        toolBarBinding.titleEditText.setOnEditorActionListener { _, actionId, event ->
            onTitleEditorAction(actionId, event)
        }
        // JavaScript is enabled so that evaluateJavascript can read the edit container. The wide
        // viewport allows pinch zoom while the on-screen zoom buttons stay hidden.
        val webSettings = mBinding.webView.settings
        webSettings.loadWithOverviewMode = false
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.javaScriptEnabled = true

        // The first stored page becomes tablePage, and mDocumentId is replaced by that page's
        // documentId. With no local pages, the pages are fetched from the server and the first one
        // is rendered.
        val pages = runBlocking(Dispatchers.IO) {
            DocScannerDatabase.getOrCreateInstance()!!.getPageDao().getPagesByDocumentId(mDocumentId)
        }
        if (!pages.isNullOrEmpty()) {
            tablePage = pages[0]
            mDocumentId = pages[0].documentId!!
        } else {
            showProgressBar()
            CoroutineScope(Dispatchers.IO).launch {
                SyncHelper.getPagesFromServer(tabledoc?.remoteDocFileId)
                val serverPages = DocScannerDatabase.getOrCreateInstance()!!.getPageDao()
                    .getPagesByDocumentId(mDocumentId)
                withContext(Dispatchers.Main) {
                    hideProgressBar()
                    if (!serverPages.isNullOrEmpty()) {
                        tablePage = serverPages[0]
                        loadTableContent()
                    }
                }
            }
        }

        Log.logDebug(
            "DocScanSync",
            "NeedToDownloadData : tableRemoteId" + tabledoc?.remoteDocFileId + " " + needsPageDownload()
        )
        // This is also true while tablePage is still null during the server fetch. In that case
        // checkAndFetchPageData returns at once, and the fetch above closes the progress dialog.
        if (needsPageDownload()) {
            showProgressBar()
            checkAndFetchPageData()
        } else {
            // A new table shows the HTML from the intent, writes it to the page's htmlPath and
            // installs the thumbnail client. A write failure is only printed.
            htmlFile = File(tablePage?.htmlPath!!)
            if (newTable) {
                mBinding.webView.isVerticalScrollBarEnabled = false
                mBinding.webView.isHorizontalScrollBarEnabled = false
                mBinding.webView.loadDataWithBaseURL(
                    "file:///android_asset/table.css", htmlTableData.toString(),
                    "text/html", "utf-8", null
                )
                val tableHtml = htmlTableData.toString()
                try {
                    val writer: Writer = FileWriter(htmlFile!!)
                    writer.write(tableHtml)
                    writer.flush()
                    writer.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                saveTableThumbListener()
            } else if (isDocumentLocked && isFromNotification) {
                val passCodeIntent = Intent(this, AppLockActivity::class.java)
                passCodeIntent.putExtra(AppLockConstants.FOLDER_OR_DOCUMENT_LOCKED, true)
                passCodeIntent.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                passCodeIntent.putExtra(AppLockConstants.KEY_IS_PASSCODE_LOCK, true)
                startActivityForResult(passCodeIntent, DocScannerConstants.REQUEST_CODE_UNLOCK_FILES_FROM_NOTIFICATION)
            } else {
                loadTableContent()
            }
        }
        // The folder is loaded in the background for onBackPressed, which checks whether it has
        // been initialized.
        if (mFolderId != 0L) {
            ioCoroutineScope.launch {
                DocScannerDatabase.getOrCreateInstance()!!.getFolderDao().getById(mFolderId)?.let { folder = it }
            }
        }
        // A long press on either tab opens the share, print and delete options dialog.
        mBinding.webView.setOnLongClickListener {
            showOptionsDialog()
            true
        }
        mBinding.photoLayout.setOnLongClickListener {
            showOptionsDialog()
            true
        }
        // The table-tab navigation goes to handlePhotoBottomNav, and the photo-tab navigation goes
        // to handleMenuItem.
        mBinding.editDocBottomNavigation.setOnNavigationItemSelectedListener { item ->
            handlePhotoBottomNav(item.itemId)
            true
        }
        mBinding.editDocBottomNavigationPhoto.setOnNavigationItemSelectedListener { item ->
            handleMenuItem(item)
            true
        }
        mBinding.radioBtnPhoto.setOnClickListener { showPhotoMode() }
        mBinding.radioBtnTable.setOnClickListener { showTableMode() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.edit_menu, menu)
        // This menu item, referenced by a raw resource id, is always hidden.
        menu.findItem(2131361929)?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops sync callbacks once the activity is destroyed.
        unregisterSyncListener(syncListener)
    }

    /**
     * The done action reads the edited container HTML, splices it into the page HTML, rewrites the
     * file, leaves edit mode, re-renders the table and sets up a new thumbnail capture. Other
     * items fall through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            Analytics.trackEvent(ZAEvents.EDIT_DONE.DONE)
            mBinding.webView.evaluateJavascript(
                "(function() { return document.getElementById(\"container\").innerHTML; })();",
                ValueCallback<String> { value ->
                    val editedTable = decodeJavascriptResult(value)
                    // The table markup captured when editing started is swapped for the edited
                    // markup. With no htmlTableData, the edited markup becomes the whole
                    // document.
                    val updatedHtml = htmlTableData?.let { replaceTables(it, editedTable) } ?: editedTable
                    htmlTableData = updatedHtml
                    newTableData = updatedHtml
                    // The page's HTML file is overwritten with the updated HTML, so the next
                    // loadTableContent reads the edit.
                    tablePage?.htmlPath?.let { File(it).writeText(updatedHtml) }
                    isTableEdited = false
                    isTableDocModified = true
                    toolBarBinding.titleTextView.text = savedTitle
                    mBinding.webView.loadDataWithBaseURL(
                        "file:///android_asset/table.css", updatedHtml, "text/html", "utf-8", null
                    )
                    mBinding.tabLayout.visibility = View.VISIBLE
                    setCardMargins(mBinding.documentLayout, 10)
                    showBottomNavigationWithSlide(mBinding.editDocBottomNavigation)
                    saveTableThumbListener()
                }
            )
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // A new table hides every document action in the details sheet.
        if (newTable) {
            mDocumentActions.action_sign_visibility = View.GONE
            mDocumentActions.action_reminder_visibility = View.GONE
            mDocumentActions.action_ocr_visibility = View.GONE
            mDocumentActions.action_edit_visibility = View.GONE
            mDocumentActions.action_reorder_visibility = View.GONE
            mDocumentActions.action_lock_visibility = View.GONE
            mDocumentActions.action_delete_visibility = View.GONE
            mDocumentActions.action_move_visibility = View.GONE
            mDocumentActions.action_sign_visibility = View.GONE
            mDocumentActions.action_tags_visibility = View.GONE
        } else {
            // For an existing document, the lock text follows the locked flag, and the reminder
            // text shows the reminder time as day-month-year with a 12-hour clock. It is cleared
            // when there is no reminder.
            mDocumentActions.action_lock_text =
                if (tabledoc?.locked!!) getString(2131951736) else getString(2131952376)
            mDocumentActions.action_sign_visibility = View.GONE
            mDocumentActions.action_ocr_visibility = View.GONE
            mDocumentActions.action_tags_visibility = View.GONE
            mDocumentActions.action_edit_visibility = View.GONE
            mDocumentActions.action_reorder_visibility = View.GONE
            val reminder = docReminder
            if (reminder != null) {
                val reminderTime = reminder.reminder_time!!
                mDocumentActions.action_reminder_text =
                    SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.getDefault()).format(reminderTime)
            } else {
                mDocumentActions.action_reminder_text = null
            }
        }
        // The done item is visible only while editing. The isTableEdited setter triggers this
        // refresh.
        menu.findItem(R.id.action_done)?.isVisible = isTableEdited
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * The signed page image is shared when its file exists, and the preview image otherwise. The
     * file name is the document name plus ".jpg".
     */
    private fun sharePhoto() {
        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.SHARE_ACTION)
        fileQualityShareSheet = FileQualityShareSheet()
        val list = ArrayList<FileDetail>()
        val fileDetail = FileDetail()
        val imagePath: String =
            if (FileUtils.fileExists(tablePage?.signedPageImgPath ?: "")) {
                tablePage?.signedPageImgPath!!
            } else {
                tablePage?.previewPath!!
            }
        fileDetail.filepath = imagePath
        fileDetail.fileID = "1"
        fileDetail.fileName = (tabledoc?.documentName + ".jpg").trimEnd()
        fileDetail.fileType = "image/jpg"
        list.add(fileDetail)
        val bundle = Bundle()
        bundle.putParcelableArrayList("IMAGE_LIST", list)
        bundle.putString("FILE_SIZE", tabledoc?.sizeOfFiles)
        bundle.putString(
            DocScannerConstants.getKeyTitle(),
            toolBarBinding.titleEditText.text?.trimEnd().toString()
        )
        fileQualityShareSheet?.arguments = bundle
        showShareSheet(fileQualityShareSheet!!)
    }

    private fun showShareSheet(fragment: Fragment) {
        // Hides the keyboard, then adds the sheet with commitAllowingStateLoss, so the commit does
        // not throw if the state has already been saved.
        KeyBoardUtil.hide(this)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(fragment, "ShareBottomSheet")
        transaction.commitAllowingStateLoss()
    }

    fun showProgressBar() {
        if (customProgressBar == null) {
            customProgressBar = ProgressDialog(this)
        }
        customProgressBar!!.show()
    }

    /**
     * The result comes back on request code 15, which onActivityResult handles.
     */
    private fun openReminderScreen(isUpdate: Boolean) {
        val reminderIntent = Intent(this, ReminderActivity::class.java)
        reminderIntent.putExtra("editorDatePicker", false)
        reminderIntent.putExtra("isFolderOrDocLocked", tabledoc?.locked)
        reminderIntent.putExtra("isInFolder", isCalledFromFolder)
        reminderIntent.putExtra("reminderUpdate", isUpdate)
        reminderIntent.putExtra("DocumentID", tabledoc?._id)
        startActivityForResult(reminderIntent, 15)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitionHelper.applyTableEditCloseTransition(this)
            return
        }
        overridePendingTransition(-1, -1)
    }

    /**
     * Restores the title text view from savedTitle and hides the keyboard. savedTitle must be
     * non-null here.
     */
    fun exitTitleEdit() {
        toolBarBinding.titleEditText.clearFocus()
        toolBarBinding.titleTextView.text = savedTitle
        folderName = savedTitle!!
        toolBarBinding.titleEditText.visibility = View.GONE
        toolBarBinding.titleTextView.visibility = View.VISIBLE
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(toolBarBinding.titleEditText.windowToken, 0)
    }

    companion object {

        // Reads the JSON string returned by evaluateJavascript into plain text
        @JvmStatic
        fun decodeJavascriptResult(value: String?): String {
            if (value.isNullOrEmpty()) {
                return ""
            }
            var result: String = value
            val reader = JsonReader(StringReader(value))
            reader.setStrictness(Strictness.LENIENT)
            try {
                if (reader.peek() != JsonToken.NULL && reader.peek() == JsonToken.STRING) {
                    val text = reader.nextString()
                    if (text != null) {
                        result = text
                    }
                }
            } catch (e: IOException) {
                Log.logException(e)
            } finally {
                try {
                    reader.close()
                } catch (e: IOException) {
                    Log.logException(e)
                }
            }
            return try {
                URLDecoder.decode(URLEncoder.encode(result, "UTF-8"), "UTF-8")
            } catch (e: Exception) {
                Log.logException(e)
                ""
            }
        }

        @JvmStatic
        fun setCardMargins(view: CardView, topMargin: Int) {
            if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                val density = view.context.resources.displayMetrics.density
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                val densityFactor = density.toInt()
                params.setMargins(0, topMargin * densityFactor, 0, 45 * densityFactor)
                view.requestLayout()
            }
        }
    }
}
