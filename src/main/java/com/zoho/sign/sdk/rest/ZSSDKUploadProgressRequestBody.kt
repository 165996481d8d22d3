/*
 * Wraps a request body so that writing it reports upload progress. writeTo places a
 * ProgressOutputStream, set up with the content length and upload id, between the wrapped body and
 * the real sink. Callbacks reach progressListener through an internal forwarding listener. Length
 * and content type come from the wrapped body, and a null body writes nothing.
 */
package com.zoho.sign.sdk.rest

import com.zoho.sign.sdk.extension.unboxLongOrZero
import okio.buffer
import okio.sink
import java.io.IOException
import okio.BufferedSink
import okhttp3.MediaType
import okhttp3.RequestBody

class ZSSDKUploadProgressRequestBody(
    private val requestBody: RequestBody?,
    private var progressListener: ZSSDKUploadProgressListener,
    private var uploadId: String) : RequestBody() {

    /**
     * Forwards each callback unchanged to progressListener.
     */
    private val callback: ZSSDKUploadProgressListener = getDefaultProgressListener()

    private fun getDefaultProgressListener(): ZSSDKUploadProgressListener = object : ZSSDKUploadProgressListener {
        override fun onUploadProgress(bytesWritten: Long, totalBytes: Long, fileId: String) {
            progressListener.onUploadProgress(bytesWritten, totalBytes, fileId)
        }
    }

    /**
     * An IOException from the wrapped body gives -1, and ProgressOutputStream then reports -1, -1
     * for every write.
     */
    override fun contentLength(): Long {
        return try {
            requestBody?.contentLength().unboxLongOrZero()
        } catch (exc: IOException) {
            exc.printStackTrace()
            -1
        }
    }

    override fun contentType(): MediaType? {
        requestBody?.run {
            return contentType()
        }
        return null
    }

    /**
     * Each chunk the wrapped body writes passes through ProgressOutputStream over the stream from
     * sink.outputStream(), producing one progress callback per write.
     */
    override fun writeTo(sink: BufferedSink) {
        // The length is read once per writeTo call and fixed as the total for that write.
        val bufferedSink: BufferedSink = (
            ProgressOutputStream(
                sink.outputStream(),
                callback,
                contentLength(),
                uploadId
            )
        ).sink().buffer()
        requestBody?.run {
            writeTo(bufferedSink)
        }
        // Pushes any bytes still in the okio buffer through the progress stream to the real sink
        // before writeTo returns; otherwise the end of the body could stay unwritten and
        // unreported.
        bufferedSink.flush()
    }

    /**
     * When run, reports its own bytesWritten and contentLength, both starting at 0, to
     * progressListener with this body's uploadId.
     */
    inner class ProgressUpdater : Runnable {

        private var bytesWritten: Long = 0
        private var contentLength: Long = 0

        override fun run() {
            progressListener.onUploadProgress(bytesWritten, contentLength, uploadId)
        }
    }
}
