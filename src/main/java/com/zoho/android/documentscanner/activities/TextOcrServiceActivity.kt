/*
 * Shows the recognised text of a document's pages in a horizontal pager and lets the user edit it,
 * read it aloud, share it, translate it, or run recognition again in another language. onCreate
 * works out the document language from intent extras or the stored language lists, loads the pages
 * off the main thread into ocrPageList, and builds the pager through initView. Recognition runs
 * through one of three paths in startOcrModuleService: ML Kit, ZlabsOcrUtils, or an OcrDetection
 * service whose completion ServiceCompleteReceiver listens for. The successful completions of
 * these paths call getPageForId, which reloads the pages and rebuilds the adapter. Edits collect
 * in editablePageList, keyed by page unique_name, until saveEditedPages writes them. MODE_STATE,
 * together with the mEditModeOn and mReadModeOn flags, decides which menu items
 * onPrepareOptionsMenu shows.
 */
package com.zoho.android.documentscanner.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.textspeech.SpeechActionType
import com.zoho.android.documentscanner.activities.textspeech.TextSynthesisController
import com.zoho.android.documentscanner.activities.textspeech.TextSynthesiser
import com.zoho.android.documentscanner.adapters.TextOcrPageVPAdapter
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import com.zoho.android.documentscanner.databinding.ActivityTextOcrBinding
import com.zoho.android.documentscanner.databinding.TextSpeechControllerBinding
import com.zoho.android.documentscanner.fragments.TextOcrServiceFragment
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.ml_kit.GMlKitOcrDetection
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.share.OcrShareBottomSheet
import com.zoho.android.documentscanner.translate.TranslateActivity
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.interfaces.ZlabsOcrListener
import com.zoho.android.documentscanner.utils.ZlabsOcrUtils
import com.zoho.android.documentscanner.widgets.ProgressDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Implements TextSpeechInitListener so that textSpeech reports engine readiness back through
 * onTextSpeechInitCompleted.
 */
class TextOcrServiceActivity : BaseActivity(), TextSynthesiser.TextSpeechInitListener {
    /**
     * Only onTextSpeechInitCompleted sets this. It decides whether a page change or onPause has to
     * stop speech.
     */
    var isSpeechEngineInitialized = false
        private set

    lateinit var mBinding: ActivityTextOcrBinding

    lateinit var tscBinding: TextSpeechControllerBinding
    /**
     * Lazy, so the one instance registered in onCreate is the same instance unregistered in
     * onDestroy.
     */
    private val serviceCompleteReceiver by lazy { ServiceCompleteReceiver() }

    /**
     * loadOcrPages assigns a new list here rather than filling this one. For that reason
     * getPageForId clears textOcrPageAdapter after a reload, so that getTextOcrPageAdapter builds
     * a fresh adapter over the new list.
     */
    var ocrPageList: MutableList<Page> = ArrayList()
    /**
     * 0 means no language came with the intent. onCreate then takes the first selected language,
     * or the default one.
     */
    var doclanguageCode = 0
    /**
     * detectOcr builds this list from ocrPageList. detectOcrForPage and the share branch's restart
     * reuse it instead of building it again.
     */
    var ocrFileDetailList: ArrayList<FileDetail> = ArrayList()

    var documentID: Long = 0
    @get:JvmName("textOcrPageAdapterProperty")
    var textOcrPageAdapter: TextOcrPageVPAdapter? = null
    /**
     * A 1-based page number taken from the "TranslatePagePosition" extra. initView subtracts 1 to
     * get the pager index.
     */
    var currentScrollPosition: Int = 0
        private set
    @get:JvmName("unSavedListProperty")
    @set:JvmName("unSavedListProperty")
    var unSavedList: List<Page>? = null
    /**
     * When true, each page selection in the pager runs detectOcrForPage, unless edit mode is on or
     * the document is handwritten.
     */
    var isZlabsLanguageSelected = false
    /**
     * Maps a page unique_name to its trimmed edited text. saveEditedTextAt fills it,
     * saveEditedPages writes it out, and the edit action clears it before each edit session.
     */
    val editablePageList: HashMap<String, String> by lazy { HashMap() }
    private var documentName = "docScanner_text.txt"
    private var mEditModeOn = false
    private var mReadModeOn = false
    /**
     * Set by saveEditedPages. It makes onBackPressed return RESULT_OK together with the page list.
     */
    private var isOCREdited = false

    private val EDIT_MODE = 1
    private val READ_MODE = 2
    /**
     * Stays 0 until setEditMode or setReadMode runs. It records which mode was touched last, not
     * whether that mode is on, so onPrepareOptionsMenu also reads mEditModeOn and mReadModeOn.
     */
    private var MODE_STATE = 0

    /**
     * Filled from the REQUEST_TTS_LANGUAGE result. While it is null, getReaderLanguage falls back
     * to the name stored in preferences.
     */
    private var speechLanguage: Locale? = null

    val ocrLanguageHelper: OcrLanguageHelper by lazy {
        OcrLanguageHelper()
    }
    private var saveChangeAlertDialog: AlertDialog? = null
    private var alertPrivacyDialog: AlertDialog? = null
    private val zlabsOcrUtils: ZlabsOcrUtils by lazy {
        ZlabsOcrUtils(this)
    }

    val progressBar: ProgressDialog by lazy {
        ProgressDialog(this)
    }

