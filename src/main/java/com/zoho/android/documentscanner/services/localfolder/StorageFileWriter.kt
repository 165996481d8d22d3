/*
 * Copies scanned files from app-private paths into user-visible places: a plain folder path, a
 * Storage Access Framework tree URI, the app's external Pictures folder, or the MediaStore through
 * StorageUtils. It can also re-encode images as JPEG first. Each FileDetail supplies the source
 * through filepath and the destination name through fileName. compressFiles rewrites filepath in
 * place, so calling it before a copy method makes that copy read the compressed files. Results go
 * to the optional StorageListener, but the URI-based methods and saveFileToDestination rethrow
 * exceptions rather than calling onError.
 */
package com.zoho.android.documentscanner.services.localfolder

import androidx.documentfile.provider.DocumentFile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.StorageUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream

class StorageFileWriter(private val mContext: Context,private val listener: StorageListener?) {


    interface StorageListener {

        fun onSuccess()

        fun onError()
    }

    companion object {
        /**
         * Creates the folder if it is missing. copyTo without overwrite throws if a file of that
         * name already exists, and that failure is reported through onError rather than thrown.
         */
        fun copyPdfToFolder( pdfFile: FileDetail,filePath : String, listener: StorageListener) {

            try {
                val destinationFolder = File(filePath)
                if (!destinationFolder.exists()) {
                    destinationFolder.mkdirs()
                }

                val destinationFile = File(destinationFolder.absolutePath + File.separator + pdfFile.fileName)
                val sourceFile = File(pdfFile.filepath)
                sourceFile.copyTo(destinationFile)
                listener.onSuccess()
            } catch (e: Exception) {
                e.printStackTrace()
                listener.onError()
            }

        }

        /**
         * Reads 512 KiB chunks until read returns -1 and writes only bytesRead bytes, since the
         * last chunk is usually partial. Both streams are closed in finally, even when a read or
         * write fails, so callers must not reuse them.
         */
        fun copyStream(inputStream: FileInputStream, outputStream: OutputStream) {
            val buffer = ByteArray(512 * 1024)
            var bytesRead: Int
            try {
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()
            } finally {
                inputStream.close()
                outputStream.close()
            }
        }
    }

    /**
     * The !! makes construction throw a NullPointerException when the external cache directory is
     * unavailable.
     */
    private val zipFilePath = mContext.externalCacheDir!!.absolutePath + File.separator + mContext.getString(R.string.zip_file_name)
    private val compressedCachePath = mContext.cacheDir?.absolutePath + File.separator + mContext.getString(R.string.cached_images_dir)
    private val galleryFilepath : String = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath + File.separator + mContext.applicationContext.getString(R.string.app_name)
    private val stUtils: StorageUtils by lazy { StorageUtils(mContext) }
    private val appPref: AppPreferences by lazy { AppPreferences(mContext) }

