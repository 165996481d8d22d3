package com.zoho.android.documentscanner.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.databinding.FragmentPageEditBinding
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.sign.SignDocActivity
import com.zoho.android.documentscanner.sign.SignSDKClient
import com.zoho.android.documentscanner.utils.ActivityRequestIds
import com.zoho.android.documentscanner.utils.CameraTooltipHelper
import com.zoho.android.documentscanner.utils.IAPConstants
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.PrinterUtils
import com.zoho.android.documentscanner.utils.share.NewShareBottomSheet
import com.zoho.android.documentscanner.zoomable.watermark.WaterMarkGenerator
import com.zoho.sign.sdk.ZSSDKDoc
import com.zoho.sign.sdk.ZSSDKError
import com.zoho.sign.sdk.ZSSDKListener
import com.zoho.sign.sdk.extension.getFileUri
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

class PageEditFragment : BaseFragment(), View.OnClickListener,
    DocImagePagerAdapter.PagerListener, DocImageGridRecyclerAdapter.ViewHolderClickListener {
    private lateinit var mBinding: FragmentPageEditBinding
    private val waterMarkGenerator by lazy { WaterMarkGenerator(requireContext()) }
    private lateinit var document: Document

    companion object {
        private val TAG = PageEditFragment::class.java.simpleName
    }

    private lateinit var documentImageAdapter: DocImagePagerAdapter
    private var currentPage: Int = 1
    private var signSdkClient: SignSDKClient? = null
    private var tooltipHelper: CameraTooltipHelper? = null

    /**
     * Uploads the page file to the sign service and opens SignDocActivity on success. With a null
     * or empty accountId it opens the sign-account creation page instead. With a null filePath it
     * does nothing.
     */
    private suspend fun uploadSignDocument(
        user: DomainUser?, signRequestId: String?,
        requestId: Nothing?,
        uri: Uri?,
        filePath: String?
    ) {
        withContext(Dispatchers.Main) {
        }
        if (!TextUtils.isEmpty(user?.accountId)) {
            if (filePath != null) {
                val file = File(filePath)
                // Any failure while opening or reading the file leaves contents null, which leads
                // to the error toast below rather than an upload.
                val contents: ByteArray? = try {
                    val contentResolver = mActivity!!.contentResolver
                    val uriPath = getFileUri(mActivity!!, file)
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
                    // Reads the whole file into memory, because the request body is built from a
                    // byte array.
                    inputStream?.readBytes()
                } catch (e: Exception) {
                    Log.logDebug(TAG, "inputStream for the Sign Request is null")
                    null
                }
                // A null contents value gives a null body and a null part, which selects the error
                // branch.
                val requestBody = contents?.toRequestBody("*/*".toMediaTypeOrNull())


                val part =
                    requestBody?.let {
                        // The file is sent under the form field "file", using the file's own name.
                        MultipartBody.Part.createFormData(
                            "file",
                            file.name,
                            it
                        )
                    }
                if (part != null) {
                    signSdkClient!!.signSdk?.uploadDocument(part, requestId, object : ZSSDKListener {
                        override fun onFailure(
                            error: ZSSDKError,
                            requestId: String?
                        ) {
                            Log.logError(TAG, "Error ${error.type} - ${error.message}")
                            // Toast must be shown on a main-looper thread, so it is posted to the
                            // main dispatcher.
                            CoroutineScope(Dispatchers.Main).launch {
                                Toast.makeText(mActivity!!, "Error: ${error.message}", Toast.LENGTH_SHORT)
                                    .show()
                            }

                        }

                        override fun onDocumentUploaded(
                            requestID: String?,
                            docs: ArrayList<ZSSDKDoc>
                        ) {
                            // Building the intent and calling startActivityForResult are also done
                            // on the main dispatcher.
                            CoroutineScope(Dispatchers.Main).launch {
                                val intent = Intent(
                                    mActivity,
                                    SignDocActivity::class.java
                                )
                                intent.putExtra("documents", docs)
                                intent.putExtra(
                                    "requestId",
                                    requestID
                                )
                                intent.putExtra("actionId", signSdkClient!!.actionID)
                                // Index 0 opens the first uploaded document.
                                intent.putExtra("documentIndex", 0)

                                val alreadySubscribedId = getAppPref().inappbilling_alreadysubscribed_id
                                // Only the weekly and annual subscription ids get
                                // isForceAddDocument. Both branches use the same request code, so
                                // the result handling is shared.
                                if (alreadySubscribedId == IAPConstants.INAPP_WEEKLY_ANNUAL_PACKAGE_ID ||
                                    alreadySubscribedId == IAPConstants.INAPP_WEEKLY_ANNUAL_PACKAGE_ID_TEMP
                                ) {
                                    intent.putExtra(
                                        "isForceAddDocument",
                                        true
                                    )
                                    startActivityForResult(
                                        intent, ActivityRequestIds.REQUEST_REDIRECT_TO_SIGN_DOC_FLOW
                                    )
                                } else {
                                    startActivityForResult(
                                        intent, ActivityRequestIds.REQUEST_REDIRECT_TO_SIGN_DOC_FLOW
                                    )
                                }
                            }
                        }
                    })
                } else {
                    Toast.makeText(mActivity!!, getString(R.string.error_page_adding), Toast.LENGTH_SHORT)
                        .show()
                    Log.logDebug(TAG, "Request body for the Sign Request is null")
                }
            }
        } else {
            signSdkClient!!.signSdk?.launchCreateSignAccountPage(childFragmentManager)
        }
    }


    private fun startDocumentRename() {
        // The current name is copied into the editor and fully selected, so typing replaces it. A
        // null name selects nothing.
        mBinding.documentNameEditText.setText(mBinding.documentName.text)
        mBinding.documentNameEditText.setSelection(
            0,
            mBinding.documentName.text?.length ?: 0
        )

        // The label and the editor swap visibility, so only one of them shows at a time.
        mBinding.documentName.visibility = View.GONE
        mBinding.documentNameEditText.visibility = View.VISIBLE
        mBinding.documentNameEditText.requestFocus()

        // Show keyboard
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The editor is focused first so the implicit keyboard request has a target.
        imm.showSoftInput(
            mBinding.documentNameEditText,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    private fun showShareTooltip() {
        // Ensure fragment is attached before showing tooltip
        if (!isAdded || context == null) {
            return
        }
        
        // Check if tooltip was already shown (prevent multiple appearances)
        if (getAppPref().isShareTooltipShown()) {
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
                getString(R.string.share_this_doc_anywhere)
            ) {
                // Mark tooltip as seen when dismissed
                getAppPref().setShareTooltipShown(true)
            }
        }
    }

    private fun showPageMenu(position: Int, item: MenuItem?) {
        when (item?.itemId) {

            R.id.print_pdf -> {
                // position must be a valid index into the adapter's pages.
                val page = documentImageAdapter.pages[position]
                // If the preview file is missing, nothing is printed, but the low-rating score is
                // still recorded.
                if (FileUtils.fileExists(page.previewPath)) {
                    // The signed page image is used when it exists, and the preview otherwise.
                    // With a watermark, a marked copy is made in cache using currentPage.
                    val filePath = if (isWatermarkEnabled()) {
                        waterMarkGenerator.markImageInCache(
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
                val page = documentImageAdapter.pages[position]

                val share = NewShareBottomSheet()
                val bundle = Bundle().apply {
                    // Page labels are 1-based. For example, position 0 of "Report" gives
                    // "Report_page(1)".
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

            R.id.delete_page -> {
                val builder = AlertDialog.Builder(requireContext(), R.style.DocsDialogTheme)
                builder.setMessage(
                    resources.getString(R.string.alert_delete_page)
                )
                    .setCancelable(false)
                    .setNegativeButton(
                        resources.getString(R.string.delete)
                    ) { _, _ -> deleteCurrentPage() }
                    .setPositiveButton(
                        resources.getString(R.string.Cancel)
                    ) { dialog, _ -> dialog.dismiss() }
                val alert = builder.create()
                alert.show()
                putLowRatingScore()

            }

            R.id.doc_send_doc -> {
                if (ZLoginHelper.isSignedIn(requireContext())) {
                    // The license is fetched on the IO dispatcher. Users who are not signed in get
                    // the login prompt instead.
                    CoroutineScope(Dispatchers.IO).launch {
                        SignSDKClient.getUniqueLicense(requireContext())
                    }
                } else {
                    showLoginPrompt()
                }
            }
        }
    }
}