    val textSpeech: TextSynthesiser by lazy {
        TextSynthesiser(this, this)
    }

    private val ocrShareSheet by lazy {
        OcrShareBottomSheet(getString(R.string.zdc_share_title))
    }

    /**
     * The pager position saved by reRecognizeOcr, so that initView can return to that page after
     * the reload that follows re-recognition.
     */
    private var currentReadingPosition = -1

    /**
     * Set in reRecognizeOcr. The next initView reads it, resets it, and restores
     * currentReadingPosition instead of currentScrollPosition.
     */
    var isReRecognizedClicked = false

    /**
     * Index into ocrPageList of the page being read aloud. The next and previous speech actions
     * move it one step at a time.
     */
    var currentReadingPage: Int = 0

    /**
     * Read once in onCreate. When false and ocrPageText is present, reRecognizeOcr shows the
     * subscription alert instead of the language settings.
     */
    private var userSubscription: Boolean = false

    /**
     * Comes from the "ocrPageText" extra. A non-empty value makes the translate and re-recognise
     * actions show the subscription alert to users without the feature.
     */
    var ocrPageText = ""

    private var translationPageLanguage = ""

    var translationPageLanguageCode = ""

    var isHandWritingDoc = false

    private var textSynthesiserController: TextSynthesisController? = null

