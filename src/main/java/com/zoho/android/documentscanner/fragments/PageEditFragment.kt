package com.zoho.android.documentscanner.fragments

import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.pdf.ShareCacheManager
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.tags.TagsInfoView
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.PrinterUtils
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.interfaces.ZSSDKResponseCallback
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.network.domainmodel.DomainUserSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Date
import java.util.Locale

class PageEditFragment : Fragment() {

    private fun getTranslatioLanguage() {
        CoroutineScope(Dispatchers.IO).launch {
            val language: List<Language>? = languageHelper.getLanguageList()

            // A null or empty list falls back to the device locale below.
            if (!language.isNullOrEmpty()) {
                setLanguageName(language[0].languageName.toString())
                setLanguageCode(language[0].languageCode.toString())
            } else {
                // fall back to the device locale
                setLanguageName(Locale.getDefault().displayLanguage)
                setLanguageCode(Locale.getDefault().language)
            }

            // Views must be updated on the main thread, so only the UI step leaves IO.
            withContext(Dispatchers.Main) {
                updateTranslationLanguageUi(this)
            }
        }
    }

    private suspend fun queryDocumentLanguages() = ocrLanguageHelper.queryLanguages(document.languageCode.toString())

    private fun refreshPagesAfterResult() {
        // refresh adapter
        documentImageAdapter.setDocument(document.documentName, docImageList)
        ShareCacheManager.markEntryDirty(document.documentName)


        for (page in docImageList) {
            val image = page.previewPath
            if (!TextUtils.isEmpty(image)) {
                val preview = File(image)
                // A fresh time-based signature makes Glide treat each preview as a new cache key,
                // so edited files are read again from disk instead of served stale. downloadOnly
                // with submit only warms the cache and needs no view target.
                val req = Glide.with(
                    DocScanApplication.getAppContext()
                ).downloadOnly().load(preview).apply(RequestOptions().signature(
                    ObjectKey(Date().time))
                )
                req.submit()
            }
        }
        // The position may lie past the end if pages were removed, so only an in-range item is
        // refreshed.
        if (currentPagePosition < docImageList.size) {
            documentImageAdapter.notifyItemChanged(currentPagePosition)
        }
    }

    private class TagsInfoListenerImpl : TagsInfoView.TagsInfoListener {
        /**
         * Both callbacks are no-ops, so dismissing or choosing a tag has no effect here.
         */
        override fun onDismiss() {

        }

        override fun onTagChooseRequested(tagInfo: Int) {

        }
    }

    private inner class PrintPdfListener : PdfGenerator.PdfConversionListener {
        override fun onPdfGenerated(pdfPath: String?, name: String) {
            // The !! throws if mActivity is null when the PDF is ready.
            PrinterUtils(mActivity!!, pdfPath).printWithAdapter(document.documentName)
        }
    }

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

    private inner class GetUserSettingsCallback internal constructor(
        private val domainUserResponse: DomainUser?,
        private val name: String?,
        private val password: Void?,
        private val uri: Uri?,
        private val path: String?
    ) :
        ZSSDKResponseCallback<DomainUserSettings> {


        override fun onSuccess(response: DomainUserSettings?, message: String) {
            val userSettings = response
            Log.logDebug("SignSDK", " getUserSettings onSuccess")
            if (userSettings != null) {
                // The upload is started on the IO dispatcher, not on the thread that delivered the
                // callback.
                CoroutineScope(Dispatchers.IO).launch {
                    setSignUserLicenseType(domainUserResponse?.licenseType)
                    // The licence type is stored for every user; this branch only logs, and the
                    // upload below runs in all cases.
                    if (domainUserResponse?.licenseType == "Free"
                        || domainUserResponse?.licenseType == "Trial"
                    ) {
                        // free and trial users are checked against the stored account details
                        val localPrefs = LocalPrefs(mActivity!!)
                        val userEmail = localPrefs.getAccountUserEmail(true)
                        // TextUtils.isEmpty returns true for null, so the !! below cannot see a
                        // null email.
                        if (!TextUtils.isEmpty(userEmail) && (userEmail!!.contains("@acme.example") ||
                                localPrefs.isSuiteUser())
                        ) {
                            Log.logDebug(logTag, "Acme staff user or Acme Suite user")
                        } else {
                            Log.logDebug(logTag, "Free or Trail user")
                        }
                    } else {
                        Log.logDebug(logTag, "Sign user")
                    }
                    uploadSignDocument(domainUserResponse,
                        name, password, uri, path
                    )
                }
            }
        }

        override fun onFailure(exception: ZSSDKFailureException) {
            Log.logDebug("SignSDK", " getUserSettings onFailure : " + exception.getErrorMessage())
            // The dialog is dismissed via Main so it is touched on the UI thread whichever thread
            // reports the failure.
            CoroutineScope(Dispatchers.Main).launch { dismissProgressDialog() }
            // Only this error code opens the create-account page; other failures just close the
            // progress dialog.
            if (exception.errorCode == 3001) {
                // let the user create a Sign account
                val zssdk = signSDKClient?.getZSSDK()
                if (zssdk != null) {
                    // Requires the fragment to be attached to an AppCompatActivity; the cast
                    // throws otherwise.
                    val supportFragmentManager = (context as AppCompatActivity).supportFragmentManager
                    zssdk.launchCreateSignAccountPage(supportFragmentManager)
                }
            }
        }

        override fun onLoadingMessage(loadingMessage: String) {

        }
    }
}
