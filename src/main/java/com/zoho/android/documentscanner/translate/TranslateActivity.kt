/*
 * Turns the pages passed in the intent into a pager of OCR texts, and replaces a page's text with
 * its translation once a request for that page is answered. onCreate fills translatedTextList
 * before the adapter is first touched. Selecting a page, or calling translate, sends the current
 * page's original text with its index captured; translateCallback stores that index in
 * answeredPage before delegating, so mCallback writes the result into the right slot and marks it
 * in translatedPages. Returning from the language chooser clears translatedPages, so pages are
 * requested again.
 */
package com.zoho.android.documentscanner.translate

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.activities.textspeech.TextSynthesisController
import com.zoho.android.documentscanner.activities.textspeech.TextSynthesiser
import com.zoho.android.documentscanner.adapters.TranslateOcrPageVPAdapter
import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.databinding.ActivityTranslateBinding
import com.zoho.android.documentscanner.databinding.TextSpeechControllerBinding
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.services.zoho_login.AccessTokenFetchListener
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.widgets.ProgressDialog
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Shows the OCR text of a document's pages, one page per pager item, translated into the chosen
 * language. The pages come in as TranslateText, with the page to open, the OCR language and, for a
 * page opened from its detected translation, that language. Each page is translated when it is
 * shown; a signed-in user translates through the account, otherwise the account-free service is
 * used. The translated page can be read aloud with the speech controller.
 */
class TranslateActivity : BaseActivity(), TextSynthesiser.TextSpeechInitListener {

    /** Receives the result of one translation request. */
    interface TranslateCallback {
        /**
         * In the handler set in onCreate, a null response, or one without translated text, leaves
         * every page unchanged.
         */
        fun onTranslateSuccess(translateResponse: TranslateTextResponse?)
        fun onTranslateFailure(message: String?)
    }

    lateinit var mBinding: ActivityTranslateBinding
    lateinit var tscBinding: TextSpeechControllerBinding
    var mCallback: TranslateCallback? = null
    var progressBar: ProgressDialog? = null
    /**
     * True only when the translate-export feature exists and reports enabled; it is read once in
     * onCreate.
     */
    var userSubscription = false
    var ocrPageText = ""
    var translationPageLanguage = ""
    var translationPageLanguageCode = ""
    /**
     * May be null; the source label then shows empty quotes.
     */
    var ocrLanguage: String? = null
    /**
     * Target language; while it is null, both translate methods return at once and page changes
     * request nothing.
     */
    var desLanguage: Language? = null
    /**
     * While true, page changes send no translation requests.
     */
    var isLanguageSameAsOCR = false
    var isSourceLanguageChecked = false

    /** The OCR text of each page in page order; the pager shows these until a page is translated. */
    val translatedTextList = ArrayList<String>()
    /**
     * Built on first access from a copy of translatedTextList, so it must not be touched before
     * onCreate has filled that list.
     */
    val translateOcrPageAdapter: TranslateOcrPageVPAdapter by lazy {
        TranslateOcrPageVPAdapter(this, ArrayList(translatedTextList), TranslateOcrPageLongClickListener(), mBinding.translatePages)
    }
    /**
     * Indices of pages whose adapter text is already a translation; a page in this set is not
     * requested again on selection.
     */
    private val translatedPages = HashSet<Int>()
    /** The page whose text was sent in the request now being answered. */
    private var answeredPage = 0

    /**
     * Created on first use, with this activity as both context and init listener.
     */
    val textSpeech: TextSynthesiser by lazy { TextSynthesiser(this, this) }
    /**
     * Guards stopSpeech and releaseTts, which are only called once the engine reported success.
     */
    var isSpeechEngineInitialized = false
    var currentReadingPage = 0
    var readerLanguage: Locale? = null
    private var speechController: TextSynthesisController? = null

    /**
     * Whatever the pager shows for the current item, translated or not; an index outside the
     * adapter's list gives "".
     */
    val currentVisibleOcrPage: String
        get() = translateOcrPageAdapter.translatePages.getOrNull(mBinding.translatePages.currentItem) ?: ""

