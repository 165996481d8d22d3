/*
 * Renders views and layouts into bitmaps and writes bitmaps to app storage as JPEG or PNG files.
 * Instance methods keep a Context for the files directory, strings and storage-full toasts, and
 * most of them pass work to companion functions. The instance-level JPEG write, the document save
 * and the profile save all lock on the same BitmapUtils instance, so they run one at a time per
 * instance. A profile save scales the image so its longer side is 1080 px, writes it, then
 * recompresses the file in place until it fits the size limit. The blur captures wait until the
 * activity's content view has a width, then save a blurred PNG under the path that StorageUtils
 * holds.
 */
package com.zoho.android.documentscanner.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.applock.BlurBuilder
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The context is read for filesDir, string resources and toasts. The instance is also the monitor
 * that the synchronized save methods lock on.
 */
class BitmapUtils(private val context: Context) {

    @Synchronized
    @JvmName("writeBitmapToFileOf")
    fun writeBitmapToFile(srcBitmap: Bitmap?, filePath: String?) = Companion.writeBitmapToFile(srcBitmap, filePath)

    /**
     * This is renamed for the same JVM signature clash as writeBitmapToFileOf, but it takes no
     * lock.
     */
    @JvmName("writeTransparentBitmapToFileOf")
    fun writeTransparentBitmapToFile(srcBitmap: Bitmap?, filePath: String?) =
        Companion.writeTransparentBitmapToFile(srcBitmap, filePath)

    /**
     * Passes this so the companion can use this context and lock on this instance.
     */
    fun saveProfileImage(srcBitmap: Bitmap?, transactionID: Long?): String = Companion.saveProfileImage(this, srcBitmap, transactionID)

    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap = MarkUpUtils.rotateBitmap(bitmap, degrees)

