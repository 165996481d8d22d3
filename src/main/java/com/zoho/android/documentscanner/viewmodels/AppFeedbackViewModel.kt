/*
 * Collects the feedback form's state and sends it as one multipart upload, with optional image
 * attachments and diagnostic logs. Form fields live in an immutable FeedbackUiState held in a
 * StateFlow. Each setter replaces that state through copy, so observers get a new value for every
 * change. The UI changes the attachment list directly. sendFeedbackViaApi reads that list and the
 * current attachLogs flag at call time and builds every part on the caller's thread. It then
 * enqueues the upload from an IO coroutine and reports the outcome through the callback it is
 * given. The API client is created on the first send and reused after that.
 */
package com.zoho.android.documentscanner.viewmodels

import com.zoho.android.documentscanner.utils.StorageUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import android.content.Context
import android.net.Uri
import android.os.Build

import androidx.compose.runtime.mutableStateListOf
import androidx.core.net.toFile
import androidx.lifecycle.ViewModel

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.feedback.NewFeedbackResponse
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.sync.SyncDiagnosticsExporter
import com.zoho.android.documentscanner.sync.SyncDiagnosticsUtils
import com.zoho.android.documentscanner.sync.requestHelper.ApiClient
import com.zoho.android.documentscanner.utils.Log

import java.io.File
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

