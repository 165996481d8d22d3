/*
 * Shows the recognized text of a document's pages in a ViewPager2 and lets the user edit, share,
 * translate, re-recognize it in another language and hear it read aloud. onViewCreated settles the
 * OCR language and loads pages on an IO thread into ocrPageList, then initView builds the adapter.
 * A page without text starts detectOcr, which hands the page files to one of three engines in
 * startOcrModuleService. Completion callbacks and the ServiceCompleteReceiver broadcast call
 * getPageForId, which reloads ocrPageList and pushes it into the adapter. Edits wait in
 * editablePageList until saveEditedPages writes them, and MODE_STATE drives the menu and the
 * bottom bar.
 */
package com.zoho.android.documentscanner.fragments

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.appcompat.content.res.AppCompatResources
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.LanguageSelectionActivity
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.OCRLanguageSettingsActivity
import com.zoho.android.documentscanner.activities.TabFragmentListener
import com.zoho.android.documentscanner.activities.textspeech.TextSynthesisController
import com.zoho.android.documentscanner.activities.textspeech.TextSynthesiser
import com.zoho.android.documentscanner.activities.textspeech.TextToSpeechLanguage
import com.zoho.android.documentscanner.adapters.TextOcrPageVPAdapter
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.databinding.FragmentTextOcrServiceBinding
import com.zoho.android.documentscanner.databinding.TextSpeechControllerBinding
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.interfaces.ZlabsOcrListener
import com.zoho.android.documentscanner.ml_kit.GMlKitOcrDetection
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.share.OcrShareBottomSheet
import com.zoho.android.documentscanner.translate.TranslateActivity
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.OcrLanguageUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.utils.ZlabsOcrUtils
import com.zoho.android.documentscanner.widgets.ProgressDialog
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The fragment registers itself as the TextSpeechInitListener of the lazily built TextSynthesiser,
 * so onTextSpeechInitCompleted learns whether the engine is ready. It needs arguments, because
 * onViewCreated and several helpers call requireArguments.
 */
class TextOcrServiceFragment : BaseFragment(), TextSynthesiser.TextSpeechInitListener {
    /**
     * The file list is built on an IO thread while the caller waits. If no page needs recognition,
     * the pages are only reloaded into the pager; otherwise the list goes to
     * startOcrModuleService.
     */
    private suspend fun extractOcrInBackground(scope: CoroutineScope) {
        val getOcrTask = scope.async(Dispatchers.IO) {
            buildResultList()
        }
        val list = getOcrTask.await()
        if (list.isEmpty()) {
            getPageForId(documentID)
        } else {
            startOcrModuleService(list)
        }
    }

    /**
     * With an "unSavedList" argument, every page in it is copied into unSavedList, and pages
     * without isOcrProcessed are queued. The exception is when ocrPageText carries edited text:
     * then nothing is queued and that text is saved instead. Without the argument, or with an
     * empty one, every unsynced page of documentID is queued, whatever its OCR state.
     */
    private suspend fun buildResultList(): ArrayList<FileDetail> {
        val list = ArrayList<FileDetail>()
        val bundle = requireArguments()
        val pageList = bundle.getSerializable("unSavedList") as? ArrayList<*>
        if (pageList != null && pageList.isNotEmpty()) {
            unSavedList = ArrayList<Page>()
            for (i in pageList.indices) {
                val mobileScanImageBlob = pageList[i] as Page
                unSavedList?.add(mobileScanImageBlob)
                // A non-empty ocrPageText takes this branch for every page, so no page from the
                // argument is queued for OCR in that case.
                if (ocrPageText.isNotEmpty()) {
                    // The edited OCR text is saved against the first page only
                    if (i == 0)
                        // The save is launched in its own scope and is not awaited, so the list
                        // can be returned before the write finishes. savePageOcr reloads the pages
                        // itself once the write is done.
                        CoroutineScope(Dispatchers.IO).launch {
                            savePageOcr(mobileScanImageBlob)
                        }
                } else {
                    if (!mobileScanImageBlob.isOcrProcessed) {
                        val detail = FileDetail()
                        detail.fileID = mobileScanImageBlob.unique_name
                        detail.filepath = mobileScanImageBlob.previewPath
                        list.add(detail)
                    }
                }
            }
        }

        // This is reached when the argument was absent or empty, so the database decides which
        // pages are queued.
        if (unSavedList == null || unSavedList!!.isEmpty()) {
            val pages = pageHelper.getUnsyncedPages(documentID)
            if (pages != null) {
                for (page in pages.filterNotNull()) {
                    val detail = FileDetail()
                    detail.fileID = page.unique_name
                    detail.filepath = page.previewPath
                    list.add(detail)
                }
            }
        }
        return list
    }

