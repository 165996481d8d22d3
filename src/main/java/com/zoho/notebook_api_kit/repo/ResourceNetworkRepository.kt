/*
 * Declares the resource network operations (copying, creating, deleting, downloading, reading
 * details, OCR and uploading) as one interface. Each method returns Unit and takes only an error
 * callback, so a caller never gets a value back and learns of a failure only when that callback
 * runs. The callback is a suspend function, so an implementation can call it only from a coroutine
 * or another suspend function.
 */
package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse

/**
 * Implementations choose how each call is carried out; the interface fixes only the shape of the
 * error path.
 */
interface ResourceNetworkRepository {
    /**
     * The default is an empty lambda, so a caller that passes no callback has its ErrorResponse
     * dropped with no sign of failure.
     */
    fun copyResource(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun createFiles(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun createOcrResource(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun createResource(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun createSharedResource(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun deleteResource(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun downloadEmbedResource(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun downloadFileFromDocs(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun downloadFromUDServer(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun downloadHtmlUrl(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun downloadResourceActivity(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun downloadResourceFromUDServer(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun downloadSharedResource(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun downloadSharedResourceFile(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun downloadSharedResourceThumbNail(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun downloadUrl(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    /**
     * Its name says get, yet like the rest it returns Unit, so nothing is handed back to the
     * caller.
     */
    fun getDownloadServerDomain(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun getEmbeddedResourcesDetail(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun getFileResourceDetail(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun getOcrResource(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun getReUploadResource(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun getResource(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun getResourceDetail(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun getResourceFromVersion(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun getSharedResourceDetail(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun getThumbNail(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun updateOcrResource(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun uploadFileToDocsUsingUS(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun uploadFileUsingUS(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    fun uploadId(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})

    /**
     * Like every member here, it takes no input besides the callback, so anything it needs must
     * come from the implementing object.
     */
    fun uploadResourceUsingUS(onError: suspend (errorResponse: ErrorResponse) -> Unit = {})
}
