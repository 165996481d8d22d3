/*
 * Uploads a business-card image as a multipart form and reports the outcome to an
 * AIRecognitionListener. recognizeBusinessCard first checks that the file exists. It then builds
 * the attachment part, a random request id and the base URL, and runs the Retrofit call on an IO
 * coroutine. A missing file, a success body, an empty body, an HTTP error and a thrown exception
 * each end in a listener call. These calls are routed through deliverOnMainThread, so callbacks
 * run on the main thread.
 */
package com.zoho.scanner.card.ai

import android.os.Handler
import android.os.Looper
import com.zoho.scanner.card.ai.retrofit.APIClient
import com.zoho.scanner.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object AIRecognitionManager {
    private const val TAG = "ScanTracker"

    /**
     * The content type comes from the end of the file name and is case-sensitive. For example,
     * "scan.JPG" is sent as application/octet-stream. The part keeps the original file name.
     */
    private fun prepareFilePart(partName: String, file: File): MultipartBody.Part {
        val mediaType = when {
            file.name.endsWith("png") -> "image/png".toMediaTypeOrNull()
            file.name.endsWith("jpg") -> "image/jpeg".toMediaTypeOrNull()
            file.name.endsWith("jpeg") -> "image/jpeg".toMediaTypeOrNull()
            else -> "application/octet-stream".toMediaTypeOrNull()
        }
        val requestFile = file.asRequestBody(mediaType)
        return MultipartBody.Part.createFormData(partName, file.name, requestFile)
    }

    /**
     * Returns at once; the result arrives later through the listener. isLocal only chooses which
     * base URL the request goes to.
     */
    fun recognizeBusinessCard(
        imagePath: String,
        isLocal: Boolean = false,
        aiRecognitionListener: AIRecognitionListener
    ) {
        Log.d(TAG, "AI API request started, path=$imagePath, isLocal=$isLocal")

        val file = File(imagePath)
        // A missing file fails before any network work, and its failure still reaches the listener
        // on the main thread.
        if (!file.exists()) {
            Log.e(TAG, "AI API request failed, image file not found: $imagePath")
            deliverOnMainThread {
                aiRecognitionListener.onRecognitionFailure("Image file not found")
            }
            return
        }

        val multipartBody = prepareFilePart("attachment", file)
        // A new id is made for each call and passed to APIClient together with the base URL. It
        // also tags every log line for this request.
        val requestId = UUID.randomUUID().toString()
        val baseUrl = if (isLocal) {
            "https://scanner-local.example/api/v1/"
        } else {
            "https://scanner.example/api/v1/"
        }

        Log.d(TAG, "AI API request, baseUrl=$baseUrl, requestId=$requestId, file=${file.name}")

        // The scope is created for this call and not kept, so nothing here can cancel the request
        // once it starts.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                Log.d(TAG, "AI API network call started, requestId=$requestId")
                val apiInterface = APIClient.createAPIInterface(baseUrl, requestId)
                val result = apiInterface.recognizeBusinessCard(multipartBody)

                // raw() is the underlying OkHttp response, which supplies the success flag, status
                // code and reason phrase.
                val response = result.raw()
                if (response.isSuccessful) {
                    val body = result.body()
                    if (body != null) {
                        Log.d(
                            TAG,
                            "AI API response success, requestId=$requestId, status=${body.status}, code=${body.code}",
                        )
                        deliverOnMainThread {
                            aiRecognitionListener.onRecognitionSuccess(body)
                        }
                    } else {
                        Log.e(TAG, "AI API response failed, empty body, requestId=$requestId")
                        deliverOnMainThread {
                            aiRecognitionListener.onRecognitionFailure("Empty response body")
                        }
                    }
                } else {
                    // Error text falls back in order: the error body, then the HTTP reason phrase,
                    // then a generated line. For example, a 502 with an empty body and message
                    // gives "Request failed with code 502".
                    val errorBody = result.errorBody()?.string().orEmpty()
                    val errorMessage = errorBody.ifEmpty {
                        response.message.ifEmpty { "Request failed with code ${response.code}" }
                    }
                    Log.e(
                        TAG,
                        "AI API response failed, requestId=$requestId, code=${response.code}, error=$errorMessage"
                    )
                    deliverOnMainThread {
                        aiRecognitionListener.onRecognitionFailure(errorMessage)
                    }
                }
            } catch (e: Exception) {
                Log.e(
                    TAG,
                    "AI API request exception, requestId=$requestId, type=${e.javaClass.simpleName}, error=${e.message}"
                )
                Log.e(TAG, android.util.Log.getStackTraceString(e))
                deliverOnMainThread {
                    // An exception with a null or empty message reports its simple class name
                    // instead, so the listener never gets an empty string.
                    val errorMessage = e.message.orEmpty().ifEmpty { e.javaClass.simpleName }
                    aiRecognitionListener.onRecognitionFailure(errorMessage)
                }
            }
        }
    }

    // Runs the block directly when already on the main thread, otherwise posts it there.
    private fun deliverOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post(block)
        }
    }

    /**
     * Bound to the main looper, so posted blocks run on the UI thread. It is set up when the
     * object initializes, before any call can reach deliverOnMainThread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
}