    /**
     * Writes at JPEG quality 100 and recycles the bitmap in the finally block, whether the write
     * worked or not, so callers must not use the bitmap afterwards. On an IOException it shows the
     * storage-full toast only when the lowercased message contains "enospc". The toast is shown
     * directly on the calling thread.
     */
    fun saveBitmapAsJpeg(bitmap: Bitmap, path: String) {
        var out: OutputStream? = null
        try {
            out = FileOutputStream(path)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.close()
        } catch (e: IOException) {
            Log.logException(e)
            val msg = e.message?.lowercase(Locale.ROOT)
            if (msg != null && msg.contains("enospc")) {
                Toast.makeText(context, context.getString(R.string.storage_full), Toast.LENGTH_SHORT)
                    .show()
            }
        } finally {
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    /**
     * The destination is filesDir/<name>_doc_<transactionID>.jpg, for example "scan" and 42 give
     * scan_doc_42.jpg. This path is returned even when srcBitmap is null or the write failed, so a
     * returned path does not prove that a file exists.
     */
    @Synchronized
    fun saveDocumentBitmap(srcBitmap: Bitmap?, name: String, transactionID: Long?): String {
        val storagePath = context.filesDir?.absolutePath
        val destPath = storagePath + File.separator + name + "_doc_" + transactionID + ".jpg"
        if (srcBitmap != null) {
            try {
                writeBitmapToFile(srcBitmap, destPath)
            } catch (e: IOException) {
                Log.logException(e)
                val msg = e.message?.lowercase(Locale.ROOT)
                if (msg != null && msg.contains("enospc")) {
                    // Posting to the main looper creates the toast on the UI thread even when the
                    // save runs on a worker thread.
                    val mainHandler = Handler(Looper.getMainLooper())
                    mainHandler.post {
                        Toast.makeText(
                            context,
                            context.getString(R.string.storage_full),
                            Toast.LENGTH_SHORT
                        ).show()
                    };
                }
            }
        }
        return destPath
    }

    /**
     * Draws the view and the markup into two separate width x height ARGB_8888 bitmaps and
     * combines them with MarkUpUtils.overlayBitmaps (markup bitmap first, view bitmap second). It
     * returns null for a null view or markup, or when any Error of type OutOfMemoryError or any
     * Exception is thrown.
     */
    fun captureViewWithMarkup(view: View?, markupView: FrameLayout?, width: Int, height: Int): Bitmap? {
        if (view == null || markupView == null) return null
        return try {
            val viewBitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val markupBitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas1 = Canvas(viewBitmap)
            val canvas2 = Canvas(markupBitmap)
            canvas1.drawColor(Color.TRANSPARENT)
            canvas2.drawColor(Color.TRANSPARENT)
            // EXACTLY measure specs force both views to measure at exactly the canvas size before
            // they draw.
            view.measure(View.MeasureSpec.makeMeasureSpec(canvas1.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(canvas1.getHeight(), View.MeasureSpec.EXACTLY))
            markupView.measure(View.MeasureSpec.makeMeasureSpec(canvas2.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(canvas2.getHeight(), View.MeasureSpec.EXACTLY))
            view.draw(canvas1)
            markupView.draw(canvas2)
            val markupUtils = MarkUpUtils(context)
            val capturedImage = MarkUpUtils.overlayBitmaps(markupBitmap, viewBitmap)
            // The two intermediate bitmaps are recycled once combined; only the combined result is
            // returned.
            viewBitmap.recycle()
            markupBitmap.recycle()
            capturedImage
        } catch (ex: OutOfMemoryError) {
            ex.printStackTrace()
            null
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * If the content view already has a width, it is saved at once. Otherwise the save waits for
     * the next global layout pass.
     */
    fun captureSettingBlurBackground(currentActivity: FragmentActivity) {
        val contentView = currentActivity.findViewById<ViewGroup>(android.R.id.content)
        if (contentView.width > 0) {
            saveSettingBlurBackground(contentView)
        } else {
            contentView.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener is removed before saving, so later layout passes do not
                        // save the file again.
                        contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        saveSettingBlurBackground(contentView)
                    }
                })
        }
    }

    /**
     * Follows the same wait-for-layout pattern as captureSettingBlurBackground, but writes the
     * activity blur file instead.
     */
    fun captureCurrentScreenshot(currentActivity: Activity) {
        val contentView = currentActivity.findViewById<ViewGroup>(android.R.id.content)
        if (contentView.width > 0) {
            saveActivityBlurBackground(contentView)
        } else {
            contentView.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        saveActivityBlurBackground(contentView)
                    }
                })
        }
    }

