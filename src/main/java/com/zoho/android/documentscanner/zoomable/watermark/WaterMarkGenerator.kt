/*
 * Stamps a rendered watermark onto the bottom-right corner of page images and saves each result as
 * a JPEG. A layout is inflated and sized as percentages of a box one fifth of the page's width. It
 * is measured at its natural size, drawn into its own bitmap, then painted onto the page, which is
 * decoded as a mutable bitmap. The two batch methods run a coroutine on the main thread that
 * recreates a water_marked cache folder, watermarks each path in order on the IO dispatcher and
 * then reports the updated list to the listener. Each batch call also stores the listener, which
 * addWatermark uses to report save failures.
 */
package com.zoho.android.documentscanner.zoomable.watermark

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.FileDetail
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class WaterMarkGenerator(private val context: Context) {
    /**
     * The default fileDirectory in addWatermark forces this path with !!, so a null value fails
     * there.
     */
    private val cacheDirectoryPath = context.cacheDir?.absolutePath
    private var imageList: ArrayList<FileDetail>? = null
    private var layoutWidth = 0
    private var layoutHeight = 0
    /**
     * Set by fixMark or fixMarkImagePath, so a direct addWatermark call made before either has
     * nowhere to report errors.
     */
    private var listener: AnnotateListener? = null

    interface AnnotateListener {
        fun onFilesMarked(images: ArrayList<FileDetail>)
        fun onError(message: String)
        fun onPathsMarked(images: ArrayList<String>)
    }

    /**
     * Returns the absolute path of page_<position>.jpg even when writing failed; reusing a
     * position overwrites the earlier file.
     */
    fun addWatermark(imgPath: String, position: Int, fileDirectory: File = File(cacheDirectoryPath!!)): String {

        val mutableOptions = BitmapFactory.Options().apply {
            inMutable = true
        }
        // inMutable lets imageCanvas draw straight onto the decoded pixels.
        val bitmap = BitmapFactory.decodeFile(imgPath, mutableOptions)

        // Example: a 2000 by 1000 page gives a box 400 px wide, so the padding is 20 px, the
        // header text 48 px and the icon 60 px square.
        val watermarkWidth = percentOf(20, bitmap.width)
        val watermarkHeight = percentOf(20, bitmap.height)

        val imageCanvas = Canvas(bitmap)

        val inflatedView = View.inflate(context, R.layout.water_mark_layout, null)
        val layout: RelativeLayout = inflatedView.findViewById(R.id.watermark_root)
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        // Eight values give an x and y radius for each of the four corners.
        shape.cornerRadii = floatArrayOf(1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f)
        shape.setColor(context.getColor(R.color.watermark_background_color))
        shape.setStroke(1, context.getColor(R.color.watermark_border_color))
        layout.background = shape
        val padding = percentOf(5, watermarkWidth)
        layout.setPadding(padding, padding, padding, padding)


        val text: AppCompatTextView = inflatedView.findViewById(R.id.water_mark_header)
        text.includeFontPadding = false
        text.setPadding(0, 0, 0, percentOf(3, watermarkWidth))
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, percentOf(12, watermarkWidth).toFloat())

        val image: AppCompatImageView = inflatedView.findViewById(R.id.watermark_image)
        image.layoutParams = LinearLayout.LayoutParams(
                percentOf(15, watermarkWidth),
                percentOf(15, watermarkWidth)
        )

        val appName: AppCompatTextView = inflatedView.findViewById(R.id.watermark_brandname)
        appName.includeFontPadding = false
        appName.setPadding(percentOf(5, watermarkWidth), 0, 0, 0)
        appName.setTextSize(TypedValue.COMPLEX_UNIT_PX, percentOf(15, watermarkWidth).toFloat())


        // UNSPECIFIED on both axes lets the view take its natural size, which becomes the
        // watermark bitmap's size.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        inflatedView.measure(widthSpec, widthSpec)
        // Layout must follow measure so that draw has bounds.
        inflatedView.layout(0, 0, inflatedView.measuredWidth, inflatedView.measuredHeight)

        val watermarkBitmap = Bitmap.createBitmap(inflatedView.measuredWidth, inflatedView.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(watermarkBitmap)
        canvas.translate(-inflatedView.scrollX.toFloat(), -inflatedView.scrollY.toFloat())
        inflatedView.draw(canvas)

        val extraPadding = percentOf(5, watermarkWidth)

        // Place the watermark in the bottom-right corner, inset by a small margin
        val left = (bitmap.width - (watermarkBitmap.width + extraPadding)).toFloat()
        // Example: a 300 by 80 watermark with a 20 px inset on a 2000 by 1000 page lands at left
        // 1680, top 900.
        val top = (bitmap.height - (watermarkBitmap.height + extraPadding)).toFloat()

        imageCanvas.drawBitmap(watermarkBitmap, left, top, Paint())

        // The watermark is already painted onto the page, so its pixels can be freed now.
        if (!watermarkBitmap.isRecycled) {
            watermarkBitmap.recycle()
        }

        val file = File(fileDirectory, "page_${position}.jpg")

        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // The page is re-encoded as a JPEG at quality 100, whatever its source format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            val byteArray: ByteArray = byteArrayOutputStream.toByteArray()

            FileOutputStream(file).use { fileOutPutStream ->
                fileOutPutStream.write(byteArray)
                fileOutPutStream.flush()
            }

        } catch (error: Exception) {
            // Failures are reported instead of thrown, so a batch goes on with the next image.
            listener?.onError(error.message ?: error.toString())
        } finally {
            // The page bitmap is freed on both paths and cannot be used afterwards.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }

        return file.absolutePath
    }

    /**
     * Integer division truncates: percentOf(15, 33) is 4.
     */
    fun percentOf(value: Int, of: Int): Int {
        return (of * value) / 100
    }

    fun fixMark(imageList: ArrayList<FileDetail>, listener: AnnotateListener) {
        this.listener = listener
        // Launched in a new scope that nothing cancels; the listener is called on the main thread
        // after every image is done.
        CoroutineScope(Dispatchers.Main).launch {

            // Deleting first clears pages from an earlier batch, so only this run's output
            // remains.
            val fileDirectory = File(cacheDirectoryPath, "water_marked")
            if (fileDirectory.exists()) {
                fileDirectory.deleteRecursively()
            }
            fileDirectory.mkdirs()
            val asCanBe = async(Dispatchers.IO) {
                var position = 0
                // Each FileDetail's filepath is changed in place, and the list passed in is the
                // one returned.
                imageList.forEach { it ->
                    it.filepath = addWatermark(it.filepath, position, fileDirectory)
                    position++
                }
                imageList
            }.await()

            listener.onFilesMarked(asCanBe)
        }

    }

    fun fixMarkImagePath(imageList: ArrayList<String>, listener: AnnotateListener) {
        this.listener = listener
        CoroutineScope(Dispatchers.Main).launch {

            val fileDirectory = File(cacheDirectoryPath, "water_marked")
            if (fileDirectory.exists()) {
                fileDirectory.deleteRecursively()
            }
            fileDirectory.mkdirs()
            val asCanBe = async(Dispatchers.IO) {
                var position = 0
                // Each entry of the caller's list is replaced with its watermarked path; position
                // always equals the index here.
                imageList.indices.forEach { it ->
                    imageList[it] = addWatermark(imageList[it], position, fileDirectory)
                    position++
                }
                imageList
            }.await()

            listener.onPathsMarked(asCanBe)
        }
    }

}
