/*
 * Sends an AppticsRequest as an HTTP POST on the IO dispatcher and returns an AppticsResponse.
 * callWith logs the request, opens a connection to the request URL, and sets the timeouts and
 * headers. It then writes the UTF-8 string body, the multipart file part, or both, and reads the
 * status code. The reply text comes from inputStream or errorStream and is passed to
 * AppticsResponse, which parses it. Unreachable-server exceptions become an UNKNOWN_HOST response,
 * any other Exception becomes a generic failure, and finally disconnects the connection.
 */
package com.zoho.apptics.core.network

import android.content.Context
import android.util.Log
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.getAppticsDataProcessor
import java.io.BufferedWriter
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AppticsNetworkImpl(private val context: Context) : AppticsNetwork {
    /**
     * Exceptions from the try block are caught and turned into a failed AppticsResponse, so
     * callers should check isSuccess and statusCode instead of catching exceptions.
     */
    override suspend fun callWith(request: AppticsRequest, withAggressiveTimeout : Boolean): AppticsResponse {
        return withContext(Dispatchers.IO) {
            // It is declared outside try so that catch and finally can disconnect it. It stays
            // null if openConnection throws.
            var httpUrlConnection: HttpURLConnection? = null
            try {
                // Used for logging only. It prints the URL, each header, the raw body, and the
                // multipart name and content type through DebugLogger.
                fun debugLogs(){
                    DebugLogger.logDebug(request.url.toString())
                    DebugLogger.logDebug("------ HEADERS ------")
                    if(request.headers != null) {
                        for((key,value) in request.headers) {
                            DebugLogger.logDebug("$key - $value")
                        }
                    }

                    if(request.body!=null){
                        DebugLogger.logDebug("------ BODY ------")
                        DebugLogger.logDebug(request.body)
                    }
                    if(request.multipart!=null){
                        DebugLogger.logDebug("${request.multipart.name} - ${request.multipart.contentType}")
                    }
                }
                debugLogs()
                httpUrlConnection = request.url.openConnection() as HttpURLConnection
                httpUrlConnection.requestMethod = "POST"
                // The timeouts are in milliseconds. Aggressive mode uses 500 for both connect and
                // read, and normal mode uses 10000, so a slow server makes an aggressive call fail
                // quickly with SocketTimeoutException.
                if (withAggressiveTimeout){
                    httpUrlConnection.readTimeout  = 500
                    httpUrlConnection.connectTimeout = 500
                }else{
                    httpUrlConnection.readTimeout  = 10000
                    httpUrlConnection.connectTimeout = 10000
                }
                // Headers are applied before any output is written, because request properties can
                // no longer be set once opening the output stream has connected.
                request.headers?.forEach {
                    httpUrlConnection.setRequestProperty(it.key, it.value)
                }

                if (request.body != null) {
                    // doOutput must be true before outputStream is requested, otherwise the
                    // connection will not provide a stream to write to.
                    httpUrlConnection.doOutput = true

                    val bw = BufferedWriter(
                        OutputStreamWriter(
                            httpUrlConnection.outputStream,
                            Charsets.UTF_8
                        )
                    )
                    // use closes the writer, which flushes the buffered text into the connection
                    // stream.
                    bw.use {
                        it.write(request.body)
                    }
                }

                if (request.multipart != null) {
                    val boundary = "******"
                    httpUrlConnection.doOutput = true
                    // This replaces any Content-Type that request.headers already set.
                    httpUrlConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary="+boundary)

                    // Writes a single part in this order: the opening boundary line, a
                    // Content-Disposition line with the field name and file name, a blank line,
                    // the file bytes, and the closing boundary ending in two dashes.
                    httpUrlConnection.outputStream.use {
                        it.write("--$boundary".toByteArray())
                        it.write("\r\n".toByteArray())
                        it.write("Content-Disposition: form-data; name=\"${request.multipart.name}\";filename=\"${request.multipart.fileName}\"\r\n".toByteArray())
                        it.write("\r\n".toByteArray())
                        // The whole file is read into one byte array before it is written.
                        val inputStream = request.multipart.file.inputStream()
                        it.write(inputStream.use { stream -> stream.readBytes() })
                        it.write("\r\n".toByteArray())
                        it.write("--$boundary--\r\n".toByteArray())
                    }
                }


                // If writing a body already connected, this call does nothing. Reading
                // responseCode then sends the request and waits for the status line.
                httpUrlConnection.connect()
                val responseCode = httpUrlConnection.responseCode

                // Codes below 400 read inputStream. Error codes read errorStream, which may have
                // no body.
                val responseString: String = if (responseCode < HttpURLConnection.HTTP_BAD_REQUEST) {
                    httpUrlConnection.inputStream.readBytes().toString(Charsets.UTF_8)
                } else {
                    httpUrlConnection.errorStream?.readBytes()?.toString(Charsets.UTF_8) ?: ""
                }
                DebugLogger.logDebug("""response code - $responseCode""")
                DebugLogger.logDebug(responseString)
                // AppticsResponse parses the text as JSON. An HTTP error whose body is a JSON
                // failure still maps its error_code, while an empty error body ends up as
                // UNKNOWN_FAILURE.
                AppticsResponse(responseString)
            }
            catch (e: Exception) {
                DebugLogger.logError("AppticsNetwork", e)
                // These four exception types mean the server could not be reached or its TLS
                // handshake failed. All of them are reported as UNKNOWN_HOST so callers can tell
                // them apart from UNKNOWN_FAILURE.
                if (e is SSLHandshakeException || e is UnknownHostException || e is SocketTimeoutException || e is ConnectException) {
                    httpUrlConnection?.disconnect()
                    AppticsResponse(null).apply {
                        isSuccess = false
                        statusCode = AppticsResponse.StatusCodes.UNKNOWN_HOST
                    }
                } else {
                    // The full stack trace goes to logcat only when the debug flag string reads as
                    // true, ignoring case.
                    if (getAppticsDataProcessor().getDebugFlag().toBoolean()) {
                        Log.d("Apptics Debug", null, e)
                    }
                    AppticsResponse.createFailure()
                }
            } finally {
                httpUrlConnection?.disconnect()
            }
        }
    }
}
