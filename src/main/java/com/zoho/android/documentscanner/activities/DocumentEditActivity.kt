/*
 * Hosts the page editor for one document and sends the user back to the right screen when editing
 * ends. onCreate reads the launch extras: the page list, the document and folder IDs, and flags
 * for where the launch came from. When a document ID is given, it loads that document in the
 * background and then either shows the editor or first asks for the passcode. One lazily created
 * OldPageEditFragment is shared by every method, including back handling, activity results and the
 * shared-element transition. On leaving, the editor's change flags are copied into the result or
 * into the next activity's intent, and widgets are refreshed when the edit came from a widget.
 */
package com.zoho.android.documentscanner.activities

import android.app.SharedElementCallback
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.applock.AppLockActivity
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.fragments.DocumentListFragment
import com.zoho.android.documentscanner.fragments.OldPageEditFragment
import com.zoho.android.documentscanner.reminder.ReminderUtils
import com.zoho.android.documentscanner.reminder.ZModelType
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.widgets.DocumentListWidget
import com.zoho.scanner.listeners.RecognizerInitListener
import com.zoho.scanner.zocr.ZohoScanEngine
import com.zoho.android.documentscanner.apptics.ZAEvents
import java.io.Serializable
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

class DocumentEditActivity : BaseActivity() {

    /**
     * Late-initialised. It is set only when the background lookup finds the document or when
     * replacePageEditFragment runs, and reading it before then throws.
     */
    lateinit var document: Document
    var docName: String = ""
    /**
     * Zero means no stored document. onCreate then shows the editor at once, with no lookup and no
     * passcode check.
     */
    var documentId: Long = 0
    var folderId: Long = 0
    /**
     * The same arguments bundle is reused by every replacePageEditFragment call, and each call
     * overwrites the same keys.
     */
    val bundle = Bundle()
    var isFromCamera = false
    /**
     * There is one editor instance for the whole life of the activity. Fragment transactions, back
     * handling and result forwarding all refer to it, so it must not be swapped for a new
     * instance.
     */
    private val pageEditFragment: OldPageEditFragment by lazy { OldPageEditFragment() }
    /**
     * Taken from the launch extras. It stays -1 only when the intent carries no extras.
     */
    private var clickImgPosition: Int = -1

    var isFromShortcut: Boolean = false
    var isScanFromShortcut: Boolean = false
    var isExistingPageSave: Boolean = false
    lateinit var page: List<Page>
    /**
     * Holds the pages passed in the launch intent. It is always created in onCreate, so it is
     * empty rather than unset when the intent has no list.
     */
    lateinit var docImageList: ArrayList<Page>
    var isCalledFromFolder: Boolean = false
    var isFromNotification = false
    var scrollPosItem: String? = null
    var isFromWidget = false

