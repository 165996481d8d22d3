package com.zoho.android.documentscanner.fragments

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.TabFragmentListener
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.DocumentActions
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.databinding.FragmentPageEditBinding
import com.zoho.android.documentscanner.gestures.transition.ViewsTransitionAnimator
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.sign.SignSDKClient
import com.zoho.android.documentscanner.tags.TagsInfoBottomSheet
import com.zoho.android.documentscanner.utils.CameraTooltipHelper
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.viewmodels.AIViewModel
import com.zoho.android.documentscanner.viewmodels.NewStorageViewModel
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.ProgressDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class PageEditFragment : BaseFragment(), View.OnClickListener, DocImagePagerAdapter.PagerListener,
    DocImageGridRecyclerAdapter.ViewHolderClickListener {
    private val waterMarkGenerator by lazy {
        WaterMarkGenerator(this.mActivity)
    }
    private val pdfGenerator by lazy {
        // The generator is chosen from the preference on first use. Later changes to the
        // preference don't replace the instance already created.
        if (prefs!!.usePDFLibVersion()){
            PdfGeneration(this.mActivity, appPreferences.usePdfRead())
        } else{
            PdfGenerator(this.mActivity)
        }
    }

    private lateinit var mBinding: FragmentPageEditBinding
    private lateinit var document: Document
    private var isDeMerged = false

    private var mDocumentId: Long = 0
    private var isNewDocument = false
    private var folderName: String? = null
    private var folder: Folder? = null
    private var isEdited = false

    private var isDocumentMoved = false
    private var documentDeletedItemId: Long? = null

    private var viewPager2: ViewPager2? = null
    private var thumbWidthandHeight = 0
    private lateinit var arrPages: List<Page>
    lateinit var docImageList: ArrayList<Page>
    private var notAvailableImageList: ArrayList<String>? = null
    private var totalPage = 1
    private var currentPage = 1
    private var toolBar_title: CustomEditText? = null
    private var docReminder: Reminder? = null
    private var toolBar: Toolbar? = null
    private var reorderedChangedItem: String? = null
    private var mFolderId: Long = 0
    private var title: String = ""

    private var isCalculateSize = false
    private var isPageJointed = false
    private var isFromMerge = false
    private var totalNumOfImagesPerDoc = -1
    private var grid: GridLayoutManager? = null

    private var openInMarkupMode = false
    private var shouldReturnToCamera: Boolean = false
    private var listAnimator: ViewsTransitionAnimator<Int>? = null
    private var documentImageAdapter: DocImagePagerAdapter? = null
    private var isInSelectionMode = false

    private var isDocumentModified = false
    private var pageModified = false
    private var isFromCamera = false
    private var isReminderChanges = false
    private var isExistingNewDocument = false
    private var isFromShortcut = false

    private var isTagChanges = false
    private var mTagsBottomSheet: TagsInfoBottomSheet? = null
    private var mTagsInfoListener = TagsInfoListener()
    private var tagList: List<Tag>? = null
    private var tooltipHelper: CameraTooltipHelper? = null

    private var signUserLicenseType: String? = null

    private var mProgressDialog: ProgressDialogFragment? = null

    private var savedTitle: String? = null
    private var isExistingPageSave = false
    private var ocrPageText = ""
    private var docLanguageCode = 0
    private var pageLanguage = ""
    private var translationLanguageCode = ""
    private var translationLanguage = ""
    private val ocrLanguageUtils by lazy {
        OcrLanguageUtils.getInstance()
    }
    private var ishandwritingDoc = false
    private var isTable = false
    private var isIncompleteImageAlertShown = false
    private var isDocumentLocked = false
    private var mDocumentActions = DocumentActions()
    private var ocrPaidPopup = false
    private var signSdkClient: SignSDKClient? = null
    private var signDocPath: String? = null
    private var signDocUri: Uri? = null
    private var signDocPassword: Void? = null
    private var signDocId: String? = null
    private var signRequestId: String? = null
    private var signDocFileName: String? = null

    /**
     * Read from the application singleton when the fragment is constructed, not when it is
     * attached.
     */
    private val appPreferences = DocScanApplication.getDocScanApplication().appPreferences

    private var bottomOptionsTooltipRunnable: Runnable? = null
    private var tabFragmentListener: TabFragmentListener? = null

    private val docEditActivity by lazy {
        DocEditActivity(this)
    }
    private val prefs by lazy {
        Prefs(this)
    }
    private val appPref by lazy {
        AppPref(this)
    }

    /**
     * Bound to the main looper, so posted tooltip runnables run on the UI thread.
     */
    private val tooltipHandler: Handler = Handler(Looper.getMainLooper())
    private val languageHelper by lazy {
        LanguageHelper.getInstance()
    }
    private val nameTemplateModel by lazy {
        NameTemplateModelHelp(this)
    }
    private var lastSelectedPositionForOCR = -1
    private val aiViewModel by viewModels<AIViewModel>()
    private val syncExecutor by lazy { SyncExecutor(this) }
    private val storageViewModel by viewModels<NewStorageViewModel>()
    private val storageUtils by lazy { StorageUtils(this) }
    private val ocrLanguageHelper by lazy { //Lazy initialization way
        OcrLanguageHelper.getInstance()
    }

    companion object {
        private const val TAG = "Sign Document"

        fun showTitleKeyboard(page: PageEditFragment) {
            // Throws if toolBar_title has not been assigned yet.
            KeyBoardUtil.showKeyboard(page.requireContext(), page.toolBar_title!!)
        }

        fun signDocument(page: PageEditFragment) {
            Log.logDebug(TAG, "Sign Document Started")
            val imgList = ArrayList<String>()
            // Pages whose preview path is empty or whose file no longer exists are skipped, so the
            // PDF holds only the images still on disk.
            for (bitmap in page.docImageList) {
                if (!TextUtils.isEmpty(bitmap.previewPath) && File(bitmap.previewPath).exists()) {
                    imgList.add(bitmap.previewPath)
                }
            }
            // When no page image is usable, a toast is shown and no PDF is generated.
            if (imgList.size == 0) {
                Toast.makeText(page.mActivity, page.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
                return
            }
            Log.logDebug(TAG, "Generating Pdf Started")
            // The listener receives the generated PDF's path and goes on to the login check and
            // signing.
            page.pdfGenerator.generatePDF(imgList, page.document!!.documentName, signDocumentListener(page), true)
        }

        fun clearSignedDocument(dialog: DialogInterface, page: PageEditFragment) {
            dialog.cancel()
            // Every signing field is reset to false or to an empty string, not to null.
            page.document!!.signed = false
            page.document!!.signedRequestId = ""
            page.document!!.signedDocumentId = ""
            page.document!!.signIntegrationId = ""
            page.document!!.signedDocPdfPath = ""
            W_2.w(page.document)
            // Restores the e-sign icon to the theme's icon tint so it no longer looks signed.
            if (page.mBinding.eSignIcon != null)
            page.mBinding.eSignIcon?.setImageTintList(ColorStateList.valueOf(
                ColorUtils.resolveThemeAttr(page.requireContext(), R.attr.colorIcon, R.color.colorIcon)
            ))
            // Sets the upload version to the current modified date once the signing fields have
            // been cleared.
            page.document!!.uploadDocLocalVer = page.document!!.modifiedDate
            // The list is rebuilt from arrPages with every signedPageImgPath cleared, so it again
            // holds the unsigned pages in their stored order.
            page.docImageList.clear()
            for (i in page.arrPages.indices) {
                page.arrPages[i].signedPageImgPath = ""
                page.docImageList.add(page.arrPages[i])
            }
            // Throws NoSuchElementException when arrPages is empty, because first() has no element
            // to return.
            val imagePath = page.docImageList.first().previewPath
            page.reorderedChangedItem = imagePath
            page.isDocumentModified = true
            page.putMediumRatingScore()
            // The two launches are independent coroutines on the IO dispatcher, so nothing orders
            // the folder refresh against the sync of the signed-document deletion.
            CoroutineScope(Dispatchers.IO).launch(block = signedAlertStep1(page))
            // This step runs for every document, whether or not it was uploaded.
            CoroutineScope(Dispatchers.IO).launch(block = signedAlertStep2(page))

        }

        private fun signedAlertStep1(page: PageEditFragment): (suspend CoroutineScope.() -> Unit) {
            return block@{
                // The folder list is refreshed only for an uploaded document that has a non-empty
                // spaceId.
                if (page.document!!.spaceId != null && !page.document!!.spaceId.isEmpty()
                    && page.document!!.status == DocumentStatus.UPLOADED
                ) {
                    page.storageViewModel.populateFolderList(page.document!!)
                }
            }
        }

        private fun signedAlertStep2(page: PageEditFragment): (suspend CoroutineScope.() -> Unit) {
            return block@{
                page.syncExecutor.execute(page.document!!.uid, page.document!!.id, SyncExecutor.TYPE_DELETE_SIGNED_DOCUMENT, null)
            }
        }

        /**
         * Stores the name, URI and path on the fragment so the login callback can resume signing
         * with the same file. The password is always null here.
         */
        suspend fun ensureLoginAndSign(page: PageEditFragment, localPath: String?) {
            page.signDocFileName = File(localPath).name
            page.signDocPassword = null
            page.signDocUri = Uri.fromFile(File(localPath))
            page.signDocPath = localPath
            // When no account is signed in, signing continues from the login listener instead of
            // here.
            if (!ZLoginHelper.isSignedIn(page.mActivity!!)) {
                Log.logDebug(TAG, "Login to zoho")
                ZLoginHelper.login(page.mActivity as AppCompatActivity, signDocumentLoginListener(page))
            } else {
                Log.logDebug(TAG, "Zoho logged In User")
                page.signDocument(page.signDocFileName, page.signDocPassword, page.signDocUri, page.signDocPath)
            }
        }

        // Receives the path of the generated PDF and continues with signing it.
        private fun signDocumentListener(page: PageEditFragment): (suspend (String) -> Unit) {
            return { pdfPath ->
                ensureLoginAndSign(page, pdfPath)
            }
        }

        private fun signDocumentLoginListener(page: PageEditFragment): (suspend CoroutineScope.() -> Unit) {
            return {
                // Login may have been cancelled or may have failed, so the sign-in state is
                // checked again. If it is still false, the e-sign client is terminated rather than
                // left waiting.
                if (!ZLoginHelper.isSignedIn(page.mActivity!!)) {
                    Log.logDebug(TAG, "Terminate SDK")
                    page.signSdkClient?.terminateEsign()
                    Log.logDebug(TAG, "Terminate SDK Completed")
                } else {
                    Log.logDebug(TAG, "Login SuccessFul ")
                    page.signDocument(page.signDocFileName, page.signDocPassword, page.signDocUri, page.signDocPath)
                }
            }
        }

    }
}
