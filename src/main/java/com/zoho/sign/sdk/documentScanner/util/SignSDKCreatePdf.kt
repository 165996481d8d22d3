package com.zoho.sign.sdk.documentScanner.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.documentScanner.activity.SignSDKDocScannerActivity
import com.zoho.sign.sdk.extension.getBitmapFromPath
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.math.roundToInt

/**
 * onPreExecute shows progress, doInBackground writes one page per image in list order, and
 * onPostExecute returns the PDF URI and finishes the activity.
 */
class SignSDKCreatePdf(

    //App level Context.
    private var context: Context,

    //Activity from which this function is called
    private var activity: SignSDKDocScannerActivity,

    //Path where PDF will be write
    private var outputFile: File?,

    //Path of all images which will add as a page to PDF
    private var imagePaths: ArrayList<String>
) : AsyncTask<String, String, Int>() {

    /**
     * Example: a 3000x4000 source with a 612x816 target gives both ratios round(4.9) = 5, so 5 is
     * returned; 12,000,000 / 25 = 480,000 pixels is under the cap of 998,784.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var sampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            val heightRatio = (height.toFloat() / reqHeight.toFloat()).roundToInt()
            val widthRatio = (width.toFloat() / reqWidth.toFloat()).roundToInt()

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            sampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }

        // This offers some additional logic in case the image has a strange
        // aspect ratio. For example, a panorama may have a much larger
        // width than height. In these cases the total pixels might still
        // end up being too large to fit into the memory allocated to our
        // app, so we increase the sampleSize.
        val totalPixels = width.toFloat() * height

        // Anything more than 2x the requested pixels we'll sample down further
        val totalReqPixelsCap = reqWidth * reqHeight * 2.0f

        // Steps up by one, so the result need not be a power of two.
        while (totalPixels / (sampleSize * sampleSize) > totalReqPixelsCap) {
            sampleSize++
        }

        return sampleSize
    }

    /**
     * Overwrites the file at path with a JPEG fitted inside 612x816 with its aspect ratio kept,
     * and returns the same path.
     */
    private fun resizeImageFile(path: String): String {

        val width = 612
        val height = 816

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // Bounds-only pass: only outWidth and outHeight are filled, and no bitmap is returned.
        var scaledImage = BitmapFactory.decodeFile(path, options)

        var actualHeight = options.outHeight
        var actualWidth = options.outWidth

        var imgRatio = actualWidth.toFloat() / actualHeight.toFloat()

        val maxRatio = width.toFloat() / height.toFloat()

        // Example: 4000x3000 becomes 612x459, 2000x4000 becomes 408x816, and 3000x4000 becomes
        // exactly 612x816; images already inside the box keep their size.
        if (actualHeight > height || actualWidth > width) {
            if (imgRatio < maxRatio) {
                imgRatio = height.toFloat() / actualHeight.toFloat()
                actualWidth = (imgRatio * actualWidth.toFloat()).toInt()
                actualHeight = height.toFloat().toInt()
            } else if (imgRatio > maxRatio) {
                imgRatio = width.toFloat() / actualWidth.toFloat()
                actualHeight = (imgRatio * actualHeight.toFloat()).toInt()
                actualWidth = width.toFloat().toInt()
            } else {
                actualHeight = height.toFloat().toInt()
                actualWidth = width.toFloat().toInt()
            }
        }

        // Sampling against the target size keeps the decoded bitmap from being much larger than
        // needed.
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)
        options.inJustDecodeBounds = false
        options.inBitmap = null
        options.inTempStorage = ByteArray(16 * 1024)

        try {
            scaledImage = BitmapFactory.decodeFile(path, options)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
            // Retry once at a coarser sample size so the page can still be drawn.
            options.inSampleSize *= 2
            try {
                scaledImage = BitmapFactory.decodeFile(path, options)
            } catch (retryError: OutOfMemoryError) {
                retryError.printStackTrace()
            }
        }

        // Target bitmap of the page size that the decoded image is drawn onto
        var scaledBitmap: Bitmap? = null
        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }

        val ratioX = actualWidth.toFloat() / options.outWidth
        val ratioY = actualHeight.toFloat() / options.outHeight
        val middleX = actualWidth.toFloat() / 2.0f
        val middleY = actualHeight.toFloat() / 2.0f

        val scaleMatrix = Matrix()
        // Scaling about the centre, with the image drawn centred there, maps the decoded image
        // onto the whole target bitmap.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

        val canvas = scaledBitmap?.let { Canvas(it) }
        canvas?.setMatrix(scaleMatrix)
        canvas?.drawBitmap(scaledImage, middleX - scaledImage.width / 2, middleY - scaledImage.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))

        var out: FileOutputStream? = null

        try {
            // Replaces the source image, so later reads of this path get the resized JPEG.
            out = FileOutputStream(path)
            scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, out)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            out?.close()
        }

        scaledBitmap?.recycle()
        scaledImage.recycle()

        return path
    }

    @RequiresApi
    override fun doInBackground(vararg params: String?): Int? {
        //Create a object of PdfDocument
        val document = PdfDocument()
        // outputFile must be non-null when the task runs.
        val fos = FileOutputStream(outputFile!!)

        try {
            var pageCount = 0

            //Create page info according to image page height and width
            for (imagePath in imagePaths) {
                // Page numbers start at 1 and follow the order of imagePaths.
                pageCount++
                val resizeImagePath = imagePath?.let { resizeImageFile(it) }
                val myBitmap = getBitmapFromPath(resizeImagePath)
                val width = myBitmap.width
                val height = myBitmap.height
                // Page size equals the bitmap's pixel size, so the image fills its page exactly.
                val pageInfo = PdfDocument.PageInfo.Builder(width, height, pageCount).create()

                //Start the page
                val page = document.startPage(pageInfo)
                val canvas = page?.canvas

                val paint = Paint()
                canvas?.scale(1.0f, 1.0f)

                //Draw back ground color
                canvas?.drawPaint(paint)

                //Set color to paint
                paint.color = Color.BLACK

                //Draw a image to page
                canvas?.drawBitmap(myBitmap, 0.toFloat(), 0.toFloat(), null)

                //Commit the page to document
                document.finishPage(page)

                //Recycle the Bitmap
                myBitmap.recycle()
                myBitmap.recycle()
            }
        } catch (e: Exception) {
            // Any exception ends the loop, but pages finished so far are still written below.
            e.printStackTrace()
        }

        // write file to directory
        fos.use { document.writeTo(it) }

        //Close the document
        document.close()
        // Always 0; onPostExecute does not read it.
        return 0
    }

    @RequiresApi
    override fun onPostExecute(result: Int?) {
        super.onPostExecute(result)
        activity.signSDKUtil.dismissProgressDialogFragment()
        val intent = Intent()
        // From API 24 a content URI comes from the provider with authority "<package>.provider";
        // older versions get a file URI.
        val fileUri = if (Build.VERSION.SDK_INT >= 24) {
            FileProvider.getUriForFile(context.applicationContext, context.applicationContext.packageName + ".provider", outputFile!!)
        } else {
            Uri.fromFile(outputFile)
        }
        intent.setData(fileUri)
        // Result code 93 carries the PDF URI as the intent data.
        activity.setResult(93, intent)
        activity.finish()
    }

    @RequiresApi
    override fun onPreExecute() {
        super.onPreExecute()
        activity.signSDKUtil.showProgressDialogFragment(activity.supportFragmentManager, activity.resources.getString(R.string.zsign_sdk_doc_scanner_activity_creating_progress_message))
    }
}
