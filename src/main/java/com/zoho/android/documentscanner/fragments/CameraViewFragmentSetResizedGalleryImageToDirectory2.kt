/*
 * Imports a gallery image as a new page. The stream is decoded and saved as the original, which is
 * then turned upright if its EXIF rotation is non-zero. The page then gets its working file paths
 * and starter copies. The returned pair holds the filled page and the original's path.
 */
package com.zoho.android.documentscanner.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.fragment.app.FragmentActivity
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.StorageUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Date

class CameraViewFragmentSetResizedGalleryImageToDirectory2(
    private val fragment: CameraViewFragment,
    private val activity: FragmentActivity,
    private val inputStreamReader: InputStream
) {

    fun run(): Pair<Page, String> {
        val createNewPage = fragment.pageHelper.createNewPage(activity)
        val time = Date().time
        // use closes the stream even if decoding throws.
        val decodeStream = inputStreamReader.use { BitmapFactory.decodeStream(it) }
        val originalPath = fragment.bitmapUtils.saveDocumentBitmap(decodeStream, "ori", time)
        decodeStream?.recycle()
        val exifRotation = DisplayUtils.getExifRotation(originalPath)
        // Rewrite the saved image upright when its EXIF data says it is rotated
        if (exifRotation != 0) {
            val decodeFile = BitmapFactory.decodeFile(originalPath)
            val matrix = Matrix()
            matrix.postRotate(exifRotation.toFloat())
            // Rotates the whole bitmap with a filtered matrix, so for a rotation of 90 a 4000x3000
            // image becomes 3000x4000.
            val createBitmap = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.width, decodeFile.height, matrix, true)
            decodeFile.recycle()
            val byteArrayOutputStream = ByteArrayOutputStream()
            // The rotated pixels are encoded as JPEG at quality 100 and written over the original
            // file.
            createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            val fileOutputStream = FileOutputStream(originalPath)
            fileOutputStream.use {
                fileOutputStream.write(byteArray)
                fileOutputStream.flush()
            }
            createBitmap.recycle()
        }
        createNewPage.originalPath = originalPath
        val separator = File.separatorChar
        // All derived paths in filesDir share one timestamp, so with time 1000 the preview is
        // pre_doc_1000.jpg and the markup is markup_doc_1000.png.
        createNewPage.previewPath = activity.filesDir?.absolutePath + separator + "pre_doc_" + time + ".jpg"
        createNewPage.originalCroppedImagePath = activity.filesDir?.absolutePath + separator + "ori_cropped_doc_" + time + ".jpg"
        createNewPage.markupPath = activity.filesDir?.absolutePath + separator + "markup_doc_" + time + ".png"
        createNewPage.cleanupInCroppedPath = activity.filesDir?.absolutePath + separator + "cleanup_cropped_doc_" + time + ".png"
        createNewPage.cleanupInOriginalPath = activity.filesDir?.absolutePath + separator + "cleanup_original_doc_" + time + ".png"
        createNewPage.originalCroppedMarkupPath = activity.filesDir?.absolutePath + separator + "original_cropped_markup_doc_" + time + ".png"
        // The preview and the cropped image start as copies of the upright original, so both files
        // exist before any crop or edit.
        StorageUtils.getInstance().copyFile(createNewPage.originalPath, createNewPage.previewPath)
        StorageUtils.getInstance().copyFile(createNewPage.originalPath, createNewPage.originalCroppedImagePath)
        // tempId is read from the clock separately, so it may differ from the timestamp in the
        // file names.
        createNewPage.tempId = System.currentTimeMillis()
        return Pair(createNewPage, originalPath)
    }
}
