/*
 * Counts the bytes of a wrapped request body as they are written, and posts the running total with
 * the body's length to the callback on the main thread.
 */
package com.zoho.sign.sdk.network

import android.os.Handler
import android.os.Looper

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

import okhttp3.MediaType
import okhttp3.RequestBody

internal class ProgressRequestBody(
    private val delegate: RequestBody,
    private val callback: ProgressCallback
) : RequestBody() {

    override fun contentLength(): Long {
        return delegate.contentLength()
    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        val bufferedSink = CountingSink(sink).buffer()

        delegate.writeTo(bufferedSink)

        // Flushing sends bytes still held in the buffer through the counting sink, so the final
        // count is reported.
        bufferedSink.flush()
    }

    inner class CountingSink(delegate: Sink) :
        ForwardingSink(delegate) {

        private var uploaded = 0L
        /**
         * Uses the wrapped body's length, which OkHttp gives as -1 when it is unknown.
         */
        private val total = contentLength()

        private val handler = Handler(Looper.getMainLooper())

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)

            uploaded += byteCount

            handler.post {
                callback.onProgress(uploaded, total)
            }
        }
    }
}