    private suspend fun savePageOcr(page: Page) {
        // A sync record of type "OCR" is created or updated for this page. The status argument is
        // 1001 when isOcrUploaded is set and 1000 otherwise. waitForParent is true while the page
        // has no remotePageFileId. The !! on _id throws for a page that has no database id.
        DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
            "OCR",
            page._id!!,
            if (page.isOcrUploaded) 1001 else 1000,
            waitForParent = (page.remotePageFileId == null)
        )
        // The edited text is written first and the reload follows, so the pager shows the stored
        // text.
        pageHelper.updateEditedOcrWithoutFlag(page.unique_name, ocrPageText)
        withContext(Dispatchers.Main) {
            getPageForId(documentID)
        }
    }

    private suspend fun showSelectedLanguage(selectedLanguageName: String) {
        mBinding.desLanguage.text = String.format("'%s'", selectedLanguageName)
    }

    private suspend fun clearPageOcr(page: Page) {
        pageHelper.markPageModifiedByName(page.unique_name)
    }

    private suspend fun showProgress() {
        progressBar.show()
    }

    /**
     * When the throwable is null, the safe call yields null and the toast reads "Error: null".
     */
    private suspend fun showOcrError(throwable: Throwable?) {
        progressBar.dismiss()
        Toast.makeText(requireContext(), "Error: " + throwable?.message, Toast.LENGTH_LONG).show()
    }

    /**
     * The isShowing check lets this run whether or not a progress dialog was opened for the run.
     */
    private suspend fun onOcrSuccess() {
        if (progressBar.isShowing)
            progressBar.dismiss()
        getPageForId(documentID)
    }

    /**
     * ZlabsOcrListener callbacks are moved onto the main thread, because both handlers touch the
     * dialog and the views. An error only dismisses the dialog and shows a toast; a completion
     * also reloads the pages.
     */
    private inner class OcrListener : ZlabsOcrListener {
        override fun onOcrError(e: Throwable?) {
            CoroutineScope(Dispatchers.Main).launch {
                showOcrError(e)
            }
        }

        override fun onOcrComplete() {
            CoroutineScope(Dispatchers.Main).launch {
                onOcrSuccess()
            }
        }
    }
    /**
     * It is passed to GMlKitOcrDetection by extractOcrWithSelectedLanguage. On completion it
     * closes any progress dialog and reloads the pages on the main thread.
     */
    private inner class OcrCompleteListener : GMlKitOcrDetection.OCRResultListener {
        override fun onOcrCompleted() {
            val scope = CoroutineScope(Dispatchers.Main)
            scope.launch {
                if (progressBar.isShowing)
                    progressBar.dismiss()
                getPageForId(documentID)
            }
        }
    }

    /**
     * This runs on an IO coroutine: it looks up the language by its display name, stores its code
     * and engine flag, and updates the label. Every page in ocrPageList is then marked modified,
     * and the same pages are sent to the engine that matches the flag.
     */
    fun extractOcrWithSelectedLanguage(selectedLanguageName: String) {
        CoroutineScope(Dispatchers.IO).launch {

            //get language codes
            val selectedLanguage =
                OcrLanguageHelper.getAllLanguages()
                    ?.find { it.languageName == selectedLanguageName }
                    ?: return@launch

            // A name that none of the languages carries has already ended the launch, so
            // doclanguageCode and the label keep their previous values.
            doclanguageCode = selectedLanguage.languageCode
            isZlabsLanguageSelected = selectedLanguage.isZLabsLanguage == true

            // This UI update needs to be on the main thread.
            withContext(Dispatchers.Main) {
                showSelectedLanguage(selectedLanguageName)
            }

            // Process each page on the IO dispatcher.
            for (page in ocrPageList) {
                // runBlocking waits for each page in turn, so every page is flagged before any
                // file is handed to an engine.
                runBlocking(Dispatchers.IO) {
                    markPageModified(page)
                }
            }

            // Prepare the list of files for the OCR engine.
            val detailList = ArrayList<FileDetail>()
            // The file list mirrors ocrPageList at this moment. A reload that swaps the list later
            // does not change what is sent.
            for (page in ocrPageList) {
                val fileDetail = FileDetail()
                fileDetail.fileID = page.unique_name
                fileDetail.filepath = page.previewPath
                detailList.add(fileDetail)
            }

            // An empty page list returns before the progress dialog is shown, so no dialog is left
            // open.
            if (detailList.isEmpty()) {
                return@launch
            }

            // Show progress to the user.
            withContext(Dispatchers.Main) {
                showProgress()
            }
            // ZLabs reports back through OcrListener; ML Kit is started on the main thread
            // and reports back through OcrCompleteListener.
            if (isZlabsLanguageSelected) {
                zlabsOcrUtils.extractTextForPages(detailList, OcrListener(), doclanguageCode)
            } else if (!isZlabsLanguageSelected) {
                withContext(Dispatchers.Main) {
                    GMlKitOcrDetection(requireContext().applicationContext, detailList, OcrCompleteListener()).startRecognize()
                }
            }
        }
    }

    /**
     * This blocks the calling thread until the document row is read. It gives null when documentID
     * matches no document.
     */
    private fun getTextOcrPageDocument() = runBlocking(Dispatchers.IO) {
        documentHelper.getDocumentById(documentID)
    }

    /**
     * It reloads the pages on an IO thread and then, on the main thread, either refreshes the
     * existing adapter or rebuilds it through initView. After a re-recognize, the adapter is
     * dropped so that initView creates a new one and restores the page the user was on.
     */
    private fun getPageForId() {
        CoroutineScope(Dispatchers.IO).launch {
            loadOcrPageList()

            withContext(Dispatchers.Main) {
                if (isReRecognizedClicked) {
                    textOcrPageAdapter = null
                    mBinding.ocrPages?.adapter = null
                }
                if (mBinding.ocrPages?.adapter != null) {
                    if (progressBar.isShowing) {
                        progressBar.dismiss()
                    }
                    textOcrPageAdapter?.updatePages(ocrPageList)
                } else {
                    initView()
                }

                // The translate screen opens by itself once, and only when translation arguments
                // came with edited OCR text and the preference says the screen has not been opened
                // yet.
                if (appPref.isTranslationScreenOpened().not() && ocrPageText.isNotEmpty() && translationPageLanguageCode.isNotEmpty()) {
                    openTranslateScreen()
                }
            }
        }
    }

    private inner class TextOcrPageClickListener : TextOcrPageVPAdapter.ViewHolderClickListener

    /**
     * It records where a drag began, so that in edit mode the page the user swiped away from gets
     * its text saved.
     */
    private inner class PageScrollListener : ViewPager2.OnPageChangeCallback() {
        /**
         * -2 marks that no drag has been seen. Once a drag sets it, the value stays until the next
         * drag starts.
         */
        private var scrollingPos = -2
        override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                scrollingPos = mBinding.ocrPages.currentItem
            }
        }

        /**
         * Unprocessed pages of a handwriting document, or of a document using a ZLabs language,
         * are recognized as the user reaches them. Otherwise, in edit mode, the text of the page
         * being left is stored as a pending edit.
         */
        override fun onPageSelected(position: Int) {
            updatePageCount(currentPageNumber, ocrPageList.size)

            if (isHandWritingDoc && !ocrPageList[position].isOcrProcessed) {
                progressBar.show()
                detectOcrForPage(position)
            } else if (isZlabsLanguageSelected && !ocrPageList[position].isOcrProcessed) {
                progressBar.show()
                detectOcrForPage(position)
            } else if (MODE_STATE == EDIT_MODE) {
                // For example, a drag that starts on item 2 and lands on item 3 saves item 2.
                // Without any recorded drag, the newly selected position is used.
                var prevPosition = position
                if (scrollingPos != -2) {
                    prevPosition = scrollingPos
                }
                val ocrPages = mBinding.ocrPages!!
                saveEditedTextAt(prevPosition)
            }

        }

    }


    // Text Synthesizer
    private inner class SpeechListener : TextSynthesisController.SpeechControllerListener {
        private var speechRate: Float = 1f

        /**
         * The engine's available locales are copied into a list sorted by display name and sent to
         * TextToSpeechLanguage. The choice comes back in onActivityResult under
         * REQUEST_TTS_LANGUAGE and is stored in speechLanguage.
         */
        override fun onSpeechLanguage() {
            Analytics.trackEvent(ZAEvents.TEXT_OCR_READER.VOICE_SELECT)
            val languages: Set<Locale>? =
              textSpeech.availableLanguages
            // sort the languages alphabetically by their display name
            val localeListSorted: ArrayList<Locale> =
              ArrayList(languages?.size ?: 1)
            // When the engine reports no languages, the list stays empty and the picker still
            // opens.
            if (languages != null) {
                for (locale in languages) {
                    localeListSorted.add(locale)
                }
            }
            localeListSorted.sortBy { it.displayName }
            val intent: Intent =
              Intent(
                mActivity!!,
                TextToSpeechLanguage::class.java
              )
            intent.putExtra(
              "ttsLanguage",
              localeListSorted
            )
            startActivityForResult(intent, DocScannerConstants.REQUEST_TTS_LANGUAGE)
        }

        /**
         * It moves the pager to the item one before currentReadingPage.
         */
        override fun onReadingPage() {
            mBinding.ocrPages?.setCurrentItem(currentReadingPage - 1)
        }

        /**
         * When the engine is ready and silent, this starts reading the current page. In every
         * other case, including an engine that is not initialized, it stops speech and shows the
         * play icon.
         */
        override fun onSpeechPlayNPause() {
            if (isSpeechEngineInitialized && !textSpeech.isSpeaking()) {
                Analytics.trackEvent(ZAEvents.TEXT_OCR_READER.PLAY_ACTION)
                // Reading the text also sets currentReadingPage to the pager's current item. An
                // empty page ends reading, as the Done action does.
                if (pageHelperText.isNotEmpty()) {
                    textSpeech.speak(
                      speechLocale,
                      pageHelperText,
                      speechRate,
                      object :
                        TextSynthesiser.SpeechProgressListener {
                          // Progress callbacks post their view changes through runOnUiThread, so
                          // the icon and page updates run on the main thread whichever thread
                          // reports them.
                          override fun onSpeechStarted() {
                              requireActivity()
                                .runOnUiThread(
                                  TextOcrPageUpdater(
                                    this@TextOcrServiceFragment,
                                    4
                                  )
                                );
                              requireActivity().runOnUiThread {
                                  tscBinding.speechPlayNPause.setImageDrawable(
                                    requireActivity().baseContext.getDrawable(
                                      R.drawable.ic_collapse_ocr_pause
                                    )
                                  )
                              }
                          }

                          override fun onSpeechCompleted() {
                              requireActivity().runOnUiThread {
                                  tscBinding.speechPlayNPause.setImageDrawable(
                                    requireActivity().baseContext.getDrawable(
                                      R.drawable.ic_collapse_ocr_play
                                    )
                                  )
                              }
                              requireActivity()
                                .runOnUiThread(
                                  TextOcrPageUpdater(
                                    this@TextOcrServiceFragment,
                                    3
                                  )
                                )
                          }
                      })
                } else {
                    onSpeechStop()
                }
            } else {
                // This branch handles pausing: speech stops and the play icon returns, but the
                // controller stays visible.
                Analytics.trackEvent(ZAEvents.TEXT_OCR_READER.PAUSE_ACTION)
                this@TextOcrServiceFragment.textSpeech.stopSpeech()
                tscBinding.speechPlayNPause.setImageDrawable(
                  requireActivity().baseContext.getDrawable(
                    R.drawable.ic_collapse_ocr_play
                  )
                )
                requireActivity()
                  .runOnUiThread(
                    TextOcrPageUpdater(this@TextOcrServiceFragment, 2)
                  )
            }
        }

        /**
         * Done leaves read mode through stopReading, which also hides the controller.
         */
        override fun onSpeechStop() {
            Analytics.trackEvent(ZAEvents.TEXT_OCR_READER.DONE_ACTION)
            stopReading()
        }

        /**
         * The page is read again from its start with the current speechRate. Any speech in
         * progress is stopped first, so two utterances do not overlap.
         */
        override fun onSpeechRestart() {
            Analytics.trackEvent(ZAEvents.TEXT_OCR_READER.REPEAT)
            if (isSpeechEngineInitialized && textSpeech.isSpeaking())
              textSpeech.stopSpeech()
            if (pageHelperText.isNotEmpty()) {
                textSpeech.speak(
                  speechLocale,
                  pageHelperText,
                  speechRate,
                  object :
                    TextSynthesiser.SpeechProgressListener {
                      override fun onSpeechStarted() {
                          mActivity!!.runOnUiThread {
                              tscBinding.speechPlayNPause.setImageDrawable(
                                mActivity!!.baseContext.getDrawable(
                                  R.drawable.ic_collapse_ocr_pause
                                )
                              )
                          }
                          mActivity!!.runOnUiThread(
                            TextOcrPageUpdater(
                              this@TextOcrServiceFragment,
                              6
                            )
                          )
                      }

                      override fun onSpeechCompleted() {
                          mActivity!!.runOnUiThread {
                              tscBinding.speechPlayNPause.setImageDrawable(
                                mActivity!!.baseContext.getDrawable(
                                  R.drawable.ic_collapse_ocr_play
                                )
                              )
                          }
                          mActivity!!.runOnUiThread(
                            TextOcrPageUpdater(
                              this@TextOcrServiceFragment,
                              5
                            )
                          )
                      }
                  })
            } else {
                onSpeechStop()
            }
        }

        /**
         * The rate steps by 0.5 and wraps: 1 becomes 1.5, then 2, then 2.5, which is above 2 and
         * resets to 1. So the labels cycle through "1.5x", "2.x" and "1.x".
         */
        override fun onSpeechRate() {
            Analytics.trackEvent(ZAEvents.TEXT_OCR_READER.READ_SPEED)
            speechRate += 0.5f
            if (speechRate > 2f) speechRate = 1f
            tscBinding.speechRate.setText(
              when (speechRate) {
                  1.5f -> "1.5x"
                  2f -> "2.x"
                  else -> "1.x"
              }
            )
            // The current page is restarted so that the new rate takes effect at once.
            onSpeechRestart()
        }
    }

    /**
     * Null pages from the helper are dropped, and a null result stays null.
     */
    private suspend fun loadUnsyncedPages(): List<Page>? =
      pageHelper.getUnsyncedPages(documentID)?.filterNotNull()

    /**
     * The row is fetched fresh by the unique_name of the page at that pager index, so it reflects
     * what is stored rather than what is shown.
     */
    private suspend fun getPageAt(currPageIndex: Int): Page? =
      pageHelper.getPageByUniqueName((ocrPageList[currPageIndex]).unique_name)

    private suspend fun markPageModified(page: Page) {
        pageHelper.markPageModifiedByName(page.unique_name)
    }

    private suspend fun updateDocumentLanguage() {
        // The stored document takes the chosen OCR language; a missing document is skipped.
        documentHelper.getDocumentById(documentID)?.let {
            it.languageCode = doclanguageCode
            documentHelper.updateDocument(it)
        }
    }

    /**
     * Without selected OCR languages, the label takes the name at ocrLanguageUtils.selectedIndex,
     * or "English" when that entry is null. With selected languages, it takes the first language's
     * name. The label is set on the main thread after the IO lookup.
     */
    private suspend fun populateDropdownText(dropdownText: TextView) {
        val selectedOCRLanguages = OcrLanguageHelper.getSelectedLanguages()
        withContext(Dispatchers.Main) {
            if (selectedOCRLanguages == null || selectedOCRLanguages.isEmpty()) {
                val selectedOCRLanguage =
                  (ocrLanguageUtils.languageNames[ocrLanguageUtils.selectedIndex] as String?)
                        ?: "English"
                dropdownText.setText(selectedOCRLanguage)
            }
            // Multi languages
            else {
                dropdownText.setText(
                  selectedOCRLanguages[0].languageName ?: "English"
                )
            }
        }
    }
    /**
     * 0 means neither mode, EDIT_MODE (1) means editing and READ_MODE (2) means reading.
     * onPrepareOptionsMenu pairs it with mEditModeOn or mReadModeOn.
     */
    private var MODE_STATE = 0
    /**
     * It holds a pager index. It is set by page selection, by pageHelperText and by the adapter
     * callbacks.
     */
    var currentReadingPage: Int = 0

    // 1-based page number; 0 means no page was requested
    var currentScrollPosition = 0
        /**
         * It is written from the "TranslatePagePosition" argument in onViewCreated and in
         * onHiddenChanged.
         */
        private set
    /**
     * 0 is taken as "no language stored" by onViewCreated, which then picks a language.
     */
    var doclanguageCode: Int = 0
    var documentID: Long = 0
    private var isHandWritingDoc: Boolean = false
    /**
     * It is set once saveEditedPages has queued writes. onBackPressed checks it when closing.
     */
    private var isOCREdited = false
    /**
     * While it is set, reloads discard the adapter, and initView restores currentReadingPosition
     * instead of the scroll argument.
     */
    private var isReRecognizedClicked = false
    /**
     * It is set only by onTextSpeechInitCompleted when the engine reports SUCCESS.
     */
    var isSpeechEngineInitialized = false
        private set
    /**
     * It chooses between ZlabsOcrUtils and GMlKitOcrDetection, and it makes page selection start
     * recognition for unprocessed pages.
     */
    private var isZlabsLanguageSelected = false
    lateinit var mBinding: FragmentTextOcrServiceBinding
    /**
     * The two flags say whether the matching mode is on, while MODE_STATE says which mode was
     * entered last.
     */
    private var mEditModeOn = false
    private var mReadModeOn = false
    /**
     * The dialog is built on the first edit-mode back press and reused afterwards.
     */
    private var saveChangeAlertDialog: AlertDialog? = null
    /**
     * It is null until the user picks a voice. Until then, speechLocale falls back to the stored
     * reader preference.
     */
    private var speechLanguage: Locale? = null
    private var tabFragmentListener: TabFragmentListener? = null
    /**
     * The callback is kept so that initView can unregister it before registering a new one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var textOcrPageAdapter: TextOcrPageVPAdapter? = null
    private var textSynthesiserController: TextSynthesisController? = null
    lateinit var tscBinding: TextSpeechControllerBinding
    /**
     * When set and non-empty, it limits loadOcrPageList to the pages whose unique_name it
     * contains.
     */
    var unSavedList: MutableList<Page>? = null
        private set
    /**
     * It is true only when the OCR export feature exists and is enabled. Without it,
     * re-recognizing edited text shows the upgrade dialog.
     */
    private var userSubscription = false

    /**
     * The receiver is created on first use in onViewCreated, and onDestroyView unregisters that
     * same instance.
     */
    private val serviceCompleteReceiver: ServiceCompleteReceiver by lazy {
        ServiceCompleteReceiver()
    }
    val ocrLanguageUtils: OcrLanguageUtils by lazy {
        OcrLanguageUtils(OcrLanguageUtils.editOcrType.ImageToText)
    }
    /**
     * The dialog needs a context, so it must first be touched while the fragment is attached.
     */
    val progressBar: ProgressDialog by lazy {
        ProgressDialog(requireContext())
    }
    /**
     * The cast requires the host activity to be a NewDocumentEditActivity. The engine reports its
     * start-up to this fragment.
     */
    val textSpeech: TextSynthesiser by lazy {
        TextSynthesiser(mActivity as NewDocumentEditActivity, this)
    }
    /**
     * The list is replaced whole by loadOcrPageList and read by index on the main thread. Pager
     * positions index into it.
     */
    var ocrPageList: MutableList<Page> = ArrayList()
    /**
     * It holds the files sent in the last detectOcr run. While it is non-empty, initView does not
     * start detection again, and detectOcrForPage can start single-page recognition.
     */
    var ocrFileDetailList: ArrayList<FileDetail> = ArrayList()
    /**
     * It maps each page's unique_name to its edited text that is not yet saved. A later edit of
     * the same page replaces the earlier one.
     */
    val editablePageList: HashMap<String, String> by lazy {
        HashMap<String, String>()
    }
    /**
     * onViewCreated overwrites it with the "DocumentName" argument, or with "" when that argument
     * is missing.
     */
    private var documentName: String = "docScanner_text.txt"
    /**
     * -1 until a re-recognize or an adapter callback stores a pager index.
     */
    private var currentReadingPosition = -1
    /**
     * Non-empty edited OCR text changes several flows: it blocks re-recognizing without a
     * subscription, it is saved to the first unsaved page, and it can open the translate screen.
     */
    var ocrPageText = ""
    private var translationPageLanguage = ""
    private var translationPageLanguageCode = ""
    val ocrLanguageHelper: OcrLanguageHelper by lazy {
        OcrLanguageHelper()
    }

    /**
     * The language picked on the language selection screen is applied and OCR runs again with it
     * (TextOcrMenuHandler); a cancel keeps the language and text.
     */
    private val languageSelectionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TextOcrMenuHandler(this))
    /**
     * Created on first use with requireContext, so it must not be touched before the fragment is
     * attached.
     */
    val zlabsOcrUtils: ZlabsOcrUtils by lazy {
        ZlabsOcrUtils(requireContext())
    }
    val appPref: AppPreferences by lazy {
        AppPreferences.getInstance(requireContext())
    }
    private val ocrShareSheet: OcrShareBottomSheet by lazy {
        OcrShareBottomSheet(getString(R.string.zdc_share_title))
    }
    /**
     * These are the two non-zero values of MODE_STATE.
     */
    private val EDIT_MODE = 1
    private val READ_MODE = 2

    /**
     * Reading this property also sets currentReadingPage to the current pager item. For example,
     * with item 2 shown, it returns ocrPageList[2].textOcr.
     */
    val pageHelperText: String
        get() {
            currentReadingPage = mBinding.ocrPages.currentItem
            return ocrPageList[currentReadingPage].textOcr
        }

    /**
     * The value is 1-based: pager item 0 gives 1.
     */
    val currentPageNumber: Int
        get() = (mBinding.ocrPages.currentItem + 1)

    /**
     * An explicitly chosen locale wins. Otherwise the first available locale whose display name
     * equals the saved reader preference is used, and null when none matches.
     */
    val speechLocale: Locale?
        get() {
            return speechLanguage ?: textSpeech.availableLanguages
                ?.firstOrNull { locale -> locale.displayName == appPref.getReaderLanguagePreferences() }
        }

    // Starts OCR on the given page when it is queued and not processed yet, otherwise reloads the pages
    private fun detectOcrForPage(index: Int) {
        // An index at or beyond the queued file count leaves the page untouched, and so does an
        // empty queue.
        if (ocrFileDetailList.isNotEmpty() && ocrFileDetailList.size > index) {
            if (ocrPageList.isEmpty()) {
                // This reloads the pages on the calling thread while it waits, when nothing has
                // been loaded yet.
                runBlocking(Dispatchers.IO) {
                    loadOcrPageList()
                }
            }
            // A reload under way (loadOcrPageList on its own thread) may have emptied the list: the
            // reloaded pages select their page again.
            val page = ocrPageList.toList().getOrNull(index) ?: return
            // This finds the queued file entry for this page only while the page is still
            // unprocessed. Once isOcrProcessed is set, the lookup gives -1 and the pages are
            // reloaded instead, into the pager's adapter: a new adapter would select the page again.
            val position = ocrFileDetailList.indexOfFirst { it.fileID == page.unique_name && !page.isOcrProcessed }
            if (position != -1) {
                startOcrForZlabLanguage(ocrFileDetailList[position], false)
                return
            }
            getPageForId()
        }
    }

    /**
     * It attaches the adapter, picks the starting page and updates the counter. It then starts
     * detection if needed, re-registers the page callback and creates the speech controller once.
     */
    fun initView() {
        mBinding.ocrPages.adapter = getTextOcrPageAdapter()
        if (isReRecognizedClicked) {
            isReRecognizedClicked = false
            mBinding.ocrPages.currentItem = currentReadingPosition
        } else {
            // The scroll position is 1-based with 0 for none: 3 selects item 2, and 0 selects item
            // 0.
            mBinding.ocrPages.currentItem = if (currentScrollPosition != 0) currentScrollPosition - 1 else currentScrollPosition
        }
        // It passes the 1-based scroll position, so 0 and 1 both show "1 of N".
        updatePageCount(currentScrollPosition, ocrPageList.size)
        if (progressBar.isShowing) {
            progressBar.dismiss()
        }
        // Any page without text starts detection for the document, once: after a run the pages
        // are reloaded here, and a page that stays empty (blank, or recognition failed) is shown as is.
        if (ocrFileDetailList.isEmpty() && ocrPageList.any { it.textOcr.isEmpty() }) {
            detectOcr()
        }
        // The callback from an earlier call is removed first, so only one is registered.
        pageChangeCallback?.let { mBinding.ocrPages.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each selection updates the reading index, the counter and the menu. With a ZLabs
                // language, it also tries to recognize the selected page.
                currentReadingPage = position
                updatePageCount(position + 1, ocrPageList.size)
                if (isZlabsLanguageSelected) {
                    detectOcrForPage(position)
                }
                mActivity?.invalidateOptionsMenu()
            }
        }.also { mBinding.ocrPages.registerOnPageChangeCallback(it) }
        // The controller is built only on the first initView, so later rebuilds keep the same
        // SpeechListener.
        if (textSynthesiserController == null) {
            textSynthesiserController = TextSynthesisController(requireActivity(), tscBinding, SpeechListener())
        }
    }

    /**
     * It reads the database on the calling thread, so callers run it on an IO dispatcher or inside
     * runBlocking.
     */
    fun loadOcrPageList() {
        // The pages are gathered into a new list that then replaces ocrPageList in one step, so
        // the main thread never sees the list emptied or half filled.
        val loadedPages: MutableList<Page> = ArrayList()
        val pages = pageHelper.getUnsyncedPages(documentID)?.filterNotNull()
        if (pages != null) {
            val unSaved = unSavedList
            // A non-empty unSavedList restricts the list to pages whose unique_name appears in it,
            // kept in database order. Otherwise the list holds the database result.
            if (!unSaved.isNullOrEmpty()) {
                for (page in pages) {
                    if (unSaved.any { it.unique_name == page.unique_name }) {
                        loadedPages.add(page)
                    }
                }
            } else {
                loadedPages.addAll(pages)
            }
        }
        ocrPageList = loadedPages
    }

    /**
     * The dialog is not cancelable, so the user must choose. Keep Local writes the on-screen text
     * of the current page to the database. Keep Remote reloads the stored pages over what is
     * shown.
     */
    private fun showRemoteDataConflictDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.DocScannerAlertDialogStyle)
        builder.setMessage("Ocr data has been changed in another device").setCancelable(false)
            .setPositiveButton("Keep Local") { dialog, _ ->
                val page = ocrPageList[mBinding.ocrPages.currentItem]
                // A page whose view is not bound gives null, and the pages are then reloaded
                // rather than saved.
                val localOcrText = getOcrPageText(mBinding.ocrPages.currentItem)
                if (localOcrText != null) {
                    CoroutineScope(Dispatchers.IO).launch {
                        page.textOcr = localOcrText
                        pageHelper.updatePage(page)
                    }
                } else {
                    CoroutineScope(Dispatchers.IO).launch {
                        getPageForId(documentID)
                    }
                }
                dialog.cancel()
            }
            .setNegativeButton("Keep Remote") { dialog, _ ->
                getPageForId(documentID)
                dialog.cancel()
            }
        builder.create().show()
    }

    /**
     * The engine is chosen in this order: GMlKitOcrDetection when ML Kit is supported,
     * ZlabsOcrUtils when a ZLabs language is the default, and otherwise a service started by class
     * name. Each of the first two returns early.
     */
    fun startOcrModuleService(list: ArrayList<FileDetail>) {
        if (ocrLanguageUtils.isMlKitSupported) {
            GMlKitOcrDetection(mActivity!!.applicationContext, list, object : GMlKitOcrDetection.OCRResultListener {
                override fun onOcrCompleted() {
                    getPageForId(documentID)
                }
            }).startRecognize()
            return
        }
        if (ocrLanguageUtils.isZlabsLanguageDefault) {
            // Both completion and error reload the pages, so a failed run still ends with the
            // pager updated.
            zlabsOcrUtils.extractTextForPages(list, object : ZlabsOcrListener {
                override fun onOcrComplete() {
                    getPageForId(documentID)
                }

                override fun onOcrError(error: Throwable?) {
                    getPageForId(documentID)
                }
            }, doclanguageCode)
            return
        }
        // No listener is passed on this path. ServiceCompleteReceiver, registered in
        // onViewCreated, reloads the pages when a broadcast with its action arrives.
        val intent = Intent()
        intent.setClassName(mActivity!!.packageName, "com.zoho.android.documentscanner.ocr.OcrDetection")
        intent.putParcelableArrayListExtra("ocrPreviewList", list)
        intent.putExtra("ocrCompleteEvent", true)
        mActivity!!.startService(intent)
    }

    /**
     * Sharing needs every unsynced page to be recognized. Otherwise a toast is shown and detection
     * runs again over the whole document.
     */
    private fun shareOcrText() {
        Analytics.trackEvent(ZAEvents.TEXT_OCR_SHARE.SHARE_ACTION)
        val pages = runBlocking(Dispatchers.IO) { loadUnsyncedPages() }
        // A null page result takes the toast path. An empty page list passes the all check.
        if (pages != null && pages.all { it.isOcrProcessed }) {
            val pageOcrBuilder = StringBuffer()
            // The text comes from the adapter's copy of the pages. For two pages "A" and "B" it
            // builds "=====Page 1=====\nA\n=====Page 2=====\nB\n".
            getTextOcrPageAdapter().getOcrPages().forEachIndexed { index, page ->
                pageOcrBuilder.append("=====Page " + (index + 1) + "=====\n" + page.textOcr + "\n")
            }
            // Each page adds a header, so the text is empty only when the adapter holds no pages.
            if (pageOcrBuilder.isEmpty()) {
                Toast.makeText(requireActivity(), "ocr text is empty", Toast.LENGTH_SHORT).show()
                return
            }
            val shareText = pageOcrBuilder.toString()
            putLowRatingScore()
            ocrShareSheet.setPagerTitle(documentName)
            ocrShareSheet.setOcrString(shareText)
            ocrShareSheet.show(requireActivity().supportFragmentManager, "OcrShareBottomSheet")
            return
        }
        Toast.makeText(requireActivity(), R.string.doc_scanner_ocr_progress_descriptor, Toast.LENGTH_SHORT).show()
        CoroutineScope(Dispatchers.Main).launch {
            progressBar.show()
            detectOcr()
        }
    }

    /**
     * The result is handled by the launcher registered as languageSelectionLauncher.
     */
    private fun openLanguageSelectionScreen() {
        val intent = Intent(requireContext(), LanguageSelectionActivity::class.java)
        languageSelectionLauncher.launch(intent)
        Log.logDebug("TextOcrServiceFragment", "openLanguageSelectionScreen")
    }

    /**
     * It sends the adapter's pages, the lock flags from the arguments, the 1-based current page,
     * the title, the edited text and the translation settings.
     */
    fun openTranslateScreen() {
        val intent = Intent(requireContext(), TranslateActivity::class.java).apply {
            putExtra("TranslateText", ArrayList(getTextOcrPageAdapter().getOcrPages()))
            putExtra("isFolderOrDocLocked", requireArguments().getBoolean("isFolderOrDocLocked", false))
            putExtra("isInFolder", requireArguments().getBoolean("isInFolder", false))
            putExtra("TranslatePagePosition", currentPageNumber)
            putExtra(DocScannerConstants.keyTitle, documentName)
            putExtra("ocrPageText", ocrPageText)
            putExtra("translationLanguage", translationPageLanguage)
            // The label is stored wrapped in single quotes, which are stripped here to leave the
            // bare language name.
            putExtra("ocrLanguage", mBinding.desLanguage.text.toString().replace("'", ""))
            putExtra("translationLanguageCode", translationPageLanguageCode)
        }
        startActivity(intent)
    }

    /**
     * Back presses are handled in order: edit mode first, then an open speech controller, then
     * closing. The first case that matches returns.
     */
    fun onBackPressed() {
        if (getTextOcrPageAdapter().isInEditMode()) {
            // The current page's text is captured before the keyboard is hidden, because
            // hideKeyboard leaves edit mode.
            saveEditedTextAt(mBinding.ocrPages.currentItem)
            if (editablePageList.isNotEmpty()) {
                // OK writes the pending edits and Cancel drops them. In both cases hideKeyboard
                // has already left edit mode.
                if (saveChangeAlertDialog == null) {
                    val builder = AlertDialog.Builder(requireActivity())
                    builder.setTitle(getString(R.string.doc_scanner_save_changes))
                    builder.setPositiveButton(R.string.doc_scanner_ok) { _, _ ->
                        saveEditedPages()
                    }
                    builder.setNegativeButton(R.string.doc_scanner_cancel) { _, _ ->
                        editablePageList.clear()
                    }
                    saveChangeAlertDialog = builder.create()
                }
                saveChangeAlertDialog?.show()
            }
            hideKeyboard()
            return
        }
        if (textSynthesiserController?.isControllerShowing() == true) {
            stopReading()
            return
        }
        Analytics.trackEvent(ZAEvents.TEXT_OCR_CLOSE.CLOSE_ACTION)
        // The pages are reloaded on the main thread, which waits, before the tab listener is told.
        runBlocking(Dispatchers.IO) {
            loadOcrPageList()
        }
        // Both branches end in onTabUnselected.
        if (isOCREdited) {
            val bundle = Bundle().apply {
                putSerializable("unSavedList", ocrPageList as ArrayList<Page>)
                putInt("document_language_code", doclanguageCode)
            }
            tabFragmentListener?.onTabUnselected()
        } else {
            tabFragmentListener?.onTabUnselected()
        }
    }

    /**
     * It stores the current page so the rebuilt pager can return to it after recognition. The new
     * language comes back in onActivityResult under REQUEST_CODE_OCR.
     */
    fun reRecognizeOcr() {
        isReRecognizedClicked = true
        currentReadingPosition = mBinding.ocrPages.currentItem
        // Without the subscription, a document with edited OCR text gets the upgrade dialog
        // instead of the settings screen.
        if (!userSubscription && ocrPageText.isNotEmpty()) {
            showOcrLimitDialog()
            return
        }
        val intent = Intent(requireContext(), OCRLanguageSettingsActivity::class.java)
        intent.putExtra("isNotFromSettingsActivity", true)
        startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_OCR)
    }

    /**
     * Hiding the keyboard also turns edit mode off, which restores the bottom bar and swiping.
     */
    fun hideKeyboard() {
        setEditMode(false)
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(mBinding.ocrPages.windowToken, 0)
    }

    /**
     * Writes run on an IO coroutine. Each pending text goes into the matching page of ocrPageList
     * and then to the database. An entry whose page is no longer in the list is dropped when the
     * map is cleared.
     */
    fun saveEditedPages() {
        if (editablePageList.isNotEmpty()) {
            isOCREdited = true
            CoroutineScope(Dispatchers.IO).launch {
                for ((uniqueName, text) in editablePageList) {
                    ocrPageList.firstOrNull { it.unique_name == uniqueName }?.let { page ->
                        page.textOcr = text
                        pageHelper.updatePage(page)
                    }
                }
                editablePageList.clear()
            }
        }
    }

    /**
     * The label is 1-based, with 0 shown as 1: position 0 with MAX 5 gives "1 of 5", and 3 gives
     * "3 of 5".
     */
    fun updatePageCount(position: Int, MAX: Int) {
        mBinding.pageCount.text = "${if (position == 0) position + 1 else position} of $MAX"
    }

    /**
     * The activity is stored as the TabFragmentListener that onBackPressed notifies.
     */
    fun setTabFragmentListener(tabFragmentListener: NewDocumentEditActivity) {
        this.tabFragmentListener = tabFragmentListener
    }

    fun setUnSavedList(unSavedList: ArrayList<Page>?) {
        this.unSavedList = unSavedList
    }

    /**
     * Both buttons only close the dialog. The preference records that the paid-feature popup was
     * shown.
     */
    fun showOcrLimitDialog() {
        val message = resources.getString(R.string.doc_scanner_ocr_action_upgrade_message)
        val builder = AlertDialog.Builder(requireContext(), R.style.DocScannerAlertDialogStyle)
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.doc_scanner_upgrade)) { dialog, _ ->
                dialog.dismiss()
            }
            .setNegativeButton(resources.getString(R.string.doc_scanner_cancel)) { dialog, _ ->
                dialog.cancel()
            }
        builder.create().show()
        appPref.markOcrPaidPopUp()
    }

    /**
     * The message names the first selected language flagged isZLabsLanguage, looked up on an IO
     * thread while the caller waits.
     */
    fun showOfflineAlertForZlabsOcrExtraction() {
        val languageList = runBlocking(Dispatchers.IO) { OcrLanguageHelper.getSelectedLanguages()?.filter { it.isZLabsLanguage == true } }
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(resources.getString(R.string.doc_scanner_handle_ocr_for_offline_language_messge, languageList?.get(0)?.languageName))
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.doc_scanner_ok)) { dialog, _ -> dialog.cancel() }
        builder.create().show()
    }

    /**
     * It recognizes a single page. A completion always reloads the pages, while an error reloads
     * them only when needRetry is true; detectOcrForPage passes false.
     */
    fun startOcrForZlabLanguage(detail: FileDetail, needRetry: Boolean) {
        zlabsOcrUtils.extractTextForPage(detail, object : ZlabsOcrListener {
            override fun onOcrComplete() {
                getPageForId(documentID)
            }

            override fun onOcrError(error: Throwable?) {
                if (needRetry) {
                    getPageForId(documentID)
                }
            }
        }, doclanguageCode)
    }

    /**
     * setReadMode(false) brings the bottom bar back but leaves MODE_STATE at READ_MODE. With
     * mReadModeOn false, the copy item can show again.
     */
    fun stopReading() {
        setReadMode(false)
        textSpeech.stopSpeech()
        tscBinding.speechPlayNPause.setImageDrawable(requireActivity().baseContext.getDrawable(R.drawable.doc_scanner_ic_play))
        requireActivity().runOnUiThread { tscBinding.readingPage.visibility = View.GONE }
        textSynthesiserController?.hideController()
    }

    /**
     * Editing hides the close button and the language dropdown, shows Done and stops swiping, so
     * the user stays on the page being edited.
     */
    fun setEditMode(enabled: Boolean) {
        if (enabled) {
            // The bottom bar hides after 500 ms. Handler() uses the calling thread's looper, so
            // this must run on the main thread.
            Handler().postDelayed({
                mBinding.ocrDocBottomNavigation.visibility = View.GONE
            }, 500L)
            mBinding.closeBtn.visibility = View.GONE
            mBinding.dropDownTextOCR.visibility = View.GONE
            mBinding.editDoneBtn.visibility = View.VISIBLE
            mBinding.ocrPages.isUserInputEnabled = false
        } else {
            mBinding.ocrDocBottomNavigation.visibility = View.VISIBLE
            mBinding.closeBtn.visibility = View.VISIBLE
            mBinding.dropDownTextOCR.visibility = View.VISIBLE
            mBinding.editDoneBtn.visibility = View.GONE
            mBinding.ocrPages.isUserInputEnabled = true
        }
        // Leaving edit mode sets MODE_STATE to 0, not READ_MODE.
        MODE_STATE = if (enabled) EDIT_MODE else 0
        mEditModeOn = enabled
        // If the adapter's page count differs from ocrPageList, it is given the current pages
        // first. The edit flag then goes to the 0-based current item.
        if (getTextOcrPageAdapter().getOcrPages().size == ocrPageList.size) {
            getTextOcrPageAdapter().setEditMode(currentPageNumber - 1, mEditModeOn)
        } else {
            getTextOcrPageAdapter().updatePages(ocrPageList)
            getTextOcrPageAdapter().setEditMode(currentPageNumber - 1, mEditModeOn)
        }
        mActivity!!.invalidateOptionsMenu()
    }

    fun setReadMode(enabled: Boolean) {
        if (enabled) {
            mBinding.ocrDocBottomNavigation.visibility = View.GONE
        } else {
            mBinding.ocrDocBottomNavigation.visibility = View.VISIBLE
        }
        MODE_STATE = READ_MODE
        mReadModeOn = enabled
        mActivity!!.invalidateOptionsMenu()
    }

    /**
     * In edit mode with no pending edits, the stored text of the current page is compared with
     * what is on screen. A difference opens the conflict dialog; otherwise, or outside edit mode,
     * the pages are reloaded. Nothing happens when the unsynced lookup gives null.
     */
    fun updateChanges() {
        if (pageHelper.getUnsyncedPages(documentID) != null) {
            if (MODE_STATE == EDIT_MODE && editablePageList.isEmpty()) {
                val currentPosition = mBinding.ocrPages.currentItem
                val currentPage = runBlocking(Dispatchers.IO) {
                    getPageAt(currentPosition)
                }
                val savedString = currentPage?.textOcr
                val currentScreenString = getOcrPageText(currentPosition)
                // A page that is not bound on screen gives null and skips the comparison.
                if (currentScreenString != null && savedString != null && currentScreenString != savedString) {
                    CoroutineScope(Dispatchers.Main).launch { showRemoteDataConflictDialog() }
                    return
                }
            }
            getPageForId(documentID)
        }
    }

    /** An OCR record of this document was synced: its pages are read again. */
    fun updateChanges(sync: Sync) {
        getPageForId(documentID)
    }

    /**
     * With the "unSavedList" argument present, detection runs only when its size differs from the
     * loaded pages, for example 3 against 2. Equal sizes do nothing. Without the argument, the
     * pages are reloaded.
     */
    fun checkUnSavedPages() {
        val list = requireArguments().getSerializable("unSavedList") as? ArrayList<*>
        if (list != null) {
            if (list.size != ocrPageList.size) {
                detectOcr()
            }
            return
        }
        getPageForId(documentID)
    }

    fun saveEditedTextAt(index: Int) {
        // ViewPager2 holds its RecyclerView as child 0. A page that is not bound has no holder,
        // and its edit is skipped.
        val holder = (mBinding.ocrPages.getChildAt(0) as? RecyclerView)
            ?.findViewHolderForAdapterPosition(index) as? TextOcrPageVPAdapter.Holder
        if (holder != null) {
            val value = holder.pageOcr.text.toString().trim()
            // Only trimmed text that differs from the stored text becomes a pending edit. The
            // read-only text view is updated to match.
            if (value != ocrPageList[index].textOcr) {
                holder.pageOcrTv.text = value
                editablePageList[ocrPageList[index].unique_name] = value
            }
        }
    }

    /**
     * On the main thread, it shows progress, builds one FileDetail per unsynced page on an IO
     * thread and records them as ocrFileDetailList before starting the engine. A null page result
     * only closes the dialog.
     */
    fun detectOcr() {
        CoroutineScope(Dispatchers.Main).launch {
            progressBar.show()
            val fileDetails = withContext(Dispatchers.IO) {
                pageHelper.getUnsyncedPages(documentID)?.filterNotNull()?.mapTo(ArrayList()) { page ->
                    FileDetail().apply { fileID = page.unique_name; filepath = page.previewPath }
                }
            }
            if (fileDetails != null) {
                ocrFileDetailList = fileDetails
                startOcrModuleService(fileDetails)
            } else {
                progressBar.dismiss()
            }
        }
    }

    /**
     * It returns the trimmed text of the bound page, or null when the page is not bound.
     */
    fun getOcrPageText(position: Int): String? {
        val holder = (mBinding.ocrPages.getChildAt(0) as? RecyclerView)
            ?.findViewHolderForAdapterPosition(position) as? TextOcrPageVPAdapter.Holder
        // Without takeIf, a missing holder would turn into the text "null" through toString.
        return holder?.pageOcr?.text.toString().trim().takeIf { holder != null }
    }

    /**
     * All three results are handled only when data is non-null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (requestCode == DocScannerConstants.REQUEST_TTS_LANGUAGE) {
                speechLanguage = data.extras?.getSerializable("selectedLanguage") as Locale
            } else if (requestCode == DocScannerConstants.REQUEST_CODE_OCR) {
                if (resultCode == Activity.RESULT_OK) {
                    // Each page is marked modified while the caller waits. The list is then
                    // emptied so the old text is not shown while detection reloads it.
                    for (page in ocrPageList) {
                        runBlocking(Dispatchers.IO) {
                            clearPageOcr(page)
                        }
                    }
                    ocrPageList.clear()
                    val ocrLanguage = data.extras?.getParcelable<OcrLanguage>("ocrLanguage")
                    doclanguageCode = ocrLanguage?.languageCode ?: 0
                    // The label changes only when the chosen language differs from the quoted
                    // label currently shown. Detection runs again either way.
                    if (mBinding.desLanguage.text != "'" + ocrLanguage?.languageName + "'") {
                        mBinding.desLanguage.text = String.format("'%s'", ocrLanguage?.languageName)
                    }
                    isZlabsLanguageSelected = ocrLanguage?.isZLabsLanguage ?: false
                    // The online check applies when ocrLanguageUtils reports a ZLabs default, not
                    // according to the language just picked. Offline, an alert is shown and no
                    // detection starts.
                    if (ocrLanguageUtils.isZlabsLanguageDefault) {
                        if (isOnline) {
                            detectOcr()
                        } else {
                            showOfflineAlertForZlabsOcrExtraction()
                        }
                    } else {
                        detectOcr()
                    }
                }
            } else if (requestCode == DocScannerConstants.ACT_CHECK_TTS_DATA) {
                // Missing voice data sends the user to install it. Present data initializes the
                // engine and opens the reading controller.
                if (resultCode != TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                    val textToSpeechIntent = Intent()
                    textToSpeechIntent.action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
                    startActivity(textToSpeechIntent)
                } else {
                    textSpeech.initTextSpeech()
                    setReadMode(true)
                    textSynthesiserController?.showController()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is cleared first, so only this fragment's items appear.
        menu.clear()
        inflater.inflate(R.menu.text_ocr_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both bindings are set here, so code that reaches mBinding or tscBinding before the view
        // exists throws.
        mBinding = FragmentTextOcrServiceBinding.inflate(inflater)
        tscBinding = mBinding.textSpeechController
        return mBinding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Becoming visible again re-reads the page argument: 4 selects item 3, and 0 selects item
        // 0.
        if (!hidden) {
            currentScrollPosition = requireArguments().getInt("TranslatePagePosition", 0)
            mBinding.ocrPages?.run {
                currentItem = if (currentScrollPosition != 0) { currentScrollPosition - 1 } else { currentScrollPosition }
            }
        }
        super.onHiddenChanged(hidden)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Done in the menu mirrors the Done button, and it also records the rating score.
        if (item.itemId == R.id.menu_done) {
            putLowRatingScore()
            val currentPage = mBinding.ocrPages.currentItem
            // The visible page is captured before hideKeyboard leaves edit mode, so its text is
            // included in the save.
            saveEditedTextAt(currentPage)
            MODE_STATE = 0
            if (editablePageList.isNotEmpty()) {
                saveEditedPages()
            }
            hideKeyboard()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Copy is hidden while editing or reading is on. Otherwise it shows when the current page
        // has text.
        val showCopy: Boolean
        if (MODE_STATE == EDIT_MODE) {
            menu.findItem(R.id.menu_done)?.isVisible = mEditModeOn
            showCopy = !mEditModeOn
        } else if (MODE_STATE == READ_MODE) {
            showCopy = !mReadModeOn
        } else {
            showCopy = true
        }
        // The Done title is tinted with a colour resolved from the theme through ColorUtils.
        val item = menu.findItem(R.id.menu_done)
        if (item != null) {
            val title = item.title.toString()
            val spannable = SpannableString(title)
            val done = ColorUtils.resolveThemeAttr(requireContext(), 2130968868, 2131099788)
            spannable.setSpan(ForegroundColorSpan(done), 0, spannable.length, 0)
            item.title = spannable
        }
        // With no binding view selected, item 0 is used. An empty list leaves the copy item as
        // inflated.
        if (ocrPageList.isNotEmpty()) {
            menu.findItem(R.id.menu_copy)?.isVisible = showCopy && ocrPageList[if (mBinding.ocrPages != null) mBinding.ocrPages.currentItem else 0].textOcr.isNotEmpty()
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onTextSpeechInitCompleted(initStatus: Int) {
        // Success enters read mode and shows the controller. Failure is only logged, so the next
        // read request runs the voice data check again.
        isSpeechEngineInitialized = initStatus == TextToSpeech.SUCCESS
        if (isSpeechEngineInitialized) {
            setReadMode(true)
            textSynthesiserController?.showController()
        } else {
            Log.logDebug("TTS", "Init Failed!")
        }
    }

    /**
     * The bottom bar takes theme colours first. Its background is then replaced: solid default
     * black for a "#000000" theme, gradients otherwise. Finally the adapter is told the theme
     * changed.
     */
    fun onThemeChanged() {
        ThemeUtils.setAppTheme(requireActivity() as AppCompatActivity)
        val selected = ColorUtils.resolveThemeAttr(mActivity!!, 2130968731, 2131100944)
        val unSelected = ColorUtils.resolveThemeAttr(mActivity!!, 2130968730, 2131099788)
        val backgroundColor = ColorUtils.resolveThemeAttr(mActivity!!, 2130968729, 2131100944)
        val backgroundDrawable = ColorDrawable(backgroundColor)
        mBinding.ocrDocBottomNavigation.itemTextColor = ColorStateList.valueOf(selected)
        mBinding.ocrDocBottomNavigation.setItemIconTintList(ColorStateList.valueOf(unSelected))
        mBinding.ocrDocBottomNavigation.background = backgroundDrawable
        mBinding.ocrDocBottomNavigation.itemBackground = backgroundDrawable
        if (ThemeUtils.getThemeColor(requireContext()) == "#000000") {
            mBinding.ocrParent.setBackgroundColor(requireContext().getColor(R.color.docs_default_black))
            mBinding.ocrDocBottomNavigation.setBackgroundColor(requireContext().getColor(R.color.docs_default_black))
        } else {
            mBinding.ocrParent.background = AppCompatResources.getDrawable(requireContext(), R.drawable.doc_scanner_gradient_background)
            mBinding.ocrDocBottomNavigation.background = AppCompatResources.getDrawable(requireContext(), R.drawable.doc_scanner_navigation_bar_gradient_background)
        }
        textOcrPageAdapter?.markThemeChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The flag argument exists from API 33. RECEIVER_NOT_EXPORTED keeps the receiver from
        // getting broadcasts sent by other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(serviceCompleteReceiver, IntentFilter().apply {
                addAction("com.android.action.event.service.complete")
            }, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireActivity().registerReceiver(serviceCompleteReceiver, IntentFilter().apply {
                addAction("com.android.action.event.service.complete")
            })
        }
        onThemeChanged()
        setHasOptionsMenu(true)
        documentID = requireArguments().getLong("DocumentID", 0L)
        doclanguageCode = requireArguments().getInt("document_language_code", 0)
        documentName = requireArguments().getString("DocumentName") ?: ""
        currentScrollPosition = requireArguments().getInt("TranslatePagePosition", 0)
        ocrPageText = requireArguments().getString("ocrPageText") ?: ""
        translationPageLanguage = requireArguments().getString("translationLanguage") ?: ""
        translationPageLanguageCode = requireArguments().getString("translationLanguageCode") ?: ""
        // The subscription state is read once, when the view is created.
        userSubscription = if (SubscriptionManager.getInstance(requireContext()).getOcrExportFeature() != null) {
            SubscriptionManager.getInstance(requireContext()).getOcrExportFeature()!!.featureEnabled
        } else {
            false
        }
        isHandWritingDoc = requireArguments().getBoolean("isHandwriting", false)
        val documentTitleLayout = view.findViewById<LinearLayout>(R.id.documentTitleLayout)
        val title = view.findViewById<TextView>(R.id.title)
        // The title is read on an IO thread and set on the main thread. A missing document leaves
        // it empty.
        CoroutineScope(Dispatchers.IO).launch {
            val document = documentHelper.getDocumentById(documentID)
            withContext(Dispatchers.Main) {
                title.text = document?.documentName
            }
        }
        documentTitleLayout.setOnClickListener { onBackPressed() }

        // Handwriting documents use the default language and hide the detection info. A stored
        // code of 0 takes the first selected ZLabs language, or the default when there is none.
        // Any other code only sets the label, if that language exists.
        if (isHandWritingDoc) {
            mBinding.ocrDetectInfo.visibility = View.GONE
            val languageName = ocrLanguageUtils.languageNames[ocrLanguageUtils.defaultLanguageCode]
            doclanguageCode = ocrLanguageUtils.defaultLanguageCode
            mBinding.desLanguage.text = String.format("'%s'", languageName)
        } else if (doclanguageCode == 0) {
            mBinding.ocrDetectInfo.visibility = View.VISIBLE
            val languageList = runBlocking(Dispatchers.IO) { OcrLanguageHelper.getSelectedLanguages()?.filter { it.isZLabsLanguage == true } }
            if (languageList != null && languageList.size != 0) {
                if (languageList.size > 0) {
                    mBinding.desLanguage.text = String.format("'%s'", languageList[0].languageName)
                    doclanguageCode = languageList[0].languageCode
                    isZlabsLanguageSelected = languageList[0].isZLabsLanguage ?: false
                }
            } else {
                val languageName = ocrLanguageUtils.languageNames[ocrLanguageUtils.defaultLanguageCode]
                doclanguageCode = ocrLanguageUtils.defaultLanguageCode
                mBinding.desLanguage.text = String.format("'%s'", languageName)
            }
        } else {
            mBinding.ocrDetectInfo.visibility = View.VISIBLE
            val languageList = runBlocking(Dispatchers.IO) { OcrLanguageHelper.getAllLanguages()?.filter { it.languageCode == doclanguageCode } }
            if (languageList != null && languageList.size > 0) {
                mBinding.desLanguage.text = String.format("'%s'", languageList[0].languageName)
            }
        }

        // The first load shows progress, reads the pages on an IO thread and builds the pager on
        // the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            progressBar.show()
            withContext(Dispatchers.IO) { loadOcrPageList() }
            initView()
        }

        // A label tap does what reRecognizeOcr does, but handwriting documents ignore it.
        mBinding.desLanguage.setOnClickListener {
            if (!isHandWritingDoc) {
                isReRecognizedClicked = true
                currentReadingPosition = mBinding.ocrPages.currentItem
                if (!userSubscription && ocrPageText.isNotEmpty()) {
                    showOcrLimitDialog()
                } else {
                    val intent = Intent(requireContext(), OCRLanguageSettingsActivity::class.java)
                    intent.putExtra("isNotFromSettingsActivity", true)
                    startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_OCR)
                }
            }
        }

        mBinding.closeBtn.setOnClickListener { onBackPressed() }

        mBinding.editDoneBtn.setOnClickListener {
            val currentPage = mBinding.ocrPages.currentItem
            saveEditedTextAt(currentPage)
            MODE_STATE = 0
            if (editablePageList.isNotEmpty()) {
                saveEditedPages()
            }
            hideKeyboard()
        }

        mBinding.shareBtn.setOnClickListener { shareOcrText() }

        // Each handled item returns false, so the bottom bar does not keep it shown as selected.
        // Edit mode is blocked for handwriting documents.
        mBinding.ocrDocBottomNavigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menu_edit -> {
                    if (!isHandWritingDoc) {
                        putLowRatingScore()
                        setEditMode(true)
                    }
                    false
                }
                R.id.menu_read_out_loud -> {
                    // An engine that is not ready goes through the voice data check first. Its
                    // result arrives in onActivityResult under ACT_CHECK_TTS_DATA.
                    if (isSpeechEngineInitialized) {
                        setReadMode(true)
                        textSynthesiserController?.showController()
                    } else {
                        val checkIntent = Intent()
                        checkIntent.action = TextToSpeech.Engine.ACTION_CHECK_TTS_DATA
                        startActivityForResult(checkIntent, DocScannerConstants.ACT_CHECK_TTS_DATA)
                    }
                    false
                }
                R.id.menu_select_language -> {
                    stopReading()
                    openLanguageSelectionScreen()
                    false
                }
                else -> TextOcrMenuHandler(this).onMenuItemClick(item)
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * This pairs with the registration in onViewCreated, so each view lifetime holds one
     * registration.
     */
    override fun onDestroyView() {
        requireActivity().unregisterReceiver(serviceCompleteReceiver)
        super.onDestroyView()
    }

    fun getPageForId(documentId: Long) {
        // A documentId of 0 does nothing.
        if (documentId != 0L) {
            CoroutineScope(Dispatchers.IO).launch {
                loadOcrPageList()
                withContext(Dispatchers.Main) {
                    // The loaded pages go into the current adapter, so the pager stays on the page
                    // being viewed. After a re-recognise, or with no adapter yet, the adapter is
                    // dropped so that getTextOcrPageAdapter builds a new one from the freshly
                    // loaded ocrPageList.
                    if (textOcrPageAdapter != null && mBinding.ocrPages.adapter != null && !isReRecognizedClicked) {
                        if (progressBar.isShowing) {
                            progressBar.dismiss()
                        }
                        textOcrPageAdapter?.updatePages(ocrPageList)
                    } else {
                        textOcrPageAdapter = null
                        initView()
                    }
                }
            }
        }
    }

    /**
     * It returns the current adapter, or builds one with a copy of ocrPageList. Each call also
     * reads the document on an IO thread while it waits, to refresh the adapter's documentName.
     */
    fun getTextOcrPageAdapter(): TextOcrPageVPAdapter {
        // The adapter is built once and reused until getPageForId clears it. It keeps its own copy
        // of the pages, changed only by updatePages, which tells it: loadOcrPageList clears and
        // refills ocrPageList on IO threads, which the pager must not see.
        if (textOcrPageAdapter == null) {
            textOcrPageAdapter = TextOcrPageVPAdapter(mActivity!!, ocrPageList.toMutableList(),
                object : TextOcrPageVPAdapter.ViewHolderClickListener {
                    fun onReRecognize() {
                        reRecognizeOcr()
                    }

                    fun showOptionPopUp() {}

                    fun updatePageCount(position: Int, MAX: Int) {
                        this@TextOcrServiceFragment.updatePageCount(position, MAX)
                    }

                    // An edit from the adapter updates the shown page at once and records it as
                    // pending. A null text becomes "".
                    fun updateEditedString(position: Int, text: String?) {
                        ocrPageList[position].textOcr = text ?: ""
                        editablePageList[ocrPageList[position].unique_name] = text ?: ""
                    }

                    fun setEditMode(isEditMode: Boolean) {
                        this@TextOcrServiceFragment.setEditMode(isEditMode)
                    }

                    fun setCurrentReadingPosition(stringPosition: Int) {
                        currentReadingPosition = stringPosition
                        currentReadingPage = stringPosition
                    }

                    // Selecting text makes the reading page follow the last stored reading
                    // position.
                    fun setSelectedText(selectedText: String?) {
                        currentReadingPage = currentReadingPosition
                    }
                }, mBinding.ocrPages, this)
        }
        val document = getTextOcrPageDocument()
        if (document != null) {
            textOcrPageAdapter?.documentName = document.documentName
        }
        return textOcrPageAdapter!!
    }

    /**
     * A broadcast with the service-complete action closes any progress dialog and reloads the
     * pages.
     */
    inner class ServiceCompleteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (progressBar.isShowing) {
                progressBar.dismiss()
            }
            getPageForId(documentID)
        }
    }
}
