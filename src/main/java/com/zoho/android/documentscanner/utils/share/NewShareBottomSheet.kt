/*
 * Shows a bottom sheet that turns a stored document, or one page of it, into JPG files and sends
 * them to email, WhatsApp, the Downloads folder, a system chooser, cloud targets or saved
 * workflows. When the view is created, the page or page list is loaded off the main thread. Each
 * usable page is drawn into a cache JPG by renderPageToJpg, and the finished list is published to
 * fileList, which every share path checks before it acts. When the preferred file type is PDF,
 * PdfGenerator first builds one PDF from fileList, and its callback routes the result to sharePdf
 * or, for workflows, to setPdfFileDetails and executeWorkFlow. A size and orientation choice from
 * NewFileTypeQualitySizeBottomSheet re-renders fileList in the background. The size label is read
 * from a JSON list of sizes per quality.
 */
package com.zoho.android.documentscanner.utils.share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.android.documentscanner.adapters.NewCloudShareAdapter
import com.zoho.android.documentscanner.adapters.CloudShareClickListener
import com.zoho.android.documentscanner.database.utils.WorkFlowItemHelper
import com.zoho.android.documentscanner.services.share.ShareItemClickListener
import com.zoho.android.documentscanner.services.share.WorkFlowShareAdapter
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.database.utils.WorkFlowHelper
import com.zoho.android.documentscanner.databinding.NewShareBottomSheetBinding
import com.zoho.android.documentscanner.inAppPurchase.InAppSubscriptionsActivity
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.pdf.ShareCacheManager
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.ListItems
import com.zoho.android.documentscanner.services.email.SendEmailIntent
import com.zoho.android.documentscanner.services.localfolder.StorageFileWriter
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.settings.workflow.WorkFlowActionActivity
import com.zoho.android.documentscanner.settings.workflow.WorkFlowExecution
import com.zoho.android.documentscanner.size.CompressedSize
import com.zoho.android.documentscanner.size.FileQualitySize
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.BitmapUtils
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.StorageUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.text.DecimalFormat
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also acts as the click listener for the size option, the add-workflow button and the four share
 * buttons, and onClick tells them apart by view id.
 */
class NewShareBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var binding: NewShareBottomSheetBinding
    /**
     * Chooses between the single-page and whole-document paths, and picks pageName or documentName
     * for the title, cache file names and PDF names.
     */
    var isPageShared: Boolean = false
        private set
    /**
     * Zero means no document id was passed; loadFileSize only reads the stored document when this
     * is nonzero.
     */
    var documentId: Long = 0
        private set
    var pageId: Long = 0
        private set
    var documentName: String = ""
        private set
    /**
     * Stays null until a workflow with a PDF item has produced a PDF through setPdfFileDetails;
     * executeWorkFlow passes it on or copies it.
     */
    private var pdfFileDetail: FileDetail? = null
    /**
     * Compared in launchWorkFlowSetup; while it holds this default, the two-workflow limit
     * applies.
     */
    var currentPlanId: String = "com.zoho.scanner.essential"
    var pageName: String = ""
        private set
    private var page: Page? = null
    private var pagesList: List<Page>? = null
    /**
     * Zero-based position of the shared page; position 2 gives fileID "3" and a name ending in
     * "_page(3).jpg".
     */
    private var selectedPagePosition: Int = 0
    /**
     * Not initialized until addSinglePageFile or addPagesFiles assigns it, so every share path
     * checks isInitialized before reading it.
     */
    private lateinit var fileList: ArrayList<FileDetail>
    private var workFlowList: List<WorkFlow>? = null
    private var selectedWorkFlow: WorkFlow? = null
    val pageHelper: PageHelper by lazy {
        PageHelper
    }
    val documentHelper: DocumentHelper by lazy {
        DocumentHelper
    }
    private var fileSizeJson: String? = null
    /**
     * Both stay empty until the option sheet returns a choice; an empty size makes renderPageToJpg
     * keep the page image as it is.
     */
    private var selectedDocumentSize: String = ""
    private var selectedOrientation: String = ""
    val appPreferences: AppPreferences by lazy {
        AppPreferences(requireContext())
    }
    val storageFileWriter: StorageFileWriter by lazy {
        StorageFileWriter(requireActivity(), null)
    }
    private val shareEmailIntent: SendEmailIntent by lazy {
        SendEmailIntent(requireActivity(), 1019)
    }
    /**
     * Labels for appPreferences.fileType, where 0 means Pdf and any other value means Jpg.
     */
    val TYPE_PDF = "Pdf"
    val TYPE_JPG = "Jpg"
    val workFlowHelper: WorkFlowHelper by lazy {
        WorkFlowHelper
    }
    /**
     * Registered as a property initializer, so the launcher exists before the fragment is started,
     * as registerForActivityResult requires.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // A saved workflow comes back as the stored workflow: it joins the list and runs.
            val workFlow = result.data?.getParcelableExtra<WorkFlow>("WORK_FLOW_PARENT")
            if (result.resultCode == Activity.RESULT_OK && workFlow != null && activity != null) {
                // The list reload runs asynchronously, while the returned workflow starts at once
                // without waiting for it.
                showWorkFlows()
                startWorkFlowAction(workFlow)
            }
        }

    private val workFlowServiceExec: WorkFlowExecution by lazy {
        WorkFlowExecution(requireActivity())
    }

    val sizeGSon: Gson by lazy { Gson() }
    /**
     * Prints up to two decimals, so 1.5 MiB prints as "1.5" and 2.0 prints as "2".
     */
    private val sizeFormat: DecimalFormat by lazy { DecimalFormat("##.##") }
    private val SIZE_MIB: Double = 1024.0 * 1024.0
    private val SIZE_KIB: Double = 1024.0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = NewShareBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.main.background = ColorUtils.getThemeBackgroundDrawable(requireContext())

        // Missing arguments fall back to false, 0 or an empty string.
        isPageShared = arguments?.getBoolean("isPageShared") ?: false
        documentId = arguments?.getLong("DocumentID") ?: 0
        pageId = arguments?.getLong("PageId") ?: 0
        documentName = arguments?.getString("DocumentName") ?: ""
        pageName = arguments?.getString("PageName") ?: ""
        selectedPagePosition = arguments?.getInt("selectedPagePosition") ?: 0
        binding.documentOrPageName.text = if (isPageShared) pageName else documentName

        // Order matters: page must be loaded before addSinglePageFile reads it, and the size label
        // is set on the main thread after both IO steps.
        if (isPageShared) {
            lifecycleScope.launch {
                page = withContext(Dispatchers.IO) { pageHelper.getPageById(pageId) }
                withContext(Dispatchers.IO) { addSinglePageFile() }
                loadFileSize()
            }
        } else {
            lifecycleScope.launch {
                pagesList = withContext(Dispatchers.IO) { pageHelper.getPageIdsByFolder(documentId) }
                withContext(Dispatchers.IO) { addPagesFiles() }
                loadFileSize()
            }
        }

        val fileUtils = FileUtils(requireActivity())
        val localPrefs = LocalPrefs(requireActivity())
        // The cloud item with appID 1009 is filtered out of the list, and the rest are shown in
        // the cloud row.
        val cloudList =
            fileUtils.buildCloudItems(localPrefs.isZohoZillumUser()).filter { it.appID != 1009 }
                .toMutableList()
        this.binding.cloudShareRecyclerView.adapter =
            NewCloudShareAdapter(cloudList, object : CloudShareClickListener {
                override fun onCloudShareClick(listItem: ListItems) {
                    // As for the other targets, a tap before the files are ready only says so.
                    if (!this@NewShareBottomSheet::fileList.isInitialized) return Toast.makeText(context, "File not ready for sharing", Toast.LENGTH_SHORT).show()
                    this@NewShareBottomSheet.startCloudUpload(
                        listItem,
                        this@NewShareBottomSheet.fileList
                    )
                }
            })

        // Runs alongside the page loading, so workflows can appear before the files are ready;
        // launchWorkFlow then shows the not-ready toast.
        showWorkFlows()

        // All six buttons share this fragment as their listener.
        binding.viewOption.setOnClickListener(this@NewShareBottomSheet)
        binding.email.setOnClickListener(this@NewShareBottomSheet)
        binding.whatsapp.setOnClickListener(this@NewShareBottomSheet)
        binding.saveInFolder.setOnClickListener(this@NewShareBottomSheet)
        binding.other.setOnClickListener(this@NewShareBottomSheet)
        binding.addWorkFlow.setOnClickListener(this@NewShareBottomSheet)

    }

    /**
     * Loads every workflow on IO and stores the result in workFlowList, which launchWorkFlowSetup
     * waits for, then rebuilds the adapter. A null result shows an empty list but leaves
     * workFlowList null.
     */
    private fun showWorkFlows() {
        lifecycleScope.launch {
            val workFlows = withContext(Dispatchers.IO) { workFlowHelper.getAllWorkFlows() }
            workFlowList = workFlows
            binding.workFlowListView.adapter =
                WorkFlowShareAdapter(ArrayList(workFlows.orEmpty()), requireContext(), object : ShareItemClickListener<Any> {
                    override fun onItemClick(item: Any) = startWorkFlowAction(item as WorkFlow)
                })
        }
    }

    /**
     * The FILE_SIZE argument wins; otherwise the stored document's sizeOfFiles is read
     * asynchronously. With neither available, updateFileSizeLabel hides the label.
     */
    private fun loadFileSize() {
        fileSizeJson = arguments?.getString("FILE_SIZE")
        if (fileSizeJson == null && documentId != 0L) {
            lifecycleScope.launch {
                // FILE_SIZE was not passed in, read it from the stored document
                val doc = withContext(Dispatchers.IO) {
                    documentHelper.getDocumentById(this@NewShareBottomSheet.documentId)
                }
                fileSizeJson = doc?.sizeOfFiles
                updateFileSizeLabel()
            }
            return
        }
        updateFileSizeLabel()
    }

    /**
     * Runs on IO. If neither the signed image nor the preview exists, it publishes an empty list,
     * so taps then share nothing instead of showing the not-ready toast. The name uses
     * documentName, so "Scan" at position 0 gives "Scan_page(1).jpg".
     */
    fun addSinglePageFile() {
        val p = page ?: return
        val files = ArrayList<FileDetail>()
        // Prefer signed image if present and exists, otherwise use preview
        val signedPath = p.signedPageImgPath
        val selectedPath = (if (signedPath != null && FileUtils.fileExists(signedPath)) signedPath else p.previewPath)
            ?.takeIf { it.isNotEmpty() && FileUtils.fileExists(it) } ?: return run { fileList = files }
        val file = FileDetail()
        // Reads selectedDocumentSize and selectedOrientation from the fields, so they must be set
        // before this runs.
        file.filepath = renderPageToJpg(selectedPath, selectedDocumentSize, selectedOrientation, p.pageResizeRatioJsonString)
        file.fileID = (selectedPagePosition + 1).toString()
        file.fileName = "${documentName}_page(${selectedPagePosition + 1}).jpg".trimEnd()
        file.fileType = "image/jpg"
        files.add(file)
        fileList = files
    }

    /**
     * Pages without a usable image are skipped, but the index still advances, so ids and names
     * keep each page's position. If page 2 has no image, the files are page(1) and page(3).
     */
    fun addPagesFiles() {
        val pages = pagesList ?: return
        // The list is handed over whole: a tap while the pages render finds the earlier list or none, never a part.
        val files = ArrayList<FileDetail>()
        pages.forEachIndexed { index, page ->
            // Prefer signed image if present and exists, otherwise use preview
            val signedPath = page.signedPageImgPath
            val selectedPath = (if (signedPath != null && FileUtils.fileExists(signedPath)) signedPath else page.previewPath)
                ?.takeIf { it.isNotEmpty() && FileUtils.fileExists(it) } ?: return@forEachIndexed
            val file = FileDetail()
            file.filepath = renderPageToJpg(selectedPath, selectedDocumentSize, selectedOrientation, page.pageResizeRatioJsonString)
            file.fileID = (index + 1).toString()
            file.fileName = "${documentName}_page(${index + 1}).jpg".trimEnd()
            file.fileType = "image/jpg"
            files.add(file)
        }
        fileList = files
    }

    /**
     * Draws the page on a white canvas 2480 px wide whose height follows the paper aspect. It
     * returns sourcePath unchanged when the image can't be decoded or the size isn't listed. For
     * A4 portrait, 2480 / 0.7070707 gives 3507 px; for landscape, the aspect inverts to about
     * 1.4143, giving 1753 px.
     */
    private fun renderPageToJpg(
        sourcePath: String,
        selectedDocumentSize: String,
        selectedOrientation: String,
        bitmapSize: String
    ): String {
        val source = BitmapFactory.decodeFile(sourcePath) ?: return sourcePath

        val aspect = when (selectedDocumentSize) {
            "A3"        -> 0.70714283f
            "A4"        -> 0.7070707f
            "A5"        -> 0.7047619f
            "US Legal"  -> 0.60674155f
            "US Letter" -> 0.7741935f
            // Other sizes keep the page as it is
            else        -> 0f
        }

        var orientedAspect = aspect
        if (aspect <= 0f) return sourcePath
        // Any orientation other than exactly "Portrait", including an empty one, is treated as
        // landscape.
        if (selectedOrientation != "Portrait") orientedAspect = 1f / orientedAspect

        val targetWidth = 2480
        val targetHeight = (targetWidth.toFloat() / orientedAspect).toInt()

        val output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        canvas.drawColor(Color.WHITE)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        val scale: Float
        val displayWidth: Int
        val displayHeight: Int

        // "0,0" marks an original page: the image is scaled to fit and centred. For a 1000x1500
        // source on 2480x3507, scale = min(2.48, 2.338) = 2.338, giving 2338x3507 with 71 px side
        // margins.
        if (bitmapSize == "0,0") {
            // Original page — fit inside canvas without cropping
            scale = min(
                targetWidth.toFloat() / source.width,
                targetHeight.toFloat() / source.height
            )
            displayWidth = (source.width * scale).toInt()
            displayHeight = (source.height * scale).toInt()
        } else {
            // Scale the stored page size (at 300 dp) up to the canvas width
            val values = bitmapSize.split(",").map { it.trim().toFloat() }
            // At density 3 the divisor is 900, so the scale is about 2.756, and a stored size of
            // "300,400" is drawn at 826x1102, centred.
            val userScaleFactor = targetWidth.toFloat() /
                    (300 * resources.displayMetrics.density).toInt()
            scale = userScaleFactor
            displayWidth = (values[0] * scale).toInt()
            displayHeight = (values[1] * scale).toInt()
        }
        val left = (targetWidth - displayWidth) / 2f
        val top = (targetHeight - displayHeight) / 2f
        val dstRect = RectF(left, top, left + displayWidth, top + displayHeight)
        canvas.drawBitmap(source, null, dstRect, paint)
        // The timestamp gives each render its own cache file, so a re-render never overwrites a
        // file an earlier list points to.
        val bm = context?.cacheDir?.absolutePath + File.separator + (if (isPageShared) pageName else documentName) + "_" + System.currentTimeMillis() + ".jpg"
        BitmapUtils(requireContext()).saveBitmapAsJpeg(output, bm)
        return bm
    }

    /**
     * Callback from the option sheet. It updates the labels, stores the choice, then re-renders in
     * the background. The fields are assigned before the launch because the renderers read them.
     */
    private fun applySizeAndOrientation(sValue: String, sOrientation: String, pagesList: List<Page>?) {

        binding.documentOrPageSize.text = "$sValue, $sOrientation, "
        binding.documentOrPageType.text = (if (appPreferences.fileType == 0) TYPE_PDF else TYPE_JPG) + ", "
        updateFileSizeLabel()
        this.selectedDocumentSize = sValue
        this.selectedOrientation = sOrientation

        if (isPageShared) {
            // The single page takes the resize string of the first page returned, or "0,0" when
            // none is returned, so the original-page fit is used.
            this.page = this.page?.copy(pageResizeRatioJsonString = pagesList?.get(0)?.pageResizeRatioJsonString ?: "0,0")
            lifecycleScope.launch { withContext(Dispatchers.IO) { addSinglePageFile() } }
        } else {
            pagesList?.let { this.pagesList = it }
            lifecycleScope.launch { withContext(Dispatchers.IO) { addPagesFiles() } }
        }
    }

    // ── Adapter callbacks ─────────────────────────────────────────────────────

    private fun startWorkFlowAction(workFlow: WorkFlow) {
        selectedWorkFlow = workFlow

        lifecycleScope.launch(Dispatchers.IO) {
            val serviceItems = ArrayList(WorkFlowItemHelper.getWorkFlowItemsByParentId(workFlow.workFlowID.toString()).orEmpty())
            withContext(Dispatchers.Main) { launchWorkFlow(serviceItems) }
        }
    }

    // ── Actions ───────────────────────────────────────────────────────────────

    fun launchWorkFlowSetup() {
        // Nothing happens until workFlowList is loaded. On the essential plan, a user with two or more
        // workflows is sent to the subscription screen instead of workflow setup.
        val list = workFlowList ?: return
        // The count check uses the loaded list; for example, with two saved workflows on this
        // plan, the subscription screen opens.
        if (list.size >= 2 && currentPlanId == "com.zoho.scanner.essential") {
            val intent = Intent(
                requireActivity(),
                InAppSubscriptionsActivity::class.java
            )
            // REORDER_TO_FRONT brings an existing instance of the subscription activity forward
            // instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.putExtra("planToShow", 1)
            intent.putExtra("purchaseAction", "action_workflow")
            startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_IS_PURCHASED)
            return
        }
        val intent = Intent(
            requireActivity(),
            WorkFlowActionActivity::class.java
        )
        val animation = ActivityOptionsCompat.makeCustomAnimation(
            requireContext(),
            2130772062, 2130772082
        )
        // Launched through activityLauncher, so a workflow saved there comes back to the result
        // callback, which reloads the list and runs it.
        activityLauncher.launch(intent, animation)
    }

    /**
     * Starts the target's activity with the file list under "CLOUD_UPLOAD" and the shared name; it
     * does nothing when the fragment is detached.
     */
    fun startCloudUpload(serviceItem: ListItems, fileList: ArrayList<FileDetail>) {
        val activity = activity ?: return
        val intent = Intent(activity, serviceItem.activities)
        intent.putParcelableArrayListExtra("CLOUD_UPLOAD", fileList)
        intent.putExtra(
            DocScannerConstants.FILE_NAME,
            if (isPageShared) pageName else documentName
        )
        startActivity(intent)
    }

    // ── Size / utility helpers ────────────────────────────────────────────────

    fun estimateCompressedSizes(
        context: Context,
        imagePaths: Array<String>,
        quality: Int,
        tempDir: File
    ): CompressedSize {
        val displayUtils = DisplayUtils()
        var totalPdfBytes = 0L
        var totalJpegBytes = 0L
        for (imagePath in imagePaths) {
            try {
                val file = File(imagePath)
                if (!file.exists()) continue
                if (quality == 100) {
                    totalJpegBytes += file.length()
                } else {
                    val bmp = BitmapFactory.decodeFile(file.absolutePath) ?: continue
                    // One temporary name per quality is reused for every image and deleted after
                    // it is measured.
                    val out = File(tempDir, "tmp_jpg_$quality.jpg")
                    FileOutputStream(out).use { fos -> bmp.compress(Bitmap.CompressFormat.JPEG, quality, fos) }
                    totalJpegBytes += out.length()
                    if (!bmp.isRecycled) bmp.recycle()
                    out.delete()
                }
            } catch (e: Exception) {
            }
            try {
                val bitmap = DisplayUtils.decodeScaledBitmap(context, imagePath, quality)
                val jpgQuality = when (quality) {
                    40 -> 55
                    60 -> 65
                    100 -> 85
                    else -> 75
                }
                val bos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, jpgQuality, bos)
                val jpgBytes = bos.toByteArray()
                bos.close()
                val bf = BitmapFactory.Options()
                bf.inPreferredConfig = Bitmap.Config.RGB_565
                val jpgBitmap: Bitmap =
                    BitmapFactory.decodeByteArray(jpgBytes, 0, jpgBytes.size, bf)
                val pdfDoc = PdfDocument()
                val pageInfo = PdfDocument.PageInfo.Builder(jpgBitmap.width, jpgBitmap.height, 0).create()
                val page = pdfDoc.startPage(pageInfo)
                page.canvas.drawBitmap(jpgBitmap, 0f, 0f, null)
                pdfDoc.finishPage(page)
                val tmpPdf = File(tempDir, "tmp_pdf_$quality.pdf")
                FileOutputStream(tmpPdf).use { fos -> pdfDoc.writeTo(fos) }
                totalPdfBytes += tmpPdf.length()
                pdfDoc.close()
                tmpPdf.delete()
                if (!bitmap.isRecycled) bitmap.recycle()
                if (!jpgBitmap.isRecycled) jpgBitmap.recycle()
            } catch (e: Exception) {
            }
        }
        return CompressedSize(formatSize(totalPdfBytes), formatSize(totalJpegBytes), quality)
    }

    /**
     * Sizes above 1 MiB print as MB with up to two decimals: 1572864 bytes gives "1.5MB". Anything
     * else prints as rounded KB: 1536 bytes gives "2KB", and exactly 1048576 gives "1024KB",
     * because the comparison is strict.
     */
    fun formatSize(bytes: Long): String {
        val b = bytes.toDouble()
        val s = if (b > SIZE_MIB)
            "${sizeFormat.format(b / SIZE_MIB)}MB"
        else
            "${(b / SIZE_KIB).roundToInt()}KB"
        // A locale with a comma decimal separator would print "1,5MB"; this turns it into "1.5MB".
        return if (s.contains(",")) s.replace(",", ".") else s
    }

    fun createPdfFileDetail(path: String): FileDetail {
        val fileDetail = FileDetail()
        fileDetail.filepath = path
        fileDetail.fileName = when {
            isPageShared -> "$pageName.pdf"
            else -> "$documentName.pdf"
        }
        fileDetail.fileType = "application/pdf"
        return fileDetail
    }

    /**
     * Inserts a row into the Downloads collection and copies the file into it. PDFs go to the
     * Downloads root, and other types go to a subfolder named after documentName. If the insert
     * returns null, nothing is written and no error is raised.
     */
    fun saveToDownloads(context: Context, path: String, fileType: String, fileName: String) {
        val resolver = context.contentResolver
        val src = File(path)
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, fileType)
            if (fileType == "application/pdf") {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            } else {
                put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_DOWNLOADS}/$documentName")
            }
        }
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return
        resolver.openOutputStream(uri)?.use { out -> src.inputStream().use { i -> i.copyTo(out) } }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.viewOption.id -> {
                val fileQualitySizeBottomSheet = NewFileTypeQualitySizeBottomSheet { size, orientation, pages ->
                    applySizeAndOrientation(size, orientation, pages)
                }
                val bundle = Bundle()
                // The single-page case wraps page in a list, so the option sheet always receives a
                // list of pages.
                val pagesList = if (isPageShared) listOf(page) else pagesList
                bundle.putSerializable("pagesList", pagesList as Serializable?)
                bundle.putString("documentSize", selectedDocumentSize)
                bundle.putString("documentOrientation", selectedOrientation)
                bundle.putString("FILE_SIZE", fileSizeJson)
                fileQualitySizeBottomSheet.arguments = bundle
                fileQualitySizeBottomSheet.show(parentFragmentManager, "newFileTypeQualitySizeBottomSheet")
            }

            binding.addWorkFlow.id -> {
                launchWorkFlowSetup()
            }

            // All four targets need the rendered files, so a tap before fileList exists only shows
            // the toast.
            binding.email.id, binding.whatsapp.id, binding.saveInFolder.id, binding.other.id -> {
                if (!this::fileList.isInitialized) {
                    Toast.makeText(context, "File not ready for sharing", Toast.LENGTH_SHORT).show()
                    return
                }
                // File type 0 is PDF. The PDF is rebuilt when no cached copy exists for this
                // quality and name, or when isDocumentNameAvailable returns true. The tapped view
                // is kept so the callback can pick the target.
                if (appPreferences.fileType == 0) {
                    val pdfOutputPath = if (isPageShared) pageName else documentName
                    val quality = appPreferences.fileQuality
                    val generator = PdfGenerator(requireContext())
                    generator.pictureQuality = quality
                    val needsRegeneration =
                        !ShareCacheManager.isCachedWithQuality(quality, pdfOutputPath) ||
                                generator.isDocumentNameAvailable(pdfOutputPath)
                    generator.generatePdfFile(
                        fileList, needsRegeneration, pdfOutputPath, object : PdfGenerator.PdfConversionListener {
                            override fun onPdfGenerated(path: String?, fileName: String) {
                                sharePdf(v, path!!)
                            }
                        },
                        false)
                    return
                }
                // In JPG mode the files are written at the chosen quality before any share target
                // runs.
                // One list for the compression and the share: the pages re-rendered after a size change replace fileList in the background.
                val fileList = this.fileList
                storageFileWriter.compressFiles(appPreferences.fileQuality, fileList)
                val context = context ?: return
                val activity = activity ?: return
                // v is non-null here, because only a matching view id reached this branch.
                when (v.id) {
                    binding.email.id -> {
                        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.emailAction)
                        shareEmailIntent.sendImages(fileList, null)
                    }
                    binding.other.id -> {
                        val shareIntentBuilder = ShareCompat.IntentBuilder(activity)
                        shareIntentBuilder.setType("image/jpg")
                        for (file in fileList) {
                            shareIntentBuilder.addStream(
                                FileProvider.getUriForFile(
                                    context, "com.zoho.android.documentscanner.provider", File(file.filepath)))
                        }
                        // More than one file needs ACTION_SEND_MULTIPLE; the read and write grants
                        // let the receiving app open the provider URIs.
                        activity.startActivity(
                            Intent.createChooser(
                                shareIntentBuilder.intent.setAction(
                                    if (fileList.size > 1) Intent.ACTION_SEND_MULTIPLE else Intent.ACTION_SEND
                                ).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION), "Send to "))
                    }
                    binding.saveInFolder.id -> {
                        // Each image keeps its own fileName and goes into the Downloads subfolder
                        // for this document.
                        for (file in fileList) saveToDownloads(context, file.filepath, "image/jpg", file.fileName)
                        Toast.makeText(context, "Saved to Downloads", Toast.LENGTH_SHORT).show()
                    }
                    binding.whatsapp.id -> {
                        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.whatsappAction)
                        try {
                            val shareIntentBuilder = ShareCompat.IntentBuilder(activity)
                            shareIntentBuilder.setType("image/jpg")
                            for (file in fileList) {
                                shareIntentBuilder.addStream(
                                    FileProvider.getUriForFile(
                                        context, "com.zoho.android.documentscanner.provider", File(file.filepath)))
                            }
                            // setPackage limits the intent to WhatsApp; when the app is missing,
                            // startActivity throws ActivityNotFoundException, which becomes the
                            // toast.
                            activity.startActivity(
                                shareIntentBuilder.intent.setAction(
                                    if (fileList.size > 1) Intent.ACTION_SEND_MULTIPLE else Intent.ACTION_SEND
                                ).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION).setPackage("com.whatsapp"))
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(context, "WhatsApp not found", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Same targets as the JPG path, but for one PDF: the provider URI is built once and used by
     * the chooser and WhatsApp targets.
     */
    fun sharePdf(v: View, path: String) {
        val context = context ?: return
        val activity = activity ?: return
        val uri = FileProvider.getUriForFile(context, "com.zoho.android.documentscanner.provider", File(path))
        when (v.id) {
            binding.email.id -> {
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.emailAction)
                shareEmailIntent.sendPdfFile(createPdfFileDetail(path), null)
            }
            binding.other.id -> {
                val shareIntentBuilder = ShareCompat.IntentBuilder(activity)
                shareIntentBuilder.setType("application/pdf")
                shareIntentBuilder.setStream(uri)
                val intent = shareIntentBuilder.intent.setAction(Intent.ACTION_SEND)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(Intent.createChooser(intent, "Send to "))
            }
            binding.saveInFolder.id -> {
                // The PDF is stored in the Downloads root under documentName as its display name.
                saveToDownloads(context, path, "application/pdf", documentName)
                Toast.makeText(context, "Saved to Downloads", Toast.LENGTH_SHORT).show()
            }
            binding.whatsapp.id -> {
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_SHARE.whatsappAction)
                try {
                    val shareIntentBuilder = ShareCompat.IntentBuilder(activity)
                    shareIntentBuilder.setType("application/pdf")
                    shareIntentBuilder.setStream(uri)
                    val intent = shareIntentBuilder.intent.setAction(Intent.ACTION_SEND)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).setPackage("com.whatsapp")
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, "WhatsApp not found", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * If any item asks for a PDF, the PDF is built first and its path reaches executeWorkFlow
     * through setPdfFileDetails. Otherwise the workflow runs with whatever pdfFileDetail holds.
     */
    fun launchWorkFlow(serviceItems: ArrayList<WorkFlowItems>) {
        if (!this::fileList.isInitialized) {
            Toast.makeText(context, "File not ready for sharing", Toast.LENGTH_SHORT).show()
            return
        }
        if (serviceItems.any { it.fileFormat == "application/pdf" }) {
            val pdfOutputPath = if (isPageShared) pageName else documentName
            val quality = appPreferences.fileQuality
            val generator = PdfGenerator(requireContext())
            generator.pictureQuality = quality
            val needsRegeneration =
                !ShareCacheManager.isCachedWithQuality(quality, pdfOutputPath) || generator.isDocumentNameAvailable(pdfOutputPath)
            generator.generatePdfFile(fileList, needsRegeneration, pdfOutputPath, object : PdfGenerator.PdfConversionListener {
                override fun onPdfGenerated(path: String?, fileName: String) {
                    setPdfFileDetails(path, serviceItems)
                }
            }, true)
            return
        }
        executeWorkFlow(serviceItems)
    }

    /**
     * Has two modes. If any item has appID 888, the items are walked in order and handled here.
     * Otherwise the whole run goes to WorkFlowExecution with selectedWorkFlow, and nothing happens
     * when that is null.
     */
    fun executeWorkFlow(serviceList: ArrayList<WorkFlowItems>?) {
        if (serviceList!!.any { it.appID == 888 }) {
            var isDynamicTemplate: String? = null
            var isDynamicTemplateMaster = false
            serviceList.forEach { item ->
                if (item.appID != null && item.appID == 1008) {
                    item.folderName?.let { modelID ->
                        val tM = TemplateModel(requireContext())
                        isDynamicTemplate = tM.resolvePlaceholders(modelID)
                    }
                    isDynamicTemplateMaster = true
                } else if (item.appID != null && item.appID == 888) {
                    if (isDynamicTemplateMaster) {
                        // Renames the entries of fileList in place, so later shares from this
                        // sheet also use the new names.
                        fileList.forEachIndexed { index, fileDetail ->
                            val indexCounter: Int = index + 1
                            fileDetail.fileName = "$isDynamicTemplate($indexCounter).jpg"
                        }
                        pdfFileDetail?.fileName = "$isDynamicTemplate.pdf"
                    }
                    // Each 888 item copies every rendered file, plus the PDF when one exists, into
                    // the folder named by its folderID.
                    val uri = Uri.fromFile(File(item.folderID))
                    Log.logError("ShareBottomSheet", "Uri down: $uri")
                    val scUtils = StorageUtils(requireContext())
                    fileList.forEach { fileDetail ->
                        scUtils.copyToFolder(
                            uri,
                            StorageUtils.getDocumentFile(File(fileDetail.filepath))
                        )
                    }
                    pdfFileDetail?.let {
                        scUtils.copyToFolder(
                            uri,
                            StorageUtils.getDocumentFile(File(it.filepath))
                        )
                    }
                }
            }
            // In this mode WorkFlowExecution is not run for any item.
            return
        }
        val files = fileList
        val execution = workFlowServiceExec
        selectedWorkFlow?.let {
            execution.setWorkFlowData(pdfFileDetail, files, it)
            execution.execute()
        }
    }

    /**
     * Receives the generated PDF path, wraps it as pdfFileDetail, and then runs the same items.
     */
    fun setPdfFileDetails(filePath: String?, serviceItems: ArrayList<WorkFlowItems>) {
        pdfFileDetail = createPdfFileDetail(filePath!!)
        executeWorkFlow(serviceItems)
    }

    /**
     * Parses the JSON into FileQualitySize and picks an entry by quality: 80→1, 60→2, 40→3,
     * anything else→0. For example, quality 60 with PDF type shows sizeList[2].pdfSize. The label
     * is hidden when there is no list; when the index is past the end, the label is left as it
     * was. Malformed JSON makes Gson throw.
     */
    fun updateFileSizeLabel() {
        val sizeList = fileSizeJson?.let { jsonStr ->
            val type = object : TypeToken<FileQualitySize>() {}.type
            val wrapper: FileQualitySize = sizeGSon.fromJson(jsonStr, type)
            wrapper.availableSizeList
        }
        if (sizeList.isNullOrEmpty()) {
            binding.documentFileSize.visibility = View.GONE
            return
        }
        val quality = appPreferences.fileQuality
        val index = when (quality) {
            80 -> 1
            60 -> 2
            40 -> 3
            else -> 0
        }
        if (index < sizeList.size) {
            val isPdf = appPreferences.fileType == 0
            val entry = sizeList[index]
            val displaySize = if (isPdf) entry.pdfSize else entry.jpgSize
            binding.documentFileSize.text = displaySize
            binding.documentFileSize.visibility = View.VISIBLE
        }
    }

}