    /**
     * Kept so that initView can unregister the previous callback before it registers a new one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The transition helper is used on API 34 and above; older versions fall back to
        // overridePendingTransition.
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitionHelper.applyTextOcrServiceSlideTransition(this)
        } else {
            overridePendingTransition(2130772062, 2130772077)
        }
        // The theme is applied before super.onCreate and before the layout is inflated, the usual
        // order for a theme to reach the inflated views.
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        mBinding = ActivityTextOcrBinding.inflate(layoutInflater)
        tscBinding = mBinding.textSpeechController
        setContentView(mBinding.root)
        // Listens for the completion broadcast that ServiceCompleteReceiver handles. onDestroy
        // unregisters it.
        registerReceiver(serviceCompleteReceiver, IntentFilter("com.android.action.event.service.complete"))

        setWindowBackgroundColor(ColorUtils.getAttrColor(this, 2130969784, -1))

        CustomToolbar(this, mBinding.toolBarOcrAct, getString(2131953080))
        documentID = intent.getLongExtra("DocumentID", 0)
        doclanguageCode = intent.getIntExtra("document_language_code", 0)
        documentName = intent.getStringExtra("DocumentName") ?: ""
        currentScrollPosition = intent.getIntExtra("TranslatePagePosition", 0)
        ocrPageText = intent.getStringExtra("ocrPageText") ?: ""
        translationPageLanguage = intent.getStringExtra("translationLanguage") ?: ""
        translationPageLanguageCode = intent.getStringExtra("translationLanguageCode") ?: ""
        // A null feature entry counts as not subscribed.
        userSubscription = SubscriptionManager.getInstance(this).getOcrExportFeature()?.featureEnabled
            ?: false
        isHandWritingDoc = intent.getBooleanExtra("isHandwriting", false)
        // The language is chosen in one of three ways. Handwritten documents always use the
        // default language. A code of 0 uses the first selected language, or the default when none
        // is selected. Any other code only looks up the display name for that code.
        if (isHandWritingDoc) {
            mBinding.ocrDetectInfo.visibility = View.GONE
            val langName =
                getOcrLanguageUtils().getLanguageList[getOcrLanguageUtils().defaultLanguageCode]
            doclanguageCode = getOcrLanguageUtils().defaultLanguageCode
            mBinding.desLanguage.text = String.format("'%s'", langName)
        } else if (doclanguageCode == 0) {
            mBinding.ocrDetectInfo.visibility = View.VISIBLE
            // runBlocking holds the main thread until this IO query returns.
            val list = runBlocking(Dispatchers.IO) {
                OcrLanguageHelper.getSelectedLanguages()
            }
            if (list == null || list.size == 0) {
                val langName =
                    getOcrLanguageUtils().getLanguageList[getOcrLanguageUtils().defaultLanguageCode]
                doclanguageCode = getOcrLanguageUtils().defaultLanguageCode
                mBinding.desLanguage.text = String.format("'%s'", langName)
            } else if (list.size > 0) {
                mBinding.desLanguage.text = String.format("'%s'", list.get(0).languageName)
                doclanguageCode = list.get(0).languageCode
                // A null isZLabsLanguage counts as a non-Zlabs language.
                isZlabsLanguageSelected = list.get(0).isZLabsLanguage ?: false
            }
        } else {
            mBinding.ocrDetectInfo.visibility = View.VISIBLE
            val list = runBlocking(Dispatchers.IO) {
                OcrLanguageHelper.getAllLanguages()?.filter { it.languageCode == doclanguageCode }
            }
            // If no language matches the code, desLanguage keeps its layout text and
            // doclanguageCode stays as it was passed in.
            if (list != null && list.size > 0) {
                mBinding.desLanguage.text = String.format("'%s'", list.get(0).languageName)
            }
        }

        // The pages load on IO, and initView runs on Main only after loading finishes, so the
        // adapter is created over the loaded list.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                loadOcrPages()
            }
            initView()
        }

        mBinding.desLanguage.setOnClickListener { reRecognizeOcr() }
        setToolBarTheme(mBinding.toolBarOcrAct)
        // Every branch falls through to return true, so each selected item is handled and then
        // reported as consumed.
        mBinding.ocrDocBottomNavigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                2131361914 -> {
                    putLowRatingScore()
                    Analytics.trackEvent(ZAEvents.TEXT_OCR_EDIT.EDIT_ACTION)
                    // Clearing first keeps edits from an earlier edit session out of the next
                    // save.
                    editablePageList.clear()
                    setEditMode(true)
                }

                2131361915 -> {
                    putMediumRatingScore()
                    // Reading aloud needs the feature. The TTS data check goes out as
                    // ACT_CHECK_TTS_DATA, and onActivityResult starts the engine once the check
                    // passes.
                    if (SubscriptionManager.getInstance(this).getReadDocumentsFeature()?.featureEnabled == true) {
                        Analytics.trackEvent(ZAEvents.TEXT_OCR_READER.READ_ACTION)
                        val checkIntent = Intent()
                        checkIntent.action = TextToSpeech.Engine.ACTION_CHECK_TTS_DATA
                        startActivityForResult(checkIntent, DocScannerConstants.ACT_CHECK_TTS_DATA)
                    } else {
                        openSubscriptionActivity(1, "action_text_reader")
                    }
                }

                2131361916 -> {
                    Analytics.trackEvent(ZAEvents.TEXT_OCR_SHARE.SHARE_ACTION)
                    // Sharing needs every page of the document to be OCR processed
                    val pages = runBlocking(Dispatchers.IO) {
                        getPageHelper().getUnsyncedPages(documentID)?.filterNotNull()
                    }
                    // Sharing goes ahead only when the query returns a list and every page in it
                    // is processed. A null list falls through to restarting recognition, as an
                    // unprocessed page does.
                    if (pages != null && pages.all { it.isOcrProcessed }) {
                        // Example: two pages with texts "A" and "B" give "=====Page
                        // 1=====\nA\n=====Page 2=====\nB\n". Every page adds its header, so the
                        // buffer is empty only when the adapter has no pages.
                        val buffer = StringBuffer()
                        getTextOcrPageAdapter().ocrPages.forEachIndexed { index, page ->
                            buffer.append("=====Page " + (index + 1) + "=====\n" + page.textOcr + "\n")
                        }
                        if (buffer.isEmpty()) {
                            toast("ocr text is empty")
                        } else {
                            val ocrText = buffer.toString()
                            putLowRatingScore()
                            ocrShareSheet.setPagerTitle(documentName)
                            ocrShareSheet.setOcrString(ocrText)
                            ocrShareSheet.show(supportFragmentManager, "OcrShareBottomSheet")
                        }
                    } else {
                        toast(2131952659)
                        CoroutineScope(Dispatchers.Main).launch {
                            // OCR restarts on ocrFileDetailList, the list built by the last
                            // detectOcr call, or runs detectOcr when no list has been built yet.
                            if (ocrFileDetailList.isEmpty()) {
                                detectOcr()
                            } else {
                                startOcrModuleService(ocrFileDetailList)
                            }
                        }
                    }
                }

                2131361917 -> {
                    // Users with the feature go straight to translation. Users without it get the
                    // subscription alert when ocrPageText is set, and otherwise the subscription
                    // screen.
                    if (SubscriptionManager.getInstance(this).getTranslateExportFeature()?.featureEnabled == true) {
                        Analytics.trackEvent(ZAEvents.TEXT_OCR_TRANSLATE.TRANSLATE)
                        openTranslateActivity()
                    } else if (ocrPageText.isNotEmpty()) {
                        showAlertDialog()
                    } else {
                        openSubscriptionActivity(1, "action_translate")
                    }
                }
            }
            true
        }
    }

    /**
     * Does nothing unless ocrFileDetailList has an entry at this position. It loads the pages
     * synchronously when ocrPageList is empty. The match test reads the selected page's
     * isOcrProcessed for every entry, so an already processed page always gives -1 and only
     * reloads through getPageForId. An unprocessed page whose unique_name matches a fileID is
     * recognised alone with Zlabs.
     */
    private fun detectOcrForPage(position: Int) {
        if (!ocrFileDetailList.isEmpty() && ocrFileDetailList.size > position) {
            val detailList = ocrFileDetailList
            if (ocrPageList.isEmpty()) {
                runBlocking(Dispatchers.IO) {
                    loadOcrPages()
                }
            }
            val page = ocrPageList[position]
            val fileDetailIndex = detailList.indexOfFirst {
                it.fileID == page.unique_name && !page.isOcrProcessed
            }
            if (fileDetailIndex != -1) {
                val detail = ocrFileDetailList[fileDetailIndex]
                startOcrForZlabLanguage(detail, false)
            } else {
                getPageForId(documentID)
            }
        }
    }

