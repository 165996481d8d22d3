/*
 * Keeps one process-wide ZSSDKUtil holding shared SDK state (application context, client
 * callbacks, auth token, cached profile bitmaps, theme flags) plus helpers used across the SDK.
 * Companion helpers keep no state: URL encoding, offline field data files, upload metadata and
 * dialogs found by fragment tag. Instance methods read applicationContext, so it must be assigned
 * first, and initialize must run before getUserAgent on phones; clientCallback must be assigned
 * before fetchAuthToken or a logout path of handleFailureResponse. Downloads write response bodies
 * under the cache folder, and PDF pages are rendered there as JPEG images.
 */
package com.zoho.sign.sdk.util

import com.zoho.sign.sdk.editor.model.RecipientInfo
import androidx.appcompat.app.AlertDialog
import com.google.android.material.color.DynamicColors
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import android.content.res.Configuration
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.creator.model.UploadAttachment
import com.zoho.sign.sdk.editor.model.DomainCheckoutOrganizations
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.editor.model.PageSize
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.getAppFilesPath
import com.zoho.sign.sdk.extension.getMimeTypeFromExtension
import com.zoho.sign.sdk.extension.getPackageInfoCompat
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.copyUriToCacheFile
import com.zoho.sign.sdk.extension.loadBitmapFromFolder
import com.zoho.sign.sdk.extension.rotateImageByExif
import com.zoho.sign.sdk.extension.saveProfileBitmap
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.fragment.ZSSDKCreateOrganizationDialogFragment
import com.zoho.sign.sdk.fragment.ZSSDKCustomProgressDialogFragment
import com.zoho.sign.sdk.fragment.ZSSDKEditTextAlertDialogFragment
import com.zoho.sign.sdk.fragment.ZSSDKNoEntryPageDialogFragment
import com.zoho.sign.sdk.fragment.ZSSDKVerifyMailDialogFragment
import com.zoho.sign.sdk.interfaces.ZSInternalClientCallback
import com.zoho.sign.sdk.interfaces.ZSSDKClientCallback
import com.zoho.sign.sdk.network.datatransferobject.postparam.OthersSignDataPostParamProvider
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URISyntaxException
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.coroutines.suspendCoroutine

/**
 * The constructor is private, so the only instance comes from getInstance and every caller shares
 * its fields.
 */
class ZSSDKUtil private constructor() {

    companion object {

        /**
         * Volatile so a thread that sees a non-null instance also sees it fully built.
         */
        @Volatile
        private var instance: ZSSDKUtil? = null

        /**
         * Double-checked: the unlocked read skips the lock once the instance exists, and the
         * second check inside synchronized keeps two racing threads from building two instances.
         */
        fun getInstance(): ZSSDKUtil {
            return instance ?: synchronized(this) {
                instance ?: ZSSDKUtil().also { instance = it }
            }
        }

        /**
         * Evaluated on every access: when the repository's scope name equals "SignSDK.ZohoSign" a
         * fixed key string is returned, otherwise the scope name itself is the key.
         */
        val appKey: String
            get() = if (ZSSDK.getDefaultInstance().getZSSDKRepository().getScopeName() == "SignSDK.ZohoSign")
                "YOUR_APP_KEY"
            else
                ZSSDK.getDefaultInstance().getZSSDKRepository().getScopeName()

        /**
         * In date-pattern letters: two-digit day, full month name, four-digit year, then 24-hour
         * hours and minutes.
         */
        const val SCHEDULED_DATE_FORMAT = "dd MMMM yyyy HH:mm"

        /**
         * File names shared by the profile bitmaps under the Profile folder and the per-sign
         * images that loadSignImage reads from a signId folder.
         */
        private const val SIGNATURE_FILE_NAME = "signature.png"
        private const val INITIAL_FILE_NAME = "initial.png"
        private const val STAMP_FILE_NAME = "stamp.png"
        private const val PROFILE_FOLDER_NAME = "Profile"
        /**
         * Name of the offline field data file inside a signId folder under the zuid's files path,
         * written and read by the two offline helpers below.
         */
        private const val OFFLINE_SIGNED_FIELD_DATA = "offline_signed_field_data.txt"
        private const val PARSER_FILE_NAME = "parser.txt"
        private const val regexPattern = "^[a-zA-Z0-9\\s\\#\\+\\?\\!,()\\$\\'@%\\.\\-\\:_\\*/\\=\\[\\]&\\P{InBasicLatin}]+\$"

        /**
         * Form-encodes the code for use in a URL, e.g. "12 34+" becomes "12+34%2B".
         */
        fun encodeVerificationCode(verificationCode: String): String {
            return URLEncoder.encode(verificationCode, "UTF-8")
        }

        /**
         * Returns a multipart part whose form field name and file name are both name; a null
         * bitmap gives null.
         */
        fun createBitmapPart(bitmap: Bitmap?, name: String): MultipartBody.Part? {
            bitmap?.let {
                val byteArrayOutputStream = ByteArrayOutputStream()
                // PNG is lossless, so the quality argument 0 has no effect on the bytes.
                it.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream)
                val bitmapData = byteArrayOutputStream.toByteArray()
                val requestBody = bitmapData.toRequestBody("image/*".toMediaTypeOrNull())
                return MultipartBody.Part.createFormData(name, name, requestBody)
            }
            return null
        }

        /**
         * Reports the outcome as the string "success" or "failed" instead of throwing; any error
         * from serializing or writing becomes "failed".
         */
        fun saveOfflineSignedFieldData(signId: String, zuid: String, recipientList: MutableList<*>): String {
            var fileInputStream: FileOutputStream? = null
            try {
                // Items that are not RecipientInfo are dropped before serializing; a null result
                // is thrown so that it ends as "failed".
                val stringData = OthersSignDataPostParamProvider.getPostParams(recipientList.filterIsInstance<RecipientInfo>(), true) ?: throw Exception("Error while parsing Field Data")

                // The signId folder is not created here, so when it is missing createNewFile
                // throws and the result is "failed".
                val offlineSignedFieldFile = File(getAppFilesPath(zuid) + File.separator + signId + File.separator + OFFLINE_SIGNED_FIELD_DATA)
                if (offlineSignedFieldFile.exists())
                    offlineSignedFieldFile.delete()
                offlineSignedFieldFile.createNewFile()
                fileInputStream = FileOutputStream(offlineSignedFieldFile)
                fileInputStream.write(stringData.toByteArray(Charsets.UTF_8))
                fileInputStream.flush()
            } catch (exception: Exception) {
                return "failed"
            } finally {
                fileInputStream?.close()
            }
            return "success"
        }

