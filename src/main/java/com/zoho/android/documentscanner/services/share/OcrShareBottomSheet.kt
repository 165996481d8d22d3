/*
 * Bottom sheet that lets the user send a piece of text, held in ocrShareString, as a .txt file: to
 * another app through the system chooser, by email, or to one of the cloud-service activities
 * listed in a horizontal RecyclerView. The caller sets the text and title through the setters
 * before the sheet is shown, and onSaveInstanceState and onCreate carry those values and type
 * across recreation. Each share path first writes the text into the activity's cache directory
 * under a name built from pagerTitle and type, then hands that file on and dismisses the sheet.
 * type also picks between two analytics event groups in trackShareTarget.
 */
package com.zoho.android.documentscanner.services.share

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.databinding.OcrShareBottomSheetBinding
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.ListItems
import com.zoho.android.documentscanner.services.crm.CRMCloudServiceActivity
import com.zoho.android.documentscanner.services.dropbox.DropBoxServiceActivityCloud
import com.zoho.android.documentscanner.services.email.SendEmailIntent
import com.zoho.android.documentscanner.services.gdrive.GoogleDriveActivity
import com.zoho.android.documentscanner.services.notebook.NoteBookUIServiceActivity
import com.zoho.android.documentscanner.services.onedrive.OneDriveServiceActivityCloud
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseActivityCloud
import com.zoho.android.documentscanner.services.zworkdrive.WDExternalShareActivity
import com.zoho.android.documentscanner.services.zworkdrive.ZoHoWorkDriveServiceActivityCloud
import com.zoho.android.documentscanner.utils.Analytics
import androidx.core.content.FileProvider
import androidx.core.app.ShareCompat
import java.io.File
import java.io.FileWriter
import java.io.IOException

/**
 * type becomes part of the file name, and when it equals the txt_ocr string it selects the OCR
 * analytics events instead of the translate ones.
 */
