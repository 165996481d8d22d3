/*
 * Hosts the editing screen for one document and switches between three fragment views in one
 * container: page edit, OCR text and a zoomed page view. Views are added once and then shown or
 * hidden, not recreated. onCreate reads the launching intent's extras (document and folder ids,
 * the scanned page list, launch-source flags), then either starts loading on an IO coroutine or
 * opens a tab at once. selectedTab records the current view and steers back handling.
 * attachNewFragment2 adds a view the first time it is needed and replaceFragment2 shows one
 * already added; both ask prepareFragmentHide which visible view to hide. A sync listener
 * registered in onCreate and removed in onDestroy forwards updates to the visible view, a sticky
 * theme event recolours the tab selector, and back on a camera launch may start OCR on the new
 * pages before moving to the folder or list screen.
 */
package com.zoho.android.documentscanner.activities

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.gson.Gson
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.FeatureMetaDataHelper
import com.zoho.android.documentscanner.databinding.ActivityNewDocumentEditBinding
import com.zoho.android.documentscanner.dynamic.DynamicModuleManager
import com.zoho.android.documentscanner.fragments.DocumentListFragment
import com.zoho.android.documentscanner.fragments.DocumentZoomFragment
import com.zoho.android.documentscanner.fragments.PageEditFragment
import com.zoho.android.documentscanner.fragments.TextOcrServiceFragment
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.ml_kit.GMlKitOcrDetection
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.receiver.AutoUploadWorkManger
import com.zoho.android.documentscanner.sync.listeners.SyncUpdateListenerImpl
import com.zoho.android.documentscanner.sync.utils.SyncUtils
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.utils.ZlabsOcrUtils
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.android.documentscanner.widgets.DocumentListWidget
import com.zoho.scanner.zocr.ZohoScanEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import transitions.ActivityTransitionHelper

/**
 * Implements TabFragmentListener so hosted fragments can call back into this activity.
 * onTabUnselected and onTabReselected return to page edit, and onTabSelected refreshes the OCR
 * view's arguments.
 */
class NewDocumentEditActivity : BaseActivity(), TabFragmentListener {
    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var mBinding: ActivityNewDocumentEditBinding
    private var isCalledFromFolder: Boolean = false // Whether the activity was opened from a folder
    private var isFromNotification: Boolean = false
    /**
     * When true, moving to page edit carries the OCR view's page number minus one as
     * TranslatePagePosition, and stopTextOcrFragment does nothing.
     */
    var isHwDoc: Boolean = false
    private var isFromShortcut: Boolean = false
    private var isFromWidget: Boolean = false
    /**
     * Renames the generated getter on the JVM so it does not clash with the explicit
     * isFromCamera() function below, which would otherwise have the same signature.
     */
    @get:JvmName("isFromCameraProp")
    var isFromCamera: Boolean = false
    /**
     * Filled from the DocumentImagePathList extra. Given to the OCR view as unSavedList on camera
     * launches, and used as the last fallback list when the zoom view is first created.
     */
    lateinit var docImageList: ArrayList<Page>
    /**
     * One Bundle shared by onTabSelected and showOcrTab and set as the OCR fragment's arguments.
     * Keys written by an earlier call stay in it for later calls.
     */
    private val bundle = Bundle()
    private var toolbar: Toolbar? = null
    private var isExistingPageSave = false
    var pageEditFragment: PageEditFragment? = null
    private var fragment: Fragment? = null
    private var themeChangeReceiver: BroadcastReceiver? = null
    private var textOcrFragment: TextOcrServiceFragment? = null
    lateinit var page: List<Page>
    /**
     * When true, finishAffinity also plays the close transition, and back on a camera launch ends
     * the whole task rather than only this activity.
     */
    private var isScanFromShortcut = false
    /**
     * 0 means no stored document. onCreate then opens a tab directly, and document-based extras
     * are skipped in several places.
     */
    private var documentId = 0L
    private var folderId = 0L
    lateinit var document: Document
    private var toolBar_title: CustomEditText? = null
    private var toolBar_title_textView: CustomTextView? = null
    /**
     * Sync model names that onSyncUpdated forwards to a visible view. OCR goes to the OCR view and
     * every other listed name goes to page edit.
     */
    private val SYNC_MODULES = arrayListOf("DOCUMENT", "PAGE_IMAGE", "PAGE", "OCR", "REMINDER", "TAG", "TAG_ASSOCIATE", "TAG_DEASSOCIATE", "ALL_PAGE", "USER_PASSWORD", "USER_PASSWORD_SETTINGS")
    var savedTitle: String? = null
    private var scrollPosItem: String? = null
    private var clickImgPosition = -1
    var docName: String = ""
    private lateinit var appPreference: AppPreferences
    private var documentZoomFragment: DocumentZoomFragment? = null
    private val featureMetaDataHelper by lazy {
        FeatureMetaDataHelper()
    }
    private val nameTemplateModel by lazy {
        // Built on first access and scoped to this activity's ViewModelStore, so it survives
        // configuration changes.
        ViewModelProvider(this).get(NameTemplateModel::class.java)
    }

