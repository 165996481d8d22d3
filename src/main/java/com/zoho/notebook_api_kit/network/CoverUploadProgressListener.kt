/*
 * Relays Ktor upload progress callbacks to a suspend callback as in-progress SuccessResponse
 * values wrapping one fixed CoverResponse, keeping the last byte count in a caller-supplied
 * LongRef.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import com.zoho.notebook_api_kit.response.CoverResponse
import io.ktor.client.content.ProgressListener
import kotlin.jvm.internal.Ref

internal class CoverUploadProgressListener(
    response: CoverResponse,
    ref: Ref.LongRef,
    private val success: suspend (SuccessResponse<CoverResponse>) -> Unit
): ProgressListener {

    private val type = response

    /**
     * The caller keeps a reference to this LongRef, so the caller can read the stored count.
     */
    private val previousProgressValue=ref

    override suspend fun onProgress(currentBytes: Long, total: Long?) {
        // A null total is passed as 0L.
        val progress=calculateProgress(previousProgressValue.element,currentBytes,total?:0L)
        // -1 means there is no new progress to report
        if (progress!=-1){
            val response= SuccessResponse(
                response = type,
                isTransferCompleted = false,
                progress = progress
            )
            success.invoke(response)
        }
        // Updated even when nothing is reported, so the next call starts from the latest byte
        // count.
        previousProgressValue.element=currentBytes
    }
}
