/*
 * Copies a streamed response body into a file reference through one reused buffer, reporting
 * progress via the success callback each time enough new bytes accumulate. The Ref.LongRef
 * counters are shared with the caller, so the running total and last report point outlive this
 * call.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.FileReference
import com.zoho.notebook_api_kit.extensions.toSuccessStreamResponse
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import kotlin.jvm.internal.Ref

class ChunkCopyLambda(
    private val channel: ByteReadChannel,
    private val buffer: ByteArray,
    private val fileReference: FileReference,
    private val totalRead: Ref.LongRef,
    private val lastProgressUpdate: Ref.LongRef,
    private val progressIntervalBytes: Int,
    private val response: HttpResponse,
    private val success: SuccessStreamResponseLambda
) {
    suspend fun invoke() {
        var bytesRead: Int
        // Zero-byte reads write nothing, and the loop just reads again.
        while (!channel.isClosedForRead) {
            bytesRead = channel.readAvailable(buffer)
            if (bytesRead > 0) {
                // Write to file
                fileReference.download(buffer, bytesRead)

                // Update progress
                totalRead.element += bytesRead

                // Report once at least progressIntervalBytes have been read since the last report
                if (totalRead.element - lastProgressUpdate.element >= progressIntervalBytes) {
                    // Progress is reported as the number of bytes read so far
                    val progress = totalRead.element
                    response.toSuccessStreamResponse(progress, success)
                    // Example: with an interval of 100, reads of 60 and 60 report once at 120, and
                    // the next report needs a total of 220.
                    lastProgressUpdate.element = totalRead.element
                }
            }
        }
    }
}