    companion object {
        /** Maximum profile image file size in bytes (10 MB). */
        const val PROFILE_IMAGE_MAX_FILE_SIZE_BYTES: Long = 10L * 1024L * 1024L

        private const val MAX_CANVAS_BITMAP_BYTES: Long = 100L * 1024L * 1024L

        /**
         * Compresses [filePath] in place until it is at or below [PROFILE_IMAGE_MAX_FILE_SIZE_BYTES].
         * Starts at JPEG quality 80 and decreases in steps of 10 down to 20; if still over the limit,
         * scales dimensions down by 15% and starts again at quality 80, until the file fits or a
         * side would drop below 100 px.
         */
        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun compressFileUnderLimit(filePath: String) {
            val file = File(filePath)
            // A missing file, or one already within the limit, is left untouched. A file that
            // cannot be decoded is also left as is.
            if (!file.exists() || file.length() <= PROFILE_IMAGE_MAX_FILE_SIZE_BYTES) return
            val original = BitmapFactory.decodeFile(filePath) ?: return
            var working = original
            var quality = 80
            while (file.length() > PROFILE_IMAGE_MAX_FILE_SIZE_BYTES) {
                // Each pass overwrites the whole file. The qualities tried are 80, 70, 60, 50, 40,
                // 30 and 20, which is seven writes per size.
                FileOutputStream(filePath).use { out ->
                    working.compress(Bitmap.CompressFormat.JPEG, quality, out)
                }
                if (file.length() <= PROFILE_IMAGE_MAX_FILE_SIZE_BYTES) break
                if (quality > 20) {
                    quality -= 10
                    continue
                }
                // After quality 20 still leaves the file too large, both sides shrink to 85%, for
                // example 4000x3000 becomes 3400x2550. Then the quality starts again at 80.
                val nw = (working.width * 0.85f).roundToInt().coerceAtLeast(1)
                val nh = (working.height * 0.85f).roundToInt().coerceAtLeast(1)
                // Stops once a side would drop below 100 px. The last write stays in the file even
                // if it is still over the limit.
                if (nw < 100 || nh < 100) break
                val scaled = Bitmap.createScaledBitmap(working, nw, nh, true)
                // Only scaled copies are recycled here. The decoded original is kept until the
                // loop ends.
                if (working !== original) working.recycle()
                working = scaled
                quality = 80
            }
            if (working !== original) working.recycle()
            original.recycle()
        }

        @JvmStatic
        fun showNoSpaceToast(utils: BitmapUtils) {
            Toast.makeText(utils.context, utils.context.getString(R.string.storage_full), Toast.LENGTH_SHORT).show()
        }

        /**
         * A failed delete and any exception are both ignored, apart from the printed stack trace.
         */
        @JvmStatic
        fun deleteFile(filePath: String) {
            val fileToDelete = File(filePath)
            try {
                if (fileToDelete.exists()) {
                    fileToDelete.delete()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * Returns null only for a null layout or a failed createBitmap. If measuring or drawing
         * throws after the bitmap exists, the partly drawn bitmap is still returned.
         */
        @JvmStatic
        fun drawLayoutToBitmap(layout: RelativeLayout?, width: Int, height: Int): Bitmap? {
            if (layout == null) return null
            var bitmap: Bitmap? = null
            try {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.TRANSPARENT)
                layout.isDrawingCacheEnabled = true
                layout.measure(
                        View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY))
                // Layout places the view at its measured size, so draw renders into the full
                // canvas.
                layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)
                layout.draw(canvas)
            } catch (ex: OutOfMemoryError) {
                ex.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return bitmap
        }

        @JvmStatic
        fun saveProfileImage(utils: BitmapUtils, srcBitmap: Bitmap?, transactionID: Long?): String {
            synchronized(utils) {
                if (srcBitmap != null) {
                    val storagePath = utils.context.filesDir?.absolutePath
                    val destPath = storagePath + File.separator + "profile_image_doc_" + transactionID + ".jpg"
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = false
                    val requiredWidth = 1080
                    val originalWidth: Int = srcBitmap.width
                    val originalHeight: Int = srcBitmap.height
                    val bitmapRatio = originalWidth.toFloat() / originalHeight
                    val calculatedHeight: Int
                    val calculatedWidth: Int
                    if (originalWidth > originalHeight) {
                        calculatedWidth = requiredWidth
                        calculatedHeight = (calculatedWidth / bitmapRatio).roundToInt()
                    } else {
                        calculatedHeight = requiredWidth
                        calculatedWidth = (calculatedHeight / (1 / bitmapRatio)).roundToInt()
                    }
                    var scaledBitmap: Bitmap? = Bitmap.createScaledBitmap(srcBitmap, calculatedWidth, calculatedHeight, true)
                    if (scaledBitmap == null) scaledBitmap = srcBitmap
                    try {
                        writeBitmapToFile(scaledBitmap, destPath)
                        // writeBitmapToFile writes at quality 80, and the file is then shrunk in
                        // place if it is over 10 MB.
                        compressFileUnderLimit(destPath)
                    } catch (e: IOException) {
                        Log.logException(e)
                        val msg = e.message?.lowercase(Locale.ROOT)
                        if (msg != null && msg.contains("enospc")) {
                            showNoSpaceToast(utils)
                        }
                    } finally {
                        // createScaledBitmap can return the source itself when the size is
                        // unchanged. The identity check keeps the caller's bitmap from being
                        // recycled in that case.
                        if (scaledBitmap !== srcBitmap) {
                            scaledBitmap?.recycle()
                        }
                    }
                    return destPath
                }
            }
            return ""
        }

        @JvmStatic
        fun saveActivityBlurBackground(view: View) {
            val storageUtils = StorageUtils(view.context)
            // The storage path is set up lazily. The file name is appended with no separator added
            // here.
            if (StorageUtils.getCurrentStoringPath() == null) storageUtils.initStoragePath()
            val bitmapFilePath = StorageUtils.getCurrentStoringPath() + "activity_blur_bg.png"
            storageUtils.saveBitmapAsPng(BlurBuilder.createBlurredBitmap(view), bitmapFilePath)
        }

        @JvmStatic
        fun saveSettingBlurBackground(view: View) {
            val storageUtils = StorageUtils(view.context)
            if (StorageUtils.getCurrentStoringPath() == null) storageUtils.initStoragePath()
            val bitmapFilePath = StorageUtils.getCurrentStoringPath() + "setting_blur_bg.png"
            storageUtils.saveBitmapAsPng(BlurBuilder.createBlurredBitmap(view), bitmapFilePath)
        }

        @JvmStatic
        fun writeBitmapToFile(srcBitmap: Bitmap?, filePath: String?) {
            var out: OutputStream? = null
            try {
                if (filePath.isNullOrBlank()) {
                    Log.logWarning("BitmapUtils", "writeBitmapToFile skipped: empty file path")
                    return
                }
                val file = File(filePath)
                file.parentFile?.let { parent ->
                    if (!parent.exists()) {
                        parent.mkdirs()
                    }
                }
                out = FileOutputStream(file)
                srcBitmap?.compress(Bitmap.CompressFormat.JPEG, 80, out)
            } finally {
                out?.flush()
                out?.close()
            }
        }

        @JvmStatic
        fun writeTransparentBitmapToFile(srcBitmap: Bitmap?, filePath: String?) {
            var out: OutputStream? = null
            try {
                if (filePath.isNullOrBlank()) {
                    Log.logWarning("BitmapUtils", "writeTransparentBitmapToFile skipped: empty file path")
                    return
                }
                val file = File(filePath)
                file.parentFile?.let { parent ->
                    if (!parent.exists()) {
                        parent.mkdirs()
                    }
                }
                out = FileOutputStream(file)
                srcBitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)
            } finally {
                out?.flush()
                out?.close()
            }
        }
    }

