/*
 * Bottom sheet that lets the user pick a share format (PDF, or JPG/Excel for a table page) and a
 * picture quality, shows the file size for each quality, and then opens a child share sheet.
 * onCreateView reads the arguments that switch on table mode and multi-document mode.
 * onViewCreated then wires the clicks and restores the saved format and quality from
 * AppPreferences. Sizes come from a FILE_SIZE JSON argument, or from sizeofMultipleDocuments,
 * which computeDocumentSizes must fill before the view is created in multi-document mode. The
 * share click builds a ShareBottomSheet or MultipleDocumentShareSheet with the chosen mime type
 * and this fragment's arguments, and keeps it so folder results and dismissals can be routed to
 * it.
 */
package com.zoho.android.documentscanner.services.share

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.databinding.FileQualityShareSheetBinding
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.size.CompressedSize
import com.zoho.android.documentscanner.size.FileQualitySize
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.widgets.CustomTextView
import java.text.DecimalFormat
import java.util.ArrayList

//Bottom sheet used to set quality and format to be used for sharing.
class FileQualityShareSheet : BottomSheetDialogFragment(),
    View.OnClickListener, ChildShareSheetListener {
    /**
     * Child sheet for a single document; kept so onSaveFolderResult can forward the picked folder
     * to it.
     */
    private var shareSheet: ShareBottomSheet? = null
    /**
     * Child sheet for a multi-document share; kept for dismissMultipleDocumentSheet and
     * onSaveFolderResult.
     */
    private var multipleDocumentShareSheet: MultipleDocumentShareSheet? = null
    private val sizeGSon: Gson by lazy { Gson() }
    /**
     * Persists the chosen share type (0 = PDF, 1 = JPG/Excel) and picture quality (100, 80, 60 or
     * 40) between openings of the sheet.
     */
    val appPref by lazy {
        AppPreferences(requireContext())
    }
    private val format: DecimalFormat by lazy {
        DecimalFormat()
    }

    /**
     * Set from the "only_table" argument; in table mode the second format is Excel instead of JPG
     * and the size row is hidden.
     */
    private var isTable = false

    /**
     * Holds one entry per quality in the order original, high, medium, low, because
     * showFormatSizes reads indexes 0 to 3 positionally. It is only assigned by
     * computeDocumentSizes.
     */
    private lateinit var sizeofMultipleDocuments: MutableList<CompressedSize>
    private var isSelectedMultipleDocuments: Boolean = false

    private var shareMimeType: String? = null

    /**
     * Called back by a child sheet; a true flag closes this sheet as well, so both leave together.
     */
    override fun onDismissRequested(isDismissRequest: Boolean) {
        if (isDismissRequest) dismissAllowingStateLoss()
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // SOFT_INPUT_ADJUST_RESIZE makes the window shrink above the keyboard instead of being
        // covered by it; a touch outside the sheet cancels it.
        getDialog()?.setOnShowListener(SheetShowListener(0))
        getDialog()?.getWindow()?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        getDialog()?.setCanceledOnTouchOutside(true)
    }

    /**
     * Format and quality rows save their choice to preferences before refreshing the ticks. Of the
     * listeners set in onViewCreated, only qualityShareBtn has no branch of its own and falls to
     * else.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.pdf_lyt_format -> {
                // The row is made visible before showFormatSizes runs, so in table mode that call
                // can still hide it again.
                mBinding.llFileSize.visibility = View.VISIBLE
                shareMimeType = "text/pdf"
                Analytics.trackEvent(event = ZAEvents.DOCUMENT_PREVIEW_SHARE.shareFormatPdf)
                appPref.setShareFileType(0)
                showFormatSizes(0)
            }

            R.id.jpg_lyt_format -> {
                // In table mode the second row stands for Excel, so both the mime type and the
                // analytics event switch to the xls variants.
                if (!isTable)
                    shareMimeType = "image/*"
                else
                    shareMimeType = "xls"

                if (!isTable)
                    Analytics.trackEvent(event = ZAEvents.DOCUMENT_PREVIEW_SHARE.shareFormatJpg)
                else
                    Analytics.trackEvent(event = ZAEvents.DOCUMENT_PREVIEW_SHARE.shareFormatXls)
                appPref.setShareFileType(1)
                showFormatSizes(1)
            }

            R.id.original_lyt_format -> {
                appPref.setPictureQuality(100)
                updateQualitySelection(100)
            }

            R.id.high_lyt_format -> {
                appPref.setPictureQuality(80)
                updateQualitySelection(80)
            }

            R.id.medium_lyt_format -> {
                appPref.setPictureQuality(60)
                updateQualitySelection(60)
            }

            R.id.low_lyt_format -> {
                appPref.setPictureQuality(40)
                updateQualitySelection(40)
            }

            else -> {

                // Multi-document share: the child gets the current mime type and this fragment's
                // arguments unchanged.
                if (isSelectedMultipleDocuments) {
                    multipleDocumentShareSheet = shareMimeType?.let { mimeType ->
                        MultipleDocumentShareSheet(mimeType).apply {
                            setFileSheetListener(this@FileQualityShareSheet)
                        }
                    }
                    multipleDocumentShareSheet?.arguments = requireArguments()
                    showShareDialog(multipleDocumentShareSheet!!, "MultipleDocumentShareSheet")

                } else {
                    // The child takes isTable, so it can handle the single FileDetail list that is
                    // built below.
                    shareSheet =
                            shareMimeType?.let { it1 ->
                                ShareBottomSheet(
                                    it1, isTable
                                ).apply {
                                    setFileSheetListener(this@FileQualityShareSheet)
                                }
                            }
                    // For a table page, one FileDetail with id "1" is built. Its path, extension
                    // and MIME type follow shareMimeType: xls uses the page's htmlPath, pdf uses
                    // the KEY_PDF_PATH argument, and anything else uses previewPath as a JPG.
                    if (isTable) {
                        val tableData = requireArguments().getSerializable("table_page") as Page
                        val documentName = requireArguments().getString("DocumentName")
                        val singleFileList = ArrayList<FileDetail>()
                        val singleFile = FileDetail()
                        singleFile.fileID = "1"
                        if (shareMimeType == "xls") {
                            singleFile.filepath = tableData.htmlPath
                            singleFile.fileName = "${documentName}.xls".trimEnd()
                            singleFile.fileType = "application/vnd.ms-excel"
                        } else if (shareMimeType == "text/pdf") {
                            singleFile.filepath = requireArguments().getString("KEY_PDF_PATH") as String
                            singleFile.fileName = "${documentName}.pdf".trimEnd()
                            singleFile.fileType = "application/pdf"
                        } else {
                            singleFile.filepath = tableData.previewPath
                            singleFile.fileName = "${documentName}.jpg".trimEnd()
                            singleFile.fileType = "image/jpg"
                        }
                        singleFileList.add(singleFile)
                        // This writes into this fragment's own arguments bundle, which is then
                        // handed to the child, so the child sees the list under "IMAGE_LIST".
                        requireArguments().putParcelableArrayList(
                            "IMAGE_LIST",
                            singleFileList
                        )
                    }
                    shareSheet?.arguments = requireArguments()
                    showShareDialog(shareSheet!!, "ShareBottomSheet")
                }
            }
        }
    }

    /**
     * shareFileType 0 selects PDF and any other value selects JPG (or Excel in table mode). The
     * call updates the tick marks and shareMimeType, and fills the four size labels.
     */
    fun showFormatSizes(shareFileType: Int) {

        // In multi-document mode the list computed by computeDocumentSizes is used. Otherwise the
        // sizes come from the "FILE_SIZE" JSON argument, and a missing argument gives null, which
        // leaves every label empty.
        val sizesForFiles: List<CompressedSize>? = if (isSelectedMultipleDocuments) {

            sizeofMultipleDocuments
        } else {

            requireArguments().getString("FILE_SIZE")?.let { it ->
                sizeGSon.fromJson<FileQualitySize>(
                    it,
                    object : TypeToken<FileQualitySize?>() {}.type
                ).availableSizeList
            }
        }

        // Labels are filled by index: 0 original, 1 large, 2 medium, 3 small. A non-null list must
        // hold at least four entries.
        if (shareFileType == 0) {
            shareMimeType = "text/pdf"
            mBinding.pdfSelectableTick.visibility = View.VISIBLE
            mBinding.jpgSelectableTick.visibility = View.INVISIBLE

            // In table mode the second row is relabelled Excel and the size row is hidden, since
            // the sizes shown do not apply to a table export.
            if (isTable) {
                mBinding.tvShareAsJpg.text =
                    resources.getString(R.string.y_excel)
                mBinding.llFileSize.visibility = View.GONE
            } else {
                mBinding.originalSizeText.text = sizesForFiles?.get(0)?.pdfSize ?: ""
                mBinding.largeSizeText.text = sizesForFiles?.get(1)?.pdfSize ?: ""
                mBinding.mediumSizeText.text = sizesForFiles?.get(2)?.pdfSize ?: ""
                mBinding.smallSizeText.text = sizesForFiles?.get(3)?.pdfSize ?: ""
            }

        } else {
            // Type 1 (and any value other than 0) lands here.
            mBinding.pdfSelectableTick.visibility = View.INVISIBLE
            mBinding.jpgSelectableTick.visibility = View.VISIBLE
            if (isTable) {
                mBinding.tvShareAsJpg.text =
                    resources.getString(R.string.y_excel)
                mBinding.llFileSize.visibility = View.GONE
                shareMimeType = "xls"
            } else {
                shareMimeType = "image/*"
                mBinding.originalSizeText.text = sizesForFiles?.get(0)?.jpgSize ?: ""
                mBinding.largeSizeText.text = sizesForFiles?.get(1)?.jpgSize ?: ""
                mBinding.mediumSizeText.text = sizesForFiles?.get(2)?.jpgSize ?: ""
                mBinding.smallSizeText.text = sizesForFiles?.get(3)?.jpgSize ?: ""
            }
        }
    }

    /**
     * Shows the tick only on the row whose quality equals the value exactly. A stored value other
     * than 100, 80, 60 or 40 leaves every tick hidden.
     */
    fun updateQualitySelection(pictureQuality: Int) {
        mBinding.originalSelectableTick.visibility =
            if (pictureQuality == 100) View.VISIBLE else View.INVISIBLE
        mBinding.highSelectableTick.visibility =
            if (pictureQuality == 80) View.VISIBLE else View.INVISIBLE
        mBinding.mediumSelectableTick.visibility =
            if (pictureQuality == 60) View.VISIBLE else View.INVISIBLE
        mBinding.lowSelectableTick.visibility =
            if (pictureQuality == 40) View.VISIBLE else View.INVISIBLE
    }

    private lateinit var mBinding: FileQualityShareSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views are looked up one by one and collected into the binding by hand. Each lookup that
        // finds nothing ends in missingView, so a layout without any listed ID fails here with
        // that ID's resource name.
        val view = inflater.inflate(R.layout.file_quality_share_sheet, null, false)
        var i = R.id.high_lyt_format
        val highLytFormat = view.findViewById<LinearLayout>(i)
            ?: missingView(view, i)
        i = R.id.high_selectable_tick
        val highSelectableTick = view.findViewById<AppCompatImageView>(i)
            ?: missingView(view, i)
        i = R.id.jpg_lyt_format
        val jpgLytFormat = view.findViewById<LinearLayout>(i)
            ?: missingView(view, i)
        i = R.id.jpg_selectable_tick
        val jpgSelectableTick = view.findViewById<AppCompatImageView>(i)
            ?: missingView(view, i)
        i = R.id.large_size_text
        val largeSizeText = view.findViewById<CustomTextView>(i)
            ?: missingView(view, i)
        i = R.id.ll_file_size
        val llFileSize = view.findViewById<LinearLayout>(i)
            ?: missingView(view, i)
        i = R.id.low_lyt_format
        val lowLytFormat = view.findViewById<LinearLayout>(i)
            ?: missingView(view, i)
        i = R.id.low_selectable_tick
        val lowSelectableTick = view.findViewById<AppCompatImageView>(i)
            ?: missingView(view, i)
        i = R.id.medium_lyt_format
        val mediumLytFormat = view.findViewById<LinearLayout>(i)
            ?: missingView(view, i)
        i = R.id.medium_selectable_tick
        val mediumSelectableTick = view.findViewById<AppCompatImageView>(i)
            ?: missingView(view, i)
        i = R.id.medium_size_text
        val mediumSizeText = view.findViewById<CustomTextView>(i)
            ?: missingView(view, i)
        i = R.id.original_lyt_format
        val originalLytFormat = view.findViewById<LinearLayout>(i)
            ?: missingView(view, i)
        i = R.id.original_selectable_tick
        val originalSelectableTick = view.findViewById<AppCompatImageView>(i)
            ?: missingView(view, i)
        i = R.id.original_size_text
        val originalSizeText = view.findViewById<CustomTextView>(i)
            ?: missingView(view, i)
        i = R.id.pdf_lyt_format
        val pdfLytFormat = view.findViewById<LinearLayout>(i)
            ?: missingView(view, i)
        i = R.id.pdf_selectable_tick
        val pdfSelectableTick = view.findViewById<AppCompatImageView>(i)
            ?: missingView(view, i)
        i = R.id.quality_Share_btn
        val qualityShareBtn = view.findViewById<Button>(i)
            ?: missingView(view, i)
        i = R.id.qualityShareCancelBtn
        val qualityShareCancelBtn = view.findViewById<Button>(i)
            ?: missingView(view, i)
        i = R.id.small_size_text
        val smallSizeText = view.findViewById<CustomTextView>(i)
            ?: missingView(view, i)
        i = R.id.tv_share_as_jpg
        val tvShareAsJpg = view.findViewById<CustomTextView>(i)
            ?: missingView(view, i)
        mBinding =
            FileQualityShareSheetBinding(
                view as LinearLayout,
                highLytFormat,
                highSelectableTick,
                jpgLytFormat,
                jpgSelectableTick,
                largeSizeText,
                llFileSize,
                lowLytFormat,
                lowSelectableTick,
                mediumLytFormat,
                mediumSelectableTick,
                mediumSizeText,
                originalLytFormat,
                originalSelectableTick,
                originalSizeText,
                pdfLytFormat,
                pdfSelectableTick,
                // The binding's buttons are (qualityDoneBtn, qualityShareBtn): share is qualityShareBtn.
                qualityShareCancelBtn,
                qualityShareBtn,
                smallSizeText,
                tvShareAsJpg
            )
        // The mode flags are read here, before onViewCreated calls showFormatSizes, because that
        // call depends on both flags.
        isTable = arguments?.getBoolean("only_table", false) ?: false
        isSelectedMultipleDocuments =
            arguments?.getBoolean("isSelectedMultipleDocuments", false) ?: false



        return mBinding.root
    }

    /**
     * Returns Nothing, so the elvis expressions above give non-null view types.
     */
    private fun missingView(view: View, i: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(i)}")
    }

    /**
     * The cancel button gets no listener here; every other registered view goes to onClick.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.pdfLytFormat.setOnClickListener(this)
        mBinding.jpgLytFormat.setOnClickListener(this)
        mBinding.originalLytFormat.setOnClickListener(this)
        mBinding.mediumLytFormat.setOnClickListener(this)
        mBinding.lowLytFormat.setOnClickListener(this)
        mBinding.highLytFormat.setOnClickListener(this)
        mBinding.qualityShareBtn.setOnClickListener(this)

        // Restores the last saved format and quality, and sets shareMimeType as a side effect of
        // showFormatSizes.
        showFormatSizes(appPref.getShareFileType())
        updateQualitySelection(appPref.getPictureQuality())

    }

    /**
     * A null or empty list changes nothing, and sizeofMultipleDocuments stays unassigned if it
     * never was. Otherwise four entries are seeded for qualities 100, 80, 60 and 40 with empty
     * size strings.
     */
    fun computeDocumentSizes(documentList: List<Document>?) {
        if (!documentList.isNullOrEmpty()) {
            sizeofMultipleDocuments = mutableListOf(
                CompressedSize(
                    pdfSize = "",
                    jpgSize = "",
                    quality = 100
                ),
                CompressedSize(
                    pdfSize = "",
                    jpgSize = "",
                    quality = 80
                ),
                CompressedSize(
                    pdfSize = "",
                    jpgSize = "",
                    quality = 60
                ),
                CompressedSize(
                    pdfSize = "",
                    jpgSize = "",
                    quality = 40
                ),
            )

            // For one document, that document's stored list replaces the seed as is, keeping its
            // own size strings. If its JSON has no sizes, the empty seed entries remain.
            if (documentList.size == 1) {

                val fileQualitySize = sizeGSon.fromJson<Any?>(
                    documentList[0].sizeOfFiles,
                    object : TypeToken<FileQualitySize>() {}.type
                ) as? FileQualitySize
                if (fileQualitySize?.availableSizeList != null && fileQualitySize.availableSizeList.isNotEmpty()) {
                    sizeofMultipleDocuments.clear()
                    sizeofMultipleDocuments.addAll(fileQualitySize.availableSizeList)
                }
            } else {
                // For several documents, each entry's pdf and jpg sizes are converted to MB and
                // summed into the seed entry with the same quality. Example: "512KB" and "1.5MB"
                // at quality 80 add 0.5 + 1.5 = 2.0 to that entry.
                for (document in documentList) {
                    val fileQualitySize = sizeGSon.fromJson<Any?>(
                        document.sizeOfFiles,
                        object : TypeToken<FileQualitySize>() {}.type
                    ) as? FileQualitySize
                    if (fileQualitySize?.availableSizeList != null && fileQualitySize.availableSizeList.isNotEmpty()) {
                        for (ele in fileQualitySize.availableSizeList) {
                            // Matched by quality value, so the order of entries in each document's
                            // list does not matter.
                            val item =
                                sizeofMultipleDocuments.firstOrNull { compressedSizeItem -> compressedSizeItem.quality == ele.quality }
                            try {

                                item!!.pdfDoubleSize =
                                    item.pdfDoubleSize + parseSizeToMb(ele.pdfSize)
                                item.jpgDoubleSize =
                                    item.jpgDoubleSize + parseSizeToMb(ele.jpgSize)
                            } catch (e: NumberFormatException) {

                                // When parsing throws, only sizes that contain a comma are
                                // retried, after the comma is replaced by a dot.
                                if (ele.pdfSize.contains(",")) {
                                    item?.pdfDoubleSize =
                                        item?.pdfDoubleSize!! + parseSizeToMb(ele.pdfSize.replace(
                                            ",", "."
                                        ))
                                }

                                if (ele.jpgSize.contains(",")) {
                                    item?.jpgDoubleSize =
                                        item?.jpgDoubleSize!! + parseSizeToMb(ele.jpgSize.replace(
                                            ",", "."
                                        ))
                                }
                            }
                        }
                    }
                }

                for (item in sizeofMultipleDocuments) {
                    item.pdfSize =
                        "${(format.format(item.pdfDoubleSize)).replace(",", ".").toDouble()}MB"
                    item.jpgSize =
                        "${(format.format(item.jpgDoubleSize)).replace(",", ".").toDouble()}MB"
                }
            }

            // Logs the four entries by index, which relies on the list holding at least four after
            // the single-document replacement.
            Log.logDebug(
                "FileSize",
                "MULTIPLE_ORIGINAL file :1${sizeofMultipleDocuments[0]}"
            )
            Log.logDebug(
                "FileSize",
                "MULTIPLE_HIGH file :2" + sizeofMultipleDocuments[1]
            )
            Log.logDebug(
                "FileSize",
                "MULTIPLE_MEDIUM file :3" + sizeofMultipleDocuments[2]
            )
            Log.logDebug(
                "FileSize",
                "MULTIPLE_LOW file  :4" + sizeofMultipleDocuments[3]
            )
        }
    }

    /**
     * Only acts in multi-document mode, where the multi-document child is the one that was shown.
     */
    fun dismissMultipleDocumentSheet() {
        if (isSelectedMultipleDocuments) multipleDocumentShareSheet?.dismiss()
    }

    /**
     * Adds the child as a separate fragment via the activity's fragment manager rather than this
     * fragment's child manager. commitAllowingStateLoss lets the add go through even after the
     * activity state is saved.
     */
    fun showShareDialog(dialogFrag: DialogFragment, tag: String) {
        requireActivity().supportFragmentManager.beginTransaction()
            .run {
                add(dialogFrag, tag)
                commitAllowingStateLoss()
            }
    }

    /**
     * Returns megabytes: a string containing "KB" is divided by 1024 and rounded through the
     * locale formatter, otherwise "MB" is stripped. Commas become dots in both cases, so "2,5MB"
     * gives 2.5 and "512KB" gives 0.5.
     */
    fun parseSizeToMb(size: String): Double {

        // if size of file is in KB
        return if (size.contains("KB")) {
            val doubleValue: Double = size.replace("KB", "").replace(",", ".").toDouble()
            format.format(doubleValue / 1024).replace(",", ".").toDouble()
        } else size.replace("MB", "").replace(",", ".").toDouble()
    }

    /**
     * Forwards a folder-picker result to whichever child sheet matches the current mode; it does
     * nothing if that child has not been shown yet.
     */
    fun onSaveFolderResult(requestCode: Int, data: Intent?) {
        Log.logDebug("Save folder", "Picked Uri:" + data?.data)
        if (isSelectedMultipleDocuments)
            multipleDocumentShareSheet?.saveInFolder(requestCode, data)
        else
            shareSheet?.onSaveFolderResult(requestCode, data)
    }
}