    /** The page on screen as recognised: what is translated, whichever translation shows. */
    private val currentOriginalPage: String
        get() = translatedTextList.getOrNull(mBinding.translatePages.currentItem) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and inflation, so the views are built with
        // it.
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        mBinding = ActivityTranslateBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        tscBinding = mBinding.textSpeechController
        setSupportActionBar(mBinding.translateToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = intent.getStringExtra(DocScannerConstants.keyTitle)
        mBinding.translateToolbar.setNavigationOnClickListener { finish() }

        @Suppress("UNCHECKED_CAST")
        val pages = intent.getSerializableExtra("TranslateText") as? ArrayList<Page>
        // A missing extra leaves the list empty; a null textOcr becomes "" so indices still match
        // the pages.
        pages?.forEach { translatedTextList.add(it.textOcr ?: "") }
        ocrPageText = intent.getStringExtra("ocrPageText") ?: ""
        translationPageLanguage = intent.getStringExtra("translationLanguage") ?: ""
        translationPageLanguageCode = intent.getStringExtra("translationLanguageCode") ?: ""
        ocrLanguage = intent.getStringExtra("ocrLanguage")
        userSubscription = SubscriptionManager.getInstance(this).getTranslateExportFeature()?.featureEnabled == true
        mBinding.srcLanguage.text = "'${ocrLanguage ?: ""}'"

        // This first access builds the lazy adapter from the list filled above.
        mBinding.translatePages.adapter = translateOcrPageAdapter
        // TranslatePagePosition is the 1-based page the user was on.
        val position = (intent.getIntExtra("TranslatePagePosition", 1) - 1).coerceIn(0, maxOf(translatedTextList.size - 1, 0))
        // For example, an extra of 3 with 5 pages gives index 2; an extra of 0 clamps to 0, and an
        // empty list allows only 0.
        mBinding.translatePages.currentItem = position
        updatePageCount(position)
        mBinding.translatePages.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updatePageCount(position)
                // Revisiting a page that is already translated reuses its text instead of sending
                // a new request.
                if (desLanguage != null && !isLanguageSameAsOCR && position !in translatedPages) {
                    translate()
                }
            }
        })
        mBinding.desLanguage.setOnClickListener { showTranslateLanguageListFragment() }

        mCallback = object : TranslateCallback {
            override fun onTranslateSuccess(translateResponse: TranslateTextResponse?) {
                // answeredPage was set by translateCallback just before this runs, so the text
                // lands on the page it was requested for even if the user has swiped since.
                val page = answeredPage
                val translatedText = translateResponse?.response?.translatedText ?: return
                // A copy is edited and assigned back, rather than changing the adapter's list in
                // place.
                val list = ArrayList(translateOcrPageAdapter.translatePages)
                // An index outside the list is dropped and not marked as translated.
                if (page in list.indices) {
                    list[page] = translatedText
                    translatedPages.add(page)
                    translateOcrPageAdapter.translatePages = list
                }
            }

            override fun onTranslateFailure(message: String?) {
                // showUnknownAlertDialog also dismisses the progress dialog.
                showUnknownAlertDialog(message)
            }
        }
        speechController = TextSynthesisController(this, tscBinding, TranslateSpeechControllerListener(this))

        lifecycleScope.launch {
            applyTranslateLanguages(this@TranslateActivity, loadTranslateLanguageList())
        }
    }

    /**
     * For example, position 0 of 4 pages shows "1/4".
     */
    private fun updatePageCount(position: Int) {
        mBinding.translatePageCount.text = "${position + 1}/${translatedTextList.size}"
    }

    /** Translates the page on screen into desLanguage. */
    fun translate() {
        val language = desLanguage ?: return
        // One progress dialog is created lazily and reused for later requests.
        if (progressBar == null) progressBar = ProgressDialog(this)
        progressBar?.show()
        if (ZLoginHelper.isSignedIn(this)) {
            ZLoginHelper.getAccessToken(object : AccessTokenFetchListener {
                override fun onSuccess(token: String) {
                    // The request carries the original OCR text, so choosing another language
                    // translates from the source and not from an earlier translation.
                    TranslateAPI(this@TranslateActivity, token)
                        .translateText(translateCallback(mBinding.translatePages.currentItem), currentOriginalPage, language.languageCode)
                }

                override fun onFailure(errMsg: String) {
                    // The token failure is handled inside lifecycleScope, so it is dropped if the
                    // activity is destroyed first.
                    lifecycleScope.launch { handleSyncFailure(errMsg) }
                }
            }, this)
        } else {
            // Without an account the source language is left for the service to detect.
            translateTextWithoutZohoAccount(TranslateUtils.SOURCE_LANGUAGE_AUTO)
        }
    }

    /** Translates the page on screen through the account-free service, from sourceLanguage. */
    fun translateTextWithoutZohoAccount(sourceLanguage: String) {
        val language = desLanguage ?: return
        // This call shows no progress dialog itself; translate has already shown it on its path
        // here.
        TranslateAPI(this).translateText(translateCallback(mBinding.translatePages.currentItem), currentOriginalPage, language.languageCode, sourceLanguage)
    }

    /** Passes one request's answer on as AccessTokenTranslateCallback does, for the page it was sent for. */
    private fun translateCallback(page: Int) = object : TranslateAPI.Callback {
        // Each request gets its own AccessTokenTranslateCallback.
        private val callback = AccessTokenTranslateCallback(this@TranslateActivity)

        override fun onSuccess(translateResponse: TranslateTextResponse) {
            // Set before delegating, so the handler reads the index of the page this request was
            // sent for.
            answeredPage = page
            callback.onSuccess(translateResponse)
        }

        // Errors are passed on without touching answeredPage.
        override fun onError(e: TranslatedErrorResponse) = callback.onError(e)
    }

    /** Opens the language chooser; the chosen language is applied when it closes. */
    fun showTranslateLanguageListFragment() {
        // The result arrives in onActivityResult under REQUEST_CHOOSE_LANGUAGE.
        startActivityForResult(Intent(this, TranslateLanguageChooseActivity::class.java), REQUEST_CHOOSE_LANGUAGE)
    }

    fun showUnknownAlertDialog(message: String?) {
        progressBar?.dismiss()
        // A null message falls back to the try_later string.
        AlertDialog.Builder(this)
            .setMessage(message ?: getString(R.string.try_later))
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun showSyncError(message: String) = showUnknownAlertDialog(message)

    fun stopSpeakingAndHide() {
        // The play icon is reset and the reading page hidden even when the engine never started.
        if (isSpeechEngineInitialized) textSpeech.stopSpeech()
        tscBinding.speechPlayNPause.setImageDrawable(baseContext.getDrawable(R.drawable.play))
        tscBinding.readingPage.visibility = android.view.View.GONE
        speechController?.hideController()
    }

    /**
     * A null set gives an empty list.
     */
    fun toArrayList(languages: Set<Locale>?): ArrayList<Locale> = ArrayList(languages.orEmpty())

    override fun onTextSpeechInitCompleted(status: Int) {
        isSpeechEngineInitialized = status == TextToSpeech.SUCCESS
        // The speech controller appears only after a successful engine start.
        if (isSpeechEngineInitialized) speechController?.showController()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CHOOSE_LANGUAGE) {
            // The result code is not checked, so returning from the chooser in any way clears the
            // translated set and reloads the languages.
            translatedPages.clear()
            lifecycleScope.launch {
                applyTranslateLanguages(this@TranslateActivity, loadTranslateLanguageList())
            }
        } else if (requestCode == REQUEST_SPEECH_LANGUAGE && data != null) {
            // Stays null when the extra is missing or is not a Locale.
            readerLanguage = data.extras?.getSerializable("selectedLanguage") as? Locale
        }
    }

    override fun onDestroy() {
        // The engine is released before super.onDestroy, and only if it ever started.
        if (isSpeechEngineInitialized) textSpeech.releaseTts()
        super.onDestroy()
    }

    companion object {
        private const val REQUEST_CHOOSE_LANGUAGE = 1004
        private const val REQUEST_SPEECH_LANGUAGE = 1003

        /** Cancel on the paid translation alert only closes the alert. */
        @JvmStatic
        fun `onOcrPaidCancelClicked$lambda$9`(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
