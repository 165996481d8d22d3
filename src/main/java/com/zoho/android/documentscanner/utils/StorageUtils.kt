/*
 * Decides where the app keeps scanned documents on disk and moves bytes between files, content
 * URIs and the shared MediaStore collections. A lazily built shared instance picks a storage root
 * on first use and publishes it through the companion's currentStoringPath and targetDrive. That
 * root is either internal filesDir or the app folder on a removable second card, depending on a
 * preference. Other methods read that root to build paths. Helpers resolve document, tree and
 * media URIs to filesystem paths, save bitmaps and streams, export copies into MediaStore, and
 * delete page files and folders. Several write helpers catch I/O errors and only log them or show
 * a storage-full toast, while those marked @Throws pass them on.
 */
package com.zoho.android.documentscanner.utils

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.widget.Toast
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Page
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Method
import java.util.UUID

/**
 * Holds a Context for file, preference and content-resolver access. The companion keeps the one
 * shared instance plus the chosen storage root; these are static and so shared by every instance.
 * Construction opens the preference file but picks no root; getInstance does that by calling
 * initStoragePath.
 */
class StorageUtils (private val context: Context){

    private val picturesDirpath: String
    private val documentsDirpath: String
    /**
     * Private preference file holding the running "fileNumber" counter that saveDocumentStream
     * uses to name documents.
     */
    private var storagePrefs: SharedPreferences
    /**
     * Built on first use, so constructing this class reads no preferences. The external-storage
     * switch it exposes steers the root choice in initStoragePath and the volume picked for
     * MediaStore exports.
     */
    private val appPref: AppPreferences by lazy { getAppPreferences() }

    companion object{
        /**
         * The instance getInstance creates on its first call; it is held statically, so it lives
         * as long as the process.
         */
        @SuppressLint("StaticFieldLeak")
        private var storageUtils: StorageUtils? = null
        /**
         * Storage root ending in a separator, or null until initStoragePath or useInternalStorage
         * runs. Paths are built by plain string concatenation onto it, e.g. root + "tempFiles/",
         * so the trailing separator is required. Only this class can assign it.
         */
        @get:JvmName("currentStoringPathValue")
        var currentStoringPath : String? = null
            private set
        /**
         * Set to the same string as currentStoringPath each time a root is chosen, but starts as
         * "" rather than null.
         */
        @get:JvmName("targetDriveValue")
        var targetDrive = ""
            private set

        fun getCurrentStoringPath(): String? = currentStoringPath

        /** The root that holds each document's folder; "" until a storage root is chosen. */
        fun getTargetDrive(): String = targetDrive

        /**
         * java.io.File drops the trailing separator of targetDrive, so "/x/files/" comes back as
         * "/x/files".
         */
        fun getDocumentsRootPath(): String = File(targetDrive).absolutePath

        /**
         * These three each return a new random UUID string on every call, not a stable value.
         */
        fun generateUniqueName(): String = generateUniqueId()

        fun getStringValue(): String = generateUniqueId()

        fun getFileName(): String = generateUniqueId()

        /** getFileExtension under the name the Wi-Fi upload uses. */
        fun getExtension(path: String): String = getFileExtension(path)

        /**
         * Both wrap a plain File as a DocumentFile, so file-backed entries can go through
         * DocumentFile code such as copyFileToFolder.
         */
        fun fromFile(file: File): DocumentFile = DocumentFile.fromFile(file)

        fun getDocumentFile(file: File): DocumentFile = DocumentFile.fromFile(file)

        const val DOT = "."
        const val originalSuffix = "_ORIGINAL"
        const val thumbSuffix = "_THUMB"
        const val markupSuffix = "_MARKUP"
        const val previewSuffix = "_PREVIEW"
        const val cleanupInOriginalSuffix = "_CLEANUP_ORIGINAL"
        const val cleanupInCroppedSuffix = "_CLEANUP_CROPPED"
        const val originalCroppedSuffix = "_ORIGINAL_CROPPED"
        const val originalCroppedMarkupSuffix = "_ORIGINAL_CROPPED_MARKUP"
        const val ACTIVITY_BLUR = "activity_blur_bg.png"
        const val SETTING_BLUR = "setting_blur_bg.png"
        const val SIGN_SUFFIX = "_SIGN"
        const val htmlSuffix = "_HTML"
        const val htmlextenstion = ".html"
        const val tableSuffix = "_TABLE"
        const val csvSuffix = "_CSV"


        fun getStorageUtils(): StorageUtils = getInstance()

        /** The shared instance (getInstance()). */
        val shared: StorageUtils
            get() = getInstance()

        /**
         * Creates the instance on the first call from the application context and immediately
         * picks the storage root. Later callers therefore find currentStoringPath and targetDrive
         * set whenever a root could be chosen.
         */
        fun getInstance(): StorageUtils {
            if(storageUtils == null) {
                storageUtils = StorageUtils(DocScanApplication.context)
                (storageUtils as StorageUtils).initStoragePath()
            }
            return storageUtils as StorageUtils
        }

        /**
         * Copies the set in its iteration order. Callers index the result, taking element 0 as the
         * first external volume name and element 1 as the second.
         */
        fun setToList(set: Set<String>): ArrayList<String> {
            return ArrayList<String>().apply {
                for (item in set) {
                    add(item)
                }
            }
        }

        /**
         * Returns the extension including its dot, or "" for a blank path, no dot, a dot inside a
         * folder name, or a trailing dot. For "/scans/page.jpg" the last dot follows the last
         * separator and isn't final, so the result is ".jpg". For "/scans.v2/page" the dot
         * precedes the last separator, so the result is "". A hidden name like "/x/.config" yields
         * ".config".
         */
        fun getFileExtension(path  : String) : String{
            if(path.isNotBlank()){
                val dotIndex = path.lastIndexOf(".")
                if(dotIndex > path.lastIndexOf(File.separatorChar) && dotIndex != path.length-1){
                    val ext = path.substring(dotIndex)
                    return ext
                }
            }
            return ""
        }

        /**
         * Counts a card only when getExternalFilesDirs lists exactly two app folders; with one, or
         * three or more, it returns "". The second entry must be on a volume that is not emulated
         * and is removable, and then its app-specific folder path is returned.
         */
        fun getSdCardPath(context: Context): String {

            if (context.getExternalFilesDirs(null).size == 2) {

                val allPaths: Array<File> = context.getExternalFilesDirs(null)
                val secondCard: File = allPaths[1]

                if(!Environment.isExternalStorageEmulated(secondCard) && Environment.isExternalStorageRemovable(secondCard)){
                    return secondCard.absolutePath
                }

            }
            return ""
        }

        fun generateUniqueId(): String = UUID.randomUUID().toString()

    }