    companion object {
        fun newInstance(page: Int): DocumentEditActivity {
            val editFragment = DocumentEditActivity()
            return editFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The slide animation is set before super.onCreate so it applies to this activity's entry.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        // The theme is applied before super.onCreate and setContentView so that inflated views use
        // it.
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.edit_fragment_layout)
        docImageList=ArrayList()
        if (intent.extras != null) {
            if (intent.getSerializableExtra("DocumentImagePathList") != null) {
                if (docImageList.size > 0)
                 docImageList.clear()
                // Every element is cast to Page, so an element of any other type throws
                // ClassCastException here.
                val images = (intent.extras?.getSerializable("DocumentImagePathList")) as ArrayList<*>
                for (i in images) {
                    docImageList.add(i as Page)
                }
            }
            isCalledFromFolder = intent.getBooleanExtra("isCalledFromFolder", false)
            isFromNotification = intent.getBooleanExtra("comeFromNotification", false)
            isFromShortcut = intent.getBooleanExtra("isFromShortcut", false)
            isScanFromShortcut = intent.getBooleanExtra("isScanFromShortcut", false)
            isFromWidget = intent.getBooleanExtra("isCalledFromWidget", false)
            documentId = intent.getLongExtra("DocumentID", 0)
            folderId = intent.getLongExtra("FolderID", 0)
            // The OCR engine is started here only for widget launches where no engine instance
            // exists yet.
            if (isFromWidget && ZohoScanEngine.getInstance() == null) {
                initEngineFromWidget()
            }
            // getInt returns 0 for an absent key, so the non-null assertion holds whenever extras
            // exist.
            clickImgPosition = intent.extras?.getInt("clickImgPosition")!!
            isFromCamera = intent.getBooleanExtra("IsFromCamera", false)
            isExistingPageSave = intent.getBooleanExtra("IsExistingPageSave", false)
            // The editor receives the whole set of launch extras as its arguments, including the
            // page list and the launch flags.
            pageEditFragment.arguments = intent.extras

        }
        if(isFromWidget){
            Analytics.trackEvent(ZAEvents.APP_WIDGET.WIDGET_DOCUMENT_SELECT)
        }
        // The document's notification is cancelled and the document is loaded off the main thread.
        // The editor is added only in onComplete, which runs on the main thread.
        if (documentId != 0L) {
            ReminderUtils.cancelNotification(ZModelType.modelDocument, documentId)
            doAsync {
                val foundDocument = DocumentHelper.getDocumentById(documentId)
                onComplete {
                    // When no document has this ID, the activity closes instead of showing an
                    // editor with no document.
                    if (foundDocument == null) {
                        finish()
                        return@onComplete
                    }
                    document = foundDocument
                    docName = document.documentName
                    // A locked document opened from a notification goes through the passcode
                    // screen first, and onActivityResult adds the editor on success. Locked
                    // documents reached any other way go straight to the editor.
                    if (document.locked && isFromNotification)
                        showPassCode()
                    else
                        replaceFragment(pageEditFragment)
                }
            }
        } else {
            replaceFragment(pageEditFragment)
        }
        // Without a camera launch, the enter transition waits for the container's first layout.
        // The listener removes itself after one call, then starts the transition 100 ms later.
        if (!isFromCamera) {
            postponeEnterTransition()
            findViewById<RelativeLayout>(R.id.edit_container_layout).viewTreeObserver?.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        findViewById<RelativeLayout>(R.id.edit_container_layout).viewTreeObserver?.removeOnGlobalLayoutListener(
                            this
                        )
                        Handler().postDelayed({ startPostponedEnterTransition() }, 100)
                    }
                })
        }
        // Maps the first shared-element name to the editor's current pager view, so the transition
        // lands on the page now shown. If no view is available, the default mapping is kept.
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>?, sharedElements: MutableMap<String, View>?,
            ) {
                val selectedViewHolder: View =
                    pageEditFragment.getCurrentPagerView() ?: return
                sharedElements?.put(names?.get(0)!!, selectedViewHolder)
            }
        })

    }

    private fun showPassCode() {
        val intent = Intent(this, AppLockActivity::class.java)
        intent.putExtra(AppLockConstants.FOLDER_OR_DOCUMENT_LOCKED, true)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                Intent.FLAG_ACTIVITY_NO_ANIMATION

        intent.putExtra(AppLockConstants.KEY_IS_PASSCODE_LOCK, true)
        // The outcome comes back to onActivityResult under this request code.
        startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_UNLOCK_FILES_FROM_NOTIFICATION)
    }

    /**
     * replace removes whatever is in the container and records no back-stack entry. Back is
     * therefore handled by onBackPressed rather than by popping the editor.
     */
    private fun replaceFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.fragment_container, fragment)
        ft.commit()
    }

    /**
     * Shows the page editor again for the document and its saved pages: the editor gets new
     * arguments without the camera and existing-page flags, and detach/attach rebuilds its view
     * from them (the same instance stays the one this activity talks to).
     */
    fun replacePageEditFragment(pageList: List<Page>, documentId: Long, document: Document) {
        this.documentId = documentId
        this.document = document
        page = pageList
        bundle.putLong("DocumentID", documentId)
        bundle.putLong("FolderID", folderId)
        bundle.putSerializable("DocumentImagePathList", ArrayList(pageList))
        pageEditFragment.arguments = bundle
        supportFragmentManager.beginTransaction().detach(pageEditFragment).attach(pageEditFragment).commit()
    }

    /**
     * Unlike replaceFragment, this adds on top of the editor and records a back-stack entry, so
     * the default Back pops it and leaves the editor underneath.
     */
    fun replaceImageFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        ft.add(R.id.fragment_container, fragment)
        ft.addToBackStack(null)
        ft.commit()
    }

    /**
     * Back is consumed one step at a time. It first clears grid selection, then hides the zoomed
     * image, then does nothing while image view mode is on. Only after those checks does it save
     * the reorder state and leave, to a destination chosen by how the activity was launched.
     */
    override fun onBackPressed() {
        // This is called on every back press, including presses consumed by the checks below.
        pageEditFragment.generateModifiedPdf()
        if (pageEditFragment.isInSelectionMode) {
            pageEditFragment.removeGridSelection()
            return
        }
        if (pageEditFragment.zoomableImageVisible) {
            pageEditFragment.zoomableImageVisible = false
            return
        }
        if (pageEditFragment.isImageViewModeEnabled()) {
            return
        }
        pageEditFragment.checkForReorderedList()
        // From the camera, the editor navigates to the document list itself before this activity
        // closes.
        if (isFromCamera) {
            pageEditFragment.goToDocList()
            supportFinishAfterTransition()
            super.onBackPressed()
        } else {
            DocumentListFragment.NEED_TO_LAUNCH_CAMERA_VIEW = false
            if (isFromWidget) {
                if (pageEditFragment.isDocumentModified)
                    updateWidgets()
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity. Widgets are refreshed first, only when the document changed.
                finishAffinity()
            }else{
                // After pages are joined, the list or folder screen is restarted with CLEAR_TOP,
                // and the change flags travel in its intent. Otherwise the flags are returned to
                // the caller as this activity's result.
                if (pageEditFragment.isPageJointed) {
                    // The folder screen is chosen only when the activity was opened from a folder
                    // and the folder ID is non-zero. For example, isCalledFromFolder true with
                    // folderId 0 falls back to the document list.
                    val intent = if (isCalledFromFolder && folderId != 0L) {
                        Intent(this, FolderContentActivity::class.java)
                    } else {
                        Intent(this, DocumentListActivity::class.java)
                    }
                    putModifiedIntentData(intent)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.putExtra("isFromShortcut", isFromShortcut)
                    startActivity(intent)
                } else {
                    val intent = Intent()
                    setResult(RESULT_OK, putModifiedIntentData(intent))
                }
                supportFinishAfterTransition()
            }
            super.onBackPressed()
        }
    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE to DocumentListWidget with the IDs of all its placed
     * instances. Nothing is sent when no instance exists.
     */
    private fun updateWidgets() {
        val appWidgetManager = AppWidgetManager.getInstance(this)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(this,
                DocumentListWidget::class.java)
        )
        if (appWidgetIds != null && appWidgetIds.isNotEmpty()) {
            val intent = Intent(this, DocumentListWidget::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            this.sendBroadcast(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Extras are added only when the editor reports a modification, so an unmodified exit carries
     * none of these keys. The same intent is returned so that it can be used inline in setResult.
     */
    private fun putModifiedIntentData(intent: Intent): Intent {
        if (pageEditFragment.isDocumentModified) {
            intent.putExtra("savedTitle", pageEditFragment.savedTitle)
            intent.putExtra("isReordered", pageEditFragment.reorderedChangedItem)
            intent.putExtra("isPageDeleted", pageEditFragment.pageModified)
            intent.putExtra(
                "isDocumentDeleted",
                pageEditFragment.documentDeletedItemId as Serializable?
            )
            intent.putExtra("tagChanged", pageEditFragment.isTagChanges)
            intent.putExtra("reminderChanged", pageEditFragment.isReminderChanges)
            intent.putExtra("isDocumentLocked", pageEditFragment.isDocumentLocked)
            intent.putExtra("isDocumentEdited", pageEditFragment.isEdited)
            intent.putExtra("isDocumentMoved", pageEditFragment.isDocumentMoved)
        }
        return intent
    }

    override fun onResume() {
        // A pending Dropbox login from the share sheet is completed by DropBoxServiceActivityCloud,
        // which the sheet opens for a Dropbox share, when it resumes.
        super.onResume()
    }

    /**
     * Only the unlock request is handled here. Every other request code is passed to the editor
     * first and then to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == DocScannerConstants.REQUEST_CODE_UNLOCK_FILES_FROM_NOTIFICATION) {
            if (resultCode == RESULT_OK) {
                replaceFragment(pageEditFragment)
            } else {
                // A failed or cancelled unlock closes the activity without ever adding the editor.
                finish()
            }
        } else {
            pageEditFragment.onActivityResult(requestCode, resultCode, data)
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The reverse slide is used only for camera launches, and overridePendingTransition must come
     * after finish.
     */
    override fun finish() {
        super.finish()
        if (isFromCamera) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
    }

    /**
     * Returns early when ocrLanguageUtils reports an ML Kit language. Otherwise it creates the
     * scan engine and starts its module, and the init outcome is only logged, with no caller
     * waiting on it.
     */
    private fun initEngineFromWidget() {
        if (ocrLanguageUtils.mlKitHasLanguage()) {
            return
        }
        val engine = ZohoScanEngine.createInstance(
            applicationContext, null,
            getString(R.string.ocr_key)
        )
        engine.startModuleEngine(
            applicationContext,
            "com.zoho.scanner.ocr.receiver.ZDocScanReceiver",
            object : RecognizerInitListener {
                override fun onInitSuccess(
                    engineName: String?,
                ) {
                    Log.logInfo("Scan Engine", "Init successful")
                }

                override fun onInitError(
                    reason: String,
                    statusCode: Int,
                ) {
                    Log.logInfo("Scan Engine", "Init Failed: $reason $statusCode")
                }
            },
        )
    }

    /**
     * Works like finish: only scan-from-shortcut launches get the reverse slide when the task's
     * activities close.
     */
    override fun finishAffinity() {
        super.finishAffinity()
        if (isScanFromShortcut) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
    }
}
