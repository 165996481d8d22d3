/*
 * Reads a byte channel to its end in buffer-sized pieces, appends each piece to the FileReference
 * and reports progress after every progressIntervalBytes. The counters are Ref.LongRef, so the
 * caller keeps the running total and the last report point after this returns.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.FileReference
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.toSuccessStreamResponse
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable

internal suspend fun downloadSharedResourceChunks(
    channel: io.ktor.utils.io.ByteReadChannel,
    buffer: ByteArray,
    fileReference: FileReference,
    totalRead: kotlin.jvm.internal.Ref.LongRef,
    lastProgressUpdate: kotlin.jvm.internal.Ref.LongRef,
    progressIntervalBytes: Int,
    response: HttpResponse,
    success: suspend (SuccessResponse<Any?>) -> Unit
) {
    while (!channel.isClosedForRead) {
        val bytesRead = channel.readAvailable(buffer, 0, buffer.size)

        // Zero or negative counts write nothing, and the loop keeps polling until the channel
        // closes.
        if (bytesRead > 0) {
            fileReference.download(buffer, bytesRead)

            totalRead.element += bytesRead

            if (totalRead.element - lastProgressUpdate.element >= progressIntervalBytes) {
                response.toSuccessStreamResponse(totalRead.element, success)
                lastProgressUpdate.element = totalRead.element
            }
        }
    }
}