    /**
     * Opens the private preference file and derives Pictures and Documents paths under the app's
     * external files directory, each followed by the app name string. Nothing is created on disk
     * here.
     */
    init {
        storagePrefs = context.getSharedPreferences("com.zoho.android.docscanner", Context.MODE_PRIVATE)
        picturesDirpath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath + File.separator + context.applicationContext.getString(
            R.string.app_name)
        documentsDirpath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + File.separator + context.applicationContext.getString(
            R.string.app_name)
    }

    /**
     * Returns a new AppPreferences on each call; appPref caches one.
     */
    fun getAppPreferences(): AppPreferences = AppPreferences(context)

    /** The external volume a public folder path is built on; null when it is the primary one. */
    val storagePath: String?
        get() = getSecondaryVolumeName()

    val externalStorageVolumeName: String?
        get() = getSecondaryVolumeName()

    /**
     * Same as getVolumePath, so treeUri must be a document tree URI.
     */
    fun getFolderPath(treeUri: Uri): String? = getVolumePath(treeUri)

    fun getFileName(uri: Uri): String = getDisplayName(uri)

    fun getFileFromUri(uri: Uri): String? = getRealPathFromUri(uri)

    /**
     * createFolder may also write the card marker file after making the folder.
     */
    fun createDirectory(path: String, folderName: String) = createFolder(path, folderName)

    /** The name of the folder a tree URI picks; null when it cannot be read. */
    fun getFolderName(treeUri: Uri): String? = DocumentFile.fromTreeUri(context, treeUri)?.name

    /** The documents folder under the current root; null when it does not exist. */
    fun getBackupDirectory(): File? {
        // Makes sure a root has been chosen first, since targetDrive is still "" before that.
        if (currentStoringPath == null) initStoragePath()
        return File(targetDrive, "Documents").takeIf { it.exists() }
    }

    fun isStorageAccessible(): Boolean {
        // Only the root folder is checked; a readable, writable root doesn't prove its Documents
        // subfolder exists.
        if (currentStoringPath == null) initStoragePath()
        val root = File(targetDrive)
        return root.canRead() && root.canWrite()
    }

    /**
     * Copies the file into the folder the tree URI picks, under the file's own name. A file that
     * can't be read or created there is skipped and logged.
     */
    fun copyFileToFolder(treeUri: Uri, file: DocumentFile) {
        try {
            // A tree URI gives a picked folder. When fromTreeUri returns null, the URI's path is
            // treated as a plain filesystem folder, and a URI without a path ends the copy
            // silently.
            val folder = DocumentFile.fromTreeUri(context, treeUri) ?: DocumentFile.fromFile(File(treeUri.path ?: return))
            val name = file.name ?: return
            // With no known MIME type the file is created as generic binary; a null from
            // createFile ends the copy without writing.
            val target = folder.createFile(file.type ?: "application/octet-stream", name) ?: return
            // use closes both streams even when copyTo fails; the catch then only logs, so a
            // partly written target can remain.
            context.contentResolver.openInputStream(file.uri)?.use { input ->
                context.contentResolver.openOutputStream(target.uri)?.use { output -> input.copyTo(output) }
            }
        } catch (e: Exception) {
            Log.logError("StorageUtils", "copyFileToFolder failed: ${e.message}")
        }
    }

    fun copyToFolder(treeUri: Uri, file: DocumentFile) = copyFileToFolder(treeUri, file)

