/*
 * Shows one scanned document's pages in a ViewPager2 and runs the actions on them: adding, markup,
 * printing, sharing, deleting and reordering pages, the OCR page type, locking, reminders, tags,
 * clearing local copies and electronic signing. Shared state lives in fields such as document,
 * arrPages, docImageList and the 1-based currentPage. onCreateView creates empty values for them,
 * and onViewCreated, IO coroutines and activity results then fill or replace them. The companion
 * helpers and small listener classes read and write the same state through the fragment instance.
 * Signing runs as a chain: the pages become a PDF, login is ensured, the sign SDK supplies the
 * user and then the user's settings, and the file is uploaded and made a self-sign request.
 * Activity results return to onActivityResult, keyed by request code.
 */
package com.zoho.android.documentscanner.fragments

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dispatch3.ModeDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.ActionClickListener
import com.zoho.android.documentscanner.activities.CameraViewActivity
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.ReorderActivity
import com.zoho.android.documentscanner.activities.TabFragmentListener
import com.zoho.android.documentscanner.activities.TextOcrServiceActivity
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.applock.AppLockActivity
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.DocumentActions
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.LanguageHelper
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.database.utils.SyncHelper
import com.zoho.android.documentscanner.databinding.FragmentPageEditBinding
import com.zoho.android.documentscanner.edit.editFromPreview.EditFromPreviewActivity
import com.zoho.android.documentscanner.helpers.PendingSyncStatus
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.pdf.ShareCacheManager
import com.zoho.android.documentscanner.reminder.ReminderActivity
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.sign.SignSDKClient
import com.zoho.android.documentscanner.sync.SyncExecutor
import com.zoho.android.documentscanner.tags.TagsInfoBottomSheet
import com.zoho.android.documentscanner.tags.TagsInfoView.TagsInfoListener
import com.zoho.android.documentscanner.tags.TagsInfoView
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.CameraTooltipHelper
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.OcrLanguageUtils
import com.zoho.android.documentscanner.utils.PrinterUtils
import com.zoho.android.documentscanner.utils.SignDocumentDialog
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.utils.share.NewShareBottomSheet
import com.zoho.android.documentscanner.viewmodels.AIViewModel
import com.zoho.android.documentscanner.viewmodels.NewStorageViewModel
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.ProgressDialogFragment
import com.zoho.android.documentscanner.zoomable.watermark.WaterMarkGenerator
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getResultData
import com.zoho.sign.sdk.extension.toProviderUri
import com.zoho.sign.sdk.fragment.ZSSDKCreateOrganizationDialogFragment
import com.zoho.sign.sdk.interfaces.ZSSDKResponseCallback
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.network.domainmodel.DomainUserSettings
import es.dmoral.toasty.Toasty
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import listeners.PageMenuItemClickListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.koin.android.ext.android.inject


/**
 * Implements the pager callbacks (preview tap, image-type request, page menu) and the grid-style
 * callbacks (tap, long press, drag swap). Every position passed to these callbacks is an index
 * into docImageList, the same list object the pager adapter was built with.
 */
class PageEditFragment : BaseFragment(), View.OnClickListener, DocImagePagerAdapter.PagerListener, DocImageGridRecyclerAdapter.ViewHolderClickListener {
    /**
     * Picks the translation target: the first language the language helper reports as selected, or
     * else the device locale. For example, an empty selection on an English-locale device gives
     * English and en. The lookup runs on IO. The prompt is shown on Main only after both fields
     * are set, because showTranslatePrompt reads translationLanguage.
     */
    private fun getTranslatioLanguage() {
        CoroutineScope(Dispatchers.IO).launch {
            val language: List<Language>? = languageHelper.getSelectedLanguage()

            if (!language.isNullOrEmpty()) {
                translationLanguage = language[0].languageName.toString()
                translationLanguageCode = language[0].languageCode.toString()
            } else {
                // fall back to the device locale
                translationLanguage = Locale.getDefault().displayLanguage
                translationLanguageCode = Locale.getDefault().language
            }

            withContext(Dispatchers.Main) {
                showTranslatePrompt(this@PageEditFragment)
            }
        }
    }

    /**
     * Looks up the OCR languages for the document's languageCode, passed in its string form.
     * Callers must already be inside a coroutine.
     */
    private suspend fun queryDocumentLanguages() = OcrLanguageHelper.queryLanguages(document.languageCode.toString())

    /**
     * Gives the pager adapter docImageList again and marks the document's ShareCacheManager entry
     * dirty. It then prefetches each page preview with Glide. The current time is used as the
     * cache signature, so each call produces a key that no earlier cache entry for the same file
     * matches.
     */
    private fun refreshPagesAfterResult() {
        // refresh adapter
        documentImageAdapter.setDocument(document.documentName, docImageList)
        ShareCacheManager.markEntryDirty(document.documentName)


        // Pages with an empty previewPath are skipped. submit() starts the download without
        // waiting for it to finish.
        for (page in docImageList) {
            val image = page.previewPath
            if (!TextUtils.isEmpty(image)) {
                val preview = File(image)
                val req = Glide.with(
                    DocScanApplication.getAppContext()
                ).downloadOnly().load(preview).apply(RequestOptions().signature(
                    ObjectKey(Date().time))
                )
                req.submit()
            }
        }
        // The bounds check keeps notifyItemChanged from targeting a position the new list does not
        // have. For example, if the pager was on index 4 but only 3 pages came back, nothing is
        // notified.
        if (currentPagePosition < docImageList.size) {
            documentImageAdapter.notifyItemChanged(currentPagePosition)
        }
    }

    /**
     * Listener handed to the tags bottom sheet in which both callbacks do nothing. Tag refreshes
     * reach the sheet through onSyncUpdate and updateDataForSync instead.
     */
    private class TagsInfoListenerImpl : TagsInfoView.TagsInfoListener {
        override fun onDismiss() {

        }

        override fun onTagChooseRequested(tagInfo: Int) {

        }
    }

    /**
     * Receives the PDF built by launchPrintPdf and passes it to PrinterUtils under the document
     * name. mActivity must still be attached when generation finishes, because it is dereferenced
     * with !!.
     */
    private inner class PrintPdfListener : PdfGenerator.PdfConversionListener {
        override fun onPdfGenerated(pdfPath: String?, name: String) {
            PrinterUtils(mActivity!!, pdfPath).printWithAdapter(document.documentName)
        }
    }

