/*
 * Streams a ByteReadChannel into a FileReference chunk by chunk until the channel closes. The
 * running byte count lives in caller-owned LongRefs, so the caller can read the final total
 * afterward. A stream success response is sent each time at least progressInterval bytes have
 * arrived since the last report.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.FileReference
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.toSuccessStreamResponse
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import kotlin.jvm.internal.Ref

internal suspend fun copyWithProgress(
    channel: ByteReadChannel,
    buffer: ByteArray,
    reference: FileReference,
    totalRead: Ref.LongRef,
    lastProgressUpdate: Ref.LongRef,
    progressInterval: Int,
    response: HttpResponse,
    success: suspend (SuccessResponse<Any?>) -> Unit
) {
    // Reads that return zero or fewer bytes are skipped, and the loop keeps polling until the
    // channel is closed for reading.
    while (!channel.isClosedForRead) {
        val read = channel.readAvailable(buffer)
        if (read > 0) {
            reference.download(buffer, read)
            totalRead.element += read
            // report progress once per interval of downloaded bytes
            if (totalRead.element - lastProgressUpdate.element >= progressInterval) {
                response.toSuccessStreamResponse(totalRead.element, success)
                // With a 10 MiB interval, reports fire once the total first reaches 10 MiB and
                // then each time 10 MiB more arrives after the previous report; a smaller download
                // gets no progress report.
                lastProgressUpdate.element = totalRead.element
            }
        }
    }
}