    /** The view drawn into a new bitmap of the given size; null when the size is empty. */
    fun getSnapshot(view: View, width: Int, height: Int, config: Bitmap.Config): Bitmap? {
        if (width <= 0 || height <= 0) return null
        // The view is drawn with its current layout; it is not measured or laid out here.
        val bitmap = Bitmap.createBitmap(width, height, config)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * The bitmap scaled into a circle of the given diameter (size, in pixels) inset by border on
     * every side, on a transparent size x size bitmap.
     */
    fun getCircleCroppedBitmap(bitmap: Bitmap, size: Int, border: Int): Bitmap {
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        // For example, size 200 and border 10 give inner 180, which is a circle of radius 90
        // centred at (100, 100). The inner size is never below 1.
        val inner = (size - 2 * border).coerceAtLeast(1)
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
        canvas.drawCircle(size / 2f, size / 2f, inner / 2f, paint)
        // With SRC_IN, the next draw keeps only the pixels that fall inside the circle already
        // painted.
        paint.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN)
        // Centre-crop the source into the inner square.
        val side = minOf(bitmap.width, bitmap.height)
        // For example, a 400x300 source gives side 300, left 50 and top 0.
        val left = (bitmap.width - side) / 2
        val top = (bitmap.height - side) / 2
        val src = android.graphics.Rect(left, top, left + side, top + side)
        val dst = android.graphics.Rect(border, border, border + inner, border + inner)
        canvas.drawBitmap(bitmap, src, dst, paint)
        return output
    }
}
