/*
 * Sends a scanned file to an unauthenticated sync API to get either an AI summary or a detected
 * document type, and exposes each answer through its own LiveData. Both request methods follow one
 * path: build a multipart part from the file, launch on the IO dispatcher, and enqueue the call
 * with a callback that wraps a SyncListener. The listener then posts the outcome. A missing path,
 * a thrown exception, a failed call or an unusable response is mapped to a fallback string, so
 * observers get text rather than an error.
 */
package com.zoho.android.documentscanner.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.android.documentscanner.fragments.PageType
import com.zoho.android.documentscanner.sync.SyncExecutor
import com.zoho.android.documentscanner.sync.callbacks.DocumentSummaryCallback
import com.zoho.android.documentscanner.sync.callbacks.DocumentTypeCallback
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.DocumentSummaryResponse
import com.zoho.android.documentscanner.sync.response.DocumentTypeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.Locale
import java.util.UUID

class AIViewModel : ViewModel() {

    /**
     * Written only through postValue, because the listener callbacks may run off the main thread.
     */
    private val _documentTypeValue = MutableLiveData<String>()
    val documentTypeValue: LiveData<String> = _documentTypeValue

    private val _documentSummaryValue = MutableLiveData<String>()
    val documentSummaryValue: LiveData<String> = _documentSummaryValue

    /**
     * Posts the formatted summary, "No data to summarize!" for an empty summary, or "No data
     * available" for a null path, a caught exception, a failed call or any other response.
     */
    fun requestDocumentSummary(attachmentLocation: String?, syncExecutor: SyncExecutor) {
        try {
            if (attachmentLocation != null) {
                val file = File(attachmentLocation)
                // Built before the coroutine, so errors from it fall under this try. Errors thrown
                // inside the launched block are not caught here.
                val part = createAttachmentPart(file)
                viewModelScope.launch(Dispatchers.IO) {
                    val syncListener = object : SyncListener {
                        override fun onSuccess(result: Any?, headers: Headers) {
                            val documentSummaryResponse = result as? DocumentSummaryResponse
                            // Needs both a 200 code and a non-null summary. A null or differently
                            // typed result fails the safe cast and falls through to "No data
                            // available".
                            if (documentSummaryResponse?.code == 200 && documentSummaryResponse.documentSummary != null) {
                                if (documentSummaryResponse.documentSummary!!.isEmpty())
                                    _documentSummaryValue.postValue("No data to summarize!")
                                else
                                    _documentSummaryValue.postValue(
                                        documentSummaryResponse.documentSummary!!.lowercase(Locale.ROOT)
                                            .replaceFirstChar {
                                                if (it.isLowerCase()) it.titlecase() else it.toString()
                                            }
                                    )
                                // Skips the fallback post below.
                                return
                            }
                            _documentSummaryValue.postValue("No data available")
                        }

                        override fun onFailure(errorCode: Int?, message: String?) {
                            _documentSummaryValue.postValue("No data available")
                        }
                    }
                    // A fresh random UUID is passed on each request. If createUnauthSyncApi or
                    // summarizeDocument returns null, no callback runs and no value is posted.
                    syncExecutor.getApiClient().createUnauthSyncApi(UUID.randomUUID().toString())?.summarizeDocument(part)
                        ?.enqueue(DocumentSummaryCallback(syncListener))
                }
            } else
                _documentSummaryValue.postValue("No data available")
        } catch (exception: Exception) {
            _documentSummaryValue.postValue("No data available")
        }
    }

    /**
     * Same flow as requestDocumentSummary, but every fallback posts the Document page type's
     * responseValue.
     */
    fun requestDocumentType(attachmentLocation: String?, syncExecutor: SyncExecutor) {
        try {
            if (attachmentLocation != null) {
                val file = File(attachmentLocation)
                val part  = createAttachmentPart(file)
                viewModelScope.launch(Dispatchers.IO) {
                    val syncListener = object : SyncListener {
                        override fun onSuccess(result: Any?, headers: Headers) {
                            val documentTypeResponse = result as? DocumentTypeResponse
                            // A null or empty detectedType counts as unusable, so "" also falls
                            // back to the Document type.
                            if (documentTypeResponse?.code == 200 && !documentTypeResponse.detectedType.isNullOrEmpty())
                                _documentTypeValue.postValue(documentTypeResponse.detectedType!!)
                            else
                                _documentTypeValue.postValue(PageType.Document().responseValue)
                        }

                        override fun onFailure(errorCode: Int?, message: String?) {
                            _documentTypeValue.postValue(PageType.Document().responseValue)
                        }

                    }
                    syncExecutor.getApiClient().createUnauthSyncApi(UUID.randomUUID().toString())
                        ?.detectDocumentType(part)?.enqueue(DocumentTypeCallback(syncListener))
                }
            } else
                _documentTypeValue.postValue(PageType.Document().responseValue)
        } catch (exception: Exception) {
            _documentTypeValue.postValue(PageType.Document().responseValue)
        }
    }

    companion object {
        /** Wraps the file as the "attachment" form part, typed by its file name. */
        @JvmStatic
        fun createAttachmentPart(file: File): MultipartBody.Part {
            // Suffix checks are case-sensitive and need no dot. "scan.PNG" is sent as
            // application/octet-stream, and "photo.jpeg" misses the "jpg" check but matches the
            // "jpeg" one.
            val type = when {
                file.name.endsWith("png") -> "image/png".toMediaTypeOrNull()
                file.name.endsWith("jpg") -> "image/jpeg".toMediaTypeOrNull()
                file.name.endsWith("jpeg") -> "image/jpeg".toMediaTypeOrNull()
                else -> "application/octet-stream".toMediaTypeOrNull()
            }
            val requestFile = file.asRequestBody(type)
            // Sent under the form field name "attachment", with the file's own name as the part
            // filename.
            return MultipartBody.Part.createFormData("attachment", file.name, requestFile)
        }
    }

}
