/*
 * Wraps an output stream, forwards each write and reports to the listener the running count of
 * bytes written, the expected total and the upload id. A negative total makes every report -1, -1.
 */
package com.zoho.sign.sdk.rest

import java.io.OutputStream

class ProgressOutputStream(
    private val stream: OutputStream?,
    private val listener: ZSSDKUploadProgressListener,
    private val total: Long,
    private var uploadId: String
) : OutputStream() {

    /**
     * Running count across every write call on this instance.
     */
    private var totalWritten: Long = 0

    override fun write(b: ByteArray, off: Int, len: Int) {
        stream!!.write(b, off, len)
        if (total < 0) {
            listener.onUploadProgress(-1, -1, uploadId)
        } else {
            var bytes = 0L
            // Counts len capped at the array size; off is not part of the count.
            bytes += if (len < b.size) len.toLong() else b.size.toLong()
            totalWritten += bytes
            listener.onUploadProgress(totalWritten, total, uploadId)
        }
    }

    override fun write(b: Int) {
        stream!!.write(b)
        if (total < 0) {
            listener.onUploadProgress(-1, -1, uploadId)
        } else {
            totalWritten++
            listener.onUploadProgress(totalWritten, total, uploadId)
        }
    }

    override fun close() {
        stream?.close()
    }

    override fun flush() {
        stream?.flush()
    }
}
