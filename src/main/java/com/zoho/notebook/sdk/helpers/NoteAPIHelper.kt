/*
 * Builds note-creation requests for a notes REST service and sends them asynchronously, handing
 * each result to a caller-supplied listener. Text and HTML cards send a single JSONString part
 * serialized from APINotecardParam. File cards, image cards and images appended to an existing
 * card send a map holding an optional JSON metadata part plus the file under an attachment part
 * name. Every request passes the helper's token after the Zoho-oauthtoken scheme and carries the
 * helper's VersionNote in its JSON. The file methods check the path and MIME type locally first
 * and report FILE_NOT_FOUND or MIME_TYPE_NULL without any network call.
 */
package com.zoho.notebook.sdk.helpers

import com.google.gson.Gson
import com.zoho.notebook.sdk.APICallbackAdapter
import com.zoho.notebook.sdk.NotebookSDKListener
import com.zoho.notebook.sdk.RestClient
import com.zoho.notebook.sdk.StatusCode
import com.zoho.notebook.sdk.models.APIError
import com.zoho.notebook.sdk.models.APINotecard
import com.zoho.notebook.sdk.models.APINotecardParam
import com.zoho.notebook.sdk.models.Utils
import com.zoho.notebook.sdk.models.VersionNote
import java.io.File
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * token and versionNote are fixed for the helper's lifetime and reused by every request it sends.
 */
class NoteAPIHelper(private val token: String, private val versionNote: VersionNote) {


    internal fun createHtmlCard(content: String,
                                notebookId: String?,
                                noteTitle: String?,
                                listener: NotebookSDKListener<in APINotecard>) {

        // Keys name the request parts; this method sends only the JSONString part.
        val map = HashMap<String, RequestBody>()
        val notecardParam = APINotecardParam()
        notecardParam.version_notes = versionNote
        // Gson skips null fields by default, so a null or empty notebookId leaves notebook_id out
        // of the JSON rather than sending an empty string; the title is handled the same way.
        if (notebookId != null && notebookId.isNotEmpty()) {
            notecardParam.notebook_id = notebookId
        }
        if (noteTitle != null && noteTitle.isNotEmpty()) {
            notecardParam.name = noteTitle
        }
        notecardParam.input = content
        notecardParam.version_notes = versionNote
        var valueJsonString1 = Gson().toJson(notecardParam)
        // The whole APINotecardParam, with content as input, goes out as one text/json body.
        var data = RequestBody.create("text/json".toMediaTypeOrNull(), valueJsonString1)
        map["JSONString"] = data
        // If RestClient.instance or apiCall() is null, the safe-call chain stops: nothing is sent
        // and the listener is never called.
        RestClient.instance?.apiCall()?.createHtmlCard(map, "Zoho-oauthtoken $token")?.enqueue(object : APICallbackAdapter<APINotecard>() {
            override fun success(t: APINotecard?, headers: Headers?) {
                // A successful response with a null body skips onSuccess, so the listener hears
                // nothing.
                t?.let {
                    listener.onSuccess(t)
                }
            }

            override fun failure(restError: APIError?) {
                // Relies on every APIError carrying a non-null statusCode and message; the !!
                // operators throw inside the callback otherwise.
                listener.onFailure(restError?.statusCode!!, restError.message!!)
            }
        })
    }

    /**
     * Builds the same payload as createHtmlCard and differs only in the API method it calls.
     */
    internal fun createTextCard(content: String,
                                notebookId: String?,
                                noteTitle: String?,
                                listener: NotebookSDKListener<in APINotecard>) {
        val map = HashMap<String, RequestBody>()
        val notecardParam = APINotecardParam()
        if (notebookId != null && notebookId.isNotEmpty()) {
            notecardParam.notebook_id = notebookId
        }
        if (noteTitle != null && noteTitle.isNotEmpty()) {
            notecardParam.name = noteTitle
        }
        notecardParam.input = content
        notecardParam.version_notes = versionNote
        var valueJsonString1 = Gson().toJson(notecardParam)
        var data = RequestBody.create("text/json".toMediaTypeOrNull(), valueJsonString1)
        map["JSONString"] = data
        RestClient.instance?.apiCall()?.createTextCard(map, "Zoho-oauthtoken $token")?.enqueue(object : APICallbackAdapter<APINotecard>() {
            override fun success(t: APINotecard?, headers: Headers?) {
                t?.let {
                    listener.onSuccess(t)
                }
            }

            override fun failure(restError: APIError?) {
                listener.onFailure(restError?.statusCode!!, restError.message!!)
            }
        })
    }