    /**
     * Reloads the pages on IO, then on Main turns each page into a FileDetail (unique_name as
     * fileID, previewPath as filepath). It stores that list and hands it to startOcrModuleService.
     */
    fun detectOcr() {
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                loadOcrPages()
            }
            val ocrDetectionList = ArrayList<FileDetail>()
            for (o in ocrPageList) {
                ocrDetectionList.add(
                    FileDetail().apply { fileID = o.unique_name; filepath = o.previewPath }
                )
            }
            // Stored so that the share restart and detectOcrForPage can reuse this list later.
            ocrFileDetailList = ocrDetectionList
            startOcrModuleService(ocrDetectionList)
        }
    }

    /**
     * Chooses one engine in fixed order: ML Kit when it has the language, then Zlabs when that is
     * the default, then the OcrDetection service. The early returns keep a single engine running
     * per call.
     */
    fun startOcrModuleService(ocrDetectionList: ArrayList<FileDetail>) {
        if (getOcrLanguageUtils().mlKitHasLanguage()) {
            val gMlKitOcrDetection = GMlKitOcrDetection(
                applicationContext, ocrDetectionList,
                object : GMlKitOcrDetection.OCRResultListener {
                    override fun onOcrCompleted() {
                        // The result callback may arrive off the main thread, so the progress
                        // dismissal and the reload are posted to Main.
                        CoroutineScope(Dispatchers.Main).launch {
                            if (progressBar.isShowing) {
                                progressBar.dismiss()
                            }
                            getPageForId(documentID)
                        }
                    }

                    fun onOcrError() {
                        if (progressBar.isShowing) {
                            progressBar.dismiss()
                        }
                    }

                    fun onOcrProgressPublish(progress: Int) {
                        CoroutineScope(Dispatchers.Main).launch {
                            progressBar.setProgress(progress)
                        }
                    }
                }
            )
            gMlKitOcrDetection.startRecognize()
            return
        }
        // The Zlabs path recognises every listed page with doclanguageCode. It reloads on
        // completion and only dismisses the progress dialog on error.
        if (getOcrLanguageUtils().isZlabsLanguageDefault) {
            zlabsOcrUtils.extractTextForPages(
                ocrDetectionList,
                object : ZlabsOcrListener {
                    override fun onOcrComplete() {
                        CoroutineScope(Dispatchers.Main).launch {
                            if (progressBar.isShowing) {
                                progressBar.dismiss()
                            }
                            getPageForId(documentID)
                        }
                    }

                    override fun onOcrError(error: Throwable?) {
                        if (progressBar.isShowing) {
                            progressBar.dismiss()
                        }
                    }

                    fun onOcrProgressPublish(progress: Int) {
                        CoroutineScope(Dispatchers.Main).launch {
                            progressBar.setProgress(progress)
                        }
                    }
                },
                doclanguageCode
            )
            return
        }
        // For the service path, the list goes under "ocrPreviewList" and ocrCompleteEvent is
        // passed as true. ServiceCompleteReceiver, registered in onCreate for the completion
        // action, reloads the pages when that broadcast arrives.
        val ocrDetectionIntent = Intent()
        ocrDetectionIntent.setClassName(
            packageName,
            "com.zoho.android.documentscanner.ocr.OcrDetection"
        )
        ocrDetectionIntent.putParcelableArrayListExtra(
            "ocrPreviewList",
            ocrDetectionList
        )
        ocrDetectionIntent.putExtra(
            "ocrCompleteEvent", true
        )
        startService(ocrDetectionIntent)
    }

    /**
     * Recognises a single page with Zlabs. With isFromScanner true, the activity finishes with
     * RESULT_OK once recognition completes; otherwise it reloads the pages through getPageForId.
     */
    fun startOcrForZlabLanguage(detail: FileDetail, isFromScanner: Boolean) {
        zlabsOcrUtils.extractTextForPage(
            detail,
            object : ZlabsOcrListener {
                override fun onOcrComplete() {
                    CoroutineScope(Dispatchers.Main).launch {
                        if (progressBar.isShowing) {
                            progressBar.dismiss()
                        }
                        if (isFromScanner) {
                            setResult(RESULT_OK, Intent())
                            finish()
                        } else {
                            getPageForId(documentID)
                        }
                    }
                }

                override fun onOcrError(error: Throwable?) {
                    if (progressBar.isShowing) {
                        progressBar.dismiss()
                    }
                }

                fun onOcrProgressPublish(progress: Int) {
                    CoroutineScope(Dispatchers.Main).launch {
                        progressBar.setProgress(progress)
                    }
                }
            },
            doclanguageCode
        )
    }

    /**
     * Runs on the caller's thread and queries the page helper, which is why callers wrap it in an
     * IO context. Example: stored pages a, b, c with unSavedList [b] give ocrPageList [b]. The
     * stored order is kept, and a null query result gives an empty list.
     */
    fun loadOcrPages() {
        var loadedPages: MutableList<Page> = ArrayList()
        val list = getPageHelper().getUnsyncedPages(documentID)?.filterNotNull()
        if (list != null) {
            if (unSavedList != null && !unSavedList!!.isEmpty()) {
                for (page: Page in list) {
                    for (unsavedPage: Page in unSavedList!!) {
                        if (unsavedPage.unique_name == page.unique_name) {
                            loadedPages.add(page)
                            break
                        }
                    }
                }
            } else {
                loadedPages = list.toMutableList()
            }
        }
        ocrPageList = loadedPages
    }

    /**
     * A document ID of 0 does nothing. Otherwise it reloads on IO, then on Main clears the adapter
     * so that initView builds a new one over the reloaded list.
     */
    fun getPageForId(documentID: Long) {
        if (documentID != 0L) {
            getIoCoroutineScope().launch {
                loadOcrPages()
                withContext(Dispatchers.Main) {
                    textOcrPageAdapter = null
                    initView()
                }
            }
        }
    }

    /**
     * Checked in order: edit mode, then a visible speech controller, then the normal close. The
     * first two only leave their mode and keep the activity open.
     */
    override fun onBackPressed() {
        if (getTextOcrPageAdapter().isInEditMode()) {
            // The visible page is captured before the emptiness check, so edits made only on that
            // page still count as unsaved.
            saveEditedTextAt(mBinding.ocrPages.currentItem)
            if (!editablePageList.isEmpty()) {

                // The dialog is built once and reused on later back presses.
                if (saveChangeAlertDialog == null) {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(getString(2131952825))
                    builder.setPositiveButton(2131952671) { dialog, which ->
                        saveEditedPages()
                    }
                    builder.setNegativeButton(2131951828) { dialog, which ->
                        hideKeyboard()
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                    saveChangeAlertDialog = builder.create()
                }
                saveChangeAlertDialog?.show()
            }
            // hideKeyboard also calls setEditMode(false), so the next back press moves on past
            // this branch.
            hideKeyboard()
            return
        }
        if (textSynthesiserController?.isControllerShowing() == true) {
            stopSpeakingAndHide()
            return
        }
        Analytics.trackEvent(ZAEvents.TEXT_OCR_CLOSE.CLOSE_ACTION)
        runBlocking(Dispatchers.IO) {
            // Marks the language matching doclanguageCode as selected. If no language matches, the
            // stored selection is left as it was.
            OcrLanguageHelper.getAllLanguages()?.firstOrNull { it.languageCode == doclanguageCode }?.let { ocrLanguageHelper.updateSelectedLanguage(it) }
        }
        if (isOCREdited) {
            val presentIntent = Intent()
            // After a save, the caller receives the whole current page list under "unSavedList"
            // along with the language code.
            presentIntent.putExtra("unSavedList", ocrPageList as ArrayList<Page>)
            presentIntent.putExtra("document_language_code", doclanguageCode)
            setResult(RESULT_OK, presentIntent)
            finish()
            return
        }
        // Even without edits, the caller gets the possibly changed language code, though with
        // RESULT_CANCELED.
        val languageIntent = Intent()
        languageIntent.putExtra("document_language_code", doclanguageCode)
        setResult(RESULT_CANCELED, languageIntent)
        finish()
    }

    override fun onTextSpeechInitCompleted(status: Int) {
        // Only TextToSpeech.SUCCESS enters read mode and shows the controller. Any other status
        // only logs.
        isSpeechEngineInitialized = status == TextToSpeech.SUCCESS
        if (isSpeechEngineInitialized) {
            setReadMode(true)
            textSynthesiserController?.showController()
            return
        }
        Log.logDebug("TTS", "Init Failed!")
    }

    fun setPageCountTextView(page: Int, totalPage: Int) {
        // Example: page 2 of 5 shows "2 of 5".
        mBinding.pageCount.text = "$page of $totalPage"
    }

    /**
     * Handwritten documents ignore this action. The current item is saved first, so that initView
     * returns to it after the language change reloads the pages.
     */
    fun reRecognizeOcr() {
        if (!isHandWritingDoc) {
            isReRecognizedClicked = true
            currentReadingPosition = mBinding.ocrPages.currentItem
            if (!userSubscription && ocrPageText.isNotEmpty()) {
                showAlertDialog()
            } else {
                val i = Intent(this, OCRLanguageSettingsActivity::class.java)
                i.putExtra("isNotFromSettingsActivity", true)
                startActivityForResult(i, DocScannerConstants.REQUEST_CODE_OCR)
            }
        }
    }

    /**
     * The alert cannot be cancelled by tapping outside it. Each call also records in preferences
     * that the subscription alert was shown.
     */
    fun showAlertDialog() {
        val subscription = resources.getString(2131952711)
        val builder = AlertDialog.Builder(this@TextOcrServiceActivity)
        builder.setMessage(subscription)
            .setCancelable(false)
            .setPositiveButton(resources.getString(2131953138)) { dialog, which ->
                launchSubscriptionActivityFromFeature(2, DocScannerConstants.ACTION_OCR)
            }.setNegativeButton(resources.getString(2131951828)) { dialog, which ->
                if (dialog != null) {
                    dialog.cancel()
                }
            }
        val alert = builder.create()
        alert.show()
        getAppPreferences().setSubscriptionAlertShown()
    }

    /**
     * Runs after every reload, not just once. Each run sets the adapter, picks the position,
     * updates the counter, re-registers the page callback and builds a new speech controller.
     */
    fun initView() {
        mBinding.ocrPages.adapter = getTextOcrPageAdapter()
        if (isReRecognizedClicked) {
            isReRecognizedClicked = false
            mBinding.ocrPages.currentItem = currentReadingPosition
        } else {
            // Example: a TranslatePagePosition of 3 selects pager item 2, and the counter then
            // shows 3 again through getCurrentVisiblePosition.
            mBinding.ocrPages.currentItem = currentScrollPosition - 1
        }
        setPageCountTextView(getCurrentVisiblePosition(), ocrPageList.size)
        if (progressBar.isShowing) {
            progressBar.dismiss()
        }
        // Unregistering first keeps a single page callback on the pager, however many times
        // initView runs.
        pageChangeCallback?.let { mBinding.ocrPages.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setPageCountTextView(position + 1, ocrPageList.size)
                // Per-page Zlabs recognition runs only when not editing, when the document is not
                // handwritten, and when a Zlabs language is selected.
                if (!mEditModeOn && !isHandWritingDoc && isZlabsLanguageSelected) {
                    detectOcrForPage(position)
                }
                // Moving to another page stops any reading and leaves read mode.
                if (isSpeechEngineInitialized) {
                    textSpeech.stopSpeech()
                    setReadMode(false)
                }
            }
        }
        pageChangeCallback?.let { mBinding.ocrPages.registerOnPageChangeCallback(it) }

        textSynthesiserController = TextSynthesisController(this, tscBinding) {
            when (it) {
                SpeechActionType.PLAY_ACTION -> {
                    // PLAY toggles playback. When not reading and not paused, it starts reading
                    // the visible page. When paused, it resumes. When reading, it pauses and swaps
                    // the play icon back.
                    if (!textSpeech.isReading) {
                        if (!textSpeech.isPaused) {
                            val textList = getCurrentReadingPageText()
                            // The progress indicator appears only for non-empty text, but
                            // startSpeech is called either way.
                            if (textList.isNotEmpty()) {
                                tscBinding.readingPbr.show()
                            }
                            textSpeech.startSpeech(textList)
                        } else {
                            textSpeech.resumeSpeech()
                        }
                    } else {
                        tscBinding.speechPlayNPause.setImageDrawable(baseContext.getDrawable(2131231455))
                        textSpeech.pauseSpeech()
                    }
                }

                SpeechActionType.NEXT_ACTION -> {
                    if (textSpeech.isSpeaking()) {
                        textSpeech.stopSpeech()
                    }
                    textSpeech.nextPressed = true
                    tscBinding.readingPbr.show()
                    // After 1500 ms it moves to the next page and reads it. On the last page it
                    // re-reads the same page. Example: with 3 pages and currentReadingPage 2, it
                    // stays at 2 and replays.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (currentReadingPage < ocrPageList.size - 1) {
                            currentReadingPage = currentReadingPage + 1
                            run {
                                textSpeech.pagePosition = currentReadingPage
                                val textList =
                                    ocrPageList[currentReadingPage].textOcr
                                mBinding.ocrPages.setCurrentItem(currentReadingPage, true)
                                textSpeech.startSpeech(textList)
                                setPageCountTextView(
                                    currentReadingPage + 1,
                                    ocrPageList.size
                                )
                            }
                        } else {
                            val textList =
                                ocrPageList[currentReadingPage].textOcr
                            textSpeech.startSpeech(textList)
                            setPageCountTextView(currentReadingPage + 1, ocrPageList.size)
                        }
                    }, 1500)
                }

                SpeechActionType.PREVIOUS_ACTION -> {
                    if (textSpeech.isSpeaking()) {
                        textSpeech.stopSpeech()
                    }
                    textSpeech.nextPressed = true
                    tscBinding.readingPbr.show()
                    Handler(Looper.getMainLooper()).postDelayed({
                        // After 15 ms it steps back one page while the index is above 0. At page 0
                        // it re-reads page 0.
                        if (currentReadingPage <= ocrPageList.size && currentReadingPage > 0) {
                            currentReadingPage = currentReadingPage - 1
                            run {
                                textSpeech.pagePosition = currentReadingPage
                                val textList =
                                    ocrPageList[currentReadingPage].textOcr
                                mBinding.ocrPages.setCurrentItem(currentReadingPage, true)
                                textSpeech.startSpeech(textList)
                                setPageCountTextView(
                                    currentReadingPage + 1,
                                    ocrPageList.size
                                )
                            }
                        } else {
                            val textList =
                                ocrPageList[currentReadingPage].textOcr
                            textSpeech.startSpeech(textList)
                            setPageCountTextView(currentReadingPage + 1, ocrPageList.size)
                        }
                    }, 15)
                }

                SpeechActionType.CLOSE_ACTION -> {
                    tscBinding.readingPbr.hide()
                    val handler = Handler(Looper.getMainLooper())
                    // The reading panel hides after a 5 ms delay, while speech stops immediately
                    // below.
                    handler.postDelayed({
                        tscBinding.readingPage.visibility = View.GONE
                    }, 5)
                    textSpeech.stopSpeech()
                    stopSpeakingAndHide()
                    setReadMode(false)
                }
            }
        }
    }

    private fun getCurrentReadingPageText(): String {
        // Syncs currentReadingPage with the pager, so that later next and previous steps start
        // from the page the user sees.
        currentReadingPage = mBinding.ocrPages.currentItem
        val pageText = ocrPageList[currentReadingPage].textOcr
        return pageText
    }

    /**
     * A language picked explicitly wins. Otherwise the available TTS locales are matched by
     * display name against the stored reader language name. This gives null when there are no
     * locales or no match, and the lookup result is not cached.
     */
    fun getReaderLanguage(): Locale? {
        if (speechLanguage == null) {
            val localeList = textSpeech.availableLanguages
            if (localeList != null) {
                return localeList.find { locale ->
                    locale.displayName == getAppPreferences().getReaderLanguageName()
                }
            }
            return null
        }
        return speechLanguage
    }

    fun getUnSavedList(): List<Page>? {
        return unSavedList
    }

    fun setUnSavedList(unSavedList: ArrayList<Page>?) {
        this@TextOcrServiceActivity.unSavedList = unSavedList
    }

    fun saveEditedTextAt(currentVisiblePosition: Int) {
        // Reaches the page view through the RecyclerView that ViewPager2 holds as its first child.
        // Only a bound holder can be read, so if the page is not bound nothing is recorded.
        val recyclerView = mBinding.ocrPages.getChildAt(0) as? RecyclerView
        val holder = recyclerView?.findViewHolderForAdapterPosition(currentVisiblePosition) as? TextOcrPageVPAdapter.Holder
        if (holder != null) {
            val editedText = holder.pageOcr.text.toString().trim()
            // Only text that differs after trimming is recorded. Example: stored "Hello" edited to
            // " Hello " trims to equal text and adds no entry.
            if (editedText != ocrPageList[currentVisiblePosition].textOcr) {
                editablePageList[ocrPageList[currentVisiblePosition].unique_name] = editedText
            }
        }
    }

    /**
     * isOCREdited is set before the write finishes. The map is copied first, so later changes to
     * editablePageList do not touch the IO loop. Each matched page is marked processed and
     * updated, and IDs with no page in ocrPageList are skipped.
     */
    fun saveEditedPages() {
        if (!editablePageList.isEmpty()) {
            isOCREdited = true
            val editedPages = HashMap(editablePageList)
            getIoCoroutineScope().launch {
                for ((pageId, editedText) in editedPages) {
                    for (localPage in ocrPageList) {
                        if (pageId == localPage.unique_name) {
                            localPage.textOcr = editedText
                            localPage.isOcrProcessed = true
                            getPageHelper().updatePage(localPage)
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Built lazily over the current ocrPageList. getPageForId sets it back to null so that the
     * next call builds a new adapter.
     */
    fun getTextOcrPageAdapter(): TextOcrPageVPAdapter {
        if (textOcrPageAdapter == null) {
            textOcrPageAdapter = TextOcrPageVPAdapter(
                this, ocrPageList, object : TextOcrPageVPAdapter.ViewHolderClickListener {}, mBinding.ocrPages,
                TextOcrServiceFragment()
            )
        }
        return textOcrPageAdapter!!
    }

    /**
     * Besides hiding the keyboard, this leaves edit mode, which shows the bottom navigation again.
     */
    fun hideKeyboard() {
        setEditMode(false)
        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(mBinding.ocrPages.windowToken, 0)
    }

    /**
     * Returns the 1-based page number: pager item 0 gives 1.
     */
    fun getCurrentVisiblePosition(): Int {
        return mBinding.ocrPages.currentItem + 1
    }

    fun openTranslateActivity() {
        val i =
            Intent(this@TextOcrServiceActivity, TranslateActivity::class.java)
        // Copies all the adapter's pages into an ArrayList for the extra.
        i.putExtra("TranslateText", ArrayList(getTextOcrPageAdapter().ocrPages))
        i.putExtra(
            "isFolderOrDocLocked",
            intent.getBooleanExtra("isFolderOrDocLocked", false)
        )
        i.putExtra("isInFolder", intent.getBooleanExtra("isInFolder", false))
        i.putExtra("TranslatePagePosition", getCurrentVisiblePosition())
        i.putExtra(DocScannerConstants.getKeyTitle(), documentName)
        i.putExtra("ocrPageText", ocrPageText)
        i.putExtra(
            "translationLanguage",
            translationPageLanguage
        )
        i.putExtra(
            "ocrLanguage",
            mBinding.desLanguage.text.toString().replace("'", "")
        )
        i.putExtra(
            "translationLanguageCode",
            translationPageLanguageCode
        )
        startActivity(i)
    }

    fun showOfflineAlertForZlabsOcrExtraction() {
        // The message names the first selected language. A null list formats a null name into the
        // string.
        val ocrOfflineLanguages = runBlocking(Dispatchers.IO) {
            OcrLanguageHelper.getSelectedLanguages()
        }
        val builder = AlertDialog.Builder(this@TextOcrServiceActivity)
        builder.setMessage(
            resources.getString(
                2131953191,
                ocrOfflineLanguages?.get(0)?.languageName
            )
        ).setCancelable(false)
            .setPositiveButton(resources.getString(2131952671)) { dialog, which ->
                dialog.dismiss()
            }
        val alert = builder.create()
        alert.show()
    }

    override fun onDestroy() {
        // textSpeech is lazy, so this creates the synthesiser if it was never used and then
        // releases it.
        textSpeech.releaseTts()
        unregisterReceiver(serviceCompleteReceiver)
        if (progressBar.isShowing) {
            progressBar.dismiss()
        }
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // The closing transition is applied after super.finish, with the helper on API 34 and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitionHelper.applyTextOcrServiceFadeTransition(this)
        } else {
            overridePendingTransition(2130772061, 2130772078)
        }
    }

    /**
     * Inner, so that it can reach progressBar and documentID. Any broadcast matching the filter
     * reloads the pages.
     */
    inner class ServiceCompleteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (progressBar.isShowing) {
                progressBar.dismiss()
            }
            getPageForId(documentID)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(2131689513, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The save action captures the visible page, writes any pending edits, and then leaves
        // edit mode.
        if (item.itemId == 2131364225) {
            putLowRatingScore()
            saveEditedTextAt(mBinding.ocrPages.currentItem)
            if (!editablePageList.isEmpty()) {
                saveEditedPages()
            }
            hideKeyboard()
        }

        return super.onOptionsItemSelected(item)
    }

    fun setEditMode(editMode: Boolean) {
        if (editMode) {
            mBinding.ocrDocBottomNavigation.visibility = View.GONE
        } else {
            mBinding.ocrDocBottomNavigation.visibility = View.VISIBLE
        }
        // MODE_STATE is set to EDIT_MODE for both enabling and disabling, so onPrepareOptionsMenu
        // decides visibility from mEditModeOn.
        MODE_STATE = EDIT_MODE
        mEditModeOn = editMode
        // getCurrentVisiblePosition() - 1 is the pager's current item, so the adapter switches the
        // visible page's mode.
        getTextOcrPageAdapter().setEditMode(getCurrentVisiblePosition() - 1, mEditModeOn)
        invalidateOptionsMenu()
    }

    fun setReadMode(enable: Boolean) {
        if (enable) {
            mBinding.ocrDocBottomNavigation.visibility = View.GONE
        } else {
            mBinding.ocrDocBottomNavigation.visibility = View.VISIBLE
        }
        MODE_STATE = READ_MODE
        mReadModeOn = enable
        invalidateOptionsMenu()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result branch needs a non-null data intent. A result without one is ignored.
        if (data != null) {
            if (requestCode == DocScannerConstants.REQUEST_TTS_LANGUAGE) {
                speechLanguage = data.extras?.getSerializable("selectedLanguage") as Locale
            } else if (requestCode == DocScannerConstants.ACT_CHECK_TTS_DATA) {
                // A passing check starts the engine and shows the controller right away.
                // onTextSpeechInitCompleted sets read mode again once initialisation reports
                // success.
                if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                    textSpeech.initTextSpeech()
                    setReadMode(true)
                    textSynthesiserController?.showController()
                } else {
                    // missing data, install it
                    val intent: Intent = Intent()
                    intent.action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
                    startActivity(intent)
                }
            } else if (requestCode == DocScannerConstants.REQUEST_CODE_OCR) {
                if (resultCode == RESULT_OK) {
                    // Each current page is written back before the list is cleared and recognition
                    // runs again.
                    for (o: Page in ocrPageList) {
                        runBlocking(Dispatchers.IO) {
                            getPageHelper().updatePage(o)
                        }
                    }
                    ocrPageList.clear()
                    val ocrLanguage: OcrLanguage? = data.extras?.getParcelable("ocrLanguage")
                    // A missing language in the result gives code 0.
                    doclanguageCode = ocrLanguage?.languageCode ?: 0
                    // Recognition reruns only when the chosen name differs from the one shown.
                    // Example: "'English'" shown with English chosen again leaves the cleared list
                    // without a reload.
                    if (mBinding.desLanguage.text != "'" + ocrLanguage?.languageName + "'") {
                        mBinding.desLanguage.text =
                            String.format("'%s'", ocrLanguage?.languageName)
                        isZlabsLanguageSelected = ocrLanguage?.isZLabsLanguage ?: false

                        // When Zlabs is the default engine, recognition needs a connection.
                        // Offline, only an alert naming the selected language is shown.
                        if (getOcrLanguageUtils().isZlabsLanguageDefault) {
                            if (isOnline()) {
                                detectOcr()
                            } else {
                                showOfflineAlertForZlabsOcrExtraction()
                            }
                        } else {
                            detectOcr()
                        }
                    }
                }
            }
        }
    }

    fun stopSpeakingAndHide() {
        setReadMode(false)
        textSpeech.stopSpeech()
        tscBinding.speechPlayNPause.setImageDrawable(baseContext.getDrawable(2131231455))
        // The panel is hidden through runOnUiThread, so callers off the main thread can use this
        // too.
        runOnUiThread { tscBinding.readingPage.visibility = View.GONE }
        textSynthesiserController?.hideController()
    }

    override fun onPause() {
        super.onPause()
        // Speech is stopped only once the engine has initialised. The icon and reading panel are
        // reset to match.
        if (isSpeechEngineInitialized) {
            textSpeech.stopSpeech()
            tscBinding.speechPlayNPause.setImageDrawable(baseContext.getDrawable(2131231455))
            tscBinding.readingPage.visibility = View.GONE
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // While the current mode is active, enableSensitive turns false and hides the
        // text-dependent item.
        var enableSensitive = true
        when (MODE_STATE) {
            EDIT_MODE -> {
                val saveItem = menu.findItem(2131364225)
                if (saveItem != null) {
                    saveItem.isVisible = mEditModeOn
                }
                enableSensitive = !mEditModeOn
            }
            READ_MODE -> {
                enableSensitive = !mReadModeOn
            }
        }

        if (!ocrPageList.isEmpty()) {
            val menuItem = menu.findItem(2131364021)
            if (menuItem != null) {
                // The item is shown only when the visible page has recognised text. Example: read
                // mode on, or a page with empty text, hides it.
                menuItem.isVisible = enableSensitive &&
                    ocrPageList.get(mBinding.ocrPages.currentItem).textOcr.length > 0
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }
}
