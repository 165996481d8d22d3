/*
 * Runs the same copy-and-report loop as a suspend lambda on CoroutineScope, so it can be passed to
 * a coroutine builder such as withContext. The byte counters live in Ref.LongRef holders shared
 * with whoever builds the copier. That caller reads the final total from totalRead after
 * invocation returns.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.FileReference
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.toSuccessStreamResponse
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Copies the channel into [fileReference] chunk by chunk and reports progress
 * each time at least [progressIntervalBytes] more bytes have been written.
 */
internal class HtmlChunkCopier(
    private val channel: ByteReadChannel,
    private val buffer: ByteArray,
    private val fileReference: FileReference,
    private val totalRead: Ref.LongRef,
    private val lastProgressUpdate: Ref.LongRef,
    private val progressIntervalBytes: Int,
    private val response: http.DownloadResponse,
    private val success: suspend (SuccessResponse<ByteReadChannel>) -> Unit
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        while (!channel.isClosedForRead) {
            val bytesRead =
                channel.readAvailable(buffer)
                // Zero or negative reads, including the end-of-stream result, skip both the write
                // and the counter update.
                if (bytesRead > 0) {
                    fileReference.download(buffer, bytesRead)
                    totalRead.element += bytesRead
                    // lastProgressUpdate moves only when a report is sent. If both refs start at 0
                    // with an interval of 10485760, the first report fires once the total reaches
                    // at least that value.
                    if (totalRead.element - lastProgressUpdate.element >= progressIntervalBytes) {
                        toSuccessStreamResponse(response, totalRead.element,success)
                        lastProgressUpdate.element = totalRead.element
                    }
                }
        }
    }
}
