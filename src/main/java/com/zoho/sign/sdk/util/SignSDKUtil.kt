/*
 * Acts as the SDK's one shared helper: it holds session state (application context, client
 * callbacks, auth token, theme, cached profile images) and offers file, network-body, dialog and
 * error-handling helpers that read that state. The application context and client callback are
 * `lateinit` and must be set through the internal setters before any method that reads them.
 * Documents move from a downloaded PDF into per-page JPEGs in a cache folder; making one available
 * offline copies that folder into the app file directory and writes a JSON parser file. Loading an
 * offline document reads that file back. Transferring copies the folder back into the cache.
 * Failures are mostly caught and reported as "success"/"failed" strings, null, or empty results
 * rather than thrown.
 */
package com.zoho.sign.sdk.util

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import android.util.Patterns
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.datatransferobject.postparam.OthersSignDataPostParamProvider
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.editor.model.PageSize
import com.zoho.sign.sdk.editor.model.RecipientFieldInfo
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.getAppFileDirectory
import com.zoho.sign.sdk.extension.getBitmapFromAppFolder
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.modifyOrientation
import com.zoho.sign.sdk.extension.saveImageInToAppFolder
import com.zoho.sign.sdk.extension.saveOfflineImagesInAppFolder
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.fragment.SignSDKConformationAlertDialogFragment
import com.zoho.sign.sdk.fragment.SignSDKCreateOrganizationDialogFragment
import com.zoho.sign.sdk.fragment.SignSDKCustomProgressDialogFragment
import com.zoho.sign.sdk.fragment.SignSDKEditTextAlertDialogFragment
import com.zoho.sign.sdk.fragment.SignSDKNoEntryPageDialogFragment
import com.zoho.sign.sdk.interfaces.SignInternalClientCallback
import com.zoho.sign.sdk.interfaces.SignSDKAccessTokenCallback
import com.zoho.sign.sdk.interfaces.SignSDKClientCallback
import com.zoho.sign.sdk.preferences.SignSDKPreference
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.apache.commons.io.FileUtils

class SignSDKUtil private constructor() {

    companion object {
        private const val INITIAL_FILE_NAME = "initial.png"
        private const val SIGNATURE_FILE_NAME = "signature.png"
        private const val STAMP_FILE_NAME = "stamp.png"
        private const val PROFILE_FOLDER_NAME = "Profile"
        private const val OFFLINE_SIGNED_FIELD_DATA = "offline_signed_field_data.txt"
        private const val PARSER_FILE_NAME = "parser.txt"
        /**
         * Marked volatile so the double-checked locking in getInstance sees a fully built instance
         * from other threads.
         */
        @Volatile
        private var singleton: SignSDKUtil? = null

        /** The one SignSDKUtil, created on first use. */
        val instance: SignSDKUtil get() = getInstance()
        /**
         * Allows one or more ASCII letters, digits, whitespace and the listed punctuation, plus
         * any character outside the Basic Latin block; for example "Hello, world!" matches, while
         * "a;b" fails because ';' is not in the set.
         */
        val regexPattern = "^[a-zA-Z0-9\\s\\#\\+\\?\\!,()\\$\\'@%\\.\\-\\:_\\*/\\=\\[\\]&\\P{InBasicLatin}]+$"

        internal fun getRegexPattern(): String {
            return regexPattern
        }

        /**
         * Double-checked locking: the unsynchronized read skips the lock once created, and the
         * second null check inside the lock stops two threads that both saw null from each
         * building an instance.
         */
        internal fun getInstance(): SignSDKUtil {
            return singleton ?: synchronized(this) {
                singleton ?: SignSDKUtil().also { singleton = it }
            }
        }
    }

    /**
     * Must be set through setParentCallback before fetchUserProfileBitmap, updateOAuthToken or a
     * logout in handleFailureResponse, or the lateinit access throws.
     */
    private lateinit var clientCallback: SignSDKClientCallback
    var signCallback: SignInternalClientCallback? = null
    private var authToken: String? = null
    private var themeRes: Int
    private lateinit var applicationName: String
    private var scanDocPrefixName: String
    private var gson: Gson? = null
    /**
     * Must be set before any method that resolves strings, packages or cache paths; every such
     * helper reads it directly.
     */
    lateinit var applicationContext: Context
    private var progressDialogFragment: SignSDKCustomProgressDialogFragment? = null
    /**
     * Starts empty; setStatelessAuth ignores empty input, so once set it can only be replaced by
     * another non-empty value.
     */
    private var statelessAuth: String = ""
    private var userSignatureBitmap: Bitmap? = null
    private var userInitialBitmap: Bitmap? = null
    private var userStampBitmap: Bitmap? = null
    var drawingPadBitmap: Bitmap? = null
    private var isFromExternalApp: Boolean = false
    var externalFileData: ByteArray? = null
    var recipientFieldInfo : RecipientFieldInfo? = null
    var errorDialog : AlertDialog? = null

    init {
        scanDocPrefixName = "SignSdk"
        themeRes = R.style.SignSdkTheme
    }

    fun getAppUIMode(): Int {
        return SignSDKPreference.getInstance().appUiMode
    }

    fun setIsFromExternalApp(isFromExternalApp: Boolean) {
        this.isFromExternalApp = isFromExternalApp
    }

    fun isFromExternalApp() = isFromExternalApp

