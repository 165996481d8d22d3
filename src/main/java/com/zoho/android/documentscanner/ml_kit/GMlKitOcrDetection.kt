/*
 * Runs ML Kit Latin text recognition over a queue of page preview images one page at a time,
 * stores each result as the page's OCR data and queues an "OCR" sync record for it. startRecognize
 * builds the queue on the IO dispatcher and starts the first page. saveTextOcrForPage submits the
 * image, and its listeners run on the main thread. A success is saved on IO, while a failure, a
 * missing file or a thrown exception skips the page. Each of these outcomes leads to
 * recognizeNext, which drops the finished head of the queue and processes the new head. Once the
 * queue is empty, the recognizer is closed and onOcrCompleted is posted on the main thread.
 */
package com.zoho.android.documentscanner.ml_kit

import android.content.Context
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.OcrBlock
import com.zoho.android.documentscanner.database.model.OcrElement
import com.zoho.android.documentscanner.database.model.OcrLine
import com.zoho.android.documentscanner.database.model.OcrTextData
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.SerializableRect
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.utils.Log
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The class is its own CoroutineScope on Dispatchers.IO, so every launch here runs off the main
 * thread. ocrPreviewList is the shared queue, and its first entry is the page currently being
 * recognised.
 */
class GMlKitOcrDetection(
    private val context: Context,
    private val pageList: ArrayList<FileDetail>?,
    val callBack: OCRResultListener?
): CoroutineScope {

    private val pageHelper: PageHelper by lazy { PageHelper }
    private var ocrPreviewList: ArrayList<FileDetail>? = null

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * The recognizer is closed when the queue runs out, so an instance supports only one pass
     * through startRecognize.
     */
    private val recognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    /**
     * With a queue of [A, B], finishing A removes A and starts B, and finishing B empties the
     * queue and ends the run. When startRecognize calls this with an empty queue, nothing is
     * removed and completion is reported at once.
     */
    fun recognizeNext() {
        if (ocrPreviewList?.isNotEmpty() == true) {
            ocrPreviewList?.removeAt(0)
        }
        if (ocrPreviewList?.isNotEmpty() == true) {
            ocrPreviewList?.get(0)?.let {
                saveTextOcrForPage(it)
            }
        }else{
            recognizer.close()
            // This call is usually reached from an IO coroutine, so the callback is posted to the
            // main thread.
            CoroutineScope(Dispatchers.Main).launch {
                callBack?.onOcrCompleted()
            }
        }
    }

    fun startRecognize() {
        launch {
            if (pageList != null) {
                // Only entries whose file exists are kept. A non-null list that filters down to
                // nothing stays an empty queue and does not fall back to the database.
                ocrPreviewList = pageList.filter { FileUtils.fileExists(it.filepath) } as ArrayList<FileDetail>
            }
            // This branch runs only when pageList is null. The database's pages for sync become
            // the queue, using unique_name as the id and previewPath as the file. If there is no
            // database instance, the queue stays empty.
            if (ocrPreviewList == null) {
                ocrPreviewList = ArrayList()
                DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.getPagesForSync()
                    ?.forEach { pageObject: Page ->
                        ocrPreviewList?.apply {
                            add(FileDetail().apply {
                                this.fileID = pageObject.unique_name
                                this.filepath = pageObject.previewPath
                            })
                        }
                    }
            }
            // With an empty queue nothing is started, and completion is reported straight away.
            if (!ocrPreviewList.isNullOrEmpty()) {
                ocrPreviewList?.get(0)?.let {
                    saveTextOcrForPage(it)
                }
            } else {
                recognizeNext()
            }
        }
    }

    fun saveTextOcrForPage(fileDetail: FileDetail) {
        try {
            if(File(fileDetail.filepath).exists()){
                val image: InputImage = InputImage.fromFilePath(context, Uri.fromFile(File(fileDetail.filepath)))
                // The success listener runs on the main thread, so saving is moved back onto IO,
                // where the database writes happen.
                val onTextsRecognized: (Any?) -> Unit = { texts ->
                    launch { saveTextOcr(texts as Text, fileDetail) }
                }
                // ListenerAdapter serves both roles. Wrapping the lambda, it forwards the
                // recognised Text. Wrapping this instance, its onFailure launches recognizeNext.
                val result: Task<Text> = recognizer.process(image)
                    .addOnSuccessListener(
                        TaskExecutors.MAIN_THREAD,
                        ListenerAdapter(onTextsRecognized)
                    )
                    .addOnFailureListener(
                        TaskExecutors.MAIN_THREAD,
                        ListenerAdapter(this)
                    )
            }else{
                // A page whose file has disappeared since queueing is skipped, not recognised.
                launch {
                    recognizeNext()
                }
            }
        } catch (e: Exception) {
            // A failure such as the image not decoding skips this page so that the rest of the
            // queue still runs.
            e.printStackTrace()
            launch {
                recognizeNext()
            }
        }
    }

    /**
     * A result with no blocks stores empty edited text and clears the structured OCR. Otherwise,
     * the block, line and element hierarchy is copied with its bounding boxes. In both cases the
     * sync action is 1001 if the page's OCR was already uploaded and 1000 if not, and
     * waitForParent is set while the page has no remote file id.
     */
    private fun saveTextOcr(result: Text, fileDetail: FileDetail) {
        val finalTextContent: String
        if(result.textBlocks.isEmpty()){
            finalTextContent = ""
            pageHelper.updateEditedOcrWithoutFlag(fileDetail.fileID, finalTextContent)
            pageHelper.updateOcrText(fileDetail.fileID, null)
            val page = pageHelper.getPageByUniqueName(fileDetail.fileID)
            if(page != null) {
                Log.logDebug("DocScanSync_OCR", "GMLKitOcrDetection 1")
                DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                    model = "OCR", documentId = page._id!!,
                    action = if(page.isOcrUploaded) 1001 else 1000,
                    waitForParent = (page.remotePageFileId == null)
                )
            }
        }else{
            val ocrBlocks = mutableListOf<OcrBlock>()
            for (ogTextBlock in result.textBlocks) {
                val ocrLines = mutableListOf<OcrLine>()
                for (ogTextLine in ogTextBlock.lines) {
                    val ocrElements = mutableListOf<OcrElement>()
                    for (ocrElement in ogTextLine.elements) {
                        ocrElements.add(OcrElement(ocrElement.text, SerializableRect.fromAndroidRect(ocrElement.boundingBox)))
                    }
                    ocrLines.add(OcrLine(ogTextLine.text, ocrElements, SerializableRect.fromAndroidRect(ogTextLine.boundingBox)))
                }
                ocrBlocks.add(OcrBlock(ogTextBlock.text, ocrLines, SerializableRect.fromAndroidRect(ogTextBlock.boundingBox)))
            }
            finalTextContent = result.text
            val ocrTextData = OcrTextData(finalTextContent, ocrBlocks)
            pageHelper.updateEditedOcrWithoutFlag(fileDetail.fileID, result.text)
            pageHelper.updateOcrText(fileDetail.fileID, ocrTextData)
            val page = pageHelper.getPageByUniqueName(fileDetail.fileID)
            if(page != null) {
                Log.logDebug("DocScanSync_OCR", "GMLKitOcrDetection 2")
                DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                    model = "OCR", documentId = page._id!!,
                    action = if(page.isOcrUploaded) 1001 else 1000,
                    waitForParent = (page.remotePageFileId == null)
                )
            }
        }
        // Continuing the queue here, after the database updates, means the next page starts only
        // once this page's data is stored.
        recognizeNext()
    }

    interface OCRResultListener {
        fun onOcrCompleted()
    }
}