    /**
     * pMimeType may be empty to request detection from the path. fileName, noteTitle and bookId
     * are optional.
     */
    fun createFileCard(filePath: String,
                        pMimeType: String,
                        fileName: String?,
                        noteTitle: String?,
                        bookId: String?,
                        listener: NotebookSDKListener<in APINotecard>) {
        // Checked before anything is built, so a missing file fails synchronously through the
        // listener and the method returns.
        if (filePath.isEmpty() || !File(filePath).exists()) {
            listener.onFailure(StatusCode.FILE_NOT_FOUND, StatusCode.FILE_NOT_FOUND.name)
            return
        }
        var mimeType: String? = pMimeType
        // With pMimeType empty, the type comes from Utils.getMimeType(filePath). If that is also
        // null or empty, the next check fails with MIME_TYPE_NULL.
        if (pMimeType.isEmpty()) {
            mimeType = Utils.getMimeType(filePath)
        }
        if (mimeType == null || mimeType.isEmpty()) {
            listener.onFailure(StatusCode.MIME_TYPE_NULL, StatusCode.MIME_TYPE_NULL.name)
            return
        }
        val data = RequestBody.create(mimeType.toMediaTypeOrNull(), File(filePath))
        val map = HashMap<String, RequestBody>()
        // A null or empty fileName falls back to the name Utils.getFileName derives from the path.
        var outputFileName = fileName
        if (outputFileName == null || outputFileName.isEmpty()) {
            outputFileName = Utils.getFileName(filePath)
        }
        // The JSON part is added when any one of these is non-empty. For example, with fileName
        // null, a path ending in a.pdf that yields a.pdf, and no title or book, the JSON is still
        // sent. It is omitted only when all three are empty.
        if ((outputFileName != null && outputFileName.isNotEmpty()) || (noteTitle != null && noteTitle.isNotEmpty()) || (bookId != null && bookId.isNotEmpty())) {
            val notecard = APINotecardParam()
            // In file and image cards, name holds the file name and the caller's title goes in
            // notecard_name, unlike text and HTML cards where name is the title.
            notecard.name = outputFileName
            notecard.notecard_name = noteTitle
            notecard.notebook_id = bookId
            notecard.version_notes = versionNote
            // Marks the card type; createImageCard sends note/image through the same endpoint.
            notecard.note_type = "note/file"
            val valueJsonString1 = Gson().toJson(notecard)
            val requestBody = RequestBody.create("text/json".toMediaTypeOrNull(), valueJsonString1)
            map["JSONString"] = requestBody
        }
        // The part name carries the file name into the multipart Content-Disposition header
        map["attachment\"; filename=\"" + Utils.getValidFileName(outputFileName)] = data

        // File and image cards share createCardWithResource; only the JSON part, when present,
        // tells them apart.
        RestClient.instance?.apiCall()?.createCardWithResource(map, "Zoho-oauthtoken $token")?.enqueue(object : APICallbackAdapter<APINotecard>() {
            override fun success(t: APINotecard?, headers: Headers?) {
                t?.let {
                    listener.onSuccess(t)
                }

            }

            override fun failure(restError: APIError?) {
                listener.onFailure(restError?.statusCode!!, restError.message!!)
            }
        })
    }