    fun getCacheDirectory(folderName: String): String {
        val cacheDirPath = applicationContext.cacheDir.toString()+File.separator+getString(R.string.zsign_sdk_app_folder_name)+File.separator+folderName
        val cacheDir = File(cacheDirPath)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDirPath
    }

    /**
     * Builds a multipart "file" part: jpg/jpeg and png are decoded and re-encoded at quality 100
     * in their own format, any other type is sent as raw bytes. Only IOException is caught, giving
     * null; if decoding yields no bitmap, compress is skipped and an empty byte array is sent.
     */
    fun constructMultipartBodyFile(fileType: String, fileName: String?, inputStream: InputStream): MultipartBody.Part? {
        var mPart: MultipartBody.Part? = null
        try {
            var imgBytes: ByteArray
            if(fileType.isNotEmpty() && (fileType == "jpg" || fileType == "jpeg" ||  fileType == "png")) {
                val format = if(fileType == "jpg" || fileType == "jpeg") Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
                val inputBitmap: Bitmap? = BitmapFactory.decodeStream(inputStream).modifyOrientation(inputStream)
                val bitmapBAOS = ByteArrayOutputStream()
                inputBitmap?.compress(format, 100, bitmapBAOS)
                imgBytes = bitmapBAOS.toByteArray()
            }else{
                imgBytes = inputStream.readBytes()
            }
            // Every upload is labelled with the wildcard media type regardless of fileType.
            val reqBody: RequestBody = imgBytes.toRequestBody("*/*".toMediaTypeOrNull())
            mPart = MultipartBody.Part.createFormData("file", fileName, reqBody)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return mPart
    }
    
    /**
     * When the external-app flag is set, the preloaded externalFileData bytes are used and the
     * uri, content resolver and fileType are not read.
     */
    fun constructMultipartBody(contentResolver: ContentResolver, file: Uri, fileType: String?, fileName: String, name : String = "file"):MultipartBody.Part?{
        val mPart: MultipartBody.Part?
        val imgBytes: ByteArray? = if(isFromExternalApp())
            externalFileData
        else{
            try {
                val inputStream: InputStream? = getInputStream(contentResolver, file)
                inputStream.use {
                if (!fileType.isNullOrEmpty() && (fileType == "jpg" || fileType == "jpeg" || fileType == "png")) {
                    // Images are always re-encoded as JPEG here
                    val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
                    // A null stream gives a null bitmap, so the output stream stays empty and an
                    // empty byte array (not null) is returned.
                    val inputBitmap: Bitmap? = if (inputStream == null) null else BitmapFactory.decodeStream(inputStream).modifyOrientation(inputStream)
                    val bitmapBAOS = ByteArrayOutputStream()
                    inputBitmap?.compress(format, 100, bitmapBAOS)
                    bitmapBAOS.toByteArray()
                } else {
                    inputStream?.readBytes()
                }
                }
            } catch (e: Exception) {
                var imgBytes1: ByteArray? = null
                e.printStackTrace()
                imgBytes1
            }
        }
        mPart = if (imgBytes != null) {
            MultipartBody.Part.createFormData(name, fileName, imgBytes.toRequestBody("*/*".toMediaTypeOrNull()))
        } else {
            null
        }

        return  mPart
    }

    /**
     * PNG is lossless, so the quality argument 0 does not lower image quality; the part name is
     * also used as its file name, e.g. "signature" becomes field and file name "signature".
     */
    fun constructMultipartBody(name: String, bitmap: Bitmap?): MultipartBody.Part? {
        if(bitmap == null)
            return null
        val reqBody: RequestBody?
        val bytes: ByteArray?
        val bitmapBAOS = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, bitmapBAOS)

        bytes = bitmapBAOS.toByteArray()
        reqBody = bytes.toRequestBody("image/*".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(name, name, reqBody)
    }

    /**
     * Each string is Base64-decoded into a bitmap; a string that decodes to no image gives a null
     * bitmap, which clears the in-memory copy but leaves any saved file in place.
     */
    fun updateUserProfileBitmaps(
        signature: String, initial: String,
        stamp: String
    ) {
        setUserSignatureBitmap(base64ToBitmap(signature))
        setUserInitialBitmap(base64ToBitmap(initial))
        setUserStampBitmap(base64ToBitmap(stamp))
    }

    fun updateUserProfileBitmaps(
        signature: Bitmap?, initial: Bitmap?,
        stamp: Bitmap?
    ) {
        setUserSignatureBitmap(signature)
        setUserInitialBitmap(initial)
        setUserStampBitmap(stamp)
    }

    /**
     * The bitmap is kept in memory and also written to the Profile folder; a null argument clears
     * only the memory copy, so the getter will then fall back to the saved file.
     */
    fun setUserSignatureBitmap(bitmap: Bitmap?) {
        userSignatureBitmap = bitmap
        bitmap?.let { saveImageInToAppFolder(PROFILE_FOLDER_NAME,it, SIGNATURE_FILE_NAME) }
    }

    fun getUserSignatureBitmap(): Bitmap? {
        // Memory first, then the Profile folder on disk, so a value saved in an earlier process is
        // still returned after restart.
        return userSignatureBitmap ?:  getBitmapFromAppFolder(PROFILE_FOLDER_NAME, SIGNATURE_FILE_NAME)
    }

    /**
     * Offline images live in a folder named after the sign id, one file per image type, written by
     * the saveXImageInOffline methods below.
     */
    private fun getOfflineSignatureBitmap(signId : String): Bitmap? {
        return getBitmapFromAppFolder(signId, SIGNATURE_FILE_NAME)
    }

    private fun getOfflineInitialBitmap(signId: String) : Bitmap? {
        return getBitmapFromAppFolder(signId, INITIAL_FILE_NAME)
    }

    private fun getOfflineStampBitmap(signId: String) : Bitmap? {
        return getBitmapFromAppFolder(signId, STAMP_FILE_NAME)
    }

    fun setUserInitialBitmap(bitmap: Bitmap?) {
        userInitialBitmap = bitmap
        bitmap?.let { saveImageInToAppFolder(PROFILE_FOLDER_NAME,it, INITIAL_FILE_NAME) }
    }

    fun getUserInitialBitmap(): Bitmap? {
        return userInitialBitmap ?: getBitmapFromAppFolder(PROFILE_FOLDER_NAME, INITIAL_FILE_NAME)
    }

    fun setUserStampBitmap(bitmap: Bitmap?) {
        userStampBitmap = bitmap
        bitmap?.let { saveImageInToAppFolder(PROFILE_FOLDER_NAME,it, STAMP_FILE_NAME) }
    }

    fun getUserStampBitmap(): Bitmap? {
        return userStampBitmap ?: getBitmapFromAppFolder(PROFILE_FOLDER_NAME, STAMP_FILE_NAME)
    }

    internal fun setApplicationContext(context: Context) {
        applicationContext = context
    }

    @JvmName("applicationContextOf")
    fun getApplicationContext(): Context {
        return applicationContext
    }

    internal fun setParentCallback(callback: SignSDKClientCallback) {
        clientCallback = callback
    }

    internal fun getParentCallback(): SignSDKClientCallback {
        return clientCallback
    }

    internal fun setSignCallback(callback: SignInternalClientCallback) {
        signCallback = callback
    }

    internal fun getSignCallback(): SignInternalClientCallback? {
        return signCallback
    }

    /**
     * Maps two known scope names from preferences to their own request-origin labels; any other
     * scope, including an unset one, gets the default label.
     */
    fun getRequestFrom(): String {
        return when (SignSDKPreference.getInstance().scopeName) {
            "SignSDK.ZohoSign" -> "zohosignmobilenative"
            "SignSDK.IAPPS" -> "ZohoSignSDKIApps"
            else ->"ZohoSignSDK"
        }

    }

    /**
     * Reads the label shown for the host app; must run before getApplicationName or getDeviceInfo,
     * which read the lateinit field.
     */
    fun setApplicationName() {
        val applicationInfo = applicationContext.applicationInfo
        applicationName = applicationInfo.loadLabel(applicationContext.packageManager).toString()
    }

    fun getApplicationName(): String {
        return applicationName
    }

    internal fun fetchUserProfileBitmap(): Bitmap? {
        return clientCallback.requireUserProfileImage()
    }
    internal fun setOAuthToken(authToken: String) {
        this.authToken = authToken
    }

    fun getOAuthToken(): String {
        return getStringValue(authToken)
    }

    internal fun updateOAuthToken(accessTokenCallback: SignSDKAccessTokenCallback) {
        // The host app supplies the token asynchronously through the given callback;
        // fetchAuthToken wraps this into a suspending call.
        clientCallback.requireAuthToken(accessTokenCallback)
    }

    internal fun setStatelessAuth(statelessAuth: String) {
        if (statelessAuth.isNotEmpty()) {
            this.statelessAuth = statelessAuth
        }
    }

    fun getStatelessAuth(): String {
        return statelessAuth
    }

    internal fun setScanDocPrefixName(prefixName: String) {
        this.scanDocPrefixName = prefixName
    }

    internal fun getScanDocPrefixName(): String {
        return scanDocPrefixName
    }

    internal fun setTheme(theme: Int) {
        themeRes = theme
    }

    internal fun getTheme(): Int {
        return themeRes
    }

    /**
     * Returns an empty string when the package lookup fails, so the device-info text still builds.
     */
    private fun getVersionName() : String {
        var name: String = ""
        try {
            val pInfo : PackageInfo? = applicationContext.packageManager?.getPackageInfo(applicationContext.packageName, 0)
            name = getStringValue(pInfo?.versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return name
    }

    fun getVersionCode(): Int {
        var code = 0
        try {
            val pInfo : PackageInfo? = applicationContext.packageManager?.getPackageInfo(applicationContext.packageName, 0)
            // From API 28 the long version code is used and narrowed to Int, which keeps only its
            // low 32 bits; older releases use the deprecated int field.
            code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getIntValue(pInfo?.longVersionCode?.toInt())
            } else {
                getIntValue(pInfo?.versionCode)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return code
    }

    /**
     * Produces text shaped like "(AppName/1.2 (Android 13; Maker/Model/33/1.2)", with the version
     * name appearing twice; needs setApplicationName to have run.
     */
    fun getDeviceInfo() : String {
        var info =  "(${applicationName}/${getVersionName()} "
        info+="(Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER}/${Build.MODEL}"
        info+="/${Build.VERSION.SDK_INT}/${getVersionName()})"
        return info
    }
    fun getImageFileUri(
        activity: Activity,
        file: File?,
        intent: Intent,
        crop: Boolean
    ): Intent {
        // Before API 24 a plain file uri is placed in EXTRA_OUTPUT; a null file is passed straight
        // to Uri.fromFile.
        if (Build.VERSION.SDK_INT < 24) {
            val imageUri =  Uri.fromFile(file);
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                imageUri
            );
            if(crop)
                intent.setDataAndType(imageUri, "image/*")
        } else {
            // From API 24 the uri comes from a FileProvider whose authority is the package name
            // plus ".provider", so the manifest must declare a provider with that authority; a
            // null file gives a null output uri.
            val imageUri = if (file== null) null else FileProvider.getUriForFile(
                activity, "${activity.packageName}.provider", file
            );
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                imageUri
            );
            if(crop){
                intent.setDataAndType(imageUri, "image/*");
                // For cropping, every activity that can handle the intent is granted read and
                // write access to the content uri, since content uris are otherwise not readable
                // by other apps.
                val resInfoList: List<ResolveInfo> = activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    activity.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            }
        }
        return intent
    }

    /**
     * Lazily built and reused; creation is not synchronized, so two threads could each build one,
     * which is harmless as Gson holds no per-call state.
     */
    fun getGson(): Gson {
        return gson ?: Gson().also { gson = it }
    }

    /**
     * Suspends until the host answers; on success the new token is stored before resuming with
     * "success", on failure it resumes with the error text, so callers must compare the result to
     * "success". A callback invoked twice would make the second resume throw.
     */
    suspend fun fetchAuthToken() :String {
        return suspendCoroutine{
            updateOAuthToken(object: SignSDKAccessTokenCallback {
                override fun onSuccess(token: String) {
                    setOAuthToken(token)
                    it.resume("success")
                }

                override fun onFailure(errorMessage: String) {
                   it.resume(errorMessage)
                }
            })
        }
    }

    /**
     * Shows at most one progress dialog under a fixed tag; returns early if the fragment manager
     * is already destroyed.
     */
    fun showProgressDialogFragment(fragmentManager: FragmentManager,message : String, isCancelButtonEnable : Boolean = false,
                                   requestCode : Int = -1) {
        if(fragmentManager.isDestroyed)
            return
        if (fragmentManager.findFragmentByTag("progressDialogFragment") == null) {
            progressDialogFragment = SignSDKCustomProgressDialogFragment.newInstance(message, isCancelButtonEnable, requestCode)
            progressDialogFragment?.show(fragmentManager, "progressDialogFragment")
        } else {
            (fragmentManager.findFragmentByTag("progressDialogFragment") as? SignSDKCustomProgressDialogFragment)?.dismiss()
            dismissProgressDialogFragment()
            progressDialogFragment = SignSDKCustomProgressDialogFragment.newInstance(message, false, -1)
            progressDialogFragment?.show(fragmentManager, "progressDialogFragment")
        }
    }

    fun dismissProgressDialogFragment() {
        progressDialogFragment?.dismiss()
    }

    /**
     * Only builds and returns the fragment; the caller must show it and receive its result. The
     * default button labels are resolved from the application context.
     */
    fun showEditTextAlertDialog(
        title: String?,
        hint: String?,
        text : String?,
        isMultiline: Boolean,
        positiveBtnText : String = getString(R.string.zsign_sdk_ok),
        cancelBtnText : String = getString(R.string.zsign_sdk_cancel),
        fieldType : String? = null,
        isInputFilterEnable: Boolean = false,
        isShowCancelButton: Boolean = true,
        isTextWatcherEnable: Boolean = false,
        isAnyValidation: Boolean = false,
        isEnableEmptyCheck: Boolean = false,
        filterLength: Int = 250,
        regexPattern: String = "",
        regexErrorMessage: String = "",
        requestCode : Int = -1
    ) = SignSDKEditTextAlertDialogFragment.newInstance(title, hint, text, isMultiline, positiveBtnText, cancelBtnText, fieldType, isInputFilterEnable, isShowCancelButton, isTextWatcherEnable, isAnyValidation, isEnableEmptyCheck, filterLength, regexPattern, regexErrorMessage, requestCode)


    /**
     * Likewise returns an unshown fragment; here the default labels come from the given context.
     */
    internal fun showConformationAlertDialog(
        context: Context,
        title: String = "",
        text : String,
        positiveBtnText : String = context.getString(R.string.zsign_sdk_ok),
        cancelBtnText : String = context.getString(R.string.zsign_sdk_cancel),
        isCancelButtonEnable : Boolean = true,
        requestCode: Int = -1
    ) = SignSDKConformationAlertDialogFragment.newInstance(title, text, positiveBtnText, cancelBtnText, isCancelButtonEnable, requestCode)

    fun getString(resourceId: Int): String {
        return applicationContext.getString(resourceId)
    }

    fun getStringArray(resourceId: Int): Array<String> {
        return applicationContext.resources.getStringArray(resourceId)
    }

     /**
      * Saves the response to <cache>/<requestId>[/<versionId>]/<documentId>.pdf, renders each page
      * to a JPEG in a sibling folder named after the document id, and returns the page sizes with
      * "success". Any exception yields an empty list and the exception message.
      */
     fun writeResponseBodyToDisk(
          requestId: String, documentId: String,versionId : String = "" ,body: ResponseBody, activityContext: Context
    ): Pair<ArrayList<PagePositionModel>, String> {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        return try {
             val mediaType = body.contentType()
             val subType = mediaType?.subtype
             inputStream = body.byteStream()
             // A body without a content type fails with SignSDKException code 16; the catch below
             // turns it into the returned message.
             subType ?: throw SignSDKException(
                 16,
                 getString(R.string.zsign_sdk_error_msg_invalid_content_type)
             )
            val directory = getCacheDirectory(requestId)
             var destPath = directory
             // An empty versionId writes directly into the request folder; a non-empty one adds a
             // subfolder so several versions of a document can sit side by side.
             if(versionId.isNotEmpty()) {
                 destPath = destPath + File.separator + versionId
                 val directoryFile = File(destPath)
                 if (!directoryFile.exists()) directoryFile.mkdirs()
             }
            val fileName = "$documentId.pdf"
            val file = File(destPath,fileName)
            outputStream = FileOutputStream(file)
            // The whole response is read into memory before writing, so memory use grows with the
            // PDF size.
            val responseByteArray = inputStream.readBytes()
            outputStream.write(responseByteArray, 0, responseByteArray.size)
            outputStream.flush()
            val listOfPageSize = extractAndStoreImagesFromPdf(
                destPath+File.separator+fileName,
                destPath+File.separator+documentId,activityContext, documentId)
             Pair(listOfPageSize,"success")
        } catch (e: Exception) {
             Pair(arrayListOf(),getStringValue(e.message))
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
    }

    /**
     * Opens the PDF with Pdfium, records each page's size in points, renders it to <index>.jpg in
     * the destination folder, and finally deletes the source PDF. Errors of any kind, including
     * out-of-memory, are caught, so the list holds only pages reached before the failure.
     */
    private fun extractAndStoreImagesFromPdf(
        pdfFilePath: String,
        destinationPath: String,
        context: Context,
        documentId: String
    ) : ArrayList<PagePositionModel> {
        val listOfPositionModel = ArrayList<PagePositionModel>()
        val pdfiumCore = PdfiumCore(context)
        val directory = File(destinationPath)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        var fileOutputStream: FileOutputStream? = null
        var mPdfDocument: PdfDocument? = null
        try {
            mPdfDocument =
                pdfiumCore.newDocument(FileInputStream(pdfFilePath).use { it.readBytes() }, null)
            val pageCount = pdfiumCore.getPageCount(mPdfDocument)
            // Pages are numbered from 0, so a three-page PDF yields files 0.jpg, 1.jpg and 2.jpg
            // and models with pageNumber 0 to 2.
            for (pageIndex in 0 until pageCount) {
                pdfiumCore.openPage(mPdfDocument, pageIndex)
                val pagePositionModel = PagePositionModel(
                    documentId = documentId,
                    pageNumber = pageIndex,
                    pageSize = PageSize(
                        width = pdfiumCore.getPageWidthPoint(mPdfDocument,pageIndex),
                        height = pdfiumCore.getPageHeightPoint(mPdfDocument,pageIndex))
                )
                // The model is added before rendering, so if rendering this page fails, the list
                // has an entry whose image file is missing.
                listOfPositionModel.add(pagePositionModel)
                val width = pdfiumCore.getPageWidthPoint(mPdfDocument, pageIndex)
                val height = pdfiumCore.getPageHeightPoint(mPdfDocument, pageIndex)
                // The bitmap is sized in PDF points, one pixel per point; a 595 x 842 point page
                // becomes a 595 x 842 pixel ARGB image, about 2 MB in memory.
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                pdfiumCore.renderPageBitmap(
                    mPdfDocument, bitmap, pageIndex, 0, 0,
                    width, height, true
                )
                val imageFileName = "$pageIndex.jpg"
                val imageFile = File(directory, imageFileName)
                fileOutputStream = FileOutputStream(imageFile)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
                // Recycled each pass so page bitmaps do not accumulate during a long document.
                bitmap.recycle()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            try {
                fileOutputStream?.close()
                pdfiumCore.closeDocument(mPdfDocument)
                // The PDF is deleted in all cases, so only the page images remain afterwards.
                val file = File(pdfFilePath)
                file.delete()
            } catch (io: IOException) {
                io.printStackTrace()
            }
        }
        return listOfPositionModel
    }

    fun decodeString(valueToBeDecoded: String?): String? {
        var strToReturn: String? = null
        // Null or empty input returns null rather than an empty string.
        if (valueToBeDecoded == null || valueToBeDecoded.isEmpty()) return null
        try {
            // '%' and '+' are masked so the decoder leaves them untouched
            val sb = StringBuffer()
            var i = 0
            while (i < valueToBeDecoded.length) {
                val c = valueToBeDecoded[i]
                when(c) {
                    '%' ->sb.append("<percentage>")
                    '+' -> sb.append("<plus>")
                    else -> sb.append(c)
                }
                i++
            }
            strToReturn = sb.toString()
            strToReturn = URLDecoder.decode(strToReturn, "UTF-8")
            // Placeholders are swapped back only after decoding, so literal '%' and '+' characters
            // survive in the result.
            strToReturn = strToReturn?.replace("<percentage>".toRegex(), "%")
            strToReturn = strToReturn?.replace("<plus>".toRegex(), "+")
        } catch (localException: Exception) {
            localException.printStackTrace()
        }
        return strToReturn
    }

    /**
     * URL-encodes with UTF-8, e.g. "a b&c" becomes "a+b%26c"; empty input returns "" without
     * encoding.
     */
    fun encodeString(valueToBeEncoded: String?): String {
        val value = getStringValue(valueToBeEncoded)
        if (value.isEmpty()) return ""
        return try {
            URLEncoder.encode(value, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Role 0 maps to sign, 1 to view, 2 to in-person sign, and any other value, including
     * negatives, to approver.
     */
    fun getActionStatus(role: Int): String {
        return when (role) {
            0 -> ActionType.SIGN.type
            1 -> ActionType.VIEW.type
            2 -> ActionType.INPERSONSIGN.type
            else -> ActionType.APPROVER.type
        }
    }

    @Throws(UnsupportedEncodingException::class)
    fun getVerificationCode(verificationCode: String): String {
        return URLEncoder.encode(verificationCode, "UTF-8")
    }

    /**
     * Builds a single-button dialog from the confirmation layout; an empty message is replaced by
     * the generic error text. Without a custom listener, OK simply dismisses and clears the stored
     * dialog.
     */
    fun showErrorMessage(context: Context, title :String? = context.getString(R.string.zsign_sdk_error), message: String,
                         customDialogClickListener: DialogInterface.OnClickListener? = null,cancelable : Boolean = false) {

        val standardDialogClickListener = DialogInterface.OnClickListener { _, id ->
            when (id) {
                DialogInterface.BUTTON_POSITIVE -> {
                    dismissErrorDialog()
                }
            }
        }

        val rowView = LayoutInflater.from(context).inflate(R.layout.layout_sign_sdk_conformation_alert_dialog,
            LinearLayout(context),false)

        val alertMessageField = rowView.findViewById<TextView>(R.id.signSdkAlertMessageField)
        alertMessageField.text = message.ifEmpty {
            getString(R.string.zsign_sdk_something_went_wrong_error_message)
        }
        val mAlertDialogBuilder = AlertDialog.Builder(context).apply {
            setView(rowView)
            setTitle(title)
            setPositiveButton(context.getString(R.string.zsign_sdk_ok),
                customDialogClickListener?: standardDialogClickListener
            )
            setCancelable(cancelable)
        }
        // A new dialog replaces the stored one unless the stored one is still showing.
        // If the stored one is showing, nothing more is shown.
        if (errorDialog?.isShowing != true) errorDialog = mAlertDialogBuilder.create()
        else return

        // Disables the negative button if the dialog has one; getButton returns null otherwise,
        // which the safe call handles.
        errorDialog?.setOnShowListener {
            val button: Button? = (it as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE)
            button?.isEnabled = false
        }

        errorDialog?.show()

    }

    /**
     * Clears the reference only when the dialog was showing; a dialog closed another way keeps its
     * reference, which showErrorMessage then replaces because it is no longer showing.
     */
    fun dismissErrorDialog() {
        if (errorDialog?.isShowing==true){
            errorDialog?.dismiss()
            errorDialog = null
        }
    }

    fun getInputStream(contentResolver: ContentResolver, uri: Uri): InputStream? {
        return try {
            val fileUri = uri.toString()
            if (fileUri.startsWith("content://")) {
                contentResolver.openInputStream(uri)
            } else {
                FileInputStream(uri.path.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Must be called right after finish or startActivity to override that transition; it reverses
     * the slide used by setEntrySlideTransition.
     */
    fun setExitSlideTransition(activity: Activity) {
        activity.overridePendingTransition(R.anim.sign_sdk_slide_left_in,
            R.anim.sign_sdk_slide_right_out)
    }

    /**
     * Order matters: the no-network message returns early with a cancelable dialog; a logout
     * request starts the progress dialog and host logout but continues; toast errors stop there;
     * other codes except 3001 get an error dialog; then 8004 opens the no-entry page and 3001
     * shows a toast and the create-organization page.
     */
    fun handleFailureResponse(
        context : Context,
        signSDKException : SignSDKException,
        specificErrorMessage : String? = null,
        customDialogClickListener: DialogInterface.OnClickListener? = null,
        fragmentManager : FragmentManager
    ){
        val message = signSDKException.getErrorMessage(specificErrorMessage)
        val errorCode = signSDKException.errorCode
        if (isNetworkIntercept(context,message,customDialogClickListener)) return
        // Logout does not return, so the same failure can still produce a toast, error dialog or
        // page below it.
        if(signSDKException.haveToLogout) {
            val progressMessage = context.getString(R.string.zsign_sdk_logout_progress_message)
            showProgressDialogFragment(fragmentManager,progressMessage)
            clientCallback.forceLogout(message,errorCode)
        }
        if(signSDKException.showAsToast){
            showToast(context,message)
            return
        }else if(errorCode != 3001)
            showErrorMessage(context,message = message ,customDialogClickListener = customDialogClickListener)
        if(errorCode == 8004)
            showNoEntryPage(fragmentManager,message)
        else if(checkOrgResponse(errorCode,message,context,fragmentManager))
            return
    }

    /**
     * Copies the failure's code, message and flags into a SignSDKException and follows the same
     * path.
     */
    fun handleFailureResponse(context: Context, signSDKException: ZSSDKFailureException, specificErrorMessage: String? = null, customDialogClickListener: DialogInterface.OnClickListener? = null, fragmentManager: FragmentManager) =
        handleFailureResponse(context, SignSDKException(signSDKException.errorCode, signSDKException.errorMessage, signSDKException.haveToLogout, signSDKException.showAsToast), specificErrorMessage, customDialogClickListener, fragmentManager)

    private fun isNetworkIntercept(context: Context, message : String, customDialogClickListener: DialogInterface.OnClickListener?) : Boolean{
        // Detection is by exact match against the localized no-network text, so a reworded message
        // would not be intercepted.
        if(message == getString(R.string.zsign_sdk_no_network_message)){
            showErrorMessage(context,message = message,customDialogClickListener = customDialogClickListener,cancelable = true)
            return true
        }
        return false
    }

    private fun checkOrgResponse(
        errorCode: Int,
        message: String,
        context: Context,
        fragmentManager: FragmentManager
    ) : Boolean {
        if(errorCode == 3001){
            showToast(context,message)
            showCreateOrgPage(fragmentManager)
            return true
        }
        return false
    }

    /**
     * The tag check prevents stacking duplicate pages; commitAllowingStateLoss lets this run even
     * after the activity has saved its state.
     */
    internal fun showNoEntryPage(fragmentManager: FragmentManager,errorMessage : String) {
        if (fragmentManager.findFragmentByTag("noEntryPageTag") == null) {
            val noEntryPageFragment = SignSDKNoEntryPageDialogFragment.newInstance(errorMessage)
            fragmentManager.beginTransaction().apply {
                add(noEntryPageFragment,"noEntryPageTag")
                commitAllowingStateLoss()
            }
        }
    }

    internal fun showCreateOrgPage(fragmentManager: FragmentManager) {
        if (fragmentManager.findFragmentByTag("createOrgTag") == null) {
            val createOrgPageFragment = SignSDKCreateOrganizationDialogFragment.newInstance()
            fragmentManager.beginTransaction().apply {
                add(createOrgPageFragment,"createOrgTag")
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * The NO_WRAP flag matters only when encoding; invalid Base64 makes Base64.decode throw
     * IllegalArgumentException, while valid data that is not an image gives null.
     */
    fun base64ToBitmap(base64: String?): Bitmap? {
        if(base64 == null)
            return null
        val `is`: ByteArray =  Base64.decode(base64, Base64.NO_WRAP)
        return BitmapFactory.decodeByteArray(`is`, 0, `is`.size)
    }

    /**
     * Null returns false; otherwise the whole text must match the platform email pattern.
     */
    fun isValidEmailPattern(email: CharSequence?): Boolean {
        return  (email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches())
    }

    fun setEntrySlideTransition(activity: Activity) {
        activity.overridePendingTransition(R.anim.sign_sdk_slide_right_in,
            R.anim.sign_sdk_slide_left_out)

    }

    /**
     * Image type names are case-sensitive; any other value, such as "stamp", returns null.
     */
    fun getImageBitmap(signId : String,imageType :String) : Bitmap?{
        return when(imageType){
            "Stamp" -> getInstance().getOfflineStampBitmap(signId)
            "Initial" -> getInstance().getOfflineInitialBitmap(signId)
            "Signature" -> getInstance().getOfflineSignatureBitmap(signId)
            else -> null
        }
    }

    @Throws(IOException::class)
    fun getOfflineSignedFieldData(signId: String) : String{
        val file = File(getAppFileDirectory()+ File.separator+signId+ File.separator+ OFFLINE_SIGNED_FIELD_DATA)
        val text = StringBuilder()
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader(file))
            var line: String? = reader.readLine()
            while (line != null) {
                text.append(line)
                line = reader.readLine()
            }
        } catch (e: IOException) {
        } finally {
            reader?.close()
        }
        return text.toString()
    }

    /**
     * Joins all lines of <folderDirectory>/<fileName> without newlines; on read errors it returns
     * whatever was read so far, possibly empty.
     */
    fun loadJsonFromFile(
        fileName: String,
        folderDirectory: String
    ): String {
        val file = File(folderDirectory+ File.separator+fileName)
        val text = StringBuilder()
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader(file))
            var line: String? = reader.readLine()
            while (line != null) {
                text.append(line)
                line = reader.readLine()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            reader?.close()
        }
        return text.toString()
    }

    /**
     * Reads the parser file written by makeAvailableOffline; a missing file leaves the text empty
     * before it is parsed.
     */
    fun loadOfflineDocumentDetails(signId : String) : DomainDocumentDetails?{
        val file = File(getAppFileDirectory()+ File.separator+signId+ File.separator+ PARSER_FILE_NAME)
        val text = StringBuilder()
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader(file))
            var line: String? = reader.readLine()
            while (line != null) {
                text.append(line)
                line = reader.readLine()
            }
        } catch (e: IOException) {
        } finally {
            reader?.close()
        }
        return JsonUtil.getInstance().parseDocumentDetailsFromJson(text.toString())
    }

    /**
     * Copies the offline folder for the request from app files back into the cache so the normal
     * viewer paths can read it.
     */
    fun transferOfflineFiles(requestId: String) : String{
        try {
            val sourceLocation = File(getAppFileDirectory()+File.separator+requestId)
            val targetLocation = File(getCacheDirectory(requestId))
            if(targetLocation.exists())
                // delete on a File removes only an empty directory; copyDirectory then merges into
                // whatever remains.
                targetLocation.delete()
            FileUtils.copyDirectory(sourceLocation,targetLocation)
            return "success"
        } catch (e: Exception) {
        }
        return "failed"
    }

    /**
     * Writes the recipients' field data as UTF-8 JSON to
     * <appFiles>/<signId>/offline_signed_field_data.txt. The signId folder is not created here, so
     * createNewFile fails and "failed" is returned unless makeAvailableOffline already made it.
     */
    fun saveOfflineSignedFieldData(signId : String, recipientList : List<RecipientInfo>) : String {
        var outputStream: FileOutputStream? = null

        return try {
            // The second argument is passed as true to the post-param builder; a null result is
            // turned into a failure.
            val jsonObject = OthersSignDataPostParamProvider.getPostParams(recipientList, true) ?: throw Exception("Error while parsing Field Data")
            val file = File(getAppFileDirectory() + File.separator + signId + File.separator +OFFLINE_SIGNED_FIELD_DATA)

            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()

            outputStream = FileOutputStream(file)

            outputStream.write(jsonObject.toByteArray(Charsets.UTF_8))
            outputStream.flush()
            "success"
        } catch (e: Exception) {
            "failed"
        } finally {
            outputStream?.close()
        }
    }

    /**
     * Creates the folder if needed and replaces any existing file; errors are printed, not
     * reported to the caller.
     */
    fun writeJsonToFile(fileDirectory : String,json: String,fileName: String) {
        var outputStream: FileOutputStream? = null
        try {
            val optionsFileDirectory = File(fileDirectory)
            if (!optionsFileDirectory.exists()) optionsFileDirectory.mkdirs()
            val file = File(fileDirectory + File.separator + fileName)

            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()

            outputStream = FileOutputStream(file)

            outputStream.write(json.toByteArray(Charsets.UTF_8))
            outputStream.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        }finally {
            outputStream?.close()
        }
    }

    /**
     * First copies the cached request folder into app files, then writes the document details and
     * page sizes as JSON to <appFiles>/<signId>/parser.txt. If building the JSON fails, the copied
     * folder stays but the method returns "failed".
     */
    fun makeAvailableOffline(requestId : String,signId : String, documentDetails : DomainDocumentDetails?, pagePointSize: String) : String{
        var outputStream: FileOutputStream? = null

        return try {
            val sourceLocation = File(getCacheDirectory(requestId))
            val targetLocation = File(getAppFileDirectory()+File.separator+requestId)
            FileUtils.copyDirectory(sourceLocation,targetLocation)
            val finalJson = JsonUtil.getInstance().constructJsonFromDocumentDetails(documentDetails, pagePointSize) ?: throw Exception("Invalid Document Details")
            val optionsFileDirectory = File(getAppFileDirectory()+ File.separator+signId)
            if (!optionsFileDirectory.exists()) optionsFileDirectory.mkdirs()
            val file = File(getAppFileDirectory() + File.separator + signId + File.separator +PARSER_FILE_NAME)

            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()

            outputStream = FileOutputStream(file)

            outputStream.write(finalJson.toByteArray(Charsets.UTF_8))
            outputStream.flush()
            "success"
        } catch (e: Exception) {
            "failed"
        } finally {
            outputStream?.close()
        }
    }

    /**
     * Removes the signId folder, the app-files request folder and the cached request folder; the
     * first exception stops the remaining deletions and returns "failed".
     */
    fun deleteOfflineDocument(signId: String, requestId: String) : String {
        try {
            val folder = File(getAppFileDirectory()+File.separator+signId)
            if(folder.exists())
                FileUtils.deleteDirectory(folder)
            val originalFolder = File(getAppFileDirectory()+File.separator+requestId)
            if(originalFolder.exists())
                FileUtils.deleteDirectory(originalFolder)
            // getCacheDirectory creates the folder if missing, so this check always passes and the
            // folder is then deleted.
            val cacheFolder = File(getCacheDirectory(requestId))
            if(cacheFolder.exists())
                FileUtils.deleteDirectory(cacheFolder)

            return "success"
        } catch (e: Exception) {
        }
        return "failed"
    }

    /**
     * Stores the image under the sign id so getImageBitmap can find it by type while offline.
     */
    fun saveSignatureImageInOffline(bitmap : Bitmap, signId : String){
        saveOfflineImagesInAppFolder(bitmap,signId, SIGNATURE_FILE_NAME)
    }

    fun saveInitialImageInOffline(bitmap : Bitmap, signId: String) {
        saveOfflineImagesInAppFolder(bitmap,signId, INITIAL_FILE_NAME)
    }

    fun saveStampImageInOffline(bitmap : Bitmap, signId: String){
        saveOfflineImagesInAppFolder(bitmap,signId, STAMP_FILE_NAME)
    }

    fun getCustomDateFormat(): String {
        // A SimpleDateFormat-style pattern: two-digit day, short month name, four-digit year.
        return "dd MMM yyyy"
    }
    /**
     * 1 maps to "EMAIL", 2 to "SMS", and every other value to "OFFLINE".
     */
    fun getVerificationType(verificationType : Int) : String{
        return when(verificationType){
            1 -> "EMAIL"
            2 -> "SMS"
            else -> "OFFLINE"
        }
    }
}