internal class AppFeedbackViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(FeedbackUiState())
    val uiState = _uiState.asStateFlow()
    private val storageUtils by lazy { StorageUtils.getInstance() }
    /**
     * Entries flagged isHint or lacking a Uri are skipped when sending; every other entry is read
     * fully into memory.
     */
    val feedbackAttachments = mutableStateListOf<FeedbackAttachment>()
    /**
     * Resolved once per view model, so later sends reuse the same Uri and only check whether its
     * file exists.
     */
    val mLogUri: Uri? by lazy { SyncDiagnosticsUtils.getLogUri() }
    /**
     * Appended to the feedback message directly after the device info.
     */
    internal val appVersionText = "4.0.9 (185)"

    private var apiClient: ApiClient? = null
    /**
     * Creates the client with the application context on first use and caches it in apiClient.
     */
    private fun getApiClient(): ApiClient {
        if (apiClient == null) {
            apiClient = ApiClient(DocScanApplication.getContext())
        }
        return apiClient!!
    }

    companion object {
        /**
         * Recomputed on every read; the manufacturer's first letter is capitalized, so
         * manufacturer "samsung" with model "SM-G991B" gives "Samsung SM-G991B", followed by a
         * comma and the OS label.
         */
        val deviceInfo: String
            get() {
                var phone = "%s%s %s".format(
                    Build.MANUFACTURER.substring(0, 1).uppercase(Locale.getDefault()),
                    Build.MANUFACTURER.substring(1),
                    Build.MODEL,
                )
                val phoneAndroidOS: String
                val sysprop = System.getProperty("os.version")!!
                // A kernel version string containing "cyanogenmod" selects the custom-firmware
                // label instead of the Android release number.
                if (sysprop.contains("cyanogenmod")) {
                    phoneAndroidOS = DocScanApplication.getContext().getString(R.string.os_cfw)
                } else {
                    val androidVersion =
                        DocScanApplication.getContext().getString(R.string.os_android) +
                            " " + Build.VERSION.RELEASE
                    phoneAndroidOS = androidVersion
                }
                return "%s, %s".format(phone, phoneAndroidOS)
            }

        /**
         * Prefers DISPLAY_NAME from the first cursor row. If the query returns null, lacks the
         * column or has no rows, it falls back to the text after the last slash in the Uri's last
         * path segment. It returns null only when that segment is null. use closes the cursor on
         * both paths.
         */
        fun getFileName(context: Context, uri: Uri): String? {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val nameColumnIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                if (nameColumnIndex >= 0 && cursor.moveToFirst()) {
                    return cursor.getString(nameColumnIndex)
                }
            }
            return uri.lastPathSegment?.substringAfterLast('/')
        }
    }

    /**
     * Prefills the name from the current user's display name; with no user or no name, the default
     * from FeedbackUiState stays.
     */
    init {
        val context = DocScanApplication.getContext()
        val user = ZLoginHelper.getCurrentUser(context)
        user?.getDisplayName()?.let { setName(it) }
    }

    /**
     * Only clears attachLogs; email, name and comment keep what was entered.
     */
    fun resetState() {
        _uiState.update {
            it.copy(
                attachLogs = false,
            )
        }
    }

    fun sendFeedbackViaApi(
        email: String,
        comment: String,
        userPlan: String,
        onFeedbackSubmitted: (isSuccessful: Boolean) -> Unit,
    ) {
        // Body layout: the comment, then three line breaks, then device info, version text and
        // plan appended back to back.
        val message = StringBuffer()
        message
            .append(comment)
            .append("\n\n\n")
            .append(deviceInfo)
            .append(appVersionText)
            .append(userPlan)
        // A failing put is caught and printed, so that field is just missing from the JSON that is
        // sent.
        val json = JSONObject().apply {
            try {
                put("subject", "Sample Docs - Android Feedback")
                put("content", message)
                put("sender", email)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val multipartBodyParts: HashMap<String, RequestBody> = hashMapOf(
            "JSONString" to json.toString().toRequestBody(
                "text/json; charset=utf-8".toMediaTypeOrNull()
            )
        )
        val resolver = DocScanApplication.getContext().contentResolver
        for (attachment in feedbackAttachments) {
            val uri = attachment.imageUri
            if (attachment.isHint || uri == null) continue
            try {
                // The name is placed inside a quoted filename in the map key, so quotes, CR and LF
                // are percent-encoded to keep it from ending the quotes early; unknown names
                // default to attachment.jpg.
                val fileName = (getFileName(DocScanApplication.getContext(), uri) ?: "attachment.jpg")
                    .replace("\"", "%22").replace("\r", "%0D").replace("\n", "%0A")
                resolver.openInputStream(uri)?.use { input ->
                    val bytes = input.readBytes()
                    // Two attachments with the same file name produce the same key, so the later
                    // one replaces the earlier one in the map.
                    multipartBodyParts[("attachment\"; filename=\"$fileName")] =
                        bytes.toRequestBody("image/jpeg".toMediaTypeOrNull())
                }
            } catch (e: Exception) {
                // An unreadable attachment is logged and skipped; the rest of the feedback is
                // still sent.
                Log.logErrorWithThrowable("Feedback", "Error reading attachment Uri: $uri", e)
            }
        }
        // Export runs first, then each log file is attached only if it exists at that moment; a
        // missing file is left out without any error.
        if (uiState.value.attachLogs) {
            SyncDiagnosticsExporter.exportDiagnostics(DocScanApplication.getContext())
            if (mLogUri?.toFile()?.exists() == true) {
                multipartBodyParts["attachment\"; filename=\"" + "scanner_log.txt"] =
                    mLogUri!!.toFile().asRequestBody("text/plain".toMediaTypeOrNull())
            }
            // Add sync diagnostics log file
            val syncDiagnosticsFile = File(
                DocScanApplication.getContext().filesDir,
                "logs/sync_diagnostics.txt"
            )
            if (syncDiagnosticsFile.exists()) {
                multipartBodyParts["attachment\"; filename=\"" + "sync_diagnostics.txt"] =
                    syncDiagnosticsFile.asRequestBody("text/plain".toMediaTypeOrNull())
            }
        }
        // If createUnauthSyncApi or sendFeedback yields null, onFeedbackSubmitted is never called.
        CoroutineScope(Dispatchers.IO).launch {
            // enqueue returns at once, so the coroutine finishes right after scheduling the call
            // and the result arrives only through the callback.
            getApiClient().createUnauthSyncApi(null)
                ?.sendFeedback(multipartBodyParts)
                ?.enqueue(object : Callback<NewFeedbackResponse?> {
                    override fun onResponse(
                        call: Call<NewFeedbackResponse?>,
                        response: Response<NewFeedbackResponse?>
                    ) {
                        // Every HTTP response, error codes included, arrives here; only a 2xx
                        // status counts as success, and the body is never read.
                        onFeedbackSubmitted(
                            response.isSuccessful
                        )
                    }

                    // Network or conversion failures are logged wrapped in an Exception and
                    // reported as unsuccessful.
                    override fun onFailure(call: Call<NewFeedbackResponse?>, t: Throwable) {
                        Log.logException(Exception(t))
                        onFeedbackSubmitted(false)
                    }
                })
        }
    }

    fun setEmail(value: String) {
        _uiState.update {
            it.copy(email = value)
        }
    }

    fun setName(value: String) {
        _uiState.update {
            it.copy(name = value)
        }
    }

    /**
     * Stores the email validation result together with the text, so both change in a single state
     * update.
     */
    fun setDescription(value: String, emailIdError: Boolean) {
        _uiState.update {
            it.copy(comment = value, emailIdError = emailIdError)
        }
    }

    /**
     * attachLogs stays true until resetState clears it, so every later send includes the logs.
     */
    fun enableLogs() {
        _uiState.update {
            it.copy(attachLogs = true)
        }
    }

    /**
     * Only this method changes showLoader, and sendFeedbackViaApi never does, so callers must set
     * it before and after a send.
     */
    fun setSending(value: Boolean) {
        _uiState.update {
            it.copy(showLoader = value)
        }
    }
}