    /**
     * Takes the asset length from available(), fills the buffer with one read and decodes it as
     * UTF-8; returns null on IOException.
     */
    fun readAsset(fileName: String): String?{
        return try{
            val inputStream: InputStream = context.assets.open(fileName)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charsets.UTF_8)
        } catch(e: IOException){
            e.printStackTrace()
            null
        }
    }

       /**
        * Turns an external-storage tree URI into a filesystem path. The tree document ID has the
        * form volume:relative; the volume part is matched to a storage volume and the relative
        * part is appended. For the ID "primary:Documents/Scans", with the primary volume at
        * "/storage/emulated/0", the result is "/storage/emulated/0/Documents/Scans". Returns null
        * only for a null URI.
        */
       fun getVolumePath(uri: Uri?): String? {
           if (uri == null) return null

           // Parse volume ID from document tree URI
           val treeDocId = DocumentsContract.getTreeDocumentId(uri)!!
           // Kotlin's split always yields at least one element, so volumeId is the text before the
           // first colon, or the whole ID when there is none.
           val split = treeDocId.split(":").toTypedArray()
           val volumeId = if (split.isNotEmpty()) split[0] else null
           var volumePath: String? = null

           try {
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                   // Android 11+ support
                   val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                   // The primary volume is matched by the literal ID "primary"; other volumes are
                   // matched by their filesystem UUID.
                   for (volume in storageManager.storageVolumes) {
                       // Check if the volume ID matches
                       if (volume.isPrimary && "primary" == volumeId) {
                           // directory is null when the volume isn't mounted; the !! then throws,
                           // and the catch below turns that into the "/" fallback.
                           volumePath = volume.directory!!.path
                           break
                       }
                       val uuid = volume.uuid
                       if (uuid != null && uuid == volumeId) {
                           volumePath = volume.directory!!.path
                           break
                       }
                   }
               } else {
                   // Legacy support for Android versions below 11
                   val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager

                   // Loop through volumes for legacy devices
                   val storageVolumeClazz = Class.forName("android.os.storage.StorageVolume")
                   // The public volume directory accessor exists only from API 30. Below that, the
                   // hidden getVolumeList, getUuid, getPath and isPrimary methods are called by
                   // reflection, and any missing method or failed call lands in the catch.
                   val getVolumeListMethod: Method = storageManager.javaClass.getMethod("getVolumeList")
                   val getUuidMethod = storageVolumeClazz.getMethod("getUuid")
                   val getPathMethod = storageVolumeClazz.getMethod("getPath")
                   val isPrimaryMethod = storageVolumeClazz.getMethod("isPrimary")
                   val storageVolumeArray = getVolumeListMethod.invoke(storageManager) as Array<*>

                   for (storageVolume in storageVolumeArray) {
                       val uuid = getUuidMethod.invoke(storageVolume) as String?
                       val isPrimary = isPrimaryMethod.invoke(storageVolume) as Boolean
                       if (isPrimary && "primary" == volumeId) {
                           volumePath = getPathMethod.invoke(storageVolume)?.toString()
                           break
                       }
                       // A volume with no UUID compares null against a non-null volumeId, so it
                       // never matches here.
                       if (uuid == volumeId) {
                           volumePath = getPathMethod.invoke(storageVolume)?.toString()
                           break
                       }
                   }
               }
           } catch (e: Exception) {
           }

           // Default to root directory if the volume path was not found
           if (volumePath == null) return File.separator
           // Any failed lookup, including an exception swallowed above, has already returned "/"
           // by this point. A trailing separator is cut so the join below yields exactly one, e.g.
           // "/mnt/card/" becomes "/mnt/card".
           if (volumePath!!.endsWith(File.separator)) {
               volumePath = volumePath!!.substring(0, volumePath!!.length - 1)
           }

           // Now, parse relative path within volume
           val documentId = DocumentsContract.getTreeDocumentId(uri)!!
           val split2 = documentId.split(":").toTypedArray()
           // An ID with no colon falls back to "/", which the next step trims to "", so the volume
           // root alone is returned. "primary:" gives an empty second part and the same result.
           var documentPath = if (split2.size >= 2) split2[1] else File.separator
           if (documentPath.endsWith(File.separator)) {
               documentPath = documentPath.substring(0, documentPath.length - 1)
           }

           // Concatenate the volume path and the document path
           if (!documentPath.isNullOrEmpty()) {
               // A relative part that already starts with a separator is appended directly;
               // otherwise one separator is inserted between volume and part.
               volumePath = if (documentPath.startsWith(File.separator)) {
                   volumePath + documentPath
               } else {
                   volumePath + File.separator + documentPath
               }
           }

           return volumePath
       }



    /**
     * Chooses the root: internal filesDir when the external-storage switch is off or the card
     * isn't mounted, otherwise the app folder on the second external volume. With the switch on
     * but no qualifying card found, neither path is assigned, so both keep their previous values
     * (null and "" on the first run). Either chosen root gets a "Documents" subfolder, made one
     * level deep with mkdir.
     */
    fun initStoragePath() {
        if (!appPref.getSwitchExternalStorage()) {
            useInternalStorage()
        } else {
            val sdcardInfo = getSdCardInfo()
            if (sdcardInfo != null) {
                if (sdcardInfo.get("sdcard_state") == Environment.MEDIA_MOUNTED) {
                    // getSdCardInfo is non-null only when exactly two folders are listed, so index
                    // 1 is the card it checked.
                    val allPaths: Array<File> = context.getExternalFilesDirs(null)
                    val secondCard: File = allPaths[1]
                    currentStoringPath = secondCard.absolutePath + File.separator
                    targetDrive = secondCard.absolutePath + File.separator
                    val sdDocumentPath = File(targetDrive, "/Documents")
                    if (!sdDocumentPath.exists()) {
                        sdDocumentPath.mkdir()
                    }
                } else {
                    useInternalStorage()
                }
            }
        }
    }



    /**
     * Reports whether the marker file that writeSdConfig writes exists under the current root,
     * i.e. "<root>.config/.sdConfig.config"; its contents are not read.
     */
    fun isSdCardConfigured() : Boolean {
        if(currentStoringPath == null) {
            initStoragePath()
        }
        return File(currentStoringPath + ".config" + File.separator + ".sdConfig.config").exists()
    }

    /**
     * Points both the working path and the documents root at the app's private filesDir, with a
     * trailing separator, and ensures its Documents folder exists.
     */
    fun useInternalStorage() {
        currentStoringPath = context.filesDir!!.absolutePath + File.separator
        targetDrive = context.filesDir!!.absolutePath + File.separator
        val sdDocumentPath = File(targetDrive, "/Documents")
        if (!sdDocumentPath.exists()) {
            sdDocumentPath.mkdir()
        }
    }

    /**
     * Writes the whole array through a writable file descriptor from the resolver. Failures to
     * open or write are only logged, so callers can't tell whether the bytes landed.
     */
    fun writeBytesToUri(uri: Uri, byteArray: ByteArray) {
        try {
            val parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "w")
            parcelFileDescriptor?.let { descriptor ->
                val fileOutputStream = FileOutputStream(descriptor.fileDescriptor)
                fileOutputStream.write(byteArray)
                fileOutputStream.close()
                descriptor.close()
            } ?: Log.logError("StorageUtils", "Failed to open ParcelFileDescriptor")
        } catch (e: FileNotFoundException) {
            Log.logError("StorageUtils", "File not found: ${e.message}")
        } catch (e: IOException) {
            Log.logError("StorageUtils", "IO Exception: ${e.message}")
        }
    }

    /**
     * Kotlin's copyTo creates missing parent folders of the destination and throws an IOException
     * subtype when the source is missing; such failures are swallowed here.
     */
    fun copyFile(source: String, destination: String) {
        try {
            // An existing destination is replaced. Only errors whose message mentions ENOSPC are
            // shown to the user.
            File(source).copyTo(File(destination), overwrite = true)
        } catch (e: IOException) {
            if(e.message?.lowercase()?.contains("enospc") == true){
                Toast.makeText(
                    context,
                    context.getString(R.string.external_memory_full_msg),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Exports a file into shared storage at destinationFolder/<app name> under the given display
     * name. For "image/jpg", the file is decoded and re-encoded as JPEG at quality 100 into the
     * Images collection. Any other type is copied byte for byte into the Files collection. The
     * entry is inserted with IS_PENDING 1 so it stays hidden while written, then set to 0. These
     * columns and getExternalVolumeNames need API 29 or newer.
     */
    fun saveImageToMediaStore(
        source : String,
        destinationFolder : String,
        destinationFileName : String,
        fileType : String
    ) {
        Log.logDebug("Storage","saveImagesUsingMediaStore source : $source destinationFolder : $destinationFolder destinationFileName : $destinationFileName fileType $fileType")
        try {
            // The match is exact, so "image/jpeg" or "image/png" take the byte-copy branch below.
            if(fileType == "image/jpg") {
                val contentValues = ContentValues()
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, destinationFileName)
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, fileType)
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH,  destinationFolder + File.separator + context.applicationContext.getString(R.string.app_name))
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)

                val volumeNames = MediaStore.getExternalVolumeNames(context)
                var volume = setToList(volumeNames)
                // With the switch on and two or more volumes, element 1 of the volume names is
                // used, otherwise element 0; getSecondaryVolumeName makes the same pick.
                val volumeName = if (appPref.getSwitchExternalStorage()  && volume.size > 1) volume[1] else volume[0]

                val contentResolver = context.contentResolver
                // decodeFile returns null for an unreadable or non-image source; the entry is then
                // still inserted and published with nothing compressed into it.
                val bitmap = BitmapFactory.decodeFile(source)
                // A null result from insert throws at !!; only IOException is caught below, so
                // that reaches the caller.
                val uri = contentResolver.insert(MediaStore.Images.Media.getContentUri(volumeName), contentValues)!!
                val stream = contentResolver.openOutputStream(uri)
                stream.use {
                    stream?.let {
                        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    }
                    stream?.flush()
                    stream?.close()
                }
                if (bitmap != null && !bitmap.isRecycled) {
                    bitmap.recycle()
                }

                contentValues.clear()
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                contentResolver.update(uri, contentValues, null, null)
            } else {

                val contentValues = ContentValues()
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, destinationFileName)
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, fileType)
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, destinationFolder + File.separator + context.applicationContext.getString(R.string.app_name))
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)

                val volumeNames = MediaStore.getExternalVolumeNames(context)
                var volume = setToList(volumeNames)
                val volumeName = if (appPref.getSwitchExternalStorage()  && volume.size > 1) volume[1] else volume[0]

                val contentResolver = context.contentResolver
                val uri = contentResolver.insert(MediaStore.Files.getContentUri(volumeName), contentValues)

                val file = File(source)
                // The source must lie under a folder this FileProvider authority exposes, or
                // getUriForFile throws IllegalArgumentException, which isn't caught here.
                val uri2 = androidx.core.content.FileProvider.getUriForFile(context, "com.zoho.android.documentscanner.provider", file)
                val inStream = contentResolver.openInputStream(uri2)

                // 512 KiB (524288-byte) copy buffer.
                val buf = ByteArray(512* 1024)
                var len: Int
                if (inStream == null) {
                    Log.logDebug("Storage","inputstream is null")
                }else inStream.use {
                    Log.logDebug("Storage","inputstream is not null")
                    // insert can return null for this collection; the !! then throws before any
                    // bytes are copied.
                    val out = contentResolver.openOutputStream(uri!!)
                    out.use {
                        if (out != null) {
                            Log.logDebug("Storage","out is not null")
                            while ((inStream.read(buf).also { len = it }) != -1) {
                                out.write(buf, 0, len)
                            }
                            out.flush()
                            out.close()
                            inStream.close()
                        }else{
                            Log.logDebug("Storage","out is null")
                        }
                    }
                }
                contentValues.clear()
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                uri?.let { contentResolver.update(it, contentValues, null, null) }
            }
        } catch (e: IOException) {
            if(e.message?.lowercase()?.contains("enospc") == true){
                Toast.makeText(
                    context,
                    context.getString(R.string.external_memory_full_msg),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Always writes a JPEG at quality 100 into Pictures/<app name> on the first external volume
     * name, ignoring the external-storage switch. It uses the same pending-then-publish steps as
     * saveImageToMediaStore.
     */
    fun saveImageToGallery(source : String, destinationFileName : String) {
        try {
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, destinationFileName)
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            contentValues.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                "${Environment.DIRECTORY_PICTURES}${File.separator}${context.applicationContext.getString(R.string.app_name)}"
            )
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)
            val volumeNames = MediaStore.getExternalVolumeNames(context)
            // first() takes the set's first element and throws NoSuchElementException on an empty
            // set.
            val volumeName = volumeNames.first()
            val contentResolver = context.contentResolver
            val bitmap = BitmapFactory.decodeFile(source)
            val uri = contentResolver.insert(MediaStore.Images.Media.getContentUri(volumeName), contentValues)!!
            val stream = contentResolver.openOutputStream(uri)
            stream?.use { bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, it) }

            contentValues.clear()
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
            contentResolver.update(uri, contentValues, null, null)
        } catch (e: IOException) {
            Log.logDebug("SaveImageToGalleryError", "Exception while writing to gallery: ${e.message}")
            if(e.message?.lowercase()?.contains("enospc") == true){
                Toast.makeText(
                    context,
                    context.getString(R.string.external_memory_full_msg),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Saves the stream as "Document<n>.jpg" in <root>Documents/Original/, where n is the stored
     * "fileNumber" counter, and returns the absolute path. With the counter at 4 the file is
     * Document4.jpg and the counter becomes 5. The counter is bumped only after a full copy, so a
     * failed call reuses the same name next time and its partial file is deleted first.
     */
    @Throws(IOException::class)
    fun saveDocumentStream(inputStream: InputStream): String {
        val documentName = "Document${storagePrefs.getInt("fileNumber", 0)}.jpg"
        // Needs a chosen root, since a null currentStoringPath would be concatenated as the text
        // "null". mkdir creates only Original, so the Documents folder that initStoragePath makes
        // must already exist.
        var documentPath = File(currentStoringPath + "Documents/Original/")


        if(!documentPath.exists()){
            documentPath.mkdir()
        }
        documentPath = File(documentPath, documentName)
        if(documentPath.exists()){
            documentPath.delete()
        }
        val outputStream = FileOutputStream(documentPath)
        val buffer = ByteArray(1024 * 512)
        try {
            var byteCount = inputStream.read(buffer)
            // The loop stops on a read of 0 as well as -1. The finally closes both streams,
            // including the caller's input.
            while (byteCount > 0){
                outputStream.write(buffer, 0, byteCount)
                byteCount = inputStream.read(buffer)
            }
        } finally {
            inputStream.close()
            outputStream.close()
        }
        storagePrefs.edit().putInt("fileNumber", storagePrefs.getInt("fileNumber", 0) + 1).apply()
        return documentPath.absolutePath
    }

    /**
     * Copies source to destination and leaves the source in place. When the source is missing, any
     * file at destination is deleted instead, so the destination ends up absent rather than stale.
     */
    fun moveFile(source : String, destination : String) {
        val sourceFile = File(source)
        if(sourceFile.exists()){
            copyFile(source, destination)
        }
        else{
            val destinationFile = File(destination)
            destinationFile.delete()
        }
    }

    /**
     * Creates path/folderName with any missing parents. When the switch is on and the card marker
     * is absent, it then writes the marker; isSdCardConfigured may pick a root first if none is
     * chosen yet.
     */
    fun createFolder(path: String, folderName: String) {
        val folder = File(path, folderName)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        if(appPref.getSwitchExternalStorage()  && !isSdCardConfigured()){
            writeSdConfig()
        }
    }

    /**
     * Creates <root>.config/.sdConfig.config and writes {"isSdCardConfigured":true} into it,
     * replacing earlier content.
     */
    fun writeSdConfig(){
        if(currentStoringPath == null) {
            initStoragePath()
        }
        val configFolderRoot = currentStoringPath + ".config" + File.separator
        if (!File(configFolderRoot).exists()) {
            File(configFolderRoot).mkdirs()
        }
        val sdCardConfigFile = File(currentStoringPath + ".config" + File.separator + ".sdConfig.config")
        if (!sdCardConfigFile.exists()) {
            sdCardConfigFile.createNewFile()
        }

        val externalStorageConfigJson = JSONObject()
        externalStorageConfigJson.put("isSdCardConfigured", true)
        sdCardConfigFile.writeText(externalStorageConfigJson.toString())
        Log.logDebug("StorageMigration", "External Storage config file generated")
    }

    /**
     * Queries the "_data" column, the file path a provider may expose, and returns the first
     * matching row's value. Returns null when the cursor is null or empty. A null uri throws
     * NullPointerException at !!, and getColumnIndexOrThrow throws when the provider lacks the
     * column. The cursor is closed in every case.
     */
    fun getDataColumn(uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)

        try {
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(columnIndex)
            }
        } finally {
            cursor?.close()
        }

        return null
    }

    fun getExternalCardDirectory(): JSONObject? = getSdCardInfo()

    /**
     * Applies the same card test as getSdCardPath but returns JSON with "sdcard_path" and
     * "sdcard_state". The state is an Environment string such as MEDIA_MOUNTED, which
     * initStoragePath compares against. Returns null when no qualifying card exists.
     */
    fun getSdCardInfo(): JSONObject? {
        var sdcardJson: JSONObject? = null

        if (context.getExternalFilesDirs(null).size == 2) {
            val allPaths: Array<File> = context.getExternalFilesDirs(null)
            val secondCard: File = allPaths[1]

            if(!Environment.isExternalStorageEmulated(secondCard) && Environment.isExternalStorageRemovable(secondCard)){
                sdcardJson = JSONObject()
                sdcardJson.put("sdcard_path", secondCard.absolutePath)
                sdcardJson.put("sdcard_state", Environment.getExternalStorageState(secondCard))
            }

        }
        return sdcardJson
    }


    /**
     * Reads the volume list on every call, so it returns null once fewer than two volumes remain.
     */
    fun getSecondaryVolumeName() : String? {
        val volumeNames = MediaStore.getExternalVolumeNames(context)
        var volume = setToList(volumeNames)

        if(appPref.getSwitchExternalStorage()  && volume.size > 1){
            return volume[1]
        }
        else{
            return null
        }
    }

    //Helper methods to get Path
    fun getRealPathFromUri(uri: Uri): String? {
        // Resolves a single document or content URI to a filesystem path by provider.
        // External-storage documents go through getVolumePath, and download documents return the
        // second colon-separated part of the last segment. Media documents are looked up by ID in
        // the matching collection. Other content URIs use their "_data" column, and file URIs
        // their path. Document URIs from other providers give null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // DocumentProvider
            if ("com.android.externalstorage.documents" == uri.authority) {
                // ExternalStorageProvider
                return getVolumePath(uri)
            }else if ("com.android.providers.downloads.documents" == uri.authority) {
                // For a last segment "raw:/storage/emulated/0/Download/a.pdf" this returns
                // "/storage/emulated/0/Download/a.pdf"; a segment without a colon gives null.
                val paths = uri.lastPathSegment?.split(":")?.toTypedArray()
                if (paths != null && paths.size > 1) {
                    return paths[1]
                }else{
                    return null
                }
            }else if ("com.android.providers.media.documents" == uri.authority) {
                // MediaProvider
                val docId = DocumentsContract.getDocumentId(uri)!!
                // An ID like "image:42" selects the Images collection and row _id 42; types other
                // than image, video and audio return null.
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                val contentUri: Uri? = when (type) {
                    "image" -> {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    else -> {
                        return null
                    }
                }
                return getDataColumn(contentUri, "_id=?", arrayOf(split[1]))
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            return getDataColumn(uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    /**
     * Takes a tree URI and builds the URI of the tree's top document. It then resolves that with
     * the same provider dispatch as getRealPathFromUri, adding extra handling for downloads.
     */
    fun getDocumentPath(uri: Uri): String? {
        val documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri))
        if (DocumentsContract.isDocumentUri(context, documentUri)) {
            // ExternalStorageProvider
            if ("com.android.externalstorage.documents" == documentUri.authority) {
                return getVolumePath(documentUri)
            }
            // DownloadsProvider
            else if ("com.android.providers.downloads.documents" == documentUri.authority) {
                val documentId = DocumentsContract.getDocumentId(documentUri)
                if (!TextUtils.isEmpty(documentId)) {
                    // A "raw:" ID carries the path itself, so "raw:/storage/emulated/0/Download"
                    // becomes "/storage/emulated/0/Download". A numeric ID is looked up through
                    // the public downloads URI. A non-numeric one makes Long.valueOf throw, which
                    // falls back to the app's own external Downloads folder. An empty ID skips all
                    // this and ends with null.
                    if (documentId!!.startsWith("raw:")) {
                        return documentId.replaceFirst("raw:".toRegex(), "")
                    }
                    try {
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(
                                documentId
                            )
                        )
                        return getDataColumn(contentUri, null, null)
                    } catch (ignored: NumberFormatException) {
                        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
                    }
                }
            } else if ("com.android.providers.media.documents" == documentUri.authority) {
                val docId = DocumentsContract.getDocumentId(documentUri)!!
                // dropLastWhile removes trailing empty parts here, unlike the split in
                // getRealPathFromUri.
                val split: Array<String> = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]
                var contentUri: Uri? = null
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                return getDataColumn(contentUri, "_id=?", arrayOf(split[1]))
            }
        } else if ("content".equals(documentUri.scheme!!, ignoreCase = true)) {
            // For that photos authority the last path segment is returned as-is instead of
            // querying "_data".
            return if ("com.google.android.apps.photos.content" == documentUri.authority) {
                documentUri.lastPathSegment
            } else {
                getDataColumn(documentUri, null, null)
            }
        } else if ("file".equals(documentUri.scheme!!, ignoreCase = true)) {
            return documentUri.path
        }
        return null
    }

    /**
     * For content URIs, returns the provider's DISPLAY_NAME from the first row. Otherwise, or when
     * that name is null, it falls back to the text after the last '/' of the path, e.g.
     * "/a/b/scan.pdf" gives "scan.pdf". A URI without a path throws at !!.
     */
    fun getDisplayName(uri: Uri): String {
        if ("content" == uri.scheme) {
            val cursor: Cursor? =
                DocScanApplication.context.contentResolver.query(uri, null, null, null, null)
            cursor.use {
                if (it != null && it.moveToFirst()) {
                    val displayNameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val displayName: String? = it.getString(displayNameIndex)
                    if (displayName != null) {
                        return displayName
                    }
                }
            }
        }
        return uri.path!!.substring(uri.path!!.lastIndexOf('/') + 1)
    }

    /**
     * Allocates an array of the file's length and fills it with one read. On any exception the
     * error is logged and the array is still returned, zero-filled where nothing was read. A
     * missing file has length 0, so the result is empty.
     */
    fun readFileBytes(file: File): ByteArray {
        var fileBytes = ByteArray(file.length().toInt())
        try{
            var fileInputStream = BufferedInputStream(FileInputStream(file))
            fileInputStream.read(fileBytes, 0, fileBytes.size)
            fileInputStream.close()
        }catch (e: Exception){
            Log.logException(e)
        }
        return fileBytes
    }

    /**
     * Writes the bitmap as PNG, where the quality argument has no effect. Once the path is
     * non-empty, the bitmap is recycled in every case, so the caller must not draw or reuse it
     * afterwards. A null bitmap or empty path does nothing. Write errors are only printed.
     */
    fun saveBitmapAsPng(bitmap: Bitmap?, path: String) {
        if (bitmap != null && !TextUtils.isEmpty(path)) {
            val file = File(path)
            var fileOutputStream: OutputStream? = null
            try {
                fileOutputStream = BufferedOutputStream(FileOutputStream(file))
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                bitmap.recycle()
                try {
                    fileOutputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Same as saveBitmap with the arguments swapped.
     */
    @Throws(IOException::class)
    fun writeBitmapToFile(filePath: File?, bitmap: Bitmap?) = saveBitmap(bitmap, filePath)

    /**
     * Picks the format from the text after the last dot, ignoring case. "page.PNG" is written as
     * PNG; "page.jpeg", or a name with no dot, as JPEG at quality 100. The file is opened before
     * the check and FileNotFoundException reaches the caller. Unlike saveBitmapAsPng, the bitmap
     * isn't recycled; a null file or bitmap does nothing.
     */
    fun saveBitmap(bitmap: Bitmap?, filePath: File?) {
        if (filePath != null && bitmap != null) {
            val o = FileOutputStream(filePath)
            var ext: String? = null
            try {
                if (!TextUtils.isEmpty(filePath.absolutePath)) {
                    val fullPath = filePath.absolutePath
                    ext = fullPath.substring(fullPath.lastIndexOf(".") + 1)
                }
            } catch (ignored: java.lang.Exception) {
            }
            if (!TextUtils.isEmpty(ext) && ext.equals("png", ignoreCase = true)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, o)
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, o)
            }
            o.flush()
            o.close()
        }
    }

    /**
     * Reads the whole file in the platform default charset, UTF-8 on Android. Returns "" when
     * reading fails, which callers can't tell apart from an empty file.
     */
    fun readTextFile(htmlPath: String): String{
        val file = File(htmlPath)
        var result = ""
        try {
            val reader = FileReader(file)
            result = reader.readText()
            reader.close()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.logDebug("read_table_file", e.message.toString())
        }

        return result
    }

    /**
     * Writes each entry on its own line, followed by the platform line separator, into a new
     * randomly named .txt under <root>tempFiles/. Returns the file's absolute path. Nothing here
     * deletes the file, and a root must already be chosen.
     */
    fun writeListToTempFile(listOfFileDetails: ArrayList<String>): String {
        val tempFileDirPath = currentStoringPath + "tempFiles" + File.separator
        var tempFileDir = File(tempFileDirPath)
        if(!tempFileDir.exists()){
            tempFileDir.mkdirs()
        }
        val tempFilePath = tempFileDir.absolutePath + File.separator + UUID.randomUUID() + ".txt"
        val tempList = File(tempFilePath)
        if (!tempList.exists()) {
            tempList.createNewFile()
        }
        val writer = FileWriter(tempList)
        listOfFileDetails.forEach {
            writer.write(it + System.lineSeparator())
        }
        writer.close()
        return tempList.absolutePath
    }

    /**
     * Copies the stream into destination, replacing any existing file, using a 512 KiB buffer;
     * both streams are closed after a full copy. Errors propagate, and the destination's folder
     * must already exist since FileOutputStream doesn't create it.
     */
    @Throws(IOException::class)
    fun copyStreamToFile(inputStream: InputStream, destination: String) {
        val outputFile = File(destination)
        val outPutStream = FileOutputStream(outputFile)
        val buffer = ByteArray(512* 1024) // Adjust buffer size as needed
        var bytesRead: Int

        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            outPutStream.write(buffer, 0, bytesRead)
        }

        outPutStream.flush()
        inputStream.close()
        outPutStream.close()
    }

    /**
     * Copies into outFile with a 1 KiB buffer and closes only the output, leaving the input open
     * for its owner. IOExceptions are printed and may leave a partial file.
     */
    fun copyStream(inputStream: InputStream, outFile: File) {
        try {
            FileOutputStream(outFile).use { outputStream ->
                val buffer = ByteArray(1024)
                var byteCount: Int
                while (inputStream.read(buffer).also { byteCount = it } != -1) {
                    outputStream.write(buffer, 0, byteCount)
                }
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }


    /**
     * Copies the URI's content to cacheDir/picktemp and returns that file. The name is fixed, so
     * each call overwrites the previous copy and the caller must finish with one result before
     * copying again. A provider that gives no stream raises IOException, and the catch rethrows
     * unchanged.
     */
    fun copyUriToCache(uri: Uri) : File {
        try {
            val sourceInputStream = DocScanApplication.context.contentResolver.openInputStream(uri)
                ?: throw IOException("Unable to obtain input stream from URI")

            // Create a destination file in the cache directory
            val targetFile = File(DocScanApplication.context.cacheDir.absolutePath + File.separator + "picktemp")

            // Copy data from the input stream to the destination file
            sourceInputStream.use { copyStreamToFile(it, targetFile.absolutePath) }

            return targetFile
        }catch(e : Exception){
            throw e
        }

    }

    /**
     * Deletes a file or an empty folder; the result of delete is ignored, so callers can't tell
     * whether it went.
     */
    fun deleteFile(path: String) {
        val selectedFile = File(path)
        if (selectedFile.exists()) {
            selectedFile.delete()
        }
    }


    /**
     * File.delete removes a directory only when it is empty, so the document's files must already
     * be gone for this to take effect. targetDrive ends with a separator, giving a doubled one
     * that File normalizes.
     */
    fun deleteDocumentFolder(documentUniqueName: String) {
        val folderPath = File(StorageUtils.targetDrive + File.separator + documentUniqueName + File.separator)
        if (folderPath.exists() && folderPath.isDirectory) {
            folderPath.delete()
        }
    }


    /**
     * Checks the page's original, preview, markup, HTML and table paths in that order and deletes
     * only the first that exists, noting its parent folder. That folder and everything left in it
     * are then removed when its name equals unique_name. Otherwise only the single file found is
     * deleted.
     */
    fun deletePageFiles(page: Page) {
        var parentFolder: String?
        val originalFile = File(page.originalPath)
        val previewFile = File(page.previewPath)
        val markupFile = File(page.markupPath)
        val htmlFile = File(page.htmlPath)
        val tableFile = File(page.tablePath)

        if(originalFile.exists()){
            parentFolder = originalFile.parent
            originalFile.delete()
        }else if(previewFile.exists()){
            parentFolder = previewFile.parent
            previewFile.delete()
        }else if(markupFile.exists()){
            parentFolder = markupFile.parent
            markupFile.delete()
        }else if(htmlFile.exists()){
            parentFolder = htmlFile.parent
            htmlFile.delete()
        }else if(tableFile.exists()){
            parentFolder = tableFile.parent
            tableFile.delete()
        }else{
            parentFolder = null
        }
        if(parentFolder != null){
            val folder = File(parentFolder)
            // Only the page's own folder (named after it) goes; pages kept straight in filesDir
            // share their folder with every other page.
            if(folder.isDirectory && folder.name == page.unique_name){
                folder.deleteRecursively()
            }

        }
    }
}
