/*
 * Converts finished HTTP responses into SuccessResponse callbacks for each transfer style: a
 * progress-only stream update, a full byte channel, a text body, and a final download check
 * against Content-Length. Each builder measures timeTaken as the gap between the response and
 * request timestamps. calculateProgress is the shared percent rule that the upload and download
 * listeners call on every progress event.
 */
package com.zoho.notebook_api_kit.extensions

import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

import io.ktor.http.contentLength
import io.ktor.http.contentType

import io.ktor.utils.io.ByteReadChannel

/**
 * Returns -1 when nothing should be reported: either the transfer is complete or the whole percent
 * has not changed. A completed transfer never yields 100 from here. With a total of 1000, going
 * from 120 to 135 bytes stays at 12 and gives -1; going to 150 gives 15. An unknown total (0) gives -1.
 */
fun calculateProgress(previousProgressValue: Long, bytesSentTotal: Long, contentLength: Long): Int {
    if (contentLength <= 0L || bytesSentTotal == contentLength)
        return -1
    // Both percents truncate toward zero, so 129 of 1000 bytes is 12, not 13. Comparing whole
    // percents means a value is returned only when the integer percent changes.
    val oldProgress = ((previousProgressValue / contentLength.toDouble()) * 100).toInt()
    val newProgress = ((bytesSentTotal / contentLength.toDouble()) * 100).toInt()
    return if (oldProgress == newProgress)
        -1
    else
        newProgress
}

/**
 * Reports mid-transfer progress by measuring previousProgressValue bytes against Content-Length,
 * with an empty channel as the body. When the header is absent, no callback happens at all.
 */
suspend inline fun HttpResponse.toSuccessStreamResponse(
    previousProgressValue: Long, crossinline onSuccess: suspend (SuccessResponse<Any?>) -> Unit
) {
    val timeTaken = this.responseTime.timestamp - this.requestTime.timestamp
    val contentLength = this.contentLength()

    // For example, 250 of 1000 bytes gives 25.0 and a progress of 25; 1500 of 1000 is capped at
    // 100; a zero length gives 0.
    if (contentLength != null) {
        // Percentage capped at 100 and truncated to two decimals
        val progress = if (contentLength > 0L)
            ((previousProgressValue * 100.0 / contentLength).coerceAtMost(100.0) * 100).toInt() / 100.0
        else
            0.0
        onSuccess(
            SuccessResponse(
                response = ByteReadChannel.Empty,
                status = this.status.value,
                headers = this.headers,
                contentType =
                    this.contentType(),
                timeTaken = timeTaken,
                isTransferCompleted = false,
                progress = progress.toInt()
            )
        )
    }
}

/**
 * Hands over the whole body as a channel, decrypted through readBody when the response is a
 * DecryptedHttpResponse, and marks the transfer complete at 100.
 */
suspend inline fun HttpResponse.toSuccessBytesResponse(
    crossinline onSuccess: suspend (SuccessResponse<Any?>) -> Unit
) {
    val timeTaken = this.responseTime.timestamp - this.requestTime.timestamp

    onSuccess(
        SuccessResponse(
            response = this.readBody(),
            status = this.status.value,
            headers = this.headers,
            contentType = this.contentType(),
            timeTaken = timeTaken,
            isTransferCompleted = true,
            progress = 100,
        )
    )
}

suspend inline fun HttpResponse.toSuccessTextResponse(
    crossinline onSuccess: suspend (SuccessResponse<Any?>) -> Unit
) {
    val timeTaken = this.responseTime.timestamp - this.requestTime.timestamp
    // A DecryptedHttpResponse is not read as text here, so its body stays unread.
    // isTransferCompleted and progress are left to the SuccessResponse defaults.
    val data = if (this is DecryptedHttpResponse) "" else this.bodyAsText(
        Charsets.UTF_8
    )

    onSuccess(
        SuccessResponse(
            response = data,
            status = this.status.value,
            headers = this.headers,
            contentType = this.contentType(),
            timeTaken = timeTaken,
        )
    )
}

/**
 * Checks the downloaded byte count against Content-Length and calls exactly one of success or
 * error. Only a shortfall goes to error; an excess is printed as a warning and still succeeds.
 */
suspend inline fun HttpResponse.validateDownload(
    bytesDownloaded: Long,
    fileName: String,
    crossinline success: suspend (SuccessResponse<Any?>) -> Unit,
    noinline error: suspend (String) -> Unit
) {
    val expectedSize = this.contentLength()
    println("<===============>contentLength: $expectedSize")

    val timeTaken = this.responseTime.timestamp - this.requestTime.timestamp

    // Without a Content-Length header, the download is accepted as complete without any check, and
    // the response carries a null contentLength.
    if (expectedSize == null) {
        println("WARNING: Content-Length header not available, cannot validate download completeness")
        success(
            SuccessResponse(
                response = ByteReadChannel.Empty,
                status = this.status.value,
                headers = this.headers,
                contentType = this.contentType(),
                timeTaken = timeTaken,
                isTransferCompleted = true,
                progress = 100,
                tempFilePath = fileName,
                contentLength = expectedSize
            )
        )
        return
    }

    when {
        bytesDownloaded == expectedSize -> {
            println("DOWNLOAD VALIDATION SUCCESS: Downloaded $bytesDownloaded bytes (expected: $expectedSize)")
            success(
                SuccessResponse(
                    response = ByteReadChannel.Empty,
                    status = this.status.value,
                    headers = this.headers,
                    contentType = this.contentType(),
                    timeTaken = timeTaken,
                    isTransferCompleted = true,
                    progress = 100,
                    tempFilePath = fileName,
                    contentLength = expectedSize
                )
            )
        }

        // For example, 990 bytes against an expected 1000 reports 10 missing bytes through error,
        // and success is not called.
        bytesDownloaded < expectedSize -> {
            val missingBytes = expectedSize - bytesDownloaded
            val errorMessage = "DOWNLOAD INCOMPLETE: Downloaded $bytesDownloaded bytes, " + "expected $expectedSize bytes. Missing $missingBytes bytes."
            println("DOWNLOAD VALIDATION FAILED: $errorMessage")
            error(errorMessage)
        }

        else -> {
            // Extra bytes, such as 1010 against 1000, still produce a full success response with
            // the expected size as contentLength.
            val extraBytes = bytesDownloaded - expectedSize
            val warningMessage = "DOWNLOAD WARNING: Downloaded $bytesDownloaded bytes, " + "expected $expectedSize bytes. Extra $extraBytes bytes downloaded."
            println(warningMessage)
            success(
                SuccessResponse(
                    response = ByteReadChannel.Empty,
                    status = this.status.value,
                    headers = this.headers,
                    contentType = this.contentType(),
                    timeTaken = timeTaken,
                    isTransferCompleted = true,
                    progress = 100,
                    tempFilePath = fileName,
                    contentLength = expectedSize
                )
            )
        }
    }
}