        /**
         * Reads back what saveOfflineSignedFieldData wrote; a missing or unreadable file is logged
         * and the text read so far is returned, "" when nothing was read.
         */
        fun readOfflineSignedFieldData(signId: String, zuid: String): String {
            val offlineSignedFieldFile = File(getAppFilesPath(zuid) + File.separator + signId + File.separator + OFFLINE_SIGNED_FIELD_DATA)
            val stringBuilder = StringBuilder()
            var bufferedReader: BufferedReader? = null
            try {
                bufferedReader = BufferedReader(FileReader(offlineSignedFieldFile))
                var line = bufferedReader.readLine()
                while (line != null) {
                    // Lines are joined without their line breaks, so a file holding "a" and "b" on
                    // two lines comes back as "ab".
                    stringBuilder.append(line)
                    line = bufferedReader.readLine()
                }
            } catch (exception: IOException) {
                exception.printStackTrace()
            } finally {
                bufferedReader?.close()
            }
            return stringBuilder.toString()
        }

        /**
         * Null or empty input returns null without any processing.
         */
        fun decodeUrlSafe(urlParam: String?): String? {
            var encodedUrlString: String? = null
            try {
                if (!urlParam.isNullOrEmpty()) {
                    val sb = StringBuffer()
                    val len = urlParam.length

                    for (i in 0 until len) {
                        when (urlParam[i]) {
                            '%' -> {
                                sb.append("<percentage>")
                            }
                            '+' -> {
                                sb.append("<plus>")
                            }
                            else -> {
                                sb.append(urlParam[i])
                            }
                        }
                    }

                    encodedUrlString = sb.toString()

                    URLDecoder.decode(encodedUrlString, "UTF-8")
                    urlParam.replace("<percentage>".toRegex(), "%")
                    encodedUrlString = urlParam.replace("<plus>".toRegex(), "+")
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return encodedUrlString
        }

        /**
         * Uses the same tag showProgressDialog checks for; a missing fragment or one not yet added
         * is left alone.
         */
        fun dismissProgressDialog(fragmentManager: FragmentManager) {
            val dialogFragment = fragmentManager.findFragmentByTag("progressDialogFragment") as? DialogFragment
            if (dialogFragment?.isAdded == true) {
                dialogFragment.dismiss()
            }
        }

        /**
         * The tag check keeps repeated failures from stacking several organization dialogs; unlike
         * the no-entry and verify-mail dialogs this goes through show rather than
         * commitAllowingStateLoss.
         */
        fun showCreateOrganizationDialog(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag("createOrgTag") != null) {
                return
            }
            val createOrganizationDialogFragment = ZSSDKCreateOrganizationDialogFragment()
            createOrganizationDialogFragment.show(fragmentManager, "createOrgTag")
        }

        /**
         * Null or empty input gives ""; otherwise the value is form-encoded as UTF-8, e.g. "a b&c"
         * becomes "a+b%26c".
         */
        fun encodeUrlParam(value: String?): String {
            val urlEncodedValue = value.getStringOrDefault()
            if (urlEncodedValue.isEmpty()) {
                return ""
            }

            return try {
                URLEncoder.encode(urlEncodedValue, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Shown at most once per FragmentManager: while a fragment sits under noEntryPageTag,
         * later calls are no-ops and their error messages are dropped.
         */
        fun showNoEntryPage(fragmentManager: FragmentManager, errorMessage: String) {
            if ((fragmentManager.findFragmentByTag("noEntryPageTag")) == null) {
                val noEntryPageDialogFragment = ZSSDKNoEntryPageDialogFragment()
                val bundle = Bundle()
                bundle.putString("errorMessage", errorMessage)
                noEntryPageDialogFragment.arguments = bundle
                val transaction = fragmentManager.beginTransaction()
                // Container id 0 adds the fragment without placing it in a view, the way dialog
                // fragments are added.
                transaction.add(0, noEntryPageDialogFragment, "noEntryPageTag")
                // commitAllowingStateLoss lets this run after the host saved its state, at the
                // cost of the transaction not being restored with that state.
                transaction.commitAllowingStateLoss()
            }

        }

        /**
         * Same guard and commit as showNoEntryPage, with no arguments passed to the fragment.
         */
        fun showVerifyMailDialog(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag("verifyMailTag") == null) {
                val verifyDialogFragment = ZSSDKVerifyMailDialogFragment()
                val transaction = fragmentManager.beginTransaction()
                transaction.add(0, verifyDialogFragment, "verifyMailTag")
                transaction.commitAllowingStateLoss()
            }
        }

        /**
         * Maps numeric action codes to ActionType names; 3 and every unlisted value, such as 7 or
         * -1, fall to APPROVER.
         */
        fun getActionTypeName(type: Int): String {
            return when (type) {
                0 -> ActionType.SIGN.type
                1 -> ActionType.VIEW.type
                2 -> ActionType.INPERSONSIGN.type
                4 -> ActionType.WITNESSSIGN.type
                5 -> ActionType.WITNESS.type
                6 -> ActionType.MANAGE.type
                else -> ActionType.APPROVER.type
            }
        }

        /**
         * Builds upload metadata for content and file uris; any other scheme, such as http,
         * returns null.
         */
        fun getUploadAttachment(uri: Uri, contentResolver: ContentResolver, context: Context): UploadAttachment? {
            // For content uris the extension comes from the resolver's MIME type, e.g.
            // application/pdf gives "pdf", and "" when the type is unknown.
            if (uri.scheme == "content") {
                val mimeType = contentResolver.getType(uri)
                val uploadAttachment = UploadAttachment()
                uploadAttachment.extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: ""
                // -1 marks the size as not yet known; it stays -1 when the provider has no _size
                // column.
                uploadAttachment.size = -1L
                uploadAttachment.uri = uri
                // A query that throws makes the whole result null, while a null or empty cursor
                // still yields an attachment named from the uri.
                val cursor: Cursor? = try {
                    contentResolver.query(uri, null, null, null, null)
                } catch (exception: Exception) {
                    return null
                }
                if (cursor != null && cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex("_display_name")
                    val sizeIndex = cursor.getColumnIndex("_size")
                    val dataIndex = cursor.getColumnIndex("_data")
                    try {
                        // Name sources are tried in order: _display_name, then the file name of
                        // the _data path, then the uri's last path segment.
                        if (uploadAttachment.name == null && nameIndex != -1) {
                            uploadAttachment.name = cursor.getString(nameIndex)
                        }
                        if (uploadAttachment.size == -1L && sizeIndex != -1) {
                            uploadAttachment.size = cursor.getLong(sizeIndex)
                        }
                        if (uploadAttachment.name == null && dataIndex != -1) {
                            val path = cursor.getString(dataIndex)
                            if (!TextUtils.isEmpty(path)) {
                                uploadAttachment.name = File(path).name
                            }
                        }
                        if (uploadAttachment.name == null) {
                            uploadAttachment.name = uri.lastPathSegment!!
                        }
                        // Fall back to the extension of the first column's value
                        if (uploadAttachment.extension.isNullOrEmpty()) {
                            // Takes the text after the last dot of column 0's value, e.g.
                            // "report.final.pdf" gives "pdf"; a value with no dot gives "".
                            val firstColumn = cursor.getString(0)
                            uploadAttachment.extension =
                                if (firstColumn != null && firstColumn.lastIndexOf(".") < firstColumn.length && firstColumn.lastIndexOf(".") != -1) {
                                    firstColumn.substring(firstColumn.lastIndexOf(".") + 1)
                                } else {
                                    ""
                                }
                        }
                    } catch (exception: Exception) {
                        // Column read errors are logged and the attachment is still returned with
                        // whatever was filled in.
                        exception.printStackTrace()
                    } finally {
                        // Closed in finally so the cursor is released even when a column read
                        // throws.
                        cursor.close()
                    }
                } else {
                    cursor?.close()
                }
                // TextUtils.isEmpty also catches an empty display name, not only a missing one.
                if (TextUtils.isEmpty(uploadAttachment.name)) {
                    uploadAttachment.name = uri.lastPathSegment!!
                }
                return uploadAttachment
            }
            if (uri.scheme == "file") {
                return try {
                    // File(URI) needs an absolute file: uri; a malformed one is logged and gives
                    // null.
                    val file = File(URI(uri.toString()))
                    val name = file.name
                    // The extension is the text after the last dot, e.g. "scan.final.jpeg" gives
                    // "jpeg", and "" when the name has no dot.
                    val extension = name.substring(if (name.lastIndexOf(".") != -1) name.lastIndexOf(".") + 1 else name.length)
                    // file.length() is 0 for a file that does not exist, so a stale uri still
                    // yields an attachment.
                    UploadAttachment(name, uri, file.length(), extension)
                } catch (exception: URISyntaxException) {
                    exception.printStackTrace()
                    null
                }
            }
            return null
        }

        /**
         * imageType must match "Signature", "Stamp" or "Initial" exactly, case included; any other
         * value returns null without touching disk. The folder is signId rather than the Profile
         * folder the user bitmaps use.
         */
        fun loadSignImage(signId: String, imageType: String, zuid: String): Bitmap? {
            return when (imageType) {
                "Signature" -> loadBitmapFromFolder(
                    signId,
                    SIGNATURE_FILE_NAME,
                    zuid
                )
                "Stamp" -> loadBitmapFromFolder(
                    signId,
                    STAMP_FILE_NAME,
                    zuid
                )
                "Initial" -> loadBitmapFromFolder(
                    signId,
                    INITIAL_FILE_NAME,
                    zuid
                )
                else -> null
            }
        }
    }

    /** Dismisses the progress dialog shown through [showProgressDialog], as the companion does. */
    fun dismissProgressDialog(fragmentManager: FragmentManager) = Companion.dismissProgressDialog(fragmentManager)

    /** Stores a signer's filled field data for offline signing, as the companion does. */
    fun saveOfflineSignedFieldData(signId: String, zuid: String, recipientList: MutableList<*>): String =
        Companion.saveOfflineSignedFieldData(signId, zuid, recipientList)

    /** The field handed to the field editor, read back when the editor returns its result. */
    var editingField: DomainField? = null
    var editingSubField: DomainSubField? = null

    /** Hands [field] to the field editor, which edits this same object as its recipientFieldInfo. */
    fun setSelectedField(field: DomainField?) {
        editingField = field
        recipientFieldInfo = field
    }

    /** The field the field editor edits, under the name it reads it by. */
    @JvmName("recipientFieldInfoOf")
    fun getRecipientFieldInfo(): DomainField? = recipientFieldInfo

    /** Keeps the payment forms the checkout screen lists. */
    @JvmName("checkOutFormDetailsOf")
    fun setCheckOutFormDetails(details: List<*>?) {
        // Items of other types are dropped and null clears the value; the result is a new
        // ArrayList, so later changes to details are not seen here.
        checkOutFormDetails = details?.let { ArrayList(it.filterIsInstance<DomainCheckoutOrganizations>()) }
    }

    /** The Gson the SDK serializes with, as [getGson] gives it. */
    fun getJsonFactory(): Gson = getGson()

    /** "success" when a request may be made (an access token is at hand), else why not. */
    suspend fun validateRequest(): String = fetchAuthToken()

    /** Any result back from a screen the SDK opened ends the external-app upload source. */
    fun onResultReceived() = clearExternalActivityFlag()

    /** Shows a failed request's error as [handleFailureResponse] does. */
    fun showFailureDialog(context: Context, signSDKException: ZSSDKFailureException, fragmentManager: FragmentManager) =
        handleFailureResponse(context, signSDKException, fragmentManager = fragmentManager)

    /** Handles a failed API call as [handleFailureResponse] does. */
    fun handleApiFailure(context: Context, signSDKException: ZSSDKFailureException, fragmentManager: FragmentManager) =
        handleFailureResponse(context, signSDKException, fragmentManager = fragmentManager)

    /** Shows [description] in the SDK's alert, titled as an error when [isError]. */
    fun showAlertMessage(context: Context, description: String, fragmentManager: FragmentManager, isError: Boolean = false) =
        showErrorAlert(
            context, title = if (isError) context.getString(R.string.zsign_sdk_error) else "", message = description,
            cancelable = true, fragmentManager = fragmentManager
        )

    /** The User-Agent the SDK's requests send, as [getUserAgent] builds it. */
    fun buildUserAgent(): String = getUserAgent()

    /** The host app's internal callback, when it registered one. */
    fun getInternalClientCallback(): ZSInternalClientCallback? = signCallback

    /** Removes a document kept for offline signing, as [deleteSignFiles] does. */
    fun removeOfflineDocument(accessCode: String, requestId: String, zuid: String) = deleteSignFiles(accessCode, requestId, zuid)

    /** The cache folder of a request's files, as [getRequestFolder] makes it. */
    fun getRequestFolderPath(requestId: String): String = getRequestFolder(requestId)

    /** The upload part of the file at [uri], its extension taken from [mimeType] or else [fileName]. */
    fun createFilePart(uri: Uri, fileName: String, mimeType: String?, context: Context): MultipartBody.Part? =
        createUploadPart(
            uri,
            android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: fileName.substringAfterLast('.', ""),
            fileName, context
        )

    var drawingPadBitmap: Bitmap? = null
    /**
     * Chooses the source in createUploadPart: false reads the picked uri, true sends
     * externalFileData; clearExternalActivityFlag resets both.
     */
    private var isFromExternalApp = false
    /**
     * Checked by applyDynamicTheme; while false the activity's colors are left unchanged.
     */
    var isDynamicThemeSupported = false
    private var externalFileData: ByteArray? = null

    /**
     * Must be assigned before fetchAuthToken or a logout path of handleFailureResponse runs;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var clientCallback: ZSSDKClientCallback

    /**
     * Optional; notifySignCallback does nothing while it is null.
     */
    var signCallback: ZSInternalClientCallback? = null


    var themeRes: Int = R.style.SignSdkTheme

    var checkOutFormDetails: ArrayList<DomainCheckoutOrganizations>? = null

    /**
     * setSelectedField sets this and editingField to the same object, so edits through either are
     * seen by the other.
     */
    var recipientFieldInfo: DomainField? = null

    /**
     * Created on the first getGson call and reused afterwards.
     */
    private var gson: Gson? = null

    /**
     * Every resource, cache-path, version, user-agent and PDF-rendering call reads this, so it
     * must be assigned before any of them.
     */
    lateinit var applicationContext: Context

    /**
     * The result ends with a separator, e.g. "<cacheDir>/<app folder name>/", so callers append a
     * name directly; the folder itself is not created here.
     */
    fun getCacheFolderPath(): String {
        val cacheLocation = applicationContext.cacheDir
        val folderName =
            getStringResource(R.string.zsign_sdk_app_folder_name)
        return cacheLocation.toString() + File.separator + folderName + File.separator
    }

    /**
     * Empty assignments are ignored: after "abc" is set, assigning "" keeps "abc", so the value
     * cannot be cleared through this setter.
     */
    var statelessAuth = ""
        set(statelessAuth) {
            if (statelessAuth.isNotEmpty()) {
                field = statelessAuth
            }
        }


    /**
     * Only dismissErrorDialog reads and clears it.
     */
    private var errorDialog: AlertDialog? = null


    var scanDocPrefixName = "DocuApp"


    fun getStringResource(id: Int): String {
        return applicationContext.getString(id)
    }

    /**
     * The argument fills the resource's format placeholder, as String.format would.
     */
    fun getFormattedString(id: Int, argument: Any): String {
        return applicationContext.resources.getString(id, argument)
    }


    private var userInitialBitmap: Bitmap? = null
    private var userSignatureBitmap: Bitmap? = null
    private var userStampBitmap: Bitmap? = null



    /**
     * The in-memory bitmap wins; otherwise the file is loaded from the zuid's Profile folder on
     * each call, since the loaded bitmap is not kept in the field.
     */
    fun getUserInitialBitmap(zuid: String): Bitmap? {
        return userInitialBitmap
            ?: loadBitmapFromFolder(PROFILE_FOLDER_NAME, INITIAL_FILE_NAME, zuid)
    }



    /**
     * Same lookup order as getUserInitialBitmap, for the signature file.
     */
    fun getUserSignatureBitmap(zuid: String): Bitmap? {
        return userSignatureBitmap ?: loadBitmapFromFolder(
            PROFILE_FOLDER_NAME,
            SIGNATURE_FILE_NAME,
            zuid
        )
    }

    /**
     * Same lookup order as getUserInitialBitmap, for the stamp file.
     */
    fun getUserStampBitmap(zuid: String): Bitmap? {
        return userStampBitmap ?: loadBitmapFromFolder(
            PROFILE_FOLDER_NAME,
            STAMP_FILE_NAME,
            zuid
        )
    }

    /**
     * Returns 0 when the package cannot be found.
     */
    fun getVersionCode(): Int {
        var versionCode = 0
        try {
            applicationContext.let {
                val packageInfo =
                    it.packageManager.getPackageInfoCompat(it.packageName)
                // toInt keeps the low 32 bits of longVersionCode, which hold versionCode;
                // versionCodeMajor in the high bits is dropped.
                versionCode = packageInfo.longVersionCode.toInt()
            }
        } catch (exception: PackageManager.NameNotFoundException) {
            exception.printStackTrace()
        }
        return versionCode
    }

    /**
     * A missing package gives ""; a null version name goes through getStringOrDefault.
     */
    fun getVersionName(): String {
        var versionName = ""
        try {
            applicationContext.let {
                val packageInfo =
                    it.packageManager.getPackageInfoCompat(it.packageName)
                versionName = packageInfo.versionName.getStringOrDefault()
            }
        } catch (exception: PackageManager.NameNotFoundException) {
            exception.printStackTrace()
        }
        return versionName
    }

    /**
     * Only TABLET_LAND and LARGE_TABLET_LAND count; REGULAR_LAND, the other specs and any unknown
     * value, which maps to REGULAR, give false, whereas isLandscapeOnly is true for REGULAR_LAND.
     */
    fun isTabletLandscape(): Boolean {
        val xlLandSpec = applicationContext.resources.getString(R.string.zsign_window_spec)
        val windowSpec = when (xlLandSpec) {
            "LARGE_TABLET_LAND" -> ZSSDKWindowSpec.LARGE_TABLET_LAND
            "TABLET" -> ZSSDKWindowSpec.TABLET
            "LARGE_TABLET" -> ZSSDKWindowSpec.LARGE_TABLET
            "TABLET_LAND" -> ZSSDKWindowSpec.TABLET_LAND
            "REGULAR_LAND" -> ZSSDKWindowSpec.REGULAR_LAND
            "REGULAR" -> ZSSDKWindowSpec.REGULAR
            else -> null
        } ?: ZSSDKWindowSpec.REGULAR
        when (windowSpec) {
            ZSSDKWindowSpec.LARGE_TABLET_LAND -> return true
            ZSSDKWindowSpec.TABLET_LAND -> return true
            else -> return false
        }
    }

    fun isTablet(): Boolean {
        return applicationContext.resources.getBoolean(R.bool.isTablet)
    }

    /**
     * Reads the current orientation of the application context's configuration, unlike
     * isLandscapeOnly, which reads the window spec resource.
     */
    fun isLandscape(): Boolean =
        applicationContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * True where the window spec resource names a landscape layout (REGULAR_LAND, TABLET_LAND,
     * LARGE_TABLET_LAND).
     */
    fun isLandscapeOnly(): Boolean =
        applicationContext.resources.getString(R.string.zsign_window_spec).endsWith("_LAND")

    fun notifySignCallback() {
        signCallback?.onComplete()
    }

    /**
     * Set only by loadApplicationName; getUserAgent reads it on phones, so initialize must have
     * run first or the read throws UninitializedPropertyAccessException.
     */
    private lateinit var applicationName: String

    /**
     * Runs once the application context is set: loads the application's name for the user agent.
     */
    fun initialize() {
        loadApplicationName()
    }

    fun loadApplicationName() {
        val applicationInfo = applicationContext.applicationInfo
        applicationName = applicationInfo.loadLabel(applicationContext.packageManager).toString()
    }

    /**
     * Tablets send the fixed name "DocuApp" with a "/Tablet" tag instead of applicationName.
     * Example on a phone with name "Foo", version "2.1", Android 14, manufacturer "M", model "X"
     * and SDK 34: "(Foo/2.1 (Android 14; M/X/34/2.1)".
     */
    fun getUserAgent(): String {
        if (isTablet()) {
            return "(DocuApp/${getVersionName()}/Tablet (Android ${Build.VERSION.RELEASE}; " +
                "${Build.MANUFACTURER}/${Build.MODEL}/${Build.VERSION.SDK_INT}/${getVersionName()})"
        }
        return "($applicationName/${getVersionName()} (Android ${Build.VERSION.RELEASE}; " +
            "${Build.MANUFACTURER}/${Build.MODEL}/${Build.VERSION.SDK_INT}/${getVersionName()})"
    }

    /**
     * Set by FetchAuthTokenCallback on success; before that getAuthToken passes the null through
     * getStringOrDefault.
     */
    private var authToken: String? = null

    fun setAuthToken(authToken: String) {
        this.authToken = authToken
    }

    fun getAuthToken(): String {
        return authToken.getStringOrDefault()
    }

    /**
     * Only builds the fragment and its arguments; the caller must show it. The cancel button, text
     * watcher, no extra validation and no empty check are fixed in the bundle whatever the
     * parameters.
     */
    internal fun createEditTextDialog(
        title: String?,
        hint: String?,
        text: String? = "",
        multiLine: Boolean,
        positiveBtnText: String = getStringResource(
            R.string.zsign_sdk_ok
        ),
        cancelBtnText: String = getStringResource(R.string.zsign_sdk_cancel),
        fieldType: String? = null,
        isInputFilter: Boolean = false,
        textFilterLength: Int = 255,
        regexPattern: String = "",
        regexErrorMessage: String = "",
        requestCode: Int,
        serverErrorMessage: String = ""
    ): ZSSDKEditTextAlertDialogFragment {
        val editTextAlertDialog = ZSSDKEditTextAlertDialogFragment()
        val args = Bundle()
        args.putString("title", title)
        args.putString("hint", hint)
        args.putString("text", text)
        args.putBoolean("multiline", multiLine)
        args.putString("positiveButtonText", positiveBtnText)
        args.putString("cancelButtonText", cancelBtnText)
        args.putString("fieldType", fieldType)
        args.putInt("textFilterLength", textFilterLength)
        args.putBoolean("isInputFilter", isInputFilter)
        args.putBoolean("isShowCancelButton", true)
        args.putBoolean("isTextWatcherEnable", true)
        args.putBoolean("isAnyValidation", false)
        args.putBoolean("isEnableEmptyCheck", false)
        // Defaults to "", so no pattern is passed unless the caller gives one.
        args.putString("validation_regex", regexPattern)
        args.putString("validation_error_message", regexErrorMessage)
        args.putInt("requestCode", requestCode)
        args.putString("serverErrorMessage", serverErrorMessage)
        editTextAlertDialog.arguments = args
        return editTextAlertDialog
    }

    /**
     * DynamicColors applies only where the device supports it; when the flag is false nothing
     * changes.
     */
    fun applyDynamicTheme(activity: FragmentActivity) {
        if (isDynamicThemeSupported) {
            DynamicColors.applyToActivityIfAvailable(activity)
        }
    }


    /**
     * The when takes the first matching case, so order decides: the no-network message wins over
     * everything, logout over toasts, and toasts over error codes. Example: haveToLogout with
     * errorCode 8004 logs out and never shows the no-entry page.
     */
    fun handleFailureResponse(
        context: Context,
        signSDKException: ZSSDKFailureException,
        name: String? = null,
        positiveButtonText: String = context.getString(R.string.zsign_sdk_ok),
        action: (() -> Unit)? = null,
        fragmentManager: FragmentManager,
        cancelable: Boolean = true
    ) {

        // name goes into the exception's message lookup; the resulting text is also what the
        // no-network check compares.
        val errorMessage = signSDKException.getErrorMessage(name)
        val errorCode = signSDKException.errorCode

        when {
            // Matched by string equality with the localized resource, and only this alert uses
            // positiveButtonText.
            errorMessage == getStringResource(R.string.zsign_sdk_no_network_message) -> {
                ZSSDKAlertDialogHelper.showAlertDialog(message = errorMessage,
                    positiveBtnTxt = positiveButtonText.getStringOrDefault(),
                    isCancelable = true, callback = action, fragmentManager = fragmentManager)
            }
            // The client receives a FailureLogoutListener built from this util, the fragment
            // manager and the context.
            signSDKException.haveToLogout ->
                clientCallback.logoutUser(
                    errorMessage,
                    errorCode,
                    FailureLogoutListener(this, fragmentManager, context)
                )
            signSDKException.showAsToast -> context.showCustomToast(errorMessage)
            // Shows a sign-out dialog with fixed texts in place of errorMessage; its button starts
            // handleLogoutFailure with the original message and code.
            errorCode == 15001 -> {
                ZSSDKAlertDialogHelper.showAlertDialog(title = getStringResource(R.string.zs_sdk_signout),
                    message = getStringResource(R.string.zsign_sdk_cfr_part_11_error_message),
                    positiveBtnTxt = getStringResource(R.string.zs_sdk_signout),
                    isCancelable = cancelable,
                    callback = { handleLogoutFailure(errorMessage, errorCode, fragmentManager, context) },
                    fragmentManager = fragmentManager)
            }
            // 3002 gets the same alert as the default case, with the helper's own button text.
            errorCode == 3002 ->
                ZSSDKAlertDialogHelper.showAlertDialog(
                    message = errorMessage.getStringOrDefault(),
                    isCancelable = cancelable,
                    callback = action,
                    fragmentManager = fragmentManager
                )
            // 8004 replaces the alert with the no-entry page carrying errorMessage.
            errorCode == 8004 ->
                showNoEntryPage(fragmentManager, errorMessage)
            // Both codes toast the message and open the create-organization dialog unless one is
            // already present.
            errorCode == 3001 || errorCode == 12007 -> {
                context.showCustomToast(errorMessage)
                showCreateOrganizationDialog(fragmentManager)
            }
            // Toasts the message, then opens the verify-mail dialog unless one is already added.
            errorCode == 8044 -> {
                context.showCustomToast(errorMessage)
                showVerifyMailDialog(fragmentManager)
            }
            else -> {
                ZSSDKAlertDialogHelper.showAlertDialog(
                    message = errorMessage.getStringOrDefault(),
                    isCancelable = cancelable,
                    callback = action,
                    fragmentManager = fragmentManager
                )
            }
        }
    }

    /**
     * Any tracked error dialog is dismissed before the client's logout runs, with
     * HandleLogoutFailureListener as its listener.
     */
    private fun handleLogoutFailure(errorMessage: String, errorCode: Int, fragmentManager: FragmentManager, context: Context) {
        dismissErrorDialog()
        clientCallback.logoutUser(errorMessage, errorCode, HandleLogoutFailureListener(this, fragmentManager, context))
    }

    /**
     * Pass-through to ZSSDKAlertDialogHelper; the title defaults to the error string, and
     * showAlertMessage passes "" for non-errors.
     */
    fun showErrorAlert(
        context: Context,
        title: String = context.getString(R.string.zsign_sdk_error),
        message: String,
        action: (() -> Unit)? = null,
        positiveBtnText: String = getStringResource(R.string.zsign_sdk_ok),
        cancelable: Boolean,
        fragmentManager: FragmentManager
    ) {
        ZSSDKAlertDialogHelper.showAlertDialog(
            title = title,
            message = message,
            positiveBtnTxt = positiveBtnText,
            isCancelable = cancelable,
            callback = action,
            fragmentManager = fragmentManager
        )
    }


    /**
     * Does nothing once the host has saved its state, so no dialog appears then. An existing
     * progress dialog is dismissed and a new one shown, so the latest message replaces the old
     * one.
     */
    fun showProgressDialog(fragmentManager: FragmentManager, message: String) {
        if (fragmentManager.isStateSaved) {
            return
        }
        val progressDialogFragment =
            fragmentManager.findFragmentByTag("progressDialogFragment")
        if (null == progressDialogFragment) {
            ZSSDKCustomProgressDialogFragment.showProgressDialog(
                fragmentManager,
                message
            )
        } else {
            dismissProgressDialog(fragmentManager)
            ZSSDKCustomProgressDialogFragment.showProgressDialog(fragmentManager, message)
        }
    }


    /**
     * Decodes Base64 without line wrapping; null gives null, bytes that are not an image give null
     * from BitmapFactory, and malformed Base64 throws IllegalArgumentException.
     */
    fun decodeBitmap(data: String?): Bitmap? {
        var bitmap: Bitmap? = null
        if (data != null) {
            val bitmapbytes = Base64.decode(data, Base64.NO_WRAP)
            bitmap = BitmapFactory.decodeByteArray(bitmapbytes, 0, bitmapbytes.size)
        }
        return bitmap
    }

    fun createUploadAttachment(uri: Uri, contentResolver: ContentResolver, context: Context): UploadAttachment? =
        getUploadAttachment(uri, contentResolver, context)

    /** A picked file replaces the data shared in by an external app, so later uploads read the uri. */
    fun clearExternalActivityFlag() {
        isFromExternalApp = false
        externalFileData = null
    }

    /** Any result back from a picker ends the external-app upload source, even a cancelled one. */
    fun onActivityResultReceived() = clearExternalActivityFlag()

    /**
     * Builds a "file" form part from the uri's content. FileNotFoundException leaves a null stream
     * and a null result; any other error while opening returns null at once.
     */
    fun createUploadPart(uri: Uri, extension: String?, name: String?, context: Context): MultipartBody.Part? {
        if (!isFromExternalApp) {
            val inputStream =
                try {
                    context.contentResolver.openInputStream(uri)
                } catch (exception: FileNotFoundException) {
                    exception.printStackTrace()
                    null
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    return null
                }

            inputStream?.let {
                try {
                    // A null or unknown extension gives a null media type, so the part is sent
                    // without a content type.
                    val mimeType = extension?.run {
                        getMimeTypeFromExtension(this)?.toMediaTypeOrNull()
                    }

                    // The check is case-sensitive: "jpg", "jpeg" and "png" go through a cache copy
                    // rotated by its EXIF data, while "JPG" is sent as raw bytes. In the image
                    // branch the opened stream is not read, only closed.
                    val requestFile = if (!extension.isNullOrEmpty() && (extension == "jpg" || extension == "jpeg" || extension == "png")) {
                        val fileName = name.getStringOrDefault()
                        rotateImageByExif(
                            context,
                            copyUriToCacheFile(context, uri, fileName)
                        ).asRequestBody(mimeType)
                    } else {
                        // The whole content is held in memory; a 20 MB file makes a 20 MB byte
                        // array.
                        val inputStreamBytes = it.readBytes()
                        inputStreamBytes.toRequestBody(mimeType)
                    }

                    inputStream.close()
                    // The form field is always "file"; name becomes the file name sent and may be
                    // null.
                    return MultipartBody.Part.createFormData("file", name, requestFile)
                } catch (exception: Exception) {
                    // Any failure while building the body closes the stream and returns null.
                    exception.printStackTrace()
                    inputStream.close()
                    return null
                }
            }
            return null
        } else {
            val fileBody = externalFileData?.toRequestBody("*/*".toMediaTypeOrNull())
            return fileBody?.run {
                MultipartBody.Part.createFormData("file", name, this)
            }
        }
    }

    /**
     * A non-null bitmap is cached and saved to the userId's profile files; null clears only the
     * cache and leaves the saved file, so getUserInitialBitmap still loads it from disk.
     */
    fun setUserInitialBitmap(bitmap: Bitmap?, userId: String) {
        userInitialBitmap = bitmap
        userInitialBitmap?.let {
            saveProfileBitmap(it, INITIAL_FILE_NAME, userId)
        }
    }

    /**
     * Same caching and saving as setUserInitialBitmap, for the signature file.
     */
    fun setUserSignatureBitmap(bitmap: Bitmap?, userId: String) {
        userSignatureBitmap = bitmap
        userSignatureBitmap?.let {
            saveProfileBitmap(it, SIGNATURE_FILE_NAME, userId)
        }
    }

    /**
     * Same caching and saving as setUserInitialBitmap, for the stamp file.
     */
    fun setUserStampBitmap(bitmap: Bitmap?, userId: String) {
        userStampBitmap = bitmap
        userStampBitmap?.let {
            saveProfileBitmap(it, STAMP_FILE_NAME, userId)
        }
    }

    /**
     * Removes the zuid's signId folder, the zuid's requestId folder and the cache request folder,
     * in that order. An exception stops the remaining deletes and is not reported to the caller.
     */
    fun deleteSignFiles(signId: String, requestId: String, zuid: String) {
        try {
            val signFileFolder = File(getAppFilesPath(zuid) + File.separator + signId)
            if (signFileFolder.exists()) {
                signFileFolder.deleteRecursively()
            }

            val previewFileFolder = File(getAppFilesPath(zuid) + File.separator + requestId)
            if (previewFileFolder.exists()) {
                previewFileFolder.deleteRecursively()
            }
            //For deleting sign preview pdf files.
            val previewFolder = File(getRequestFolder(requestId))

            if (previewFolder.exists()) {
                previewFolder.deleteRecursively()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Each string is decoded and stored in the order signature, initial, stamp; one that is not an
     * image clears that slot's cache without touching its saved file, and malformed Base64 throws
     * before the later ones run.
     */
    fun setUserSignatures(
        signature: String,
        initial: String,
        stamp: String,
        userId: String
    ) {
        setUserSignatureBitmap(decodeBitmap(signature), userId)
        setUserInitialBitmap(decodeBitmap(initial), userId)
        setUserStampBitmap(decodeBitmap(stamp), userId)
    }

    /**
     * The reference is cleared only when the dialog was showing; a dialog already gone stays
     * referenced.
     */
    fun dismissErrorDialog() {
        errorDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                errorDialog = null
            }
        }
    }

    /**
     * Creates <cache folder>/<requestId> when missing and returns its path without a trailing
     * separator, e.g. "abc" gives "<cacheDir>/<app folder name>/abc".
     */
    fun getRequestFolder(requestId: String): String {
        val path = getCacheFolderPath() + requestId
        val requestFolder = File(path)
        if (!requestFolder.exists()) {
            requestFolder.mkdirs()
        }
        return path
    }

    /**
     * Suspends until the client calls back through FetchAuthTokenCallback: "success" after the
     * token is stored, or the client's error message. If the client never calls back, the caller
     * stays suspended.
     */
    suspend fun fetchAuthToken(): String {
        return suspendCoroutine {
            val accessTokenCallback = FetchAuthTokenCallback(this, it)
            clientCallback.requireAuthToken(accessTokenCallback)
        }
    }

    /**
     * Writes the body to the request folder, or its versionId subfolder, as <documentId>.pdf and
     * renders its pages into a documentId folder beside it. Returns the page list with "success",
     * or an empty list with the exception's message.
     */
    fun downloadDocumentPdf(requestId: String, documentId: String, versionId: String, body: ResponseBody): Pair<ArrayList<PagePositionModel>, String> {
        var input: InputStream? = null
        val type: String?
        var output: FileOutputStream? = null
        val data: ByteArray?
        val pdfFilePath = ArrayList<PagePositionModel>()

        try {
            // Only a missing content type is rejected, with code 16; any subtype is accepted.
            type = body.contentType()?.subtype
            input = body.byteStream()

            if (type == null) {
                throw ZSSDKFailureException(16, getStringResource(R.string.zsign_sdk_error_msg_invalid_content_type))
            }

            val requestFolderPath = getRequestFolder(requestId)
            var requestFolder: String
            // Example: request "r1", version "v2", document "d3" gives the PDF <cache
            // folder>/r1/v2/d3.pdf and page images in <cache folder>/r1/v2/d3/; an empty versionId
            // drops the v2 level.
            if (versionId.isNotEmpty()) {
                requestFolder = requestFolderPath + File.separator + versionId
                val file = File(requestFolder)
                if (!file.exists()) {
                    file.mkdirs()
                }
            } else requestFolder = requestFolderPath

            val fileName = "$documentId.pdf"
            val file = File(requestFolder, fileName)
            output = FileOutputStream(file)
            // The whole body is read into memory before it is written.
            data = input.readBytes() // read data as byte array directly

            output.write(data, 0, data.size)

            output.flush()
            val pdfDocumentDirectoryPath = requestFolder + File.separator + documentId

            pdfFilePath.addAll(renderPdfPages(pdfDocumentDirectoryPath, documentId, file)) //pdf to image

            return Pair(pdfFilePath, "success")
        } catch (exception: Exception) {
            // Only errors outside rendering reach here; renderPdfPages catches its own, so a PDF
            // that fails to render still returns "success" with fewer pages.
            return Pair(ArrayList(), exception.message.getStringOrDefault())
        } finally {
            input?.close()
            output?.close()
        }
    }

    /**
     * Records each page's size in points and writes the page as <index>.jpg in requestFolderPath,
     * created if missing. Any Throwable, out-of-memory included, stops the loop and the pages
     * listed so far are returned.
     */
    fun renderPdfPages(requestFolderPath: String, documentId: String, filePath: File): ArrayList<PagePositionModel> {
        val pagePositionModelList = ArrayList<PagePositionModel>()
        val context = applicationContext
        val pdfiumCore = PdfiumCore(context)

        val imagesDir = File(requestFolderPath)
        if (!imagesDir.exists()) {
            imagesDir.mkdirs()
        }

        var output: FileOutputStream? = null
        var document: PdfDocument? = null

        try {
            // Opened read-only through a file descriptor; a file that is not a PDF throws here and
            // yields an empty list.
            document = pdfiumCore.newDocument(ParcelFileDescriptor.open(filePath, ParcelFileDescriptor.MODE_READ_ONLY))
            val numberOfPages = pdfiumCore.getPageCount(document)

            for (i in 0 until numberOfPages) {
                // Each page is opened before its size is read, since PdfiumCore reports sizes and
                // renders only for opened pages.
                pdfiumCore.openPage(document, i)
                val width = pdfiumCore.getPageWidthPoint(document, i)
                val height = pdfiumCore.getPageHeightPoint(document, i)

                val pageSize = PageSize(width, height)
                // The page is listed before it is rendered, so a page whose bitmap fails is still
                // in the list without an image.
                pagePositionModelList.add(PagePositionModel(documentId, i, pageSize))

                // Each page is rendered at five times its point size
                val widthRatio = 5.00f

                val heightRatio = height * widthRatio

                // Example: a 612 x 792 point page becomes a 3060 x 3960 ARGB_8888 bitmap, about
                // 48.5 million bytes at four bytes per pixel.
                val bm = Bitmap.createBitmap((width * widthRatio).toInt(), heightRatio.toInt(), Bitmap.Config.ARGB_8888)
                pdfiumCore.renderPageBitmap(document, bm, i, 0, 0, (width * widthRatio).toInt(), heightRatio.toInt())
                val outputPath = "$i.jpg"
                val pdfFile = File(imagesDir, outputPath)
                output = FileOutputStream(pdfFile)
                // JPEG at quality 100 keeps no alpha channel; files are named by page index
                // starting at 0.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, output)
                output.flush()
                output.close()
                // Recycled right after writing so only one page bitmap is held at a time.
                bm.recycle()
            }
        } catch (exception: Throwable) {
            exception.printStackTrace()
        }
        // Runs after the catch, so the document is closed whether rendering finished or stopped
        // early.
        try {
            output?.close()
            pdfiumCore.closeDocument(document)
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
        return pagePositionModelList
    }

    fun getGson(): Gson {
        if (gson == null) {
            gson = Gson()
        }
        return gson as Gson
    }

    /**
     * Writes json to <request folder>/documentPagePointSize.txt, replacing any earlier file;
     * errors are logged, not returned.
     */
    fun saveDocumentPageSize(requestId: String, json: String) {
        val requestFolderPath = getRequestFolder(requestId)
        var output: FileOutputStream? = null
        try {
            val folder = File(requestFolderPath)
            if (!folder.exists()) {
                folder.mkdirs()
            }
            val fileName = "documentPagePointSize.txt"
            val file = File(requestFolderPath + File.separator + fileName)
            if (file.exists())
                file.delete()
            file.createNewFile()
            output = FileOutputStream(file)
            output.write(json.toByteArray(Charsets.UTF_8))
            output.flush()
            output.close()
        } catch (exception: Exception) {
            exception.printStackTrace()
            output?.close()
        }
    }

    /**
     * Saved in the cache folder itself, not in a request folder, and a file of the same name is
     * overwritten. The pair order differs from downloadDocumentPdf: (path, "success") or (message,
     * "failed").
     */
    fun saveResponsePdf(requestId: String, responseBody: ResponseBody, shouldRenameFile: Boolean = false, shouldRenameCompletionCertFile: Boolean = false): Pair<String, String> {
        // The certificate flag wins: for "r1", both flags give "r1_completion_certificate", only
        // shouldRenameFile gives "r1_with_completion_certificate", and neither gives "r1".
        val fileNamePrefix = if (shouldRenameCompletionCertFile) "${requestId}_completion_certificate" else if (shouldRenameFile) "${requestId}_with_completion_certificate" else requestId

        var input: InputStream? = null
        val type: String?
        var output: OutputStream? = null
        val data: ByteArray?


        try {
            // As in downloadDocumentPdf, only a null content type is rejected, with code 16.
            type = responseBody.contentType()?.subtype
            input = responseBody.byteStream()

            if (type == null) {
                throw ZSSDKFailureException(16, getStringResource(R.string.zsign_sdk_error_msg_invalid_content_type))
            }
            val documentFolderPath=getCacheFolderPath()

            val folder = File(documentFolderPath)
            if (!folder.exists()) {
                folder.mkdirs()
            }

            val fileName = "$fileNamePrefix.pdf"
            val file = File(documentFolderPath, fileName)
            output = FileOutputStream(file)
            data = input.readBytes() // read data as byte array directly
            output.write(data, 0, data.size)

            output.flush()

            return Pair(file.path.getStringOrDefault(), "success")
        } catch (exception: Exception) {
            return Pair(exception.message.getStringOrDefault(), "failed")
        } finally {
            input?.close()
            output?.close()
        }
    }


}
