/*
 * A background worker estimates how large a document's unsynced pages would be at four quality
 * levels (100, 80, 60 and 40), both as separate JPEG images and as PDF pages, and stores the
 * estimates as JSON through the document helper. doWork reads its input, gathers preview paths
 * from the page helper and calls getCompressionSize once per quality. It wraps the four results in
 * FileQualitySize and serialises them with Gson. getCompressionSize writes scratch JPEGs and a
 * temporary PDF into a cache subfolder and measures their lengths, and formatSize turns the byte
 * totals into display strings. The work runs on the IO dispatcher and returns success once the
 * loops finish.
 */
package com.zoho.android.documentscanner.size

import com.google.gson.Gson

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfDocument

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.utils.DisplayUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.math.roundToInt

class FileSizeCalculationManager(private val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    /**
     * These are binary units, so formatSize divides by 1,048,576 for MB and by 1,024 for KB.
     */
    private val MiB = 1024.0 * 1024.0
    private val KiB = 1024.0
    private val format by lazy { DecimalFormat("#.##") }
    private val compressedCachePath =
        context.cacheDir?.absolutePath + File.separator + context.getString(R.string.scaled_thumbnails_folder)

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // A value of 0 means no document was given, and the single-document branch then does
        // nothing.
        val documentID = inputData.getLong(DOCUMENT_ID, 0L)
        // When this flag is true, every stored document is recalculated and DOCUMENT_ID is
        // ignored.
        val existingFile = inputData.getBoolean(EXISTING_FILE, false)
        var previewFiles: Array<String>?
        if (existingFile) {
            val documentList = documentHelper.getAllDocuments()
            for (document in documentList ?: emptyList()) {
                val docID = document._id

                // Pages without a preview path are dropped, and a null page list skips this
                // document entirely.
                previewFiles = pageHelper.getUnsyncedPages(docID)?.mapNotNull { it?.previewPath }
                    ?.toTypedArray()
                previewFiles?.let {
                    val sizeList = ArrayList<CompressedSize>().apply {
                        add(this@FileSizeCalculationManager.getCompressionSize(it, 100))
                        add(this@FileSizeCalculationManager.getCompressionSize(it, 80))
                        add(this@FileSizeCalculationManager.getCompressionSize(it, 60))
                        add(this@FileSizeCalculationManager.getCompressionSize(it, 40))
                    }
                    val fileQualitySize = FileQualitySize(sizeList)
                    val fileSizeObject = sizeGSon.toJson(fileQualitySize)
                    documentHelper.setDocumentSize(docID, fileSizeObject)
                }
            }
        } else {
            if (documentID != 0L) {
                previewFiles = pageHelper.getUnsyncedPages(documentID)?.mapNotNull { it?.previewPath }
                    ?.toTypedArray()
                previewFiles!!.let {
                    val sizeList = ArrayList<CompressedSize>().apply {
                        add(this@FileSizeCalculationManager.getCompressionSize(it, 100))
                        add(this@FileSizeCalculationManager.getCompressionSize(it, 80))
                        add(this@FileSizeCalculationManager.getCompressionSize(it, 60))
                        add(this@FileSizeCalculationManager.getCompressionSize(it, 40))
                    }
                    val fileQualitySize = FileQualitySize(sizeList)
                    val fileSizeObject = sizeGSon.toJson(fileQualitySize)
                    documentHelper.setDocumentSize(documentID, fileSizeObject)
                }
            }
        }
        Result.success()
    }

    /**
     * The MB form is used only above one MiB, so 1,572,864 bytes gives "1.5MB", 512,000 bytes
     * gives "500KB", and exactly 1,048,576 bytes gives "1024KB".
     */
    fun formatSize(size: Long): String {
        return if (size > MiB) "${format.format(size / MiB)}MB" else "${(size / KiB).roundToInt()}KB"
    }

    /**
     * This returns formatted PDF and image sizes for one quality, with both byte counts summed
     * over all given pages.
     */
    private fun getCompressionSize(localPaths: Array<String>?, quality: Int): CompressedSize {
        val cacheDir = File(compressedCachePath)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        // At full quality the original file sizes are counted, otherwise the recompressed ones
        var compressedSize = 0L
        val uniquePathList = ArrayList<String>()
        // An empty array is treated like null, so both totals stay 0 and format as "0KB".
        val localFilePaths = if (localPaths.isNullOrEmpty()) null else localPaths
        localFilePaths?.let {
            for (path in it) {
                val localFile = File(path)
                // Below full quality, each page is decoded and re-encoded as JPEG at that quality
                // into a file named like "page_60.jpg". Any old copy is deleted first, so the
                // measured length comes from this write.
                if (quality != 100) {
                    val extension = localFile.extension.ifEmpty { "jpg" }
                    val compressedFile =
                        File(
                            compressedCachePath,
                            "${localFile.nameWithoutExtension}_$quality.$extension"
                        )
                    if (compressedFile.exists()) compressedFile.delete()
                    val bmp = BitmapFactory.decodeFile(localFile.absolutePath)
                    // Pages that fail to decode are left out of uniquePathList, so they also count
                    // toward neither the image total nor the PDF total.
                    if (bmp != null) {
                        compressedFile.outputStream().use { out ->
                            bmp.compress(Bitmap.CompressFormat.JPEG, quality, out)
                        }
                        if (!bmp.isRecycled) bmp.recycle()
                        compressedSize += compressedFile.length()
                        uniquePathList.add(path)
                    }
                } else {
                    compressedSize += localFile.length()
                    uniquePathList.add(path)
                }
            }
        }
        DisplayUtils()
        var pdfSize = 0L
        // Each page becomes its own single-page PDF, so pdfSize is the sum of the per-page PDF
        // sizes.
        uniquePathList.forEach { filePath ->
            if (File(filePath).exists()) {
                // Every page of one quality reuses this file name, which is why the file is
                // deleted after its size is read.
                val exportPath = File(compressedCachePath, "temp_size_${quality}.pdf")
                if (!exportPath.exists()) exportPath.createNewFile()
                val pdfDocument = PdfDocument()
                val stream = FileOutputStream(exportPath)
                val bitmap = DisplayUtils.decodeScaledBitmap(context, filePath, quality)
                // This maps the requested quality to a JPEG quality for the PDF page: 100→85,
                // 60→65, 40→50, and 80 falls to the default 75.
                val compressQuality = when (quality) {
                    100 -> 85
                    60 -> 65
                    40 -> 50
                    else -> 75
                }
                val bs = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, bs)
                val byteArray = bs.toByteArray()
                bs.close()
                val options = BitmapFactory.Options()
                // Decoding in RGB_565 keeps the page bitmap at two bytes per pixel.
                options.inPreferredConfig = Bitmap.Config.RGB_565
                val bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
                // The page is sized to the decoded bitmap's pixel dimensions, and the bitmap is
                // drawn at the origin.
                val page =
                    pdfDocument.startPage(PdfDocument.PageInfo.Builder(bmp.width, bmp.height, 0).create())
                page?.canvas?.drawBitmap(bmp, 0.0F, 0.0F, null)
                pdfDocument.finishPage(page)
                if (!bitmap.isRecycled) bitmap.recycle()
                if (!bmp.isRecycled) bmp.recycle()
                pdfDocument.writeTo(stream)
                // The length is added before the file is deleted below.
                pdfSize += exportPath.length()
                stream.close()
                pdfDocument.close()
                if (exportPath.exists()) exportPath.delete()
            }
        }
        // Locales with a comma decimal separator are normalised to a dot
        var pdfFileSize = this.formatSize(pdfSize)
        if (pdfFileSize.contains(",")) {
            pdfFileSize = pdfFileSize.replace(",", ".")
        }
        var imageFileSize = this.formatSize(compressedSize)
        if (imageFileSize.contains(",")) {
            imageFileSize = imageFileSize.replace(",", ".")
        }
        // The result carries the PDF size first, then the image size, then the quality it was
        // computed for.
        return CompressedSize(pdfFileSize, imageFileSize, quality)
    }

    /**
     * These refer to the helper objects directly; lazy only defers the first access.
     */
    private val documentHelper by lazy { DocumentHelper }
    private val pageHelper by lazy { PageHelper }
    private val sizeGSon by lazy { Gson() }

    companion object {
        /**
         * These are the input-data keys that doWork reads: the target document's ID and the flag
         * that selects all documents.
         */
        const val DOCUMENT_ID = "documentID"
        const val EXISTING_FILE = "ExistingFile"
    }
}
