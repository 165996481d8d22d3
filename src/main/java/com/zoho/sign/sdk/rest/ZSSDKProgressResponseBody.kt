/*
 * Wraps a response body so that reading it reports download progress as a percentage to an
 * optional listener, tagged with the upload id. source() wraps the inner source once, in a
 * counting ForwardingSource, and buffers it. Later calls return that same source, so the byte
 * count carries on across calls.
 */
package com.zoho.sign.sdk.rest

import com.zoho.sign.sdk.extension.unboxLongOrZero
import com.zoho.sign.sdk.interfaces.ZSSDKProgressListener
import okio.buffer
import kotlin.math.ceil
import kotlin.math.roundToInt
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okhttp3.ResponseBody

class ZSSDKProgressResponseBody(
    private val responseBody: ResponseBody?,
    private var progressListener: ZSSDKProgressListener?,
    private var uploadId: String?
) : ResponseBody() {

    private var bufferedSource: BufferedSource? = null
    /**
     * Shared by every read; it goes back to 0 once 100 is reported, so a later full read can
     * report again.
     */
    private var lastPercent: Int = 0

    override fun contentLength() = responseBody?.contentLength().unboxLongOrZero()

    override fun contentType() = responseBody!!.contentType()

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = object : ForwardingSource(responseBody!!.source()) {
                private var totalBytesRead: Long = 0

                override fun read(sink: Buffer, byteCount: Long): Long {
                    val bytesRead = super.read(sink, byteCount)
                    totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                    // End of stream gives 0, which never passes the check below, so no report is
                    // made at end of stream.
                    val currentPercent: Int = if (bytesRead == -1L) {
                        0
                    } else {
                        // Long division truncates, so 512 of 2048 bytes gives 51200 / 2048 = 25,
                        // and ceil on a whole number changes nothing. An unknown length of -1
                        // gives negative values that are never reported.
                        var total: Long = totalBytesRead * 100
                        total /= responseBody!!.contentLength()
                        ceil(total.toDouble()).roundToInt()
                    }
                    // Reports only a rise of more than one point, or 100: after 10, a value of 11
                    // is skipped and 12 is reported.
                    if (currentPercent - lastPercent > 1 || currentPercent == 100) {
                        progressListener?.downloadProgress(currentPercent, uploadId.orEmpty())
                        lastPercent = currentPercent
                        if (currentPercent > 99) {
                            lastPercent = 0
                        }
                    }
                    return bytesRead
                }
            }.buffer()
        }
        return bufferedSource!!
    }
}