class OcrShareBottomSheet(private var type: String = "") : BottomSheetDialogFragment() {
    private lateinit var mBinding: OcrShareBottomSheetBinding
    private var ocrShareString: String = ""
    private var pagerTitle: String = ""
    /**
     * Set in onCreateView. The lazy email helper and the list setup in onViewCreated dereference
     * it with !!, so they rely on onCreateView having run first.
     */
    var currentActivity: FragmentActivity? = null
        private set
    /**
     * Created on first use with request code 1019, which happens after currentActivity has been
     * set.
     */
    private val shareEmailIntent: SendEmailIntent by lazy { SendEmailIntent(currentActivity!!, 1019) }
    private var shareOcrTextIntentBuilder: ShareCompat.IntentBuilder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved values override anything passed to the constructor or setters, so a recreated
        // sheet keeps the text and name it had before.
        savedInstanceState?.let {
            type = it.getString("type", type)
            ocrShareString = it.getString("ocrShareString", ocrShareString)
            pagerTitle = it.getString("pagerTitle", pagerTitle)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("type", type)
        outState.putString("ocrShareString", ocrShareString)
        outState.putString("pagerTitle", pagerTitle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        currentActivity = activity
        val view = inflater.inflate(R.layout.ocr_share_bottom_sheet, null, false)
        mBinding = OcrShareBottomSheetBinding.bind(view)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.cloudOcrShareList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.cloudOcrShareList.itemAnimator = DefaultItemAnimator()
        mBinding.shareToOther.setOnClickListener {
            shareOcrText()
        }
        mBinding.ocrSendEmail.setOnClickListener {
            shareByEmail()
        }

        val fileUtils = FileUtils(currentActivity!!)
        val prefs = LocalPrefs(currentActivity!!)
        val cloudCardList: MutableList<ListItems> = ArrayList()
        // Keeps only items flagged as cloud services and drops the one whose appID is 1007; no
        // other items from buildCloudItems appear.
        for (item in fileUtils.buildCloudItems(prefs.isZohoZillumUser())) {
            val data = item as ListItems
            if (data.isCloudService && data.appID != 1007) {
                cloudCardList.add(data)
            }
        }
        val shareAdapter = CloudShareItemAdapter(
            currentActivity!!,
            cloudCardList,
            object : CloudShareItemAdapter.AdapterListener {
                override fun onServiceSelected(selectedService: Any) {
                    // The sheet is dismissed before the target activity is started, and the
                    // analytics event is recorded from the selected item's activity class.
                    dismiss()
                    val intent = Intent(
                        currentActivity!!,
                        (selectedService as ListItems).activities
                    )
                    trackShareTarget(selectedService.activities)
                    try {
                        // Writes the text file now so the target activity receives a FileDetail
                        // that points at an existing file, passed as a one-element list under
                        // CLOUD_UPLOAD. A write failure skips startActivity.
                        val detail = createTextFileDetail()
                        intent.putParcelableArrayListExtra(
                            "CLOUD_UPLOAD",
                            arrayListOf(detail)
                        )
                        currentActivity!!.startActivity(intent)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        dismiss()
                    }
                }
            })
        mBinding.cloudOcrShareList.adapter = shareAdapter
    }

    /**
     * The text is read at share time, not here, so it must be set before the user taps any share
     * action.
     */
    fun setOcrString(ocrString:String)
    {
        this.ocrShareString = ocrString
    }
    /**
     * Becomes the file-name prefix that comes before the underscore and type.
     */
    fun setPagerTitle(pagerTitle:String)
    {
      this.pagerTitle = pagerTitle
    }

    /** The shared text (same as setOcrString). */
    fun setOcrText(ocrText: String) = setOcrString(ocrText)

    /** The document name as the file-name prefix (same as setPagerTitle). */
    fun setDocumentName(documentName: String) = setPagerTitle(documentName)

    private fun shareOcrText() {
        Analytics.trackEvent(ZAEvents.TEXT_OCR_SHARE.shareOtherApps)
            // Same path as createTextFileDetail: for pagerTitle Invoice and type OCR it is
            // <cacheDir>/Invoice_OCR.txt, and FileWriter overwrites any earlier file of that name.
            val fileName = StringBuilder().append(activity?.cacheDir?.absolutePath).append(File.separator)
                .append(pagerTitle).append("_").append(type).append(".txt").toString()
            val txtFile = File(fileName)
            try {
                FileWriter(txtFile).use { fileWriter ->
                    fileWriter.write(ocrShareString)
                    fileWriter.flush()
                }
            } catch (e: IOException) {
                // On a write failure the sheet closes without opening the chooser.
                e.printStackTrace()
                dismiss()
                return
            }
            // A content URI from the app's FileProvider authority is used instead of a file path,
            // and FLAG_GRANT_READ_URI_PERMISSION below lets the receiving app read it.
            val uri = FileProvider.getUriForFile(currentActivity?.baseContext!!, "com.zoho.android.documentscanner.provider", txtFile)
            val builder = ShareCompat.IntentBuilder(requireActivity())
            builder.intent.type = "text/plain"
            builder.addStream(uri)
            shareOcrTextIntentBuilder = builder
            val intent = shareOcrTextIntentBuilder?.intent
                ?.setAction(Intent.ACTION_SEND)
                ?.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The chooser is titled Send to and lets the user pick any app that accepts a
            // text/plain stream.
            currentActivity?.startActivity(Intent.createChooser(intent, "Send to "))
            dismiss()
    }

    private fun shareByEmail() {
            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.emailAction)
            try {
                // The .txt file detail goes through sendPdfFile with null as the second argument.
                // On IOException nothing is sent, but the sheet still closes.
                shareEmailIntent.sendPdfFile(createTextFileDetail(), null)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            dismiss()
    }

    @Throws(IOException::class)
    fun createTextFileDetail(): FileDetail {
        val fileName = StringBuilder().append(activity?.cacheDir?.absolutePath).append(File.separator)
            .append(pagerTitle).append("_").append(type).append(".txt").toString()
        val resultFile = File(fileName)
        FileWriter(resultFile).use { fileWriter ->
            fileWriter.write(ocrShareString)
            fileWriter.flush()
        }
        val detail = FileDetail()
        detail.fileType = "text/plain"
        detail.fileName = resultFile.name
        detail.fileID = "1"
        detail.filepath = resultFile.absolutePath
        return detail
    }

    private fun trackShareTarget(activityClass: Class<*>?) {
        // Each branch picks the OCR event when type equals the txt_ocr string and the translate
        // event otherwise; a null class or one not listed here records nothing.
        when (activityClass) {
            GoogleDriveActivity::class.java -> {
                val event = if (type == getString(R.string.txt_ocr)) {
                    ZAEvents.TEXT_OCR_SHARE.shareGdrive
                } else {
                    ZAEvents.TEXT_TRANSLATE_SHARE.shareGdrive
                }
                Analytics.trackEvent(event)
            }
            NoteBookUIServiceActivity::class.java -> {
                val event = if (type == getString(R.string.txt_ocr)) {
                    ZAEvents.TEXT_OCR_SHARE.shareNotebook
                } else {
                    ZAEvents.TEXT_TRANSLATE_SHARE.shareNotebook
                }
                Analytics.trackEvent(event)
            }
            DropBoxServiceActivityCloud::class.java -> {
                val event = if (type == getString(R.string.txt_ocr)) {
                    ZAEvents.TEXT_OCR_SHARE.shareDropbox
                } else {
                    ZAEvents.TEXT_TRANSLATE_SHARE.shareDropbox
                }
                Analytics.trackEvent(event)
            }
            OneDriveServiceActivityCloud::class.java -> {
                val event = if (type == getString(R.string.txt_ocr)) {
                    ZAEvents.TEXT_OCR_SHARE.shareOnedrive
                } else {
                    ZAEvents.TEXT_TRANSLATE_SHARE.shareOnedrive
                }
                Analytics.trackEvent(event)
            }
            ZoHoWorkDriveServiceActivityCloud::class.java -> {
                val event = if (type == getString(R.string.txt_ocr)) {
                    ZAEvents.TEXT_OCR_SHARE.shareWorkdrive
                } else {
                    ZAEvents.TEXT_TRANSLATE_SHARE.shareWorkdrive
                }
                Analytics.trackEvent(event)
            }
            ZohoExpenseActivityCloud::class.java -> {
                // Expense shares are tracked with the WorkDrive events
                val event = if (type == getString(R.string.txt_ocr)) {
                    ZAEvents.TEXT_OCR_SHARE.shareWorkdrive
                } else {
                    ZAEvents.TEXT_TRANSLATE_SHARE.shareWorkdrive
                }
                Analytics.trackEvent(event)
            }
            CRMCloudServiceActivity::class.java -> {
                val event = if (type == getString(R.string.txt_ocr)) {
                    ZAEvents.TEXT_OCR_SHARE.shareCrm
                } else {
                    ZAEvents.TEXT_TRANSLATE_SHARE.shareCrm
                }
                Analytics.trackEvent(event)
            }
            WDExternalShareActivity::class.java -> {
                val event = if (type == getString(R.string.txt_ocr)) {
                    ZAEvents.TEXT_OCR_SHARE.shareWorkdriveCollections
                } else {
                    ZAEvents.TEXT_TRANSLATE_SHARE.shareWorkdriveCollections
                }
                Analytics.trackEvent(event)
            }
        }
    }
}