    /**
     * Built on first access. Back handling uses it to check that the ocr_detection split module is
     * installed before starting the OCR service.
     */
    private val dynamicModuleManager by lazy {
        DynamicModuleManager(this)
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; its callbacks push sync results into
     * this screen.
     */
    private val syncListener = object : SyncUpdateListenerImpl() {
        override fun onSyncModel(syncModel: String) {
            Log.logDebug("Sync", " updateData with syncModel : $syncModel")
            // Runs updateDataSyncModel in a newly created IO-dispatcher scope, off the calling
            // thread.
            CoroutineScope(Dispatchers.IO).launch { updateDataSyncModel(syncModel, this@NewDocumentEditActivity) }
        }

        override fun onSyncUpdated(sync: Sync) {
            Log.logDebug("Sync", " updateData with sync : " + Gson().toJson(sync))
            // DOCUMENT changes reload data only when the changed model is this document.
            // USER_PASSWORD changes show the passcode dialog whatever the document. Both still
            // reach the forwarding step below.
            when (sync.syncModel) {
                "DOCUMENT" -> {
                    if (getDocumentId() == sync.modelId) {
                        CoroutineScope(Dispatchers.IO).launch { updateDataSync(this@NewDocumentEditActivity) }
                    }
                }
                "USER_PASSWORD" -> {
                    SyncUtils.showPasscodeUpdatedDialog(this@NewDocumentEditActivity)
                }
            }

            if (SYNC_MODULES.contains(sync.syncModel)) {
                // OCR updates are matched on parentId rather than modelId and reach the OCR view
                // only while it is visible. For example, a sync with parentId 42 is forwarded when
                // documentId is 42.
                if (sync.syncModel == "OCR") {
                    if (getDocumentId() == sync.parentId && textOcrFragment != null && textOcrFragment!!.isVisible) {
                        textOcrFragment?.updateChanges(sync)
                    }
                } else if (pageEditFragment != null && pageEditFragment!!.isVisible) {
                    pageEditFragment?.onSyncUpdate(sync)
                }
            }
        }
    }

    fun isCalledFromFolder() = isCalledFromFolder
    /**
     * getCurrentDocumentId and getDocumentId both return documentId, which is 0 when the intent
     * carried no DocumentID.
     */
    fun getCurrentDocumentId() : Long{
        return documentId
    }
    fun getDocumentId(): Long{
        return documentId
    }
    fun getFolderId(): Long{
        return folderId
    }
    fun isFromCamera(): Boolean = isFromCamera
    fun isFromNotification(): Boolean = isFromNotification
    fun isFromWidget(): Boolean = isFromWidget


    fun getToolbar(): Toolbar? {
        return toolbar
    }

    companion object {
        /** The title's edit field. */
        @JvmStatic
        fun getToolBarTitle(activity: NewDocumentEditActivity): CustomEditText? = activity.toolBar_title

        /** The title as shown when not editing. */
        @JvmStatic
        fun getToolBarTitleTextView(activity: NewDocumentEditActivity): CustomTextView? = activity.toolBar_title_textView

        /**
         * Used both as fragment-manager tags and as the keys that attachNewFragment2 and
         * prepareFragmentHide switch on.
         */
        const val DOCUMENT_ZOOM_FRAGMENT_TAG = "documentZoomFragment"
        const val PAGE_EDIT_FRAGMENT_TAG = "pageEditFragment"
        const val TEXT_OCR_FRAGMENT_TAG = "textOcrFragment"
        const val TEST_EDIT_FRAGMENT_TAG = "testEditFragment"
        /**
         * Values of selectedTab; OCR_TAB is also its initial value.
         */
        const val PHOTOS_TAB = 0
        const val OCR_TAB = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation and theme are applied before super.onCreate, so the window and the views
        // inflated next use the chosen theme.
        setOrientationBasedOnDeviceType()
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        mBinding = ActivityNewDocumentEditBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Pads the container by the system bar insets so content stays clear of the status and
        // navigation bars. The insets are returned unconsumed so children still see them.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.newEditContainerLayout) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        appPreference = DocScanApplication.getDocScanApplication().appPreferences
        registerSyncListener(syncListener)
        // Registered at most once per instance with the local broadcast manager; onDestroy removes
        // it.
        if (themeChangeReceiver == null) {
            themeChangeReceiver = ThemeChangeReceiver(this)
            LocalBroadcastManager.getInstance(this).registerReceiver(themeChangeReceiver!!, IntentFilter("com.zoho.android.docscanner.theme.resultBroadcast"))
        }
        docImageList = ArrayList<Page>()
        if (intent.extras != null) {
            if (intent.getSerializableExtra("DocumentImagePathList") != null) {
                if (docImageList.size > 0) {
                    docImageList.clear()
                }
                // Each element of the extra is cast to Page. An element of any other type throws
                // ClassCastException here.
                for (param in intent?.extras?.getSerializable("DocumentImagePathList") as ArrayList<*>) {
                    docImageList.add(param as Page)
                }
            }
            // Launch-source flags and ids. Absent extras leave the flags false and the ids 0.
            isCalledFromFolder = intent.getBooleanExtra("isCalledFromFolder", false)
            isFromNotification = intent.getBooleanExtra("comeFromNotification", false)
            isFromShortcut = intent.getBooleanExtra("isFromShortcut", false)
            isScanFromShortcut = intent.getBooleanExtra("isScanFromShortcut", false)
            isFromWidget = intent.getBooleanExtra("isCalledFromWidget", false)
            documentId = intent.getLongExtra("DocumentID", 0L)
            folderId = intent.getLongExtra("FolderID", 0L)

            // A widget launch can arrive before any scan engine exists. When the default OCR
            // language is not an ML Kit one, the engine is created here and its module and log
            // engines are started; their listeners only log.
            if (isFromWidget && ZohoScanEngine.getInstance() == null && !ocrLanguageUtils.isMlKitDefaultLanguage()) {
                val engine: ZohoScanEngine = ZohoScanEngine.createInstance(applicationContext, null, getString(R.string.zoho_ocr_licence_key))
                engine.startModuleEngine(applicationContext, "com.zoho.scanner.ocr.receiver.ZDocScanReceiver", object : ZohoScanEngine.ZDocScanModuleEngineListener {
                    override fun onModuleEngineStarted() {
                        Log.logDebug("NewDocumentEditActivity", "Module started")
                    }
                })
                engine.startLogEngine(applicationContext, object : ZohoScanEngine.ZDocScanLogEngineListener {
                    override fun sendLogDetails(logDitails: String?) {
                        Log.logDebug("NewDocumentEditActivity", "Log started")
                    }
                })
            }

            // Bundle.getInt returns 0 for a missing key, so this becomes 0 rather than -1 when the
            // extra is absent. The !! cannot fail because extras was checked above.
            clickImgPosition = intent?.extras?.getInt("clickImgPosition")!!
            isFromCamera = intent.getBooleanExtra("IsFromCamera", false)
            isExistingPageSave = intent.getBooleanExtra("IsExistingPageSave", false)
        }
        if (isFromWidget) {
            val eventName = ZAEvents.APP_WIDGET.WIDGET_DOCUMENT_SELECT
            Analytics.trackEvent(eventName)
        }

        // For launches not from the camera, the enter transition is postponed and a global-layout
        // listener built with this activity is attached. Camera launches skip both steps.
        if (!isFromCamera) {
            postponeEnterTransition()
            val viewTreeObserver: ViewTreeObserver? = mBinding.newEditContainerLayout.viewTreeObserver
            viewTreeObserver?.addOnGlobalLayoutListener(
                LayoutListener(
                    this
                )
            )
        }
        // With a stored document, initializeControlsLoad runs on the IO scope. Otherwise a view is
        // shown at once; because selectedTab starts as OCR_TAB, that view is OCR unless this is a
        // camera launch in markup mode.
        if (documentId != 0L) {
            ioCoroutineScope.launch { initializeControlsLoad(this@NewDocumentEditActivity) }
        } else {
            if (intent.getBooleanExtra("OpenInMarkupMode", false) && isFromCamera) {
                //show pageEdit fragment
                showPageEditTab()
            } else {
                if (selectedTab == PHOTOS_TAB) showPageEditTab()
                else showOcrTab()
            }
        }
        // The language button re-runs recognition in the OCR view, except for isHwDoc documents.
        mBinding.selectLanguageBtn.setOnClickListener {
            stopTextOcrFragment()
        }

        // The selector is wired only when preferences hide neither the tabs nor the selector.
        // Otherwise its layout is hidden and only code changes the view.
        if(!appPreference.shouldHideTabs() && !appPreference.shouldHideTabSelector()) {
            mBinding.optionsTab.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    mBinding.photos.id -> {
                        // Checking Photos while already on it does nothing, so each switch shows
                        // page edit once.
                        if (selectedTab != PHOTOS_TAB) {
                            //Photos tab selected
                            selectedTab = PHOTOS_TAB
                            val eventName = ZAEvents.DOCUMENT_PREVIEW_DETAIL.PHOTOS_TAB_SELECTED
                            Analytics.trackEvent(eventName)
                            mBinding.selectLanguageBtn.visibility = View.GONE
                            showPageEditTab()
                        }
                    }

                    mBinding.ocr.id -> {
                        // The OCR choice runs in lifecycleScope, so it is cancelled if the
                        // activity is destroyed first.
                        lifecycleScope.launch { onCreateOptionsTabAction(this@NewDocumentEditActivity) }
                    }
                }
            }
        } else {
            mBinding.tabSelectorLayout.visibility = View.GONE
        }

    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregistering is wrapped in try/catch, and the reference is cleared whether or not it
        // succeeds.
        try {
            if (themeChangeReceiver != null) {
                LocalBroadcastManager.getInstance(this@NewDocumentEditActivity).unregisterReceiver(themeChangeReceiver!!)
                themeChangeReceiver = null
            }
        } catch (ex: Exception) {
            themeChangeReceiver = null
        }
        unregisterSyncListener(syncListener)
    }

    /**
     * PHOTOS_TAB or OCR_TAB. showPageEditTab and showOcrTab set it, and onBackPressed reads it to
     * decide whether the OCR view or this activity handles back.
     */
    var selectedTab: Int = OCR_TAB
    override fun onTabUnselected() {
        showPageEditTab()
    }

    /**
     * Returns to page edit, then removes the zoom fragment with commitNow so it is gone before
     * this returns. The next zoom request builds a fresh one.
     */
    override fun onTabReselected() {
        showPageEditTab()

        // Remove the document zoom fragment
        if (documentZoomFragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(documentZoomFragment!!)
            transaction.commitNow()
            documentZoomFragment = null
        }
    }

    /**
     * Does nothing until the OCR fragment exists. Otherwise it puts the shared bundle on that
     * fragment and asks it to check unsaved pages.
     */
    override fun onTabSelected() {
        if (textOcrFragment != null) {
            if (isFromCamera) {
                bundle.putSerializable("unSavedList", docImageList)
                // OCR text and translation languages are passed only when page edit has
                // ocrPaidPopup set.
                if (pageEditFragment != null && pageEditFragment!!.ocrPaidPopup) {
                    bundle.putString("ocrPageText", intent.getStringExtra("ocrPageText"))
                    bundle.putString("translationLanguage", pageEditFragment?.translationLanguage)
                    bundle.putString("translationLanguageCode", pageEditFragment?.translationLanguageCode)
                }
            }
            textOcrFragment!!.setArguments(bundle)
            textOcrFragment?.checkUnSavedPages()
        }
    }

    override fun finish() {
        super.finish()
        // From API 34 the close transition goes through ActivityTransitionHelper. Earlier versions
        // use overridePendingTransition with a slide-down exit.
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitionHelper.applyCloseTransition(this)
        } else {
            overridePendingTransition(
                R.anim.no_anim,
                R.anim.z_anim_slide_down_out
            )
        }
    }

    override fun finishAffinity() {
        super.finishAffinity()
        // Only shortcut scans get the close animation when the whole task is finished.
        if (isScanFromShortcut) {
            if (Build.VERSION.SDK_INT >= 34) {
                ActivityTransitionHelper.applyCloseTransition(this)
            } else {
                overridePendingTransition(
                    R.anim.no_anim,
                    R.anim.z_anim_slide_down_out
                )
            }
        }
    }

    /**
     * The first call adds the page-edit fragment, and later calls show the existing one. For
     * isHwDoc documents the OCR view's currentPageNumber minus one is passed, so 3 gives
     * TranslatePagePosition 2.
     */
    fun showPageEditTab() {
        selectedTab = PHOTOS_TAB
        if (pageEditFragment == null) {
            attachNewFragment2(PAGE_EDIT_FRAGMENT_TAG)
        } else {
            if (isHwDoc) {
                if (textOcrFragment?.currentPageNumber != null) {
                    val bundle = Bundle()
                    bundle.putInt("TranslatePagePosition", textOcrFragment?.currentPageNumber!! - 1)
                    pageEditFragment?.setArguments(bundle)
                }
            }
            // The page-edit tag is passed as the hide tag, so prepareFragmentHide may still pick a
            // visible zoom view to hide.
            replaceFragment2(R.anim.fade, pageEditFragment!!, PAGE_EDIT_FRAGMENT_TAG)
        }
    }

    fun stopTextOcrFragment() {
        if(!isHwDoc) {
            textOcrFragment?.reRecognizeOcr()
        }
    }

    /**
     * On first use the list falls back from the argument to page edit's list and then to
     * docImageList, and a zoom fragment is created with it and added. Later calls update its list,
     * or only scroll when no list is given, and then show it.
     */
    fun showDocumentZoomFragment(position: Int, imageList: ArrayList<Page>?) {
        var list = imageList
        if (documentZoomFragment == null) {
            if (list == null) {
                list = pageEditFragment?.docImageList
                if (list == null) {
                    list = docImageList
                }
            }
            val zoomFragment = DocumentZoomFragment()
            val args = Bundle()
            args.putSerializable("docImageList", list)
            args.putInt("initialPosition", position)
            zoomFragment.arguments = args
            documentZoomFragment = zoomFragment
            attachNewFragment2(DOCUMENT_ZOOM_FRAGMENT_TAG)
            return
        }
        if (list != null) {
            documentZoomFragment!!.updateDocumentList(position, list)
        } else {
            documentZoomFragment!!.scrollToPosition(position)
        }
        // Passing the zoom tag keeps prepareFragmentHide from picking the zoom fragment itself.
        replaceFragment2(R.anim.fade_in, documentZoomFragment!!, DOCUMENT_ZOOM_FRAGMENT_TAG)
    }

    /**
     * Adds the OCR fragment on first use. Afterwards it writes page edit's current page and, for
     * camera launches, the unsaved list into the shared bundle, sets that as arguments and shows
     * the fragment.
     */
    fun showOcrTab() {
        selectedTab = OCR_TAB
        if (textOcrFragment == null) {
            attachNewFragment2(TEXT_OCR_FRAGMENT_TAG)
        } else {
            if (pageEditFragment?.currentPage != null) {
                bundle.putInt("TranslatePagePosition", pageEditFragment?.currentPage!!)
            }
            if (isFromCamera) {
                bundle.putSerializable("unSavedList", docImageList)
                if (pageEditFragment != null && pageEditFragment!!.ocrPaidPopup) {
                    bundle.putString("ocrPageText", this.getIntent().getStringExtra("ocrPageText"))
                    bundle.putString("translationLanguage", pageEditFragment?.translationLanguage)
                    bundle.putString("translationLanguageCode", pageEditFragment?.translationLanguageCode)
                }
            }
            // With androidx fragments, setArguments on an already added fragment throws
            // IllegalStateException once the fragment manager has saved its state.
            textOcrFragment!!.setArguments(bundle)
            replaceFragment2(R.anim.fade_in, textOcrFragment!!, TEXT_OCR_FRAGMENT_TAG)
        }
    }

    /**
     * Builds or reuses the fragment for the tag, gives it arguments and this listener, then adds
     * it to content_frame. The fragment to hide is chosen first, before any fragment field
     * changes.
     */
    fun attachNewFragment2(fragmentTag: String) {
        val fragmentHideSupport: HideFragmentSupport = prepareFragmentHide(fragmentTag)
        when (fragmentTag) {
            DOCUMENT_ZOOM_FRAGMENT_TAG -> {
                documentZoomFragment?.setTabFragmentListener(this)
                // showDocumentZoomFragment must have created the zoom fragment beforehand; the !!
                // throws otherwise.
                fragment = documentZoomFragment!!
            }
            PAGE_EDIT_FRAGMENT_TAG -> {
                if(pageEditFragment == null) pageEditFragment = PageEditFragment()
                val newTest = pageEditFragment
                // Page edit's arguments are the launch intent's extras, plus TranslatePagePosition
                // for isHwDoc documents when the OCR view has a page number.
                val bundle = this@NewDocumentEditActivity.intent.extras
                if (newTest is PageEditFragment && isHwDoc) {
                    if (textOcrFragment?.currentPageNumber != null && bundle != null) {
                        bundle.putInt("TranslatePagePosition", textOcrFragment?.currentPageNumber!! - 1)
                    }
                }
                newTest!!.arguments = bundle
                newTest.setTabFragmentListener(this)
                fragment = newTest
            }
            TEXT_OCR_FRAGMENT_TAG -> {
                if(textOcrFragment == null) textOcrFragment = TextOcrServiceFragment()
                val newOCR = textOcrFragment
                val bundle = Bundle()
                bundle.putBoolean("isInFolder", isCalledFromFolder)
                bundle.putBoolean("isHandwriting", isHwDoc)
                // A document id without a loaded document triggers loadDocument through
                // runBlocking on IO, which blocks the calling thread until it returns.
                if (documentId != 0L && !::document.isInitialized) {
                    document = runBlocking(Dispatchers.IO) { loadDocument(this@NewDocumentEditActivity) }
                }
                // Document values are added only once document is initialized, so a new scan with
                // id 0 gives the OCR view no DocumentID.
                if (::document.isInitialized) {
                    bundle.putLong("DocumentID", document._id)
                    bundle.putBoolean("isFolderOrDocLocked", document.locked)
                    // document_language_code is put only when languageCode is non-null.
                    document.languageCode?.run {
                        bundle.putInt("document_language_code", document.languageCode!!)
                    }
                    bundle.putString("DocumentName", document.documentName)
                }

                if (pageEditFragment?.currentPage != null) {
                    bundle.putInt("TranslatePagePosition", pageEditFragment?.currentPage!!)
                }
                if (isFromCamera) {
                    bundle.putSerializable("unSavedList", docImageList)
                    if (pageEditFragment != null && pageEditFragment!!.ocrPaidPopup) {
                        bundle.putString("ocrPageText", intent.getStringExtra("ocrPageText"))
                        bundle.putString("translationLanguage", pageEditFragment?.translationLanguage)
                        bundle.putString("translationLanguageCode", pageEditFragment?.translationLanguageCode)
                    }
                }
                newOCR!!.setTabFragmentListener(this)
                newOCR.arguments = bundle
                fragment = newOCR
            }
        }
        if (fragment != null) {
            val hideFragment = fragmentHideSupport.getFragmentToHide()
            val hideAnim = fragmentHideSupport.getHideAnimation()
            // An empty tag skips the transaction, which leaves fragment assigned but not added.
            if (!TextUtils.isEmpty(fragmentTag)) {
                Log.logDebug(
                    "NewDocumentEditActivity",
                    "attachNewFragment: showing $fragmentTag, hiding ${
                        if (hideFragment != null) hideFragment.javaClass.simpleName else null
                    }"
                )
                val transaction = supportFragmentManager.beginTransaction()
                // Enter uses fade_in and exit uses the hide animation, which is 0 when nothing is
                // hidden. Pop animations are off.
                transaction.setCustomAnimations(R.anim.fade_in, hideAnim, 0, 0)
                fragment!!.setMenuVisibility(true);
                transaction.add(R.id.content_frame, fragment!!, fragmentTag)
                if (hideFragment != null) {
                    transaction.hide(hideFragment)
                }
                // commitAllowingStateLoss lets the change go through even after state is saved, at
                // the cost that it can be lost if the activity is later restored.
                transaction.commitAllowingStateLoss()
                Log.logDebug("NewDocumentEditActivity", "Fragment transaction committed for $fragmentTag")
            }
        }
    }

    /**
     * Shows a fragment that is already added and hides the one prepareFragmentHide picks. An
     * enterTransition of -1 keeps the default animations.
     */
    fun replaceFragment2(enterTransition: Int, showFragment: Fragment, hideFragmentTag: String) {
        val fragmentHideSupport: HideFragmentSupport = prepareFragmentHide(hideFragmentTag)
        val fragmentManager = supportFragmentManager
        showFragment.setMenuVisibility(true)
        val transaction = fragmentManager.beginTransaction()
        if (enterTransition != -1) {
            transaction.setCustomAnimations(enterTransition, fragmentHideSupport.getHideAnimation(), 0, 0)
        }
        transaction.show(showFragment)
        // Without the identity check, showing the OCR view while it is visible would hide it in
        // the same transaction, because prepareFragmentHide picks any visible OCR view first.
        if (fragmentHideSupport.getGoingToHideFragment() != null && fragmentHideSupport.getGoingToHideFragment() !== showFragment) {
            transaction.hide(fragmentHideSupport.getGoingToHideFragment()!!)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Picks at most one fragment, by priority: a visible OCR view, then a visible zoom view unless
     * the tag is the zoom tag, then a visible page-edit view. For example, with OCR hidden and
     * both zoom and page edit shown, the zoom view is picked with fade_out.
     */
    fun prepareFragmentHide(hideFragmentTag: String): HideFragmentSupport {
        val hideFragmentSupport = HideFragmentSupport()

        //Handle hiding of textOcr fragment
        if (textOcrFragment != null && !textOcrFragment!!.isHidden) {
            Log.logDebug("NewDocumentEditActivity", "hideFragment: hiding textOcrFragment")
            hideFragmentSupport.setGoingToHideFragment(textOcrFragment)
            hideFragmentSupport.setHideAnimation(R.anim.fade_out)
            return hideFragmentSupport
        }

        //if document zoom is visible then we need to hide it
        if (documentZoomFragment != null && !documentZoomFragment!!.isHidden && hideFragmentTag != DOCUMENT_ZOOM_FRAGMENT_TAG) {
            Log.logDebug("NewDocumentEditActivity", "hideFragment: hiding documentZoomFragment")
            hideFragmentSupport.setGoingToHideFragment(documentZoomFragment)
            hideFragmentSupport.setHideAnimation(R.anim.fade_out)
            return hideFragmentSupport
        }

        //if page edit is visible then we need to fade it
        if (pageEditFragment != null && !pageEditFragment!!.isHidden) {
            Log.logDebug("NewDocumentEditActivity", "hideFragment: hiding pageEditFragment")
            hideFragmentSupport.setGoingToHideFragment(pageEditFragment)
            // Page edit leaves with R.anim.fade; the other two leave with fade_out.
            hideFragmentSupport.setHideAnimation(R.anim.fade)
        }
        return hideFragmentSupport
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The unlock request is handled here: success shows page edit and any other result closes
        // the screen. Other results go to page edit first and then to the base class.
        if (requestCode == DocScannerConstants.REQUEST_CODE_UNLOCK_FILES_FROM_NOTIFICATION) {
            if (resultCode == RESULT_OK) {
                showPageEditTab()
            } else {
                finish()
            }
            return
        }
        pageEditFragment?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        Log.logDebug("NewDocumentEditActivity", "onBackPressed called")
        // On the OCR tab, back is left to the OCR view. On page edit, a visible zoom view takes
        // back first; camera launches then run OCR and move on, and other launches return a result
        // or refresh widgets.
        if (selectedTab == OCR_TAB) {
            textOcrFragment?.onBackPressed()
        } else {

            // First check if document zoom fragment is visible and handle its back press
            if (documentZoomFragment != null && !documentZoomFragment!!.isHidden) {
                Log.logDebug("NewDocumentEditActivity", "DocumentZoomFragment back press")
                documentZoomFragment?.notifyBackPressed()
                return
            }

            if (isFromCamera) {
                // loadOcrPages runs through runBlocking on IO, blocking the main thread during
                // back handling. Each page becomes a FileDetail with its unique name as id and its
                // preview path as file.
                val ocrPageList = runBlocking(Dispatchers.IO) { loadOcrPages(this@NewDocumentEditActivity) }
                val filedetailList = ArrayList<FileDetail>()
                ocrPageList?.forEach { page ->
                    val fileDetail = FileDetail()
                    fileDetail.fileID = page.unique_name
                    fileDetail.filepath = page.previewPath
                    filedetailList.add(fileDetail)
                }

                // Background OCR starts only with at least one page and with either the OCR export
                // feature or the search-through-document feature enabled.
                if (filedetailList.isNotEmpty() &&
                    ((SubscriptionManager.getInstance(this).getOcrExportFeature() != null && SubscriptionManager.getInstance(this).getOcrExportFeature()?.featureEnabled == true) ||
                    (SubscriptionManager.getInstance(this).searchThroughDocFeature != null && SubscriptionManager.getInstance(this).searchThroughDocFeature?.featureEnabled == true))
                ) {
                    // A null languageCode also enters this branch, since null != 0, and uses
                    // getDefaultLanguageCode(). The engine is ML Kit when the language is
                    // supported and the device is online. Otherwise ZlabsOcrUtils handles its own
                    // languages when online, and the ocr_detection module's service handles the
                    // rest if that module is installed.
                    if (document.languageCode != 0) {
                        if (ocrLanguageUtils.isMlKitLanguage(document.languageCode ?: ocrLanguageUtils.getDefaultLanguageCode()) && isOnline()) {
                            val gMLkitOCR = GMlKitOcrDetection(this, filedetailList, null)
                            gMLkitOCR.startRecognize()
                        } else {
                            val code: Int = document.languageCode ?: ocrLanguageUtils.getDefaultLanguageCode()
                            if (ocrLanguageUtils.isZlabsLanguage(code)) {
                                // For ZlabsOcrUtils languages, no OCR is started when offline.
                                if (isOnline()) {
                                    val zOcrUtils = ZlabsOcrUtils(this)
                                    zOcrUtils.extractTextForPages(filedetailList, null, document.languageCode)
                                }
                            } else {
                                if (dynamicModuleManager.splitInstallManager.installedModules.contains("ocr_detection")) {
                                    val ocrServiceIntent = Intent()
                                    ocrServiceIntent.setClassName(
                                        packageName,
                                        "com.zoho.android.documentscanner.ocr.OcrDetection"
                                    )
                                    ocrServiceIntent.putParcelableArrayListExtra("ocrPreviewList", filedetailList)
                                    startService(ocrServiceIntent)
                                }
                            }
                        }
                    } else {
                        // Language 0 uses the app-wide default with the same three engines. Here
                        // the ML Kit path does not check for a connection.
                        if (ocrLanguageUtils.isMlKitDefaultLanguage()) {
                            val gMLkitOCR = GMlKitOcrDetection(applicationContext, filedetailList, null)
                            gMLkitOCR.startRecognize()
                        } else if (ocrLanguageUtils.isZlabsDefaultLanguage()) {
                            if (isOnline()) {
                                val zOcrUtils = ZlabsOcrUtils(this)
                                zOcrUtils.extractTextForPages(filedetailList, null, null)
                            }
                        } else {
                            if (dynamicModuleManager.splitInstallManager.installedModules.contains("ocr_detection")) {
                                val ocrServiceIntent = Intent()
                                ocrServiceIntent.setClassName(
                                    packageName,
                                    "com.zoho.android.documentscanner.ocr.OcrDetection"
                                )
                                ocrServiceIntent.putParcelableArrayListExtra("ocrPreviewList", filedetailList)
                                startService(ocrServiceIntent)
                            }
                        }
                    }
                }
                // Inside a folder, this opens the folder screen with CLEAR_TOP and passes the
                // folder's name and lock state, loaded through runBlocking. A stored document is
                // passed as well.
                if (folderId != 0L) {
                    val intent = Intent(this, FolderContentActivity::class.java)
                    val folderObject = runBlocking(Dispatchers.IO) { loadFolder(this@NewDocumentEditActivity) }
                    intent.putExtra("FolderName", folderObject?.folderName)
                    intent.putExtra("FolderID", folderId)
                    intent.putExtra("isFolderAloneLocked", folderObject?.locked)
                    intent.putExtra("IS_FROM_NEW_DOC_CREATION", true)
                    if (documentId != 0L) {
                        intent.putExtra("newlyCreatedDocumentInFolder", document)
                    }
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finish()
                } else {
                    // Outside a folder, an enabled auto-upload feature enqueues a one-time
                    // AutoUploadWorkManger job. The job gets the document's id, name and local PDF
                    // version, with FROM_RECEIVER false.
                    if (SubscriptionManager.getInstance(this).getAutoUploadFeature() != null && SubscriptionManager.getInstance(this).getAutoUploadFeature()!!.featureEnabled) {
                        val inputData = workDataOf(
                            "DOCUMENT_ID" to document._id,
                            "DOCUMENT_NAME" to document.documentName,
                            "DOCUMENT_LOCAL_VERSION" to document.autoUploadPdfLocalVersion,
                            "FROM_RECEIVER" to false
                        )
                        val autoUploadWorkRequest = OneTimeWorkRequestBuilder<AutoUploadWorkManger>().setInputData(inputData).build()
                        WorkManager.getInstance(this).enqueue(autoUploadWorkRequest)
                    }
                    val intent = Intent(this, DocumentListActivity::class.java)
                    if (documentId != 0L) {
                        intent.putExtra("newlyCreatedDocumentInFolder", document)
                    }
                    intent.putExtra("isFromShortcut", isFromShortcut)
                    DocumentListFragment.clearNeedToLaunchCameraView()
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    // Shortcut scans end the whole task; other launches finish only this activity.
                    if (isScanFromShortcut) {
                        finishAffinity()
                    } else {
                        finish()
                    }
                }
                finish()
                overridePendingTransition(R.anim.fade, R.anim.fade_out)
                super.onBackPressed()
                return
            }
            DocumentListFragment.clearNeedToLaunchCameraView()
            // On widget launches, a modified document triggers an APPWIDGET_UPDATE broadcast to
            // every placed DocumentListWidget. The task is then closed either way.
            if (isFromWidget) {
                if (pageEditFragment != null && pageEditFragment!!.isDocumentModified) {
                    val appWidgetManager = AppWidgetManager.getInstance(this)
                    val componentName = ComponentName(this, DocumentListWidget::class.java)
                    val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
                    if (appWidgetIds != null && appWidgetIds.isNotEmpty()) {
                        val updateIntent = Intent(this, DocumentListWidget::class.java)
                        updateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
                        sendBroadcast(updateIntent)
                    }
                }
                finishAffinity()
            } else {
                // Normal launches return RESULT_OK with extras. Without page edit, only a changed
                // title is returned. With page edit and a modification, page edit's title and
                // change flags are returned; the two cases exclude each other.
                val intent = Intent()
                // This reads document, so it needs document to be initialized. For example, a
                // stored name of Scan 1 and a savedTitle of Invoice returns Invoice.
                if (pageEditFragment == null && document.documentName != savedTitle) {
                    intent.putExtra("savedTitle", savedTitle)
                }
                if (pageEditFragment != null && pageEditFragment!!.isDocumentModified) {
                    intent.putExtra("savedTitle", pageEditFragment?.savedTitle)
                    intent.putExtra("isReordered", pageEditFragment?.reorderedChangedItem)
                    intent.putExtra("isPageDeleted", pageEditFragment?.pageModified)
                    intent.putExtra("isDocumentDeleted", pageEditFragment?.documentDeletedItemId)
                    intent.putExtra("tagChanged", pageEditFragment?.isTagChanges)
                    intent.putExtra("reminderChanged", pageEditFragment?.isReminderChanges)
                    intent.putExtra("isDocumentLocked", pageEditFragment?.isDocumentLocked)
                    intent.putExtra("isDocumentEdited", pageEditFragment?.isEdited)
                    intent.putExtra("isDocumentMoved", pageEditFragment?.isDocumentMoved)
                    intent.putExtra("isDocumentDeMerged", pageEditFragment?.isDeMerged)
                }
                setResult(RESULT_OK, intent)
                finish()
                overridePendingTransition(R.anim.fade, R.anim.fade_out)
            }
            super.onBackPressed()
        }


    }

    /**
     * Helper class to hold fragments which must be hided based on new fragment
     */
    inner class HideFragmentSupport {
        /**
         * The fragment prepareFragmentHide chose, or null when no fragment needs hiding.
         */
        private var goingToHideFragment: Fragment? = null
        /**
         * Exit animation resource id. It stays 0, meaning no custom animation, when nothing is
         * hidden.
         */
        private var hideAnimation = 0
        fun getGoingToHideFragment(): Fragment? {
            return goingToHideFragment
        }

        /**
         * Returns the same field as getGoingToHideFragment. attachNewFragment2 uses this name and
         * replaceFragment2 uses the other.
         */
        fun getFragmentToHide(): Fragment? {
            return goingToHideFragment
        }

        fun getHideAnimation(): Int {
            return hideAnimation
        }

        fun setGoingToHideFragment(hideFragment: Fragment?) {
            goingToHideFragment = hideFragment
        }

        fun setHideAnimation(hideAnimation: Int) {
            this.hideAnimation = hideAnimation
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus registration follows onStart and onStop, so theme events arrive only while
        // started. Because the subscription is sticky, the last such event posted while stopped is
        // delivered on the next register.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread. Only the string themeChanged triggers recolouring.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onThemeChanged(theme: String) {
        Log.logDebug("DocScanSync", "onReceive theeme broadcast :$theme")
        if (theme == "themeChanged") {
            ThemeUtils.setAppTheme(this)
            mBinding.tabSelectorLayout.background = ColorDrawable(ColorUtils.resolveThemeAttr(this, com.google.android.material.R.attr.colorOnPrimary, R.color.zdocs_black_gray))
            // Unchecked (negated attribute) comes first and checked second, and colors and
            // textColors use the same order. Unchecked buttons get a transparent background and
            // primary text; checked ones get the primaryDark background and accent text.
            val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
            val colors = intArrayOf(getColor(R.color.tw_transparent), ColorUtils.resolveThemeAttr(this, androidx.appcompat.R.attr.colorPrimaryDark, R.color.action_bar_bg_color))
            val textColors = intArrayOf(ColorUtils.resolveThemeAttr(this, com.google.android.material.R.attr.colorPrimary, R.color.zdocs_blue), ColorUtils.getThemeAccentColor(this))
            // The checked id is saved, the group is cleared, and the id is checked again after the
            // tints change so the buttons redraw. Both clearCheck and check notify the change
            // listener set in onCreate.
            val checkedRadioId = mBinding.optionsTab.checkedRadioButtonId
            mBinding.optionsTab.clearCheck()
            mBinding.optionsTab.background.setTint(ColorUtils.resolveThemeAttr(this, com.google.android.material.R.attr.colorSurface, com.zoho.zdcore.R.color.z_core_white))
            mBinding.photos.backgroundTintList = ColorStateList(states, colors)
            mBinding.photos.setTextColor(ColorStateList(states, textColors))
            mBinding.ocr.backgroundTintList = ColorStateList(states, colors)
            mBinding.ocr.setTextColor(ColorStateList(states, textColors))
            mBinding.optionsTab.check(checkedRadioId)
            // Forwarded to the OCR view after the selector is restored.
            textOcrFragment?.onThemeChanged()
        }
    }


}