    /**
     * Closes any progress dialog first, then shows a notice that cannot be cancelled and has only
     * an OK button, handled by CancelDialogClickListener(3).
     */
    private fun showSignAccountDialog() {
        dismissProgressDialog()
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
        builder.setMessage(
            resources.getString(R.string.sign_account_no_found)
        )
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.ok),
                CancelDialogClickListener(3))
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * Handles the sign SDK's user-settings reply. It keeps the user and file details that
     * fetchUserSettings captured, so the upload can start once the settings arrive.
     */
    private inner class GetUserSettingsCallback internal constructor(
        private val domainUserResponse: DomainUser?,
        private val name: String?,
        private val password: Void?,
        private val uri: Uri?,
        private val path: String?
    ) :
        ZSSDKResponseCallback<DomainUserSettings> {


        /**
         * A null settings response does nothing further. With settings, signUserLicenseType is
         * refreshed from the user and the rest runs on IO.
         */
        override fun onResponse(response: DomainUserSettings?, message: String) {
            val userSettings = response
            Log.logDebug("SignSDK", " getUserSettings onSuccess")
            if (userSettings != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    signUserLicenseType = domainUserResponse?.licenseType
                    // Only the license strings Free and Trial take this branch. Any other value,
                    // including a null user, takes the else branch. Every branch only logs and
                    // then goes on to uploadSignDocument.
                    if (domainUserResponse?.licenseType == "Free"
                        || domainUserResponse?.licenseType == "Trial"
                    ) {
                        // free and trial users are checked against the stored account details
                        val localPrefs = LocalPrefs(mActivity!!)
                        // getAccountUserEmail is called with true. An empty or null email goes
                        // straight to the else log.
                        val userEmail = localPrefs.getAccountUserEmail(true)
                        if (!TextUtils.isEmpty(userEmail) && (userEmail!!.contains("@acme.example") ||
                                localPrefs.isSuiteUser)
                        ) {
                            Log.logDebug(TAG, "Acme staff user or Acme Suite user")
                        } else {
                            Log.logDebug(TAG, "Free or Trail user")
                        }
                    } else {
                        Log.logDebug(TAG, "Sign user")
                    }
                    uploadSignDocument(domainUserResponse,
                        name, password, uri, path
                    )
                }
            }
        }

        /**
         * The progress dialog is dismissed through a Main coroutine rather than on whatever thread
         * the SDK calls back on.
         */
        override fun onFailure(exception: ZSSDKFailureException) {
            Log.logDebug("SignSDK", " getUserSettings onFailure : " + exception.getErrorMessage())
            CoroutineScope(Dispatchers.Main).launch { dismissProgressDialog() }
            // Any other error code ends the flow after the log and the dismissal, with no message
            // shown to the user.
            if (exception.errorCode == 3001) {
                // let the user create a Sign account
                val zssdk = signSdkClient?.getSignSdk()
                if (zssdk != null) {
                    // On this fragment's manager, whose listener resumes signing once the account exists.
                    zssdk.launchCreateSignAccountPage(childFragmentManager)
                }
            }
        }

        /**
         * Loading messages from the SDK are ignored.
         */
        override fun onLoadingMessage(loadingMessage: String) {

        }
    }
    /**
     * Built on first use from mActivity, so the first access must happen while the fragment is
     * attached. After that, lazy returns the same instance on every access.
     */
    private val waterMarkGenerator by lazy {
        WaterMarkGenerator(this.mActivity!!)
    }
    /**
     * Shared by launchPrintPdf and the companion signDocument. Like the watermark generator, it is
     * created lazily from mActivity.
     */
    private val pdfGenerator by lazy {
        PdfGenerator(this.mActivity!!)
    }

    lateinit var mBinding: FragmentPageEditBinding
    /**
     * onCreateView first sets this to an empty Document. onViewCreated then replaces it
     * synchronously with the stored copy when the host's document id is not 0, and the IO load
     * started in onCreateView may replace it again. Code that runs before those steps sees the
     * empty one.
     */
    lateinit var document: Document
    var isDeMerged = false

    /**
     * Read from the DocumentID argument. 0 marks a document that is not stored yet: deleteDocument
     * and confirmDeleteDocument then only finish the activity, and handleDeleteImageConfirm
     * removes the page from the adapter alone.
     */
    var mDocumentId: Long = 0
    private var isNewDocument = false
    var folderName: String? = null
    var folder: Folder? = null
    var isEdited = false

    var isDocumentMoved = false
    /**
     * The JvmName gives the generated setter a different JVM name, so it does not clash with the
     * explicit setDocumentDeletedItemId method further down. The same applies to the other
     * annotated properties.
     */
    @set:JvmName("setDocumentDeletedItemIdProp")
    var documentDeletedItemId: Long? = null

    /**
     * Set to the binding's documentPager in onCreateView. currentPagePosition dereferences it with
     * !!, so it must not be read before then.
     */
    var viewPager2: ViewPager2? = null
    /**
     * Filled at the end of onCreateView from the display width and column count.
     */
    private var thumbWidthandHeight = 0
    /**
     * The stored page list. Result 14 copies OCR fields into it, clearSignedDocument rebuilds
     * docImageList from it, and result 5 empties it before reloading.
     */
    lateinit var arrPages: List<Page>
    /**
     * The working list the pager shows. The adapter is constructed with this same ArrayList, and
     * setDocument is called with it again after the list changes.
     */
    lateinit var docImageList: ArrayList<Page>
    /**
     * Unique names of pages whose image download onPageImageTypeSelected has already requested. It
     * is created on first use and keeps duplicate sync records from being made for the same page.
     */
    private var notAvailableImageList: ArrayList<String>? = null
    var totalPage = 1
    /**
     * 1-based. Handlers index pages with currentPage - 1, so it must stay within 1 to the page
     * count.
     */
    var currentPage = 1
    /**
     * Read by onOptionsItemSelected and onResume, which both check it for null, and by
     * showTitleKeyboard, which uses !! and so needs it to be set.
     */
    private var toolBar_title: CustomEditText? = null
    var docReminder: Reminder? = null
    private var toolBar: Toolbar? = null
    @set:JvmName("setReorderedChangedItemProp")
    var reorderedChangedItem: String? = null
    var mFolderId: Long = 0
    private var title: String = ""

    private var isCalculateSize = false
    /**
     * Set in onViewCreated when pages were saved into a document that is neither a new one nor an
     * existing-new one.
     */
    var isPageJointed = false
    private var isFromMerge = false
    /**
     * -1 means no page limit, because the add-page check applies only when the value is 0 or more.
     * onCreateView replaces it with the subscription's service_limit when the pages-per-document
     * feature exists. For example, a limit of 20 blocks adding once 20 pages are in the list.
     */
    private var totalNumOfImagesPerDoc = -1
    /**
     * Created in onCreateView with the preview column count for the device.
     */
    private var grid: GridLayoutManager? = null

    private var openInMarkupMode = false
    /**
     * True only when the fragment was opened both in markup mode and from the camera.
     */
    private var shouldReturnToCamera: Boolean = false
    lateinit var documentImageAdapter: DocImagePagerAdapter
    /**
     * Turned on by a long press. From then on, onItemClick toggles the page's selection instead of
     * moving the pager.
     */
    var isInSelectionMode = false

    /**
     * These flags are set directly, through markDocumentModified, markPageModified and
     * markReminderChanged, by result 15, and by clearSignedDocument.
     */
    var isDocumentModified = false
    var pageModified = false
    var isFromCamera = false
    var isReminderChanges = false
    private var isExistingNewDocument = false
    private var isFromShortcut = false

    var isTagChanges = false
    /**
     * Kept so that sync events can refresh or sync tags while the sheet is visible. A new sheet
     * replaces it each time tags are opened from the overflow menu.
     */
    private var mTagsBottomSheet: TagsInfoBottomSheet? = null
    private var mTagsInfoListener = TagsInfoListenerImpl()
    var tagList: List<Tag>? = null
    private var tooltipHelper: CameraTooltipHelper? = null

    /**
     * Reset to null at the start of each signDocument call, then filled from the current user's
     * license type.
     */
    private var signUserLicenseType: String? = null

    /**
     * At most one progress dialog is tracked. showProgressDialog creates no other while this one
     * is added, and dismissProgressDialog clears the field.
     */
    private var mProgressDialog: ProgressDialogFragment? = null

    @set:JvmName("setSavedTitleProp")
    var savedTitle: String? = null
    var isExistingPageSave = false
    /**
     * ocrPageText and pageLanguage are filled only when the ocrPaidPopup argument is set. The
     * translate prompt requires both to be non-empty.
     */
    private var ocrPageText = ""
    /**
     * Taken from result 14's document_language_code extra, or 0 when the extra is absent.
     */
    private var docLanguageCode = 0
    private var pageLanguage = ""
    var translationLanguageCode = ""
    var translationLanguage = ""
    private val ocrLanguageUtils by lazy {
        OcrLanguageUtils()
    }
    /**
     * Chooses between the handwriting and the document-preview analytics events in the overflow
     * handlers.
     */
    private var ishandwritingDoc = false
    private var isTable = false
    /**
     * Set by showIncompleteImageAlert, so onPageImageTypeSelected shows that alert only once for
     * this fragment instance.
     */
    private var isIncompleteImageAlertShown = false
    var isDocumentLocked = false
    private var mDocumentActions = DocumentActions()
    var ocrPaidPopup = false
    /**
     * Taken from the application in onCreateView, or created from the application context when the
     * application has none. The sign login listener sets it back to null when the user is still
     * not signed in.
     */
    var signSdkClient: SignSDKClient? = null
    /**
     * ensureLoginAndSign sets signDocPath, signDocUri, signDocPassword and signDocFileName
     * together from the generated PDF, so the login listener can resume signing with the same
     * values.
     */
    var signDocPath: String? = null
    var signDocUri: Uri? = null
    var signDocPassword: Void? = null
    /**
     * The document id returned by the upload. Result 9 needs it together with signRequestId before
     * it marks the document signed.
     */
    private var signDocId: String? = null
    var signRequestId: String? = null
    var signDocFileName: String? = null

    val appPreferences = DocScanApplication.getDocScanApplication().appPreferences

    /**
     * The pending delayed tooltip task. It is removed when share is tapped and in onDestroyView.
     */
    private var bottomOptionsTooltipRunnable: Runnable? = null
    var tabFragmentListener: TabFragmentListener? = null

    /**
     * Each lazy value calls PageEditProvider once with a selector number and this fragment, then
     * caches the result cast to the expected type. The cast throws if the result has another type.
     */
    private val docEditActivity by lazy {
        PageEditProvider(2, this)() as NewDocumentEditActivity
    }
    private val prefs by lazy {
        PageEditProvider(4, this)() as LocalPrefs
    }
    val appPref by lazy {
        PageEditProvider(5, this)() as AppPreferences
    }

    /**
     * Posts to the main thread. It is used only for the delayed bottom-options tooltip.
     */
    private val tooltipHandler: Handler = Handler(Looper.getMainLooper())
    private val languageHelper by lazy {
        LanguageHelper()
    }
    private val nameTemplateModel by lazy {
        PageEditProvider(6, this)() as TemplateModel
    }
    @set:JvmName("setLastSelectedPositionForOCRProp")
    var lastSelectedPositionForOCR = -1
    /**
     * Scoped to this fragment, unlike an activityViewModels instance, which would be shared with
     * the host.
     */
    val aiViewModel by viewModels<AIViewModel>()
    val syncExecutor by lazy { PageEditProvider(7, this)() as SyncExecutor }
    private val storageViewModel by viewModels<NewStorageViewModel>()
    private val storageUtils by lazy { PageEditProvider(8, this)() as StorageUtils }
    private val ocrLanguageHelper by lazy { //Lazy initialization way
        OcrLanguageHelper()
    }

    /**
     * Uploads the page file to the sign service and makes it a self-sign request on success. With a null
     * or empty accountId it opens the sign-account creation page instead. With a null filePath it
     * does nothing.
     */
    private suspend fun uploadSignDocument(
        user: DomainUser?, signRequestId: String?,
        requestId: Void?,
        uri: Uri?,
        filePath: String?
    ) {
        withContext(Dispatchers.Main) {
        }
        // An accountId is required before uploading. The else branch below sends a user without
        // one to account creation instead.
        if (!TextUtils.isEmpty(user?.accountId)) {
            if (filePath != null) {
                val file = File(filePath)
                // Reading is guarded in two layers. A failure to open the file gives a null
                // stream, and a failure while converting or reading gives null contents. In both
                // cases contents is null and the error toast below is shown.
                val contents: ByteArray? = try {
                    val contentResolver = mActivity!!.contentResolver
                    val uriPath = file.toProviderUri(mActivity!!)
                    val inputStream: InputStream? = try {
                        val data = uriPath.toString()
                        if (data.startsWith("content://")) {
                            contentResolver.openInputStream(uriPath)
                        } else {
                            FileInputStream(uriPath.path.toString())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    // use closes the stream after readBytes loads the whole file into memory. A
                    // null stream leaves contents null.
                    inputStream?.use { it.readBytes() }
                } catch (e: Exception) {
                    Log.logDebug(TAG, "inputStream for the Sign Request is null")
                    null
                }
                // The wildcard media type sends the bytes without a concrete content type. The
                // form part is named file and carries the file's own name.
                val requestBody = contents?.toRequestBody("*/*".toMediaTypeOrNull())


                val part =
                    requestBody?.let {
                        MultipartBody.Part.createFormData(
                            "file",
                            file.name,
                            it
                        )
                    }
                if (part != null) {
                    // If getSignSdk() returns null, nothing is uploaded and neither callback runs.
                    signSdkClient!!.getSignSdk()?.uploadDocument(part, null, object : ZSSDKResponseCallback<DomainUploadDocumentModel> {
                        override fun onFailure(error: ZSSDKFailureException) {
                            Log.logError(TAG, "Error ${error.errorCode} - ${error.getErrorMessage()}")
                            CoroutineScope(Dispatchers.Main).launch {
                                // The toast is posted through a Main coroutine, because the SDK
                                // callback thread is not assumed to be the main one.
                                Toast.makeText(mActivity!!, "Error: ${error.getErrorMessage()}", Toast.LENGTH_SHORT)
                                    .show()
                            }

                        }

                        override fun onResponse(data: DomainUploadDocumentModel?, message: String) {
                            // The uploaded document becomes a self-sign request, which opens the
                            // sign editor.
                            CoroutineScope(Dispatchers.IO).launch {
                                // Passes signRequestId as the user id, or the file name when
                                // signRequestId is null.
                                createSignRequestForDoc(data, signRequestId ?: file.name)
                            }
                        }

                        override fun onLoadingMessage(loadingMessage: String) {}
                    })
                } else {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(mActivity!!, getString(R.string.error_page_adding), Toast.LENGTH_SHORT)
                            .show()
                    }
                    Log.logDebug(TAG, "Request body for the Sign Request is null")
                }
            }
        } else {
            // A null or empty accountId opens the SDK's account creation page on this fragment's
            // child manager. Any ZSSDKCreateOrganizationDialogFragment attached there is given a
            // listener by onAttachFragment.
            signSdkClient!!.getSignSdk()?.launchCreateSignAccountPage(childFragmentManager)
        }
    }


    /**
     * Swaps the title label for the edit field. The field is preloaded with the current title and
     * fully selected, so typing replaces it. hideTitleEditor swaps them back. SHOW_IMPLICIT asks
     * for the keyboard without forcing it.
     */
    private fun startDocumentRename() {
        mBinding.documentNameEditText.setText(mBinding.documentName.text)
        mBinding.documentNameEditText.setSelection(
            0,
            mBinding.documentName.text?.length ?: 0
        )

        mBinding.documentName.visibility = View.GONE
        mBinding.documentNameEditText.visibility = View.VISIBLE
        mBinding.documentNameEditText.requestFocus()

        // Show keyboard
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(
            mBinding.documentNameEditText,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    /**
     * Points a one-time tooltip at the first ImageView child of the share action. If that layout
     * has no ImageView, nothing is shown and the flag stays unset, so a later call tries again.
     * The flag is written only when the tooltip is dismissed.
     */
    fun showShareTooltip() {
        // Ensure fragment is attached before showing tooltip
        if (!isAdded || context == null) {
            return
        }
        
        // Check if tooltip was already shown (prevent multiple appearances)
        if (appPref.isShareTooltipShown()) {
            return
        }
        
        // Initialize tooltip helper if needed
        if (tooltipHelper == null) {
            tooltipHelper = CameraTooltipHelper(requireContext())
        }
        
        val actionShareDoc = mBinding.actionShareDoc
        var logoIcon: View? = null
        
        // Find the icon ImageView inside the action layout
        for (i in 0 until actionShareDoc.childCount) {
            val child = actionShareDoc.getChildAt(i)
            if (child is ImageView) {
                logoIcon = child
                break
            }
        }
        
        if (logoIcon != null) {
            tooltipHelper?.show(
                logoIcon,
                getString(R.string.share_this_doc_anywhere),
                onDismiss = {
                    // Mark tooltip as seen when dismissed
                    appPref.setShareTooltipShown(true)
                }
            )
        }
    }

    /**
     * Runs the chosen page popup action. position is a 0-based index into the adapter's pages, not
     * the 1-based currentPage.
     */
    fun showPageMenu(position: Int, item: MenuItem?) {
        when (item?.itemId) {

            // Nothing is printed when the preview file is missing, but the low-rating score is
            // still recorded. The signed page image is used when it exists. With watermarking on,
            // the chosen image is passed through addWatermark with currentPage before printing.
            R.id.print_pdf -> {
                val page = documentImageAdapter.getPages()[position]
                if (FileUtils.fileExists(page.previewPath)) {
                    val filePath = if (isWatermarkEnabled) {
                        waterMarkGenerator.addWatermark(
                            if (FileUtils.fileExists(page.signedPageImgPath ?: "")) page.signedPageImgPath!! else page.previewPath,
                            currentPage
                        )
                    } else {
                        if (FileUtils.fileExists(page.signedPageImgPath ?: "")) page.signedPageImgPath!! else page.previewPath
                    }
                    PrinterUtils(mActivity!!, filePath)
                        .printPdf(document.documentName)
                }
                putLowRatingScore()
            }

            R.id.share_pdf -> {
                val page = documentImageAdapter.getPages()[position]

                val share = NewShareBottomSheet()
                val bundle = Bundle().apply {
                    // The page name is the document name plus a 1-based page suffix. For example,
                    // position 2 of a document named Invoice gives Invoice_page(3). A page without
                    // an id is sent as 0.
                    putString("PageName","${document.documentName}_page(${position + 1})".trimEnd())
                    putLong("PageId",
                      page._id ?: 0L
                    )
                    putBoolean("isPageShared", true)
                    putString("FILE_SIZE",
                      document.sizeOfFiles
                    )
                }

                share.arguments = bundle
                share.show(parentFragmentManager, "newShareBottomSheet")
            }

            R.id.menu_summary -> {
                // The summary sheet shows the tapped page.
                lastSelectedPositionForOCR = position
                // Runs the no-argument showPageMenu on IO after recording which position the
                // summary is for.
                CoroutineScope(Dispatchers.IO).launch { showPageMenu() }
            }

            R.id.delete_page, R.id.menu_remove_page -> {
                // Delete is wired to the negative button and Cancel to the positive one. Delete
                // goes to handleDeleteImageConfirm, which chooses the page by currentPage rather
                // than by position.
                val builder = AlertDialog.Builder(requireContext(), R.style.DocsDialogTheme)
                builder.setMessage(
                    resources.getString(R.string.alert_delete_page)
                )
                    .setCancelable(false)
                    .setNegativeButton(
                        resources.getString(R.string.delete)
                    ) { dialog, _ -> handleDeleteImageConfirm(dialog, this) }
                    .setPositiveButton(
                        resources.getString(R.string.Cancel)
                    ) { dialog, _ -> dialog.dismiss() }
                val alert = builder.create()
                alert.show()
                putLowRatingScore()

            }

            R.id.doc_send_doc -> {
                if (ZLoginHelper.isSignedIn(requireContext())) {
                    // Users who are not signed in get the login prompt instead.
                    performSignOperation()
                } else {
                    showLoginPrompt()
                }
            }
        }
    }
    /**
     * Create sign request for the uploaded document
     */
    private suspend fun createSignRequestForDoc(
        uploadModel: DomainUploadDocumentModel?,
        userId: String
    ) {
        // A null upload result ends the flow here.
        if (uploadModel == null) return
        // Stored so that result 9 can record it as the document's signed document id.
        signDocId = uploadModel.documentId
        withContext(Dispatchers.Main) {
            // showProgress with false dismisses the progress dialog, and the message id is not
            // used in that case.
            showProgress(false, R.string.progress_mark_for_sign)
        }

        val zsSDK = signSdkClient!!.sdk
        if (zsSDK != null) {
            val uploadDocList = listOf(uploadModel)
            // The self-sign request covers just this one uploaded document. The SDK's reply goes
            // to SignRequestCallback, which holds this fragment.
            zsSDK.createSelfSignRequest(uploadDocList, userId, SignRequestCallback(this@PageEditFragment))
        }
    }

    /**
     * Builds a PDF from the given image paths, named after the document's uniqueName plus _signed.
     * SignedDocumentPdfListener receives the result. Without a context, the method returns without
     * doing anything.
     */
    fun createSignedDocumentPdfFromPaths(list: ArrayList<String>) {
        val context = getContext() ?: return
        PdfGenerator(context).generatePDF(list, "${document.uniqueName}_signed", SignedDocumentPdfListener(this), true)
    }

    /**
     * 0-based and read straight from the pager, unlike the 1-based currentPage. It throws if
     * viewPager2 is not set yet.
     */
    val currentPagePosition: Int
        get() = viewPager2!!.currentItem

    /**
     * Restores the label from savedTitle, not from the edit field, so a typed title is shown only
     * once savedTitle has been updated. The keyboard is hidden using the edit field's window
     * token.
     */
    fun hideTitleEditor() {
        mBinding.documentNameEditText.clearFocus()
        mBinding.documentName.text = this.savedTitle
        mBinding.documentNameEditText.visibility = View.GONE
        mBinding.documentName.visibility = View.VISIBLE
        val manager =
         requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(mBinding.documentNameEditText.windowToken, 0)
    }

    /**
     * Flips isSelected on the page and stores it back at index id. An argument that is not a Page
     * is ignored. The adapter is not notified here.
     */
    fun toggleSelectedPage(id: Int, position: Any?) {
        if (position is Page) {
            val page: Page = position
            page.isSelected = !page.isSelected
            docImageList.removeAt(id)
            docImageList.add(id, position)
        }
    }

    /**
     * Routes a sync event by its model type. Page changes reload data on IO. Reminder events
     * refresh docReminder when they concern it. Tag events are forwarded to the tags sheet only
     * while it is visible.
     */
    fun onSyncUpdate(sync: Sync) {
        when (sync.syncModel) {
            "PAGE_IMAGE", "PAGE" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    runUpdateData()
                }
            }

            "REMINDER" -> {
                // With a reminder loaded, only an event for that reminder's id refreshes it.
                // Without one, an event whose parent is this document loads the reminder it names.
                if (docReminder != null) {
                    if (docReminder!!.reminderId == sync.modelId) CoroutineScope(Dispatchers.IO).launch {
                        updateReminder(sync.modelId)
                    }
                } else if (document._id == sync.parentId) {
                    CoroutineScope(Dispatchers.IO).launch {
                        updateReminder(sync.modelId)
                    }
                }
            }

            "TAG" -> {
                Log.logDebug("Sync", "TAG_TYPE : " + mTagsBottomSheet?.isVisible + " isPresent : " + mTagsBottomSheet?.isTagSelected(sync.modelId))
                if (mTagsBottomSheet != null && mTagsBottomSheet!!.isVisible) {
                    // A plain TAG event is forwarded only for a tag the sheet shows as selected.
                    // Association changes only need their parent to be this document.
                    if (mTagsBottomSheet?.isTagSelected(sync.modelId) == true) {
                        mTagsBottomSheet?.syncTags(sync)
                    }
                 }
            }

            "TAG_ASSOCIATE", "TAG_DEASSOCIATE" -> {
                if (sync.parentId == document._id) {
                    if (mTagsBottomSheet != null && mTagsBottomSheet!!.isVisible) {
                        mTagsBottomSheet?.syncTags(sync)
                    }
                }
            }
        }
    }

    /**
     * Reloads the reminder on the caller's dispatcher, then rebuilds the options menu on Main so
     * the menu reflects the new value.
     */
    private suspend fun updateReminder(reminderId: Long) {
        docReminder = reminderHelper.getReminderByFolder(reminderId)
        withContext(Dispatchers.Main) { mActivity?.invalidateOptionsMenu() }
    }

    fun requestReminderWithPermission(openForEdit: Boolean) {
        // On Android 13 and later, the reminder screen opens only from the notification-permission
        // check's callback. Older versions open it directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkForNotificationPermission(true) {
                openReminder(openForEdit)
            }
        } else {
            openReminder(openForEdit)
        }
    }

    fun updateDataForSync(syncModel: String) {
        // Ignored until onCreateView has created the adapter. Tag events refresh a visible tags
        // sheet, and every other event reloads data on IO.
        if (this::documentImageAdapter.isInitialized) {
            when (syncModel) {
                "TAG_ASSOCIATE", "TAG_DEASSOCIATE", "TAG" -> {
                    if (mTagsBottomSheet != null && mTagsBottomSheet!!.isVisible) {
                        mTagsBottomSheet?.refreshTags()
                    }
                }

                else -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        runUpdateData()
                    }
                }
            }
        }
    }

    /**
     * A stored document is flagged trashed, its modified date and local upload version get the
     * same timestamp, and DeleteDocumentRoutine runs on IO with 1002. An unsaved document only
     * finishes the activity with RESULT_OK.
     */
    fun deleteDocument() {
        if (mDocumentId != 0L) {
            document.trashed = true
            document.modifiedDate = Date()
            document.uploadDocLocalVer = document.modifiedDate
            CoroutineScope(Dispatchers.IO).launch {
                DeleteDocumentRoutine(this@PageEditFragment, 1002)()
            }
        } else {
            mActivity?.setResult(Activity.RESULT_OK)
            mActivity?.finish()
        }
    }

    /**
     * totalPage follows the new list size. A null position leaves the pager where it is.
     */
    fun updateUI(clickImgPosition: Int?) {
        Log.logDebug("DocScanSync", "updateUI : clickImgPosition : " + clickImgPosition)
        documentImageAdapter.setDocument(document.documentName, docImageList)
        totalPage = docImageList.size
        // Always posted to the main looper, whatever thread calls updateUI. The pager moves to the
        // clicked page 300 ms after the adapter receives the new list.
        Handler(Looper.getMainLooper()).postDelayed({
            clickImgPosition?.let { viewPager2?.setCurrentItem(it, false) }
        }, 300)
    }

    /**
     * dismissAllowingStateLoss does not throw after the host's state has been saved, as dismiss
     * would. Clearing the field lets showProgressDialog create a new dialog.
     */
    fun dismissProgressDialog() {
        mProgressDialog?.dismissAllowingStateLoss()
        mProgressDialog = null
    }

    /**
     * The summary entry is visible only to signed-in users who have the summary preference on. The
     * remove entry is tinted red in both its title and its icon. Clicks go to
     * PageMenuItemClickListener along with pageNumber.
     */
    override fun onPageMenuClicked(pageNumber: Int, bView: ImageView) {
        val wrapper: Context = requireContext()
        val popup = PopupMenu(wrapper, bView)
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.document_page_popup_menu, popup.menu)
        val menu = popup.menu
        val summaryMenuItem = menu.findItem(R.id.menu_summary)
        summaryMenuItem?.isVisible =
            ZLoginHelper.isSignedIn(requireContext()) && appPreferences.isDocumentSummary()
        val menuItem = menu.findItem(R.id.menu_remove_page)
        val spannableString = SpannableString(getString(R.string.remove_page_overflow))
        spannableString.setSpan(ForegroundColorSpan(Color.RED), 0, spannableString.length, 0)
        menuItem.title = spannableString
        menuItem.icon?.setTint(Color.RED)
        popup.setOnMenuItemClickListener(PageMenuItemClickListener(this@PageEditFragment, pageNumber))
        popup.setOnDismissListener(ModeDispatcher(20))
        popup.show()
    }

    /**
     * Runs the zip download on IO with a new SignDocumentDownloaderListener for each call.
     */
    fun downloadSignDocument(requestId: String, documentId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            downloadSignDocumentZip(this@PageEditFragment, requestId, documentId, SignDocumentDownloaderListener())
        }
    }

    /**
     * Only a NewDocumentEditActivity host opens the zoom view, given the tapped position and the
     * full page list. The previewPath argument is not used.
     */
    override fun onPreviewSelected(pos: Int, previewPath: String) {
        android.util.Log.d("PageEditFragment", "onPagerSingleTapClick called with pos: $pos")

        val newDocumentEditActivity = activity as? NewDocumentEditActivity
        newDocumentEditActivity?.showDocumentZoomFragment(pos, docImageList)
    }

    /** Shares the page image files through the system share sheet. */
    fun shareImages(paths: ArrayList<String>) {
        val uris = ArrayList<Uri>()
        for (path in paths) {
            // Each path becomes a FileProvider URI under the app's provider authority.
            // getUriForFile throws for a file outside the provider's configured paths.
            uris.add(FileProvider.getUriForFile(requireContext(), "com.zoho.android.documentscanner.provider", File(path)))
        }
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        intent.type = "image/*"
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        // The read grant lets the app that receives the share open the content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, document.documentName))
    }

    fun getSubscriptionManager(): SubscriptionManager {
        return SubscriptionManager.getInstance(mActivity!!)
    }
    /**
     * Asks sync to fetch a missing page image. The first request for a unique name creates a sync
     * record, retries it, or shows the alert. Later requests for the same name only show the
     * incomplete-image alert when an existing record has a positive status. Pages with an empty
     * unique name or no id are skipped.
     */
    override fun onPageImageTypeSelected(pos: Int, imageType: String) {
        val page = docImageList[pos]
        if (notAvailableImageList==null) {
            notAvailableImageList = ArrayList()
        }
        if (!notAvailableImageList!!.contains(page.unique_name)) {
            val pageNamePath = page.unique_name
            if(pageNamePath.isNotEmpty()) {
                notAvailableImageList!!.add(page.unique_name)
                val pageId = page._id
                pageId?.let {
                    val dbSyncRecord: Sync? =
                        runBlocking(Dispatchers.IO) {
                            findPageImageSync(pageId.toLong())
                        }
                    val isOriginal = imageType == "ORIGINAL"
                    // With no record, one is created for the page id and the requested image type.
                    // A negative status sends the record to savePageNotExistsSync on IO. Any other
                    // status shows the alert, unless it was already shown.
                    if (dbSyncRecord == null) {
                        DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                            pageId.toLong(), 1009, imageType, false, false, 45
                        )
                    } else if (dbSyncRecord.status < 0) {
                        CoroutineScope(Dispatchers.IO).launch {
                            savePageNotExistsSync(dbSyncRecord)
                        }
                    } else {
                        dismissProgressDialog()
                        if (!isIncompleteImageAlertShown) {
                            showIncompleteImageAlert()
                        }
                    }
                    // A sync pass is queued only when the observer reports NONE as the pending
                    // status.
                    if (DocScanApplication.getDocScanApplication().syncStatusObserver.getSyncStatus()
                            .value == PendingSyncStatus.NONE
                    ) {
                        DocScanApplication.syncHandler?.queueSyncWithDefaults(true)
                    }
                }
            }
        } else {
            val dbSyncRecord: Sync? =
                runBlocking(Dispatchers.IO) {
                    findPageImageSyncForPage(page)
                }
            if (dbSyncRecord != null && dbSyncRecord.status > 0) {
                dismissProgressDialog()
                if (!isIncompleteImageAlertShown) {
                    showIncompleteImageAlert()
                }
            }
        }
    }

    override fun onItemLongClick(pos: Int) {
        // A long press both starts selection mode and toggles the pressed page.
        isInSelectionMode = true
        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_GRID.PAGE_LONG_PRESS_SELECT)
        val page = docImageList[pos]
        toggleSelectedPage(pos, page)
    }

    /**
     * Defaults to true when the subscription has no watermark feature, so only a feature that
     * exists and is disabled turns watermarks off.
     */
    val isWatermarkEnabled: Boolean
        get() = SubscriptionManager.getInstance(mActivity!!).getWatermarkFeature()?.featureEnabled
            ?: true
    /**
     * Turns the pages' preview paths, not their signed images, into a PDF named after the
     * document. PrintPdfListener then prints it.
     */
    fun launchPrintPdf(arrImages: ArrayList<Page>) {
        pdfGenerator.generatePDF(
            ArrayList(arrImages.map { it.previewPath }),
            document.documentName,
            PrintPdfListener(),
            false
        )
    }
    fun performSignOperation() {
        // Already-signed documents go to the dialog first; its re-sign button comes back through
        // handlePageAction, so the limit check applies to every sign request.
        if(document.isSigned){
            SignDocumentDialog.showSignDialog(requireContext(), docImageList, PageEditProvider(0, this))
            return
        }
        handlePageAction()
    }

    // Also the re-sign button of the signed-document dialog (PageEditProvider 0).
    fun handlePageAction() {
        // The cap compares the signed-document count stored in appPreferences with 10. Result 9
        // adds one for each document signed. At 10 or more, this dialog is shown and signing does
        // not start.
        if (appPreferences.getSignedDocumentsCount() >= 10) {
            val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(requireContext(), R.style.ZDS_AlertDialog)
            alertDialogBuilder.setMessage("You have reached the maximum limit of signatures for this month. Please wait for the next renewal to sign more documents")
                .setCancelable(false)
                .setPositiveButton(
                    resources.getString(R.string.txt_ok)
                ) { dialog, _ -> dialog.dismiss() }
            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
            return
        }
        // The companion signDocument generates the PDF. It runs on IO so file checks and PDF work
        // stay off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            signDocument(this@PageEditFragment)
        }
    }

    fun enableCalculateSize() {
        isCalculateSize = true
    }

    /**
     * Stores the lock state through SetDocFolderLockDbCoroutine on IO. It is called with true
     * after a new passcode is set or when locking with an existing passcode, and with false after
     * unlock is confirmed.
     */
    fun setDocFolderLockDb(isPinLocked: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            SetDocFolderLockDbCoroutine(this@PageEditFragment, isPinLocked).invoke()
        }
    }

    fun setDocumentDeletedItemId(documentDeletedItemId: Long?) {
        this.documentDeletedItemId = documentDeletedItemId
    }
    fun markDocumentModified() {
        isDocumentModified = true
    }

    fun setLastSelectedPositionForOCR(lastSelectedPositionForOCR: Int) {
        this.lastSelectedPositionForOCR = lastSelectedPositionForOCR
    }

    fun markPageModified() {
        pageModified = true
    }
    fun markReminderChanged() {
        isReminderChanges = true
    }
    /**
     * Dispatches results by request code. Only 402, the set-password code and the remove-lock code
     * require RESULT_OK. The other branches act on their data whatever the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Edited pages come back with their OCR and version changes
            14 -> {
                // Rebuilds docImageList from the unSavedList extra. For each returned page, the
                // page in arrPages with the same unique_name takes its OCR text, OCR flags,
                // modified date and local upload version.
                docImageList.clear()
                docLanguageCode = data?.getIntExtra("document_language_code", 0) ?: 0
                val listObjects = data?.extras?.getSerializable("unSavedList")
                if (listObjects is ArrayList<*>) {
                    val values = listObjects
                    if (!values.isEmpty()) {
                        for (value in values) {
                            docImageList.add((value as Page))
                            var index = 0
                            for (page in arrPages) {
                                if (page.unique_name.equals(value.unique_name)) {
                                    page.textOcr = value.textOcr
                                    page.isOcrProcessed = value.isOcrProcessed
                                    page.isOcrEdited = value.isOcrEdited
                                    page.modifiedDate = value.modifiedDate
                                    page.uploadPageLocalVer = value.uploadPageLocalVer
                                }
                                index++
                            }
                        }
                    }
                }
                documentImageAdapter.notifyDataSetChanged()
            }

            // Reorder result. Both lists are emptied, and ActivityResultReloadDocument reloads
            // them on IO.
            5 -> {
                docImageList.clear()
                arrPages = emptyList()
                CoroutineScope(Dispatchers.IO).launch {
                    ActivityResultReloadDocument(this@PageEditFragment)()
                }
            }

            // Sign result. The document is marked signed only for DOCUMENT_SIGNED with both
            // signRequestId and signDocId known. Every other case only logs.
            9 -> {
                if (data != null) {
                    val signResponseData = data.getResultData()
                    signResponseData?.let { result ->
                        if (result.resultCode==DocScannerConstants.DOCUMENT_SIGNED) {
                            if (signRequestId != null) {
                                if (signDocId != null) {
                                    document.signedRequestId = signRequestId
                                    document.signedDocumentId = signDocId
                                    document.isSigned = true
                                    document.modifiedDate = Date()
                                    document.uploadDocLocalVer = document.modifiedDate
                                    // Sets the sign icon's tint to color_normal.
                                    mBinding.eSignIcon?.imageTintList = ColorStateList.valueOf(
                                        requireContext().getColor(
                                            R.color.color_normal
                                        )
                                    )
                                    // runBlocking makes the save finish before the integration
                                    // sync record is created, the count is raised and the download
                                    // starts.
                                    runBlocking(Dispatchers.IO) {
                                        ActivityResultSaveDocument(this@PageEditFragment)()
                                    }
                                    DocScanApplication.syncHandler?.createOrUpdateSyncRecord("INTEGRATION", document._id, 1000)

                                    appPreferences.setSignedDocumentsCount(appPreferences.getSignedDocumentsCount() + 1)
                                    // Download the Signed Document
                                    Log.logDebug(TAG, "Downloading Sign Document started")
                                    val message = resources.getString(R.string.signedDocumentDownloading)
                                    // The progress dialog shown here stays up while
                                    // downloadSignDocument fetches the signed copy.
                                    showProgressDialog(message)
                                    downloadSignDocument(document.signedRequestId!!, document.signedDocumentId!!)
                                } else {
                                    Log.logDebug(TAG, "Sign Document ID is null")
                                }
                            } else {
                                Log.logDebug(TAG, "Sign Request ID is null")
                            }

                        }
                    }
                }
            }
            DocScannerConstants.REQUEST_CODE_OCR_QUERY_PAGE_POSITION -> {
                // The extra is 1-based. For example, clickImgPosition 3 sets currentPage to 3 and
                // the pager item to 2. Without extras, the pager goes to the first page.
                var imgPosition = 1
                if (data != null && data.extras != null) {
                    imgPosition = data.extras!!.getInt("clickImgPosition")
                }
                currentPage = imgPosition
                viewPager2?.currentItem = imgPosition - 1
            }

            // 402 is the code the markup editor is started with in onClick. Pages reload only on
            // RESULT_OK.
            402 -> {
                if (resultCode == Activity.RESULT_OK) {
                    CoroutineScope(Dispatchers.IO).launch {
                        ActivityResultLoadPages(this@PageEditFragment)()
                    }
                }
            }

            15 -> {
                // Any extras mark the document and its reminder as changed. An existing reminder
                // takes selectedDate in memory. Without a reminder, a positive reminderId extra
                // loads one through ActivityResultSetReminder.
                if (data?.extras != null) {
                    val selectedDate = data.extras?.get("selectedDate")
                    isDocumentModified = true
                    isReminderChanges = true
                    if (docReminder != null) {
                        if (selectedDate != null) {
                            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_REMINDER.UPDATE_REMINDER)
                            docReminder?.reminder_time = (selectedDate as Date)
                        }
                        mActivity?.invalidateOptionsMenu()
                        Toast.makeText(mActivity, getString(R.string.saving_reminder), Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        val docReminderId = data.extras?.getLong("reminderId", 0L)
                        if (docReminderId != null && docReminderId > 0) {
                            CoroutineScope(Dispatchers.IO).launch {
                                ActivityResultSetReminder(this@PageEditFragment, docReminderId)()
                            }
                        }
                    }
                }
            }

            DocScannerConstants.REQUEST_CODE_SET_NEW_PASSWORD -> {
                if (resultCode == Activity.RESULT_OK) {
                    setDocFolderLockDb(true)
                }
            }

            DocScannerConstants.REQUEST_CODE_REMOVE_LOCK -> {
                if (resultCode == Activity.RESULT_OK) {
                    setDocFolderLockDb(false)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttachFragment(childFragment: Fragment) {
        // Any ZSSDKCreateOrganizationDialogFragment attached to this fragment's child manager is
        // given an AttachFragmentOrganizationListener bound to this fragment.
        if (childFragment is ZSSDKCreateOrganizationDialogFragment) {
            childFragment.setListener(AttachFragmentOrganizationListener(this))
        }
        super.onAttachFragment(childFragment)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.action_add_new_doc -> {
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_ADD.PAGE_ADD)
                // Server storage is full: offer an upgrade instead of adding a page
                if(storageViewModel.isStorageLimitReached.value!!) {
                    val builder = AlertDialog.Builder(
                        requireContext(),
                        R.style.AlertDialogTheme
                    )
                    builder.setMessage(resources.getString(R.string.server_out_of_storage_message_live_photo))
                        .setCancelable(false)
                        .setPositiveButton(
                            resources.getString(R.string.upgrade_now),
                            PageEditDialogClickListener(0, this)
                        )
                        .setNegativeButton(
                            resources.getString(R.string.cancel),
                            CancelDialogClickListener(0)
                        )
                    val alert = builder.create()
                    alert.show()
                    return
                }
                // If we have more pages than permissible - show toast
                if (totalNumOfImagesPerDoc >= 0 && docImageList.size >= totalNumOfImagesPerDoc) {
                    Toast.makeText(
                        requireContext(),
                        resources.getString(
                            R.string.msg_max_page_crossed,
                            totalNumOfImagesPerDoc.toString()
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // For a signed document, the warning asks the user to clear the signature
                    // first. The add stops here either way, so after clearing, the user must tap
                    // add again.
                    if(document.isSigned){
                        showSignedDocumentWarning()
                        return
                    }
                    // The camera is told whether this document is still being saved as new or
                    // existing-new. isNewDocumentSavingProgress is always sent as false.
                    val isExistingNewDocumentSavingInProgress =
                        (isNewDocument || isExistingNewDocument)
                    val intent = Intent(mActivity, CameraViewActivity::class.java)
                    intent.putExtra("DocumentID", mDocumentId)
                    intent.putExtra("FolderID", mFolderId)
                    intent.putExtra("page_orientation", document.documentResizeOrientation)
                    intent.putExtra("page_size", document.documentResizePaperSize)
                    intent.putExtra("isCalledFromFolder", docEditActivity.isCalledFromFolder())
                    intent.putExtra("isCalledFromWidget", docEditActivity.isFromWidget())
                    intent.putExtra("isNewDocumentSavingProgress", false)
                    intent.putExtra(
                        "isExistingNewDocumentSavingProgress",
                        isExistingNewDocumentSavingInProgress
                    )
                    intent.putExtra("PreviewImageListSize", docImageList.size)
                    intent.putExtra("AddNewPageToExisting", true)
                    startActivity(intent)
                }
            }

            R.id.action_edit -> {
                // Markup needs every page to have an originalPath. Any page still without one
                // stops here with a processing toast, before the signed check.
                for (page in docImageList) {
                    if (page.originalPath.isEmpty()) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.pages_still_processing),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                }
                if(document.isSigned){
                    showSignedDocumentWarning()
                    return
                }
                // Check if we have valid pages before attempting to open markup view
                if (documentImageAdapter.itemCount == 0 || currentPagePosition >= documentImageAdapter.itemCount) {
                    Log.logError("PageEditFragment","Cannot open markup view - no pages loaded")
                    return
                }
                
                val currentPage = documentImageAdapter.getPage(currentPagePosition)
                if (currentPage == null) {
                    Log.logError("PageEditFragment","Cannot open markup view - current page is null")
                    return
                }
                
                // A missing preview file returns without any message to the user.
                if (!FileUtils.fileExists(currentPage.previewPath)) return
                val intent = Intent(mActivity, EditFromPreviewActivity::class.java)
                intent.putExtra("selectedPagePosition", currentPagePosition)
                intent.putExtra("DocumentID", document._id)
                // 402 brings the result back to onActivityResult, which reloads the pages on
                // RESULT_OK.
                startActivityForResult(intent, 402)
                mActivity?.overridePendingTransition(
                    R.anim.anim_slide_left_enter,
                    R.anim.anim_slide_left_exit
                )
            }

            R.id.actionESign -> {
                // Requires sign-in and then the sign feature. A missing feature counts as disabled
                // and opens the subscription screen.
                if (ZLoginHelper.isSignedIn(requireContext())) {
                    if (getSubscriptionManager().getSignDocumentsFeature()?.featureEnabled == true) {
                        Analytics.trackEvent(ZAEvents.E_SIGN.DOCUMENT_SIGN)
                        performSignOperation()
                        return
                    } else {
                        openSubscriptionActivity(1, "action_sign")
                        return
                    }

                } else {
                    showLoginPrompt()
                    return
                }
            }

            R.id.actionOcr -> {
                // OCR opens as a tab in the host activity. A host of another type does nothing.
                if(ZLoginHelper.isSignedIn(requireContext())){
                    val docActivity = activity as? NewDocumentEditActivity
                    docActivity?.showOcrTab()
                }
                else{
                    showLoginPrompt()
                }
            }
            R.id.action_share_doc -> {
                // Opening share also cancels the pending tooltip, dismisses a visible one and
                // marks the bottom tooltips as shown.
                bottomOptionsTooltipRunnable?.let { tooltipHandler.removeCallbacks(it) }
                bottomOptionsTooltipRunnable = null
                if (tooltipHelper?.isShowing() == true) {
                    tooltipHelper?.dismiss(true)
                }
                appPref.markPageEditBottomTooltipsShown()

                val newShareBottomSheet = NewShareBottomSheet()
                val bundle = Bundle()
                bundle.putString("DocumentName", document.documentName)
                bundle.putLong("DocumentID", document._id)
                bundle.putBoolean("isPageShared", false)
                bundle.putString("FILE_SIZE", document.sizeOfFiles)
                newShareBottomSheet.arguments = bundle
                newShareBottomSheet.show(parentFragmentManager, "newShareBottomSheet")
            }

            R.id.close_btn -> {
                mActivity?.onBackPressed()
            }

            // Adjusts the overflow menu before showing it. Delete page is visible only with more
            // than one page, two more entries appear on tablets, the lock entry's title follows
            // document.locked, the reminder entry shows its time, and the red local-copy entry's
            // text follows isLocalCopyCleared.
            R.id.documentMenu -> {
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.MORE_ACTION)
                val popup = PopupMenu(requireContext(), view)
                val documentOptionsPopUpMenu = popup.menuInflater
                val  menu = popup.menu
                documentOptionsPopUpMenu.inflate(R.menu.preview_page_overflow_menu, menu)
                val deletePageMenuId = menu.findItem(R.id.deletePageMenuId)
                deletePageMenuId?.setVisible(docImageList.size > 1)
                if (DisplayUtils.isTablet(requireContext())) {
                    menu.findItem(R.id.new_layout_re_crop_doc_signature).setVisible(true)
                    menu.findItem(R.id.insertPageMenuID).setVisible(true)
                }
                val protectFileMenu = menu.findItem(R.id.protectFileMenu)
                if (document.locked) protectFileMenu.setTitle(getString(R.string.unprotect_file)) else protectFileMenu.setTitle(
                    getString(R.string.protect_file)
                )
                val setReminderOption = menu.findItem(R.id.setReminderMenuID)
                val scheduledTime: String = if (docReminder != null) {
                    val date = docReminder!!.reminder_time!!
                    // Day-month-year with 12-hour time and an AM/PM marker, formatted in the
                    // device locale.
                    val pattern = "dd-MMM-yyyy hh:mm a"
                    val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
                    simpleDateFormat.format(date)
                } else {
                    getString(R.string.no_reminder_added)
                }
                setReminderOption.title = scheduledTime
                val clearLocalName = menu.findItem(R.id.clearLocalCopyId)
                var spannableString: SpannableString
                if (appPref.isLocalCopyCleared) {
                    spannableString = SpannableString(getString(R.string.make_available_offline))
                } else {
                    spannableString = SpannableString(getString(R.string.remove_local_copies))
                }
                spannableString.setSpan(
                    ForegroundColorSpan(Color.RED),
                    0,
                    spannableString.length,
                    0
                )
                clearLocalName.setTitle(spannableString)
                clearLocalName.icon?.setTint(Color.RED)
                popup.setOnMenuItemClickListener(FragmentMenuCallback(this, 0))
                popup.setOnDismissListener(ModeDispatcher(20))
                popup.show()
                return
            }
            R.id.type -> {

                // Uses currentPage - 1, so currentPage must be between 1 and the page count.
                val prevOcrPageType =
                    documentImageAdapter.getPages()[currentPage - 1].ocrPageType

                // items and ocr_value must stay in the same order. handleOcrTypeSelection maps the
                // chosen index to a type in the same order, for example index 2 to handwriting.
                val items = arrayOf(
                    getString(R.string.document),
                    getString(R.string.table),
                    getString(R.string.hand_written),
                    getString(R.string.receipt),
                    getString(R.string.business_card),
                    getString(R.string.form),
                    getString(R.string.id_card),
                    getString(R.string.others)
                )

                val ocr_value = arrayOf(
                    "document",
                    "table",
                    "handwriting",
                    "receipt",
                    "business_card",
                    "form",
                    "id_card",
                    "other"
                )

                // indexOf returns -1 for an unknown or null type, which shows no item checked.
                // ActionClickListener receives that value to compare against the user's choice.
                var checkedItem = ocr_value.indexOf(prevOcrPageType)

                val mBuilder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                mBuilder.setTitle(getString(R.string.text_recognition_type))
                mBuilder.setSingleChoiceItems(
                    items,
                    checkedItem,
                    ActionClickListener(checkedItem, this)
                )

                mBuilder.setNegativeButton(android.R.string.cancel, null)

                val mDialog = mBuilder.create()
                mDialog.show()

            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps entries from being duplicated when the menu is created again.
        menu.clear()
        inflater.inflate(R.menu.page_edit_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Creates the binding and empty state, attaches the pager adapter over docImageList and reads
     * the arguments. It then starts the document and folder loads, which report back on Main
     * later.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentPageEditBinding.inflate(inflater)
        docImageList = ArrayList()
        tagList = ArrayList()
        document = Document()
        arrPages = ArrayList()

        // service_limit is copied only when the feature exists. Otherwise the -1 default leaves
        // adding pages unlimited.
        if (getSubscriptionManager().pagesPerDocFeature != null) {
            totalNumOfImagesPerDoc =
                (getSubscriptionManager().pagesPerDocFeature?.service_limit)!!
        }

        viewPager2 = mBinding.documentPager

        documentImageAdapter = DocImagePagerAdapter(mActivity, docImageList, this)
        viewPager2?.setAdapter(documentImageAdapter)
        // With offscreenPageLimit 3, up to three pages on each side of the current one stay laid
        // out. The pager's first child is its internal RecyclerView, and turning clipping off lets
        // neighbouring pages draw outside its padding.
        viewPager2?.offscreenPageLimit = 3
        val recyclerView: RecyclerView = viewPager2?.getChildAt(0) as RecyclerView
        recyclerView.clipToPadding = false
        recyclerView.clipChildren = false
        recyclerView.overScrollMode = View.OVER_SCROLL_ALWAYS

        signSdkClient = DocScanApplication.getDocScanApplication().signSDK
        if (signSdkClient == null) {
            signSdkClient = SignSDKClient(requireContext().applicationContext)
        }

        val columnCount: Int = DisplayUtils.getDocPreviewColumnCount(mActivity!!)
        grid = GridLayoutManager(mActivity, columnCount)


        arguments?.let {
            mDocumentId = requireArguments().getLong("DocumentID", 0L)
            mFolderId = requireArguments().getLong("FolderID", 0L)
            isFromMerge = requireArguments().getBoolean("isFromDocumentMerge")
            // Passed pages replace the list in order. Every element must be a Page, or the cast
            // throws.
            if (arguments?.getSerializable("DocumentImagePathList") != null) {
                if (docImageList.size > 0) {
                    docImageList.clear()
                }
                for (`object` in arguments?.getSerializable("DocumentImagePathList") as ArrayList<*>) {
                    docImageList.add(`object` as Page)
                }
            }

            // getInt returns 0 when the key is absent, so by default the pager is asked for the
            // first page.
            val clickImgPosition = arguments?.getInt("clickImgPosition")

            if (mDocumentId != 0L) {
                val documentId: Long = mDocumentId
                val position: Int = clickImgPosition ?: -1
                CoroutineScope(Dispatchers.IO).launch {
                    // Loads the stored document off the main thread, then shows the clicked page
                    val loadedDocument = documentHelper.getDocumentById(documentId)
                    withContext(Dispatchers.Main) {
                        // If no document is found, the empty Document stays in place, but updateUI
                        // still runs with the position.
                        if (loadedDocument != null) {
                            document = loadedDocument
                        }
                        updateUI(position)
                    }
                }
            } else {
                updateUI(clickImgPosition ?: -1)
            }
            if (mFolderId != 0L) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Looks up the name of the folder the document belongs to
                    loadFolderName()
                }
            }
        }

        // Thumbnail size is the display width minus percentage percent of one column's share,
        // divided by the column count. For example, width 1080, 3 columns and 20 gives 1080 -
        // 1080/3*20/100 = 1080 - 72 = 1008, and 1008/3 = 336.
        val screenWidth = DisplayUtils.getDisplayWidth(mActivity!!)
        val percentage =
            DocScanApplication.getContext().resources.getInteger(R.integer.thumbnail_percentage)
        val previewWidth = screenWidth - DisplayUtils.getDisplayWidth(
            mActivity!!
        ) / DisplayUtils.getColumnCount(mActivity!!) * percentage / 100
        val thumbWidth = previewWidth / DisplayUtils.getColumnCount(mActivity!!)
        thumbWidthandHeight = thumbWidth
        setHasOptionsMenu(true)
        return mBinding.root
    }


    /**
     * When the fragment is shown again for a handwriting document, the pager jumps to the 0-based
     * TranslatePagePosition argument, and currentPage is set one higher.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            if (docEditActivity.isHwDoc) {
                val pdfPos = requireArguments().getInt("TranslatePagePosition", 0)
                currentPage = pdfPos + 1
                viewPager2?.setCurrentItem(pdfPos)
            }
        }
        super.onHiddenChanged(hidden)
    }



    /**
     * Cancels the pending tooltip and dismisses an open one before the view is destroyed, so
     * neither runs against a destroyed view.
     */
    override fun onDestroyView() {
        if (bottomOptionsTooltipRunnable != null) {
            tooltipHandler.removeCallbacks(bottomOptionsTooltipRunnable!!)
        }
        bottomOptionsTooltipRunnable = null
        if (tooltipHelper != null) {
            tooltipHelper?.dismiss(true)
        }
        tooltipHelper = null
        super.onDestroyView()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        toolBar_title?.clearFocus()
        return super.onOptionsItemSelected(item)
    }

    /**
     * When the title field still has focus after resume, the keyboard is requested again 50 ms
     * later.
     */
    override fun onResume() {
        super.onResume()
        if (toolBar_title != null && toolBar_title!!.isFocused) {
            Handler().postDelayed({
                // Brings the keyboard back for the focused title field
                val inputMethodManager =
                    mActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager?.showSoftInput(toolBar_title, InputMethodManager.SHOW_IMPLICIT)
            }, 50)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the opening flags from the arguments. Only the document-id load and the listeners
        // below run without arguments.
        if (arguments != null) {
            isTable = arguments?.getBoolean("only_table", false) ?: false
            isFromCamera = requireArguments().getBoolean("IsFromCamera", false)
            isFromShortcut = requireArguments().getBoolean("isFromShortcut",false)
            isExistingPageSave = requireArguments().getBoolean("IsExistingPageSave", false)
            isNewDocument = requireArguments().getBoolean("isNewDocumentSavingProgress", false)
            isExistingNewDocument = requireArguments().getBoolean("isExistingNewDocumentSavingProgress", false)
            openInMarkupMode = requireArguments().getBoolean("OpenInMarkupMode", false)
            shouldReturnToCamera = openInMarkupMode && isFromCamera
            // Pages saved into a document mark it modified. isPageJointed is set only when the
            // document is neither new nor existing-new.
            if (isExistingPageSave) {
                isDocumentModified = true
                pageModified = true
                if (!isNewDocument && !isExistingNewDocument) isPageJointed = true

            }
            ocrPaidPopup = requireArguments().getBoolean("ocrPaidPopup", false)
            if (ocrPaidPopup) {
                // Both strings are required when ocrPaidPopup is set, because !! throws when one
                // is missing.
                pageLanguage = requireArguments().getString("PageLanguage")!!
                ocrPageText = requireArguments().getString("ocrPageText")!!
            }
        }
        toolBar = docEditActivity.getToolbar()
        mBinding.root.background = ColorUtils.getThemeBackgroundDrawable(requireContext())
        viewPager2?.registerOnPageChangeCallback(PageEditFragmentPageChangeListener(this))

        // loadDocument runs on IO while the rest of this method continues.
        CoroutineScope(Dispatchers.IO).launch {
            loadDocument(mDocumentId, null, null)
        }

        // The translate prompt is offered only to non-premium users who were opened with the paid
        // OCR popup and have both strings present.
        if (!preferences.isPremiumUser() && ocrPaidPopup && pageLanguage.isNotEmpty() && ocrPageText.isNotEmpty()) {
            getTranslatioLanguage()
        }

        mBinding.closeBtn.setOnClickListener(this)
        mBinding.documentMenu.setOnClickListener(this)
        mBinding.type.setOnClickListener(this)

        mBinding.actionShareDoc.setOnClickListener(this)
        mBinding.actionOcr.setOnClickListener(this)
        mBinding.actionEdit.setOnClickListener(this)
        mBinding.actionESign.setOnClickListener(this)
        mBinding.actionAddNewDoc.setOnClickListener(this)
        // The host activity's current document id, not mDocumentId, chooses the title path. 0
        // resolves the name template. Any other id reads the document synchronously on the main
        // thread through runBlocking.
        val documentId = (activity as NewDocumentEditActivity).getCurrentDocumentId()
        if (documentId == 0L) {
            //Set initial document name with template
            mBinding.documentName.text =
                nameTemplateModel.resolvePlaceholders(LocalPrefs(requireContext()).getNameTemplate()!!)
            mBinding.documentNameEditText.setText(title)
            savedTitle = title
        } else {
            document = runBlocking(Dispatchers.IO) {
                documentHelper.getDocumentById(documentId)!!
            }
            // A signed document whose PDF is not on disk starts downloading it again.
            if (document.isSigned) {
                mBinding.eSignIcon?.imageTintList =
                    ColorStateList.valueOf(requireContext().getColor(R.color.color_80))
                val pdfPath = document.signedDocPdfPath
                val isPdfPresentLocally = (pdfPath != null && File(pdfPath).exists())
                if (!isPdfPresentLocally) downloadSignDocument(
                    document.signedRequestId!!,
                    document.signedDocumentId!!
                )
            }
            mBinding.documentNameEditText.setText(document.documentName)

            mBinding.documentName.text = document.documentName
            savedTitle = document.documentName
        }

        mBinding.documentName.setOnClickListener { startDocumentRename() }

        // Typed input passes through SetToolbarNameFilter with the file-name character limit.
        mBinding.documentNameEditText.filters =
            arrayOf(SetToolbarNameFilter(FileUtils.fileNameCharLimit, this@PageEditFragment))

        mBinding.documentNameEditText.setOnImeBack(SetToolbarImeBackListener(this@PageEditFragment))

        // Done or Enter in the field is handled by onTitleEditorAction with the host's document
        // id.
        mBinding.documentNameEditText.setOnEditorActionListener { _, actionId, event ->
            onTitleEditorAction(this, documentId, actionId, event)
        }

        // The bottom-options tooltip is scheduled 3 seconds ahead, only while the preference says
        // it is unseen and the options bar is visible. Any earlier pending task is removed first,
        // so only one is ever queued.
        if (isAdded && context != null) {
            if (!appPref.isPageEditBottomTooltipsShown()) {
                if (mBinding.previewPageMainBottomOptions.visibility == View.VISIBLE) {
                    bottomOptionsTooltipRunnable?.let {
                        tooltipHandler.removeCallbacks(it)
                    }
                    bottomOptionsTooltipRunnable = PageEditDownloadRunnable(1,this)
                    tooltipHandler.postDelayed(bottomOptionsTooltipRunnable!!, 3000)
                }
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }


    fun setReorderedChangedItem(reorderedChangedItem: String?) {
        this.reorderedChangedItem = reorderedChangedItem
    }

    fun setSavedTitle(title: String?) {
        this.savedTitle = title
    }

    /**
     * Takes the concrete host activity and stores it as the TabFragmentListener.
     */
    fun setTabFragmentListener(tabFragmentListener: NewDocumentEditActivity) {
        this.tabFragmentListener = tabFragmentListener
    }


    /**
     * Done goes to PageEditDialogClickListener(8) and Cancel to CancelDialogClickListener(9). The
     * dialog cannot be cancelled with back or an outside touch.
     */
    fun showExitDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
        builder.setMessage(resources.getString(R.string.ocr_editor_alert))
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.action_done_caps), PageEditDialogClickListener(8,this))
            .setNegativeButton(resources.getString(R.string.popup_button_cancel), CancelDialogClickListener(9))
        val exitAlert = builder.create()
        exitAlert.show()
    }

    fun showIncompleteImageAlert() {
        // The flag is set before the dialog is built, so callers that check it show the alert only
        // once.
        isIncompleteImageAlertShown = true
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
        builder.setMessage("The required image is not synced across the device or may not be available. Please do contact the support for further assistance...")
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.popup_button_ok), CancelDialogClickListener(7))
        val exitAlert = builder.create()
        exitAlert.show()
    }

    /**
     * The positive button goes to PageEditDialogClickListener(1), and the negative one to
     * CancelDialogClickListener(2).
     */
    fun showDiscardDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
        builder.setMessage(requireContext().getString(R.string.popup_button_cancel_page_edit))
            .setCancelable(false)
            .setPositiveButton(
                R.string.popup_button_cancel_page_edit_positive,
                PageEditDialogClickListener(1,this)
            )
            .setNegativeButton(R.string.action_cancel, CancelDialogClickListener(2))
        val discardAlert = builder.create()
        discardAlert.show()
    }


    override fun onItemClick(position: Int) {
        val event = ZAEvents.DOCUMENT_PREVIEW_GRID.PAGE_SELECT_ACTION
        Analytics.trackEvent(event)
        // In selection mode a tap toggles the page's selection. Otherwise it opens the page in
        // the pager.
        if (isInSelectionMode) {
            val page = docImageList[position]
            toggleSelectedPage(position, page)
        } else {
            viewPager2?.setCurrentItem(position, true)
        }
    }

    /**
     * Creates a dialog only while the fragment is added and no tracked dialog is currently added.
     * Otherwise the call is ignored and the existing dialog keeps its message.
     */
    fun showProgressDialog(message: String) {
        if (isAdded && (mProgressDialog == null || !mProgressDialog!!.isAdded)) {
            val dialogFragment = ProgressDialogFragment()
            val arguments = Bundle()
            arguments.putString("arg_message", message)
            dialogFragment.arguments = arguments
            mProgressDialog = dialogFragment
            mProgressDialog!!.show(parentFragmentManager, "progress_dialog")
        }
    }

    fun showProgress(show: Boolean, messageId: Int) {
        if (show) showProgressDialog(getString(messageId)) else dismissProgressDialog()
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Yes clears the signature through clearSignedDocument, and No only cancels. Callers return
     * right after showing this, so the blocked action must be started again once the signature is
     * cleared.
     */
    fun showSignedDocumentWarning() {
        AlertDialog.Builder(requireContext(), R.style.ZDS_AlertDialog)
            .setMessage(R.string.document_signed_alert_message)
            .setCancelable(false)
            .setPositiveButton(R.string.yes) { dialog, _ -> clearSignedDocument(dialog, this) }
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.cancel() }
            .show()
    }

    /**
     * The login result goes to LoginAlertListener together with this dialog and fragment.
     */
    fun showLoginPrompt() {
        AlertDialog.Builder(requireContext(), R.style.ZDS_AlertDialog)
            .setMessage(R.string.login_warn)
            .setPositiveButton(R.string.login) { dialog, _ ->
                ZLoginHelper.login(requireActivity(), LoginAlertListener(dialog, this))
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Passes the page's originalPath and previewPath to storageUtils.copyFile, then posts
     * PageRemoveRunnable for the position 300 ms later on the main thread.
     */
    override fun onPreviewDisplayed(position: Int) {
        val page = docImageList[position] as Page
        storageUtils.copyFile(page.originalPath, page.previewPath)
        Handler(Looper.getMainLooper()).postDelayed(
            PageRemoveRunnable(
                this@PageEditFragment,
                position,
                0
            ),
            300L
        )
    }


    /**
     * Starts the sign SDK part of the flow. It picks the SDK theme from the app theme, then
     * fetches the current user under the stored org id. On success, the user and file details go
     * to fetchUserSettings on IO.
     */
    suspend fun signDocument(pdfFileContent: String?, assetData: Void?, pdfUri: Uri?, documentName: String?) {
        withContext(Dispatchers.Main) {
        }
        signUserLicenseType = null
        Log.logDebug(TAG, "Get AccessToken")
        // A theme color of #000000 selects one SDK theme. Any other color first applies the app
        // theme to the activity and then selects another SDK theme.
        when (ThemeUtils.getThemeColor(mActivity!!)) {
            "#000000" -> {
                signSdkClient!!.getSignSdk()?.setTheme(2132017663)
            }
            else -> {
                signSdkClient!!.getSignSdk()?.let { signSdk ->
                    ThemeUtils.applyActivityTheme(mActivity as AppCompatActivity)
                    signSdk.setTheme(2132017167)
                }
            }
        }
        signSdkClient!!.getSignSdk()?.getCurrentUserDetail(object : ZSSDKResponseCallback<DomainUser> {
            // A failure to get the user ends the flow with an import-failed toast on Main.
            override fun onFailure(error: ZSSDKFailureException) {
                Log.logDebug(TAG, "onError status_code:" + error.errorCode)
                CoroutineScope(Dispatchers.Main).launch {
                    Toast.makeText(mActivity, resources.getString(R.string.document_import_failed), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onResponse(data: DomainUser?, message: String) {
                signUserLicenseType = data?.licenseType
                Log.logDebug(TAG, "signUserLicenseType: " + signUserLicenseType)
                // Signing continues with the user's settings only once the user is known.
                if (data != null) {
                    CoroutineScope(Dispatchers.IO).launch {
                        fetchUserSettings(this@PageEditFragment, data, pdfFileContent, assetData, pdfUri, documentName)
                    }
                }
            }

            override fun onLoadingMessage(loadingMessage: String) {}
        }, LocalPrefs(DocScanApplication.getContext()).getOrgid())
    }

    /**
     * Moves the item by adjacent swaps, so every page in between shifts by one. For example,
     * moving from 1 to 3 in A B C D swaps (1,2) and then (2,3), giving A C D B.
     */
    override fun onItemsSwapped(fromPosition: Int, toPosition: Int) {

        if (fromPosition < toPosition) {

            for (i in fromPosition until toPosition) {
                Collections.swap(docImageList, i, i + 1)
            }
        } else {

            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(docImageList, i, i - 1)
            }
        }
        documentImageAdapter.setDocument(document.documentName, docImageList)
        // the first page changed, so remember its new preview
        if(fromPosition ==0 || toPosition == 0){
            reorderedChangedItem = docImageList[0].previewPath
            isDocumentModified = true
            putLowRatingScore()
        }
    }

    /**
     * The activity starts the reminder screen, so the result for code 15 is delivered to the
     * activity's onActivityResult. Both transition animations are passed as -1.
     */
    fun openReminder(isReminderUpdate: Boolean) {
        val reminderIntent = Intent(context, ReminderActivity::class.java)
        reminderIntent.putExtra("editorDatePicker", false)
        reminderIntent.putExtra("isFolderOrDocLocked", document.locked)
        reminderIntent.putExtra("isInFolder", docEditActivity.isCalledFromFolder())
        reminderIntent.putExtra("reminderUpdate", isReminderUpdate)
        reminderIntent.putExtra("DocumentID", document._id)
        val activity = mActivity
        if (activity != null) {
            activity.startActivityForResult(reminderIntent, 15)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, -1, -1)
            } else {
                @Suppress("DEPRECATION")
                activity.overridePendingTransition(-1, -1)
            }
        }
    }


    companion object {
        const val TAG = "Sign Document"

        /**
         * Uses page.toolBar_title with !!, so that field must be set before this is called.
         */
        fun showTitleKeyboard(page: PageEditFragment) {
            KeyBoardUtil.showKeyboard(page.requireContext(), page.toolBar_title!!)
        }

        /**
         * Collects the preview paths that exist on disk; signed page images are not used. With
         * none, it shows a toast on the main looper and stops. Otherwise it generates a PDF whose
         * listener continues in ensureLoginAndSign.
         */
        fun signDocument(page: PageEditFragment) {
            Log.logDebug(TAG, "Sign Document Started")
            val imgList = ArrayList<String>()
            for (bitmap in page.docImageList) {
                if (!TextUtils.isEmpty(bitmap.previewPath) && File(bitmap.previewPath).exists()) {
                    imgList.add(bitmap.previewPath)
                }
            }
            if (imgList.size == 0) {
                val message = page.getString(R.string.something_wrong)
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(page.mActivity, message, Toast.LENGTH_SHORT).show()
                }
                return
            }
            Log.logDebug(TAG, "Generating Pdf Started")
            page.pdfGenerator.generatePDF(imgList, page.document!!.documentName, signDocumentListener(page), true)
        }

        /**
         * Removes the signed state. The flags and ids are emptied, the icon tint is reset, each
         * stored page loses its signed image path and docImageList is rebuilt from arrPages. The
         * first page's preview becomes reorderedChangedItem, and the integration record is synced
         * with 1001. arrPages must not be empty, because first() throws on an empty list.
         */
        fun clearSignedDocument(dialog: DialogInterface, page: PageEditFragment) {
            dialog.cancel()
            page.document!!.isSigned = false
            page.document!!.signedRequestId = ""
            page.document!!.signedDocumentId = ""
            page.document!!.signIntegrationId = ""
            page.document!!.signedDocPdfPath = ""
            page.document.modifiedDate = Date()
            if (page.mBinding.eSignIcon != null)
            page.mBinding.eSignIcon?.setImageTintList(ColorStateList.valueOf(
                ColorUtils.resolveThemeAttr(page.requireContext(), R.attr.colorIcon, R.color.colorIcon)
            ))
            // The local upload version takes the same timestamp as modifiedDate.
            page.document!!.uploadDocLocalVer = page.document!!.modifiedDate
            page.docImageList.clear()
            for (i in page.arrPages.indices) {
                page.arrPages[i].signedPageImgPath = ""
                page.docImageList.add(page.arrPages[i])
            }
            val imagePath = page.docImageList.first().previewPath
            page.reorderedChangedItem = imagePath
            page.isDocumentModified = true
            page.putMediumRatingScore()
            // The cleared signature is synced as an update of the document's integration record.
            DocScanApplication.syncHandler?.createOrUpdateSyncRecord("INTEGRATION", page.document._id, 1001)

        }

        /**
         * Stores the PDF details on the fragment so both paths use the same values. Signed-in
         * users go straight to signing, and others log in first, after which
         * signDocumentLoginListener resumes. localPath must not be null, since File(null) throws.
         */
        suspend fun ensureLoginAndSign(page: PageEditFragment, localPath: String?) {
            page.signDocFileName = File(localPath).name
            page.signDocPassword = null
            page.signDocUri = Uri.fromFile(File(localPath))
            page.signDocPath = localPath
            if (!ZLoginHelper.isSignedIn(page.mActivity!!)) {
                Log.logDebug(TAG, "Login to zoho")
                ZLoginHelper.login(page.mActivity as AppCompatActivity, signDocumentLoginListener(page))
            } else {
                Log.logDebug(TAG, "Zoho logged In User")
                page.signDocument(page.signDocFileName, page.signDocPassword, page.signDocUri, page.signDocPath)
            }
        }

        // Receives the path of the generated PDF and continues with signing it.
        private fun signDocumentListener(page: PageEditFragment): PdfGenerator.PdfConversionListener {
            return object : PdfGenerator.PdfConversionListener {
                override fun onPdfGenerated(path: String?, fileName: String) {
                    CoroutineScope(Dispatchers.IO).launch { ensureLoginAndSign(page, path) }
                }
            }
        }

        /**
         * Success and failure both check the sign-in state again on IO. If the user is still not
         * signed in, the SDK client is dropped; otherwise signing resumes with the stored details.
         */
        private fun signDocumentLoginListener(page: PageEditFragment): ZLoginHelper.LoginListener {
            return object : ZLoginHelper.LoginListener {
                override fun onLoginFailure(errMsg: String) { onLogin() }
                override fun onLoginSuccess(token: String, baseDomain: String) { onLogin() }
                fun onLogin() = CoroutineScope(Dispatchers.IO).launch {
                if (!ZLoginHelper.isSignedIn(page.mActivity!!)) {
                    Log.logDebug(TAG, "Terminate SDK")
                    page.signSdkClient = null
                    Log.logDebug(TAG, "Terminate SDK Completed")
                } else {
                    Log.logDebug(TAG, "Login SuccessFul ")
                    page.signDocument(page.signDocFileName, page.signDocPassword, page.signDocUri, page.signDocPath)
                }
            }
            }
        }

            /**
         * Handle OCR page type selection change
         *
         * @param currentSelection Current position (for comparison)
         * @param fragment PageEditFragment instance
         * @param dialog DialogInterface from the alert dialog
         * @param which Selected position
         */
        @JvmStatic
        fun handleOcrTypeSelection(currentSelection: Int, fragment: PageEditFragment, dialog: DialogInterface, which: Int) {
            // Dismiss dialog first
            dialog.dismiss()

            // Early return if no change
            if (which == currentSelection) return

            // Get current page
            val page = fragment.documentImageAdapter.getPages()[fragment.currentPage - 1]

            // Handle selection based on position
            when (which) {
                // Each case stores one of the ocr_value strings from onClick, updates the type
                // label and shows a matching toast.
                0 -> {
                    page.ocrPageType = "document"
                    fragment.mBinding.type.text = fragment.getString(R.string.ocr_pagetype_document)
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.ocr_pagetype_document_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                1 -> {
                    page.ocrPageType = "table"
                    fragment.mBinding.type.text = fragment.getString(R.string.ocr_pagetype_table)
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.ocr_pagetype_table_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                2 -> {
                    page.ocrPageType = "handwriting"
                    fragment.mBinding.type.text = fragment.getString(R.string.ocr_pagetype_handwriting)
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.ocr_pagetype_handwriting_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                3 -> {
                    page.ocrPageType = "receipt"
                    fragment.mBinding.type.text = fragment.getString(R.string.ocr_pagetype_receipt)
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.ocr_pagetype_receipt_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                4 -> {
                    page.ocrPageType = "business_card"
                    fragment.mBinding.type.text = fragment.getString(R.string.ocr_pagetype_business_card)
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.ocr_pagetype_business_card_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                5 -> {
                    page.ocrPageType = "form"
                    fragment.mBinding.type.text = fragment.getString(R.string.ocr_pagetype_form)
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.ocr_pagetype_form_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                6 -> {
                    page.ocrPageType = "id_card"
                    fragment.mBinding.type.text = fragment.getString(R.string.ocr_pagetype_id_card)
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.ocr_pagetype_id_card_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                7 -> {
                    page.ocrPageType = "other"
                    fragment.mBinding.type.text = fragment.getString(R.string.ocr_pagetype_other)
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.ocr_pagetype_other_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Update page in database
            CoroutineScope(Dispatchers.IO).launch {
                // Stored through pageHelper on IO, after the label has already changed on screen.
                fragment.pageHelper.updatePage(page)
            }
        }

        /**
         * Handle confirmation of the page delete dialog
         */
        @JvmStatic
        fun handleDeleteImageConfirm(dialog: DialogInterface, fragment: PageEditFragment) {
            dialog.cancel()
            val event = ZAEvents.DOCUMENT_PAGE_DELETE.eventName()
            Analytics.trackEvent(event)
            // Removing the last page removes the whole document
            if (fragment.docImageList.size == 1) {
                fragment.deleteDocument()
                return
            }
            // The page is chosen by the 1-based currentPage.
            val page: Page = fragment.docImageList[fragment.currentPage - 1]
            // Stored documents delete the page through deleteImageWork on IO. Unsaved ones only
            // drop it from the adapter and take totalPage from the new item count.
            if (fragment.mDocumentId != 0L) {
                if (fragment.docImageList.size > 0) {
                    CoroutineScope(Dispatchers.IO).launch {
                        deleteImageWork(page, fragment)
                    }
                }
                return
            }
            fragment.documentImageAdapter.removePage(page)
            fragment.totalPage = fragment.documentImageAdapter.itemCount
        }

        /**
         * Requests the user's settings and passes the user and file details to
         * GetUserSettingsCallback. Without an SDK instance, nothing happens.
         */
        private suspend fun fetchUserSettings(fragment: PageEditFragment, userModel: DomainUser, filePath: String?, password: Void?, fileUri: Uri?, signIAMUserId: String?) {
            val zsSDK = fragment.signSdkClient!!.sdk

            if (zsSDK != null) {
                zsSDK.getUserSettings(fragment.GetUserSettingsCallback(userModel, filePath, password, fileUri, signIAMUserId))
            }
        }

        // Static accessors for the fragment's state.
        @JvmStatic fun getTAG() = TAG

        @JvmStatic fun getTabFragmentListener(fragment: PageEditFragment) = fragment.tabFragmentListener

        @JvmStatic fun setFolder(fragment: PageEditFragment, v: Folder?) { fragment.folder = v }

        @JvmStatic fun getFolder(fragment: PageEditFragment) = fragment.folder

        @JvmStatic fun getSignDocFileName(fragment: PageEditFragment) = fragment.signDocFileName

        @JvmStatic fun getSignDocPassword(fragment: PageEditFragment) = fragment.signDocPassword

        @JvmStatic fun getSignDocPath(fragment: PageEditFragment) = fragment.signDocPath

        @JvmStatic fun getSignDocUri(fragment: PageEditFragment) = fragment.signDocUri

        @JvmStatic fun isExistingPageSave(fragment: PageEditFragment) = fragment.isExistingPageSave

        @JvmStatic fun getMFolderId(fragment: PageEditFragment) = fragment.mFolderId

        @JvmStatic fun getMDocumentId(fragment: PageEditFragment) = fragment.mDocumentId

        @JvmStatic fun isFromCamera(fragment: PageEditFragment) = fragment.isFromCamera

        @JvmStatic fun getSignSdkClient(fragment: PageEditFragment) = fragment.signSdkClient

        @JvmStatic fun getArrPages(fragment: PageEditFragment) = fragment.arrPages

        /**
         * A null list becomes an empty one, so arrPages is never null.
         */
        @JvmStatic fun setArrPages(fragment: PageEditFragment, v: List<Page>?) { fragment.arrPages = v ?: emptyList() }

        /**
         * Takes the value first, unlike the other setters here.
         */
        @JvmStatic fun setCurrentPage(v: Int, fragment: PageEditFragment) { fragment.currentPage = v }

        @JvmStatic fun getDocumentImageAdapter(fragment: PageEditFragment) = fragment.documentImageAdapter

        @JvmStatic fun getDocument(fragment: PageEditFragment) = fragment.document

        @JvmStatic fun setDocument(fragment: PageEditFragment, v: Document) { fragment.document = v }

        @JvmStatic fun setFolderName(fragment: PageEditFragment, v: String?) { fragment.folderName = v }

        @JvmStatic fun getMBinding(fragment: PageEditFragment) = fragment.mBinding

        @JvmStatic fun getDocReminder(fragment: PageEditFragment) = fragment.docReminder

        @JvmStatic fun getViewPager2(fragment: PageEditFragment) = fragment.viewPager2

        @JvmStatic fun getMDocumentActions(fragment: PageEditFragment) = fragment.mDocumentActions

        @JvmStatic fun setDocReminder(fragment: PageEditFragment, v: Reminder?) { fragment.docReminder = v }

        @JvmStatic fun getPageTitle(fragment: PageEditFragment) = fragment.title

        @JvmStatic fun getAiViewModel(fragment: PageEditFragment) = fragment.aiViewModel

        @JvmStatic fun getOcrLanguageHelper(fragment: PageEditFragment) = fragment.ocrLanguageHelper

        @JvmStatic fun getSyncExecutor(fragment: PageEditFragment) = fragment.syncExecutor

            @JvmStatic
        fun handleMenuItemClick(fragment: PageEditFragment, item: MenuItem?): Boolean {
            when (item?.itemId) {
                // Toggles the lock and requires sign-in. Without a passcode, passcode setup opens
                // first, and its RESULT_OK locks the document. With a passcode, locking happens at
                // once, while unlocking first opens the passcode check, whose RESULT_OK unlocks.
                2131361900 -> {
                    if (ZLoginHelper.isSignedIn(fragment.requireContext())) {
                        if (fragment.ishandwritingDoc) {
                            Analytics.trackEvent(ZAEvents.HANDWRITING_DOCUMENT.LOCK)
                        } else {
                            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.LOCK)
                        }
                        val locked = fragment.document.locked
                        val lock = !locked
                        if (!locked) {
                            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_LOCK.lock)
                        } else {
                            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_LOCK.unlock)
                        }
                        // No passcode yet: let the user set one up before locking
                        if (!AppLockPreferences.getInstance(fragment.mActivity!!).isPassCodeLock) {
                            val intent = Intent(fragment.mActivity, AppLockActivity::class.java)
                            intent.flags = 604176384
                            intent.putExtra(AppLockConstants.KEY_COME_FROM_SETTING, true)
                            intent.putExtra("isCalledFromDocEditActivity", true)
                            fragment.startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_SET_NEW_PASSWORD)
                            return true
                        }
                        if (!locked) {
                            fragment.setDocFolderLockDb(lock)
                            return true
                        }
                        // Unlocking asks for the passcode first
                        val intent = Intent(fragment.mActivity, AppLockActivity::class.java)
                        intent.putExtra(AppLockConstants.FOLDER_OR_DOCUMENT_LOCKED, true)
                        intent.flags = 604176384
                        intent.putExtra(
                            AppLockConstants.KEY_IS_PASSCODE_LOCK,
                            AppLockPreferences.getInstance(fragment.mActivity!!).isPassCodeLock
                        )
                        fragment.startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_REMOVE_LOCK)
                        return true
                    }
                    fragment.showLoginPrompt()
                    return true
                }
                2131361926 -> {
                    if (ZLoginHelper.isSignedIn(fragment.requireContext())) {
                        // Without a reminder, the reminder screen opens for a new one. With a
                        // reminder, a two-option chooser is shown and its choice goes to
                        // PageEditDialogClickListener(3).
                        if (fragment.docReminder == null) {
                            fragment.requestReminderWithPermission(false)
                            return true
                        }
                        val options = arrayOf<CharSequence>(
                            fragment.getString(2131953136),
                            fragment.getString(2131951993)
                        )
                        androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext(), 2132017515).setTitle(fragment.getString(2131952790))
                            .setItems(options, PageEditDialogClickListener(3, fragment)).show()
                        return true
                    }
                    fragment.showLoginPrompt()
                    return true
                }
                2131361887 -> {
                    if (!ZLoginHelper.isSignedIn(fragment.requireContext())) {
                        fragment.showLoginPrompt()
                        return false
                    }
                    // Insert page: the same flow as the add-page button.
                    fragment.onClick(fragment.mBinding.actionAddNewDoc)
                    return false
                }
                // Checks the sign feature and then calls the companion signDocument directly.
                // Unlike performSignOperation, it does not go through the signed-document dialog
                // or the count check in handlePageAction.
                2131361881 -> {
                    Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.sign)
                    if (ZLoginHelper.isSignedIn(fragment.requireContext())) {
                        if (fragment.getSubscriptionManager().getSignDocumentsFeature() != null &&
                            fragment.getSubscriptionManager().getSignDocumentsFeature()!!.featureEnabled
                        ) {
                            signDocument(fragment)
                            return false
                        }
                        fragment.openSubscriptionActivity(1, "action_sign")
                        return false
                    }
                    fragment.showLoginPrompt()
                    return false
                }
                // Signed documents get the clear-signature warning. Otherwise ReorderActivity
                // receives the adapter's pages and reports back under code 5.
                2131361928 -> {
                    if (ZLoginHelper.isSignedIn(fragment.requireContext())) {
                        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.REORDER)
                        if (fragment.document.isSigned) {
                            fragment.showSignedDocumentWarning()
                            return true
                        }
                        val intent = Intent(fragment.mActivity, ReorderActivity::class.java)
                        intent.putExtra("isFolderOrDocLocked", fragment.document.locked)
                        intent.putExtra("isInFolder", fragment.docEditActivity.isCalledFromFolder())
                        intent.putExtra("DocumentImagePathList", ArrayList(fragment.documentImageAdapter.getPages()))
                        fragment.startActivityForResult(intent, 5)
                        return true
                    }
                    fragment.showLoginPrompt()
                    return true
                }
                // A new bottom sheet is stored in mTagsBottomSheet so sync events can reach it,
                // and it is shown on the activity's fragment manager.
                2131361948 -> {
                    if (ZLoginHelper.isSignedIn(fragment.requireContext())) {
                        if (fragment.ishandwritingDoc) {
                            Analytics.trackEvent(ZAEvents.HANDWRITING_DOCUMENT.TAGS)
                        } else {
                            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.TAGS)
                        }
                        if (fragment.getSubscriptionManager().getTagFeature() != null &&
                            fragment.getSubscriptionManager().getTagFeature()!!.featureEnabled
                        ) {
                            fragment.mTagsBottomSheet = TagsInfoBottomSheet()
                            val bundle = Bundle()
                            bundle.putLong("DocumentID", fragment.mDocumentId)
                            fragment.mTagsBottomSheet!!.arguments = bundle
                            fragment.mTagsBottomSheet!!.setTagsInfoListener(fragment.mTagsInfoListener)
                            fragment.mTagsBottomSheet!!.show(
                                fragment.mActivity!!.supportFragmentManager,
                                fragment.mTagsBottomSheet!!.tag
                            )
                            return true
                        }
                        fragment.openSubscriptionActivity(1, "action_TAGS")
                        return true
                    }
                    fragment.showLoginPrompt()
                    return true
                }
                // Shares page images. A page is kept when its signed image, or its preview if it
                // has no signed path, exists. For each kept page, the signed image is used when it
                // exists, otherwise the preview. With watermarks on, the marked copies are shared
                // from the callback, and errors are dropped.
                2131361924 -> {
                    if (ZLoginHelper.isSignedIn(fragment.requireContext())) {
                        if (fragment.ishandwritingDoc) {
                            Analytics.trackEvent(ZAEvents.HANDWRITING_DOCUMENT.SHARE)
                        } else {
                            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.share)
                        }
                        val imagePaths = ArrayList<String>()
                        // Keep only pages whose image (signed one if any, else preview) is on disk
                        val existingPages = fragment.docImageList.filter { page ->
                            val path = if (!TextUtils.isEmpty(page.signedPageImgPath)) {
                                page.signedPageImgPath!!
                            } else {
                                page.previewPath
                            }
                            FileUtils.fileExists(path)
                        }
                        for (page in existingPages) {
                            val path = if (FileUtils.fileExists(page.signedPageImgPath ?: "")) {
                                page.signedPageImgPath!!
                            } else {
                                page.previewPath
                            }
                            imagePaths.add(path)
                        }
                        if (imagePaths.isEmpty()) {
                            Toast.makeText(fragment.mActivity, fragment.getString(2131952625), Toast.LENGTH_SHORT).show()
                            return true
                        }
                        if (fragment.isWatermarkEnabled) {
                            fragment.waterMarkGenerator.fixMarkImagePath(imagePaths, object : WaterMarkGenerator.AnnotateListener {
                                override fun onPathsMarked(images: ArrayList<String>) = fragment.shareImages(images)
                                override fun onFilesMarked(images: ArrayList<FileDetail>) {}
                                override fun onError(message: String) {}
                            })
                            return true
                        }
                        fragment.shareImages(imagePaths)
                        return true
                    }
                    fragment.showLoginPrompt()
                    return true
                }
                // With trash on, the confirmation goes to PageEditDialogClickListener(4).
                // Otherwise a different message and positive label go to
                // PageEditDialogClickListener(5).
                2131361950 -> {
                    if (fragment.ishandwritingDoc) {
                        Analytics.trackEvent(ZAEvents.HANDWRITING_DOCUMENT.DELETE)
                    } else {
                        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.delete)
                    }
                    if (fragment.appPreferences.isTrashEnabled()) {
                        val builder = androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext(), 2132017515)
                        builder.setMessage(fragment.requireContext().getString(2131951823)).setCancelable(false)
                            .setPositiveButton(
                                fragment.resources.getString(2131951985),
                                PageEditDialogClickListener(4, fragment)
                            )
                            .setNegativeButton(fragment.resources.getString(2131951828), CancelDialogClickListener(5))
                        builder.create().show()
                        return true
                    }
                    val builder = androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext(), 2132017515)
                    val message = fragment.resources.getString(2131951987)
                    val positiveText = fragment.resources.getString(2131953108)
                    builder.setMessage(message).setCancelable(false)
                        .setPositiveButton(positiveText, PageEditDialogClickListener(5, fragment))
                        .setNegativeButton(fragment.resources.getString(2131951828), CancelDialogClickListener(6))
                    builder.create().show()
                    return true
                }
                // Runs on IO. isLocalCopyCleared chooses between restoring the local files and
                // clearing them.
                R.id.clearLocalCopyId -> {
                    val document = fragment.document
                    CoroutineScope(Dispatchers.IO).launch {
                        val pages = PageHelper.getPagesByFolderId(document._id).orEmpty()
                        if (fragment.appPref.isLocalCopyCleared) {
                            // Make available offline: the sync's page download brings back the
                            // images the backend holds for this document's pages.
                            fragment.appPref.isLocalCopyCleared = false
                            for (page in pages.filter { it.remotePageFileId != null }) {
                                if (!FileUtils.fileExists(page.previewPath)) {
                                    DocScanApplication.syncHandler?.createOrUpdateSyncRecord(page._id!!, 1009, "PREVIEW", false, true, 45)
                                }
                                if (!FileUtils.fileExists(page.originalPath)) {
                                    DocScanApplication.syncHandler?.createOrUpdateSyncRecord(page._id!!, 1009, "ORIGINAL", false, true, 45)
                                }
                            }
                            return@launch
                        }
                        // Only pages the backend holds as they are here (uploaded, no change
                        // waiting) lose their files; the sync's page download fetches them again
                        // when the document is opened.
                        val synced = pages.filter { page ->
                            document.remoteDocFileId != null && page.remotePageFileId != null &&
                                SyncHelper.findSyncByLocalId(page._id!!, "PAGE") == null &&
                                SyncHelper.findSyncByLocalId(page._id!!, "PAGE_IMAGE") == null
                        }
                        for (page in synced) {
                            // All three files of each synced page are deleted, and their paths are
                            // emptied in the stored page.
                            listOf(page.previewPath, page.originalPath, page.originalCroppedImagePath).forEach { File(it).delete() }
                            page.previewPath = ""
                            page.originalPath = ""
                            page.originalCroppedImagePath = ""
                            PageHelper.updatePage(page)
                        }
                        withContext(Dispatchers.Main) {
                            // If nothing was cleared, a toast explains it. Otherwise the flag is
                            // set and the screen closes through back.
                            if (synced.isEmpty()) {
                                Toast.makeText(fragment.mActivity, fragment.getString(R.string.local_copies_not_synced), Toast.LENGTH_SHORT).show()
                            } else {
                                fragment.appPref.isLocalCopyCleared = true
                                fragment.mActivity?.onBackPressed()
                            }
                        }
                    }
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun onTitleEditorAction(fragment: PageEditFragment, documentId: Long, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId != EditorInfo.IME_ACTION_DONE && (event == null || event.keyCode != KeyEvent.KEYCODE_ENTER)) {
                return false
            }
            val name = fragment.mBinding.documentNameEditText.text.toString().trim()
            if (TextUtils.isEmpty(name)) {
                // An empty title falls back to the current document name
                fragment.savedTitle = fragment.document.documentName
                fragment.hideTitleEditor()
                return true
            }
            if (!FileUtils.invalidFileNameRegex.containsMatchIn(name)) {
                var isRenamed = false
                // The comparison and the stored rename run on the IO dispatcher. The editor is
                // closed on the main thread, and the title changes only if the name actually changed.
                CoroutineScope(Dispatchers.IO).launch {
                    isRenamed = fragment.document.documentName != name
                    if (isRenamed) {
                        DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.updateDocumentNameAndModifiedDate(documentId, name, Date())
                        fragment.document.documentName = name
                        fragment.createSyncRecord("DOCUMENT", documentId, 1001)
                    }
                    withContext(Dispatchers.Main) {
                        if (isRenamed) {
                            fragment.savedTitle = name
                        }
                        fragment.hideTitleEditor()
                    }
                }
                // Returns false while the rename check and the save are still running in the
                // background.
                return false
            }
            Toast.makeText(fragment.requireContext(), fragment.getString(2131952193), Toast.LENGTH_SHORT).show()
            return true
        }

        @JvmStatic
        fun notifyPageChanged(position: Int, fragment: PageEditFragment) {
            fragment.documentImageAdapter.notifyItemChanged(position)
        }
            /**
             * Uses the same trashing steps as deleteDocument, but continues with
             * DeleteDocumentPermanentRoutine. An unsaved document just finishes with RESULT_OK.
             */
            fun confirmDeleteDocument(
            dialog: DialogInterface,
            documentPageDeleteFragment: PageEditFragment,
        ) {
            dialog.cancel()
            if (documentPageDeleteFragment.mDocumentId != 0L) {
                documentPageDeleteFragment.document.trashed = true
                documentPageDeleteFragment.document.modifiedDate = Date()
                documentPageDeleteFragment.document.uploadDocLocalVer =
                    documentPageDeleteFragment.document.modifiedDate

                CoroutineScope(Dispatchers.IO).launch {
                    DeleteDocumentPermanentRoutine(documentPageDeleteFragment)()
                }

            } else {
                documentPageDeleteFragment.mActivity?.setResult(Activity.RESULT_OK)
                documentPageDeleteFragment.mActivity?.finish()
            }
        }

        fun setTagList(documentPageDeleteFragment: PageEditFragment, tagList: List<Tag?>?) {
            // Null entries are dropped, and a null list stays null.
            documentPageDeleteFragment.tagList = tagList?.filterNotNull()
        }

        /**
         * Opens the OCR text screen for the current page. Documents opened from the camera also
         * pass the unsaved page list and start for result 14, which copies OCR changes back.
         * Others start without a result. With the paid popup, the OCR text and translation target
         * are passed as well.
         */
        fun startTextOcr(
            dialog: DialogInterface,
            pageDeleteFragment: PageEditFragment,
        ) {
            val intent = Intent(pageDeleteFragment.mActivity, TextOcrServiceActivity::class.java)
            intent.putExtra(
                "isFolderOrDocLocked",
                pageDeleteFragment.document.locked
            )
            intent.putExtra("isInFolder", (pageDeleteFragment.docEditActivity).isCalledFromFolder())
            intent.putExtra("DocumentID", pageDeleteFragment.document._id)
            intent.putExtra("document_language_code", pageDeleteFragment.document.languageCode)
            intent.putExtra("TranslatePagePosition", pageDeleteFragment.currentPage)
            intent.putExtra("DocumentName", pageDeleteFragment.document.documentName)
            if (pageDeleteFragment.isFromCamera) {
                intent.putExtra("unSavedList", pageDeleteFragment.docImageList)
                if (pageDeleteFragment.ocrPaidPopup) {
                    intent.putExtra("ocrPageText", pageDeleteFragment.ocrPageText)
                    intent.putExtra("translationLanguage", pageDeleteFragment.translationLanguage)
                    intent.putExtra(
                        "translationLanguageCode",
                        pageDeleteFragment.translationLanguageCode
                    )
                }
                pageDeleteFragment.startActivityForResult(intent, 14)
            } else {
                pageDeleteFragment.startActivity(intent)
            }
            // The translate analytics event is sent on every call, whichever branch ran.
            Analytics.trackEvent(ZAEvents.OCR_PAID.popupTranslate)
            dialog.cancel()

        }

        fun setTotalPage(totalPage: Int, pageEditFragment: PageEditFragment) {
            pageEditFragment.totalPage = totalPage
        }

        /**
         * 0 edits the existing reminder. 1 removes the reminder on IO, or opens a new one when
         * none exists.
         */
        fun handleReminderSelection(itemId: Int, pageEditFragment: PageEditFragment) {
            when (itemId) {
                0 -> {
                    Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_REMINDER.CHANGE_DATE)
                    pageEditFragment.requestReminderWithPermission(true)
                }

                1 -> {
                    if (pageEditFragment.docReminder != null) {
                        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_REMINDER.REMOVE_REMINDER)
                        CoroutineScope(Dispatchers.IO).launch {
                            pageEditFragment.performReminderOnClick()
                        }
                    } else {
                        pageEditFragment.requestReminderWithPermission(false)
                    }
                }
            }
        }

        /**
         * Builds the message from pageLanguage and translationLanguage. For example, German and
         * English ask whether to translate a German document into English. Translate goes to
         * PageEditDialogClickListener(2), and Cancel to PageEditDialogClickListener(6).
         */
        fun showTranslatePrompt(pageEditFragment: PageEditFragment) {
            val message =
             "This document is in " + pageEditFragment.pageLanguage + ". Would you like to translate the document in " + pageEditFragment.translationLanguage + "?"
            val builder = AlertDialog.Builder(pageEditFragment.requireContext(), R.style.ScannerAlertDialog)
            builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(
                    pageEditFragment.resources.getString(R.string.translate),
                    PageEditDialogClickListener(2, pageEditFragment)
                )
                .setNegativeButton(
                    pageEditFragment.resources.getString(R.string.cancel),
                    PageEditDialogClickListener(6, pageEditFragment)
                )
            val alertDialog = builder.create()
            alertDialog.show()
        }
    }
}