    /**
     * Unlike createFileCard, takes no MIME type: it is always detected from the path, and a failed
     * detection ends with MIME_TYPE_NULL.
     */
    fun createImageCard(filePath: String,
                        fileName: String?,
                        noteTitle: String?,
                        bookId: String?,
                        listener: NotebookSDKListener<in APINotecard>) {
        if (filePath.isEmpty() || !File(filePath).exists()) {
            listener.onFailure(StatusCode.FILE_NOT_FOUND, StatusCode.FILE_NOT_FOUND.name)
            return
        }
        val mimeType = Utils.getMimeType(filePath)
        if (mimeType == null || mimeType.isEmpty()) {
            listener.onFailure(StatusCode.MIME_TYPE_NULL, StatusCode.MIME_TYPE_NULL.name)
            return
        }
        val data = RequestBody.create(mimeType.toMediaTypeOrNull(), File(filePath))
        val map = HashMap<String, RequestBody>()
        var outputFileName = fileName
        if (outputFileName == null || outputFileName.isEmpty()) {
            outputFileName = Utils.getFileName(filePath)
        }
        // Same rule as in createFileCard: metadata is sent if the file name, title or book id is
        // non-empty.
        if ((outputFileName != null && outputFileName.isNotEmpty()) || (noteTitle != null && noteTitle.isNotEmpty()) || (bookId != null && bookId.isNotEmpty())) {
            val notecard = APINotecardParam()
            notecard.name = outputFileName
            notecard.notecard_name = noteTitle
            notecard.notebook_id = bookId
            notecard.version_notes = versionNote
            notecard.note_type = "note/image"
            val valueJsonString1 = Gson().toJson(notecard)
            val requestBody = RequestBody.create("text/json".toMediaTypeOrNull(), valueJsonString1)
            map["JSONString"] = requestBody
        }
        // The part name carries the file name into the multipart Content-Disposition header
        map["attachment\"; filename=\"" + Utils.getValidFileName(outputFileName)] = data

        RestClient.instance?.apiCall()?.createCardWithResource(map, "Zoho-oauthtoken $token")?.enqueue(object : APICallbackAdapter<APINotecard>() {
            override fun success(t: APINotecard?, headers: Headers?) {
                t?.let {
                    listener.onSuccess(t)
                }

            }

            override fun failure(restError: APIError?) {
                listener.onFailure(restError?.statusCode!!, restError.message!!)
            }
        })
    }


    /**
     * Adds the image at filePath to the existing card noteId. No title or notebook is sent, since
     * the card already exists.
     */
    fun appendImageToCard(filePath: String,
                          fileName: String?,
                          noteId: String,
                          listener: NotebookSDKListener<in APINotecard>) {
        if (filePath.isEmpty() || !File(filePath).exists()) {
            listener.onFailure(StatusCode.FILE_NOT_FOUND, StatusCode.FILE_NOT_FOUND.name)
            return
        }
        val mimeType = Utils.getMimeType(filePath)
        if (mimeType == null || mimeType.isEmpty()) {
            listener.onFailure(StatusCode.MIME_TYPE_NULL, StatusCode.MIME_TYPE_NULL.name)
            return
        }
        val data = RequestBody.create(mimeType.toMediaTypeOrNull(), File(filePath))
        val map = HashMap<String, RequestBody>()
        var outputFileName: String? = fileName
        if (outputFileName == null || outputFileName.isEmpty()) {
            outputFileName = Utils.getFileName(filePath)
        }
        // Only the resolved file name decides whether the JSON part is sent, and that part carries
        // nothing but version_notes.
        if ((outputFileName != null && outputFileName.isNotEmpty())) {
            val notecard = APINotecardParam()
            notecard.version_notes = versionNote
            val valueJsonString1 = Gson().toJson(notecard)
            val requestBody = RequestBody.create("text/json".toMediaTypeOrNull(), valueJsonString1)
            map["JSONString"] = requestBody
        }
        // The part name carries the file name into the multipart Content-Disposition header
        map["attachment\"; filename=\"" + Utils.getValidFileName(outputFileName)] = data

        // noteId selects the target card, and the listener receives the card the service returns.
        RestClient.instance?.apiCall()?.appendResource(noteId, map, "Zoho-oauthtoken $token")?.enqueue(object : APICallbackAdapter<APINotecard>() {
            override fun success(t: APINotecard?, headers: Headers?) {
                t?.let {
                    listener.onSuccess(t)
                }

            }

            override fun failure(restError: APIError?) {
                listener.onFailure(restError?.statusCode!!, restError.message!!)
            }
        })
    }
}
