/*
 * Builds a multi-page PDF from image files and reports progress through a LiveData state.
 * createPdf sets the loading state, then launches a coroutine on a Main-bound scope that calls
 * createPdfFiles. createPdfFiles switches to the IO dispatcher and, for each path, first shrinks
 * the file on disk with resizeImageFile, which uses calculateInSampleSize. It then draws that
 * image onto its own page and writes the document to pdfFile. pdfFile must be assigned before
 * createPdf runs, and onCleared cancels the shared job so any running launch is cancelled.
 */
package com.zoho.sign.sdk.documentScanner.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.pdf.PdfDocument

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zoho.sign.sdk.documentScanner.model.CapturedImageDetails
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getBitmapFromPath
import com.zoho.sign.sdk.extension.getScanDocName
import com.zoho.sign.sdk.network.NetworkState

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignSDKDocScannerViewModel: ViewModel() {

    var capturing = false
    var pageIndex = 0
    var pageCount = 0
    var editing = false
    var pdfFile:File?=null
    val capturedImages = ArrayList<CapturedImageDetails>()
    val capturedImagesLiveData = MutableLiveData<ArrayList<CapturedImageDetails>>()
    var lastImagePath = ""
    var sessionId =""

    val logTag = "SignSdkDocScanner"

    private val networkState = MutableLiveData<NetworkState>()
    fun getNetworkState(): LiveData<NetworkState> {
        return networkState
    }

    init {
        sessionId = getScanDocName()
    }

    private val viewModelJob = Job()
    /**
     * The Main dispatcher means the networkState.value assignments after the IO work run on the
     * main thread, which LiveData's setValue requires.
     */
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.Main)
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * Reads outWidth/outHeight from options, so it must run after the bounds-only decode. Example:
     * a 3000x4000 source with a 612x816 request gives both ratios as round(4.90)=5. The pixel
     * check gives 12,000,000/25 = 480,000, which is within the cap of 998,784, so it returns 5.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        val inSampleSize: Int
        inSampleSize = if (height > reqHeight || width > reqWidth) {
            val heightRatio = (height.toFloat() / reqHeight.toFloat()).roundToInt()
            val widthRatio = (width.toFloat() / reqWidth.toFloat()).roundToInt()

            // The smaller ratio is kept so the decoded bitmap stays at least the requested size on
            // one side; the loop below may still raise it.
            if (heightRatio < widthRatio) heightRatio else widthRatio
        } else {
            1
        }
        val totalPixels = width * height.toFloat()
        // Anything more than 2x the requested pixels we'll sample down further
        val totalReqPixelsCap = reqWidth * reqHeight * 2.toFloat()
        var size = inSampleSize
        while (totalPixels / (size * size) > totalReqPixelsCap) {
            size++
        }
        return size
    }

    private suspend fun createPdfFiles(list:ArrayList<String>){
        withContext(Dispatchers.IO){
            val pdfDocument = PdfDocument()
            var fos: FileOutputStream? = null
            try {
            // Throws if pdfFile is null; createPdf catches that and reports it as an error state.
            fos = FileOutputStream(pdfFile!!)
            var i = 0;
            for (imagePath in list) {
                i++
                imagePath?.let { resizeImageFile(imagePath = it) }
                val myImage = getBitmapFromPath(imagePath)
                // Each page is exactly the bitmap's pixel size, and page numbers start at 1.
                val imgProperties = PdfDocument.PageInfo.Builder(myImage.width, myImage.height, i).create()
                val myPageInfo = pdfDocument.startPage(imgProperties)
                val myPage_Canvas = myPageInfo?.canvas
                myPage_Canvas?.scale(1F, 1F)
                val paint = Paint()
                // The default Paint fills the whole page first; the bitmap is then drawn at the
                // origin with the same size and covers it.
                myPage_Canvas?.drawPaint(paint)
                paint.color = Color.BLACK
                myPage_Canvas?.drawBitmap(myImage, 0F, 0F, null)
                pdfDocument.finishPage(myPageInfo)
                myImage.recycle()
                myImage.recycle()
            }
            // Pages are written only after all are finished, and the finally block closes the
            // stream and document even when a page fails.
            pdfDocument.writeTo(fos)
            } finally {
                fos?.close()
                pdfDocument.close()
            }
        }
    }

    /**
     * Overwrites the file at imagePath with a JPEG of the target size and returns the same path.
     */
    private fun resizeImageFile(imagePath:String):String{
        var unScaledBitmap: Bitmap?=null
        val options = BitmapFactory.Options()
        // The bounds-only decode fills outWidth/outHeight without allocating pixels, so bitmap is
        // null at this point.
        options.inJustDecodeBounds = true
        var bitmap = BitmapFactory.decodeFile(imagePath, options)
        var outHeight = options.outHeight
        var outWidth = options.outWidth
        // Width/height aspect is compared with 0.75, which is 612/816. Example: 2000x4000 gives
        // 0.5, so the target becomes 408x816. A 3000x4000 image hits exactly 0.75 and gets
        // 612x816. Images already within bounds keep their size.
        val kaggle = outWidth.toFloat() / outHeight.toFloat()

        // Fit the image within 612x816 while keeping its aspect ratio
        if (outHeight > 816 || outWidth > 612) {
            if (kaggle < 0.75) {
                outHeight = 816
                outWidth = (816f / options.outHeight * options.outWidth).toInt()
            } else if (kaggle > 0.75) {
                outWidth = 612
                outHeight = (612f / options.outWidth * options.outHeight).toInt()
            } else {
                outWidth = 612
                outHeight = 816
            }
        }

        options.inSampleSize = this.calculateInSampleSize(options, outWidth, outHeight)
        options.inJustDecodeBounds = false
        options.inBitmap = null
        // Provides a 16 KB scratch buffer for the real decode.
        options.inTempStorage = ByteArray(16 * 1024)
        try {
            bitmap = BitmapFactory.decodeFile(imagePath, options)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }

        try {
            unScaledBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }

        // The scale ratios compare the target size with the original dimensions recorded by the
        // bounds pass.
        val ratioX = outWidth.toFloat() / options.outWidth.toFloat()
        val ratioY = outHeight.toFloat() / options.outHeight.toFloat()
        val middleX = outWidth.toFloat() / 2.0f
        val middleY = outHeight.toFloat() / 2.0f
        val scaleMatrix = Matrix()
        // Scaling pivots on the canvas centre, and the bitmap is drawn with its centre there, so
        // it stays centred after scaling.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
        val canvas = unScaledBitmap?.let { Canvas(it) }
        canvas?.setMatrix(scaleMatrix)
        canvas?.drawBitmap(bitmap, middleX - bitmap.width / 2, middleY - bitmap.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))
        try {
            // Quality 100 JPEG replaces the original file, and use closes the stream even if
            // compress throws.
            FileOutputStream(imagePath).use { out ->
                unScaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        unScaledBitmap?.recycle()
        bitmap.recycle()
        return imagePath
    }

    /**
     * The loading state is set synchronously on the caller's thread. Any Exception from building
     * the PDF becomes an error state carrying its localized message.
     */
    fun createPdf(arrImagePaths: ArrayList<String>) {
        networkState.value = NetworkState.loading()
        coroutineScope.launch {
            try {
                createPdfFiles(arrImagePaths)
                networkState.value = NetworkState.success()
            } catch (e: Exception) {
                networkState.value = NetworkState.error(SignSDKException(errorMessage = e.localizedMessage))
            }
        }
    }

}