    /**
     * Writes every file directly into the tree root, using fileType as the MIME type. When the URI
     * is not a directory nothing is copied and no listener callback is made.
     */
    fun copyFilesToUri(fileDataList: ArrayList<FileDetail>, uri: Uri) {
        try {
            val documentFile = DocumentFile.fromTreeUri(mContext, uri)
            if (documentFile!!.isDirectory) {
                for (fileData in fileDataList) {
                    val targetFile = documentFile.createFile(fileData.fileType, fileData.fileName)
                    val outputStream = mContext.contentResolver.openOutputStream(targetFile!!.uri)
                    copyStream(FileInputStream(File(fileData.filepath)), outputStream!!)
                }
            }
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Reuses an existing child directory named after the app, so repeated exports land in the same
     * folder; the directory is created only when none is found.
     */
    fun copyFilesToDocumentTree(fileDataList: ArrayList<FileDetail>, uri: Uri) {
        try {
            val documentFile1 = DocumentFile.fromTreeUri(mContext, uri)
            if (documentFile1!!.isDirectory) {
                var pdfFolder: DocumentFile? = null
                for (doc in documentFile1.listFiles()) {
                    if (doc.isDirectory && doc.name.equals(mContext.getString(R.string.app_name))) {
                        pdfFolder = doc
                        break
                    }
                }
                if (pdfFolder == null) {
                    pdfFolder = documentFile1.createDirectory(mContext.getString(R.string.app_name))
                }
                for (fileData in fileDataList) {
                    val targetFile = pdfFolder?.createFile(fileData.fileType, fileData.fileName)
                    val outputStream = mContext.contentResolver.openOutputStream(targetFile!!.uri)
                    copyStream(FileInputStream(File(fileData.filepath)), outputStream!!)
                }
            }
            // Reached even when the tree URI was not a directory and nothing was copied.
            listener?.onSuccess()
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Copies without overwrite, so a name clash throws at that file. Files copied before it stay
     * in place, later ones are skipped, and onError fires.
     */
    fun copyFilesToGallery(fileDataList: ArrayList<FileDetail>) {
        try {

            val directory = File(galleryFilepath)
            if (!directory.exists()) {
                directory.mkdirs()
            }
            for (fileData in fileDataList) {
                val newFilePath = directory.absolutePath + File.separator + fileData.fileName
                val newFile = File(newFilePath)
                val sourceFile = File(fileData.filepath)
                sourceFile.copyTo(newFile)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onError()
            return
        }
        listener?.onSuccess()
    }

    /**
     * Quality 100 returns at once and leaves every filepath untouched. Otherwise each image is
     * decoded and re-saved as JPEG at that quality in the cache directory.
     */
    fun compressFiles(quality:Int ,path: ArrayList<FileDetail>) {
        if (quality == 100) {
            return
        }
        val directory = File(compressedCachePath)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        if(path.isNotEmpty()) {
            for ( (index,fileData) in path.withIndex()) {
                // Whitespace is stripped from the name, so "Scan 1.jpg" becomes "Scan1.jpg". Two
                // names that differ only in whitespace therefore share one cache file, and the
                // later one overwrites the earlier.
                val newFile = File(compressedCachePath, fileData.fileName.replace("\\s".toRegex(), ""))
                if (!newFile.exists()) {
                    newFile.createNewFile()
                }
                val bitmap = BitmapFactory.decodeFile(fileData.filepath);
                FileOutputStream(newFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) };
                // Recycling frees the bitmap's pixel memory immediately instead of holding it
                // through the rest of the loop.
                if (!bitmap.isRecycled) {
                    bitmap.recycle();
                }
                // This mutates the caller's list, so later copy calls read the compressed file
                // instead of the original.
                path[index].filepath = newFile.absolutePath  //setting the new compressed file to fileDataList
            }
        }
    }

    /**
     * Serialises calls on the same instance. copyTo runs with overwrite set to true, so an
     * existing destination file is replaced rather than reported as an error.
     */
    @Synchronized
    fun copyFileToDirectory(fileData: FileDetail, destinationPath: String?) {
        try {
            val destinationFolder = File(destinationPath!!)

            if (!destinationFolder.exists()) {
                destinationFolder.mkdirs()
            }

            val destinationFile = File(destinationFolder.absolutePath + File.separator + fileData.fileName)

            if (!destinationFile.exists()) {
                destinationFile.createNewFile()
            }

            val sourceFile = File(fileData.filepath)
            sourceFile.copyTo(destinationFile, true)
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onError()
            return
        }
        listener?.onSuccess()
    }

    fun getZipFilePath() = zipFilePath

    /**
     * onSuccess fires only after the MediaStore save returns. Any exception is rethrown to the
     * caller without calling onError.
     */
    fun saveFileToDestination(fileData: FileDetail, destinationFolder: String, fileType: String) {
        try {
            stUtils.saveImageToMediaStore(fileData.filepath, destinationFolder, fileData.fileName, fileType)
            listener?.onSuccess()
        } catch (e: Exception) {
            throw e
        }
    }

}
