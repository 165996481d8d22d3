/*
 * Rebuilds an OkHttp MultipartBody from raw multipart/form-data bytes, using the boundary from a
 * Ktor ContentType. buildMultipartBody walks the bytes part by part, and indexOfBytes finds each
 * delimiter, the CRLF after it and the blank line that ends the part headers. The headers give the
 * field name, an optional file name and a content type, and the bytes up to the next delimiter
 * become the body. Parsing stops at a closing boundary or at the first piece it cannot find, and
 * the parts added so far are kept.
 */
package com.zoho.notebook_api_kit.encryption

import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import android.content.Context
import com.zoho.notebook_api_kit.ZNApiConfig
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class AndroidEDCEncryptionHelper : EDCEncryptionHelper {

    private var payloadEncryptionUtil: PayloadEncryptionUtil? = null
    private var lastOrgId: Long = 0L
    private var lastBaseUrl: String? = null
    private var context: Context? = null
    private var decryptedContent: String? = null

    private var znApiConfig: ZNApiConfig? = null

    suspend fun encryptRequestPayload(): RequestEncryptionHandler? {
        return null
    }

    suspend fun decryptResponse(): HttpResponse? {
        return null
    }


    companion object {

        fun buildMultipartBody(bytes: ByteArray, resMeta: ContentType): MultipartBody {

            // The boundary parameter lacks the two leading dashes a delimiter line carries, so
            // they are prefixed: boundary=abc gives the search target --abc. A fixed fallback is
            // used when the parameter is absent.
            val boundary = "--${resMeta.parameter("boundary") ?: "----WebKitFormBoundary7MA4YWxkTrZu0gW"}"

            val boundaryBytes = boundary.toByteArray(Charsets.ISO_8859_1)
            val crlfBytes = "\r\n".toByteArray()
            val doubleCrlfBytes = "\r\n\r\n".toByteArray()

            val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            var position = 0
            while (position < bytes.size) {
                // Find next boundary
                val boundaryStart = indexOfBytes(bytes, boundaryBytes, position)
                if (boundaryStart == -1) break

                var next = boundaryStart + boundaryBytes.size

                // Expect CRLF after boundary
                val crlfIdx = indexOfBytes(bytes, crlfBytes, next)
                if (crlfIdx == -1) break
                // check if it's the closing boundary (followed by --)
                if (bytes.size > crlfIdx + 2 + 2) {
                    val afterCrlf = String(bytes, crlfIdx + 2, 2, Charsets.ISO_8859_1)
                    if (afterCrlf == "--") break // closing boundary
                }

                // Find end of part headers: CRLF CRLF
                val headerEnd = indexOfBytes(bytes, doubleCrlfBytes, crlfIdx + 2)
                if (headerEnd == -1) break

                val headerString = String(bytes, crlfIdx + 2, headerEnd - (crlfIdx + 2), Charsets.ISO_8859_1)

                var name: String? = null
                var fileName: String? = null
                var contentType: MediaType? = null

                for (line in headerString.lines()) {
                    when {

                        line.startsWith("Content-Disposition:") -> {
                            // The value runs to the next double quote, and the quotes are
                            // optional. find returns the first match, so the field name is taken
                            // when name= appears before filename= on the line.
                            name = Regex("name=\"?([^\"]+)\"?").find(line)?.groupValues?.get(1)
                            fileName = Regex("filename=\"?([^\"]+)\"?").find(line)?.groupValues?.get(1)
                        }

                        line.startsWith("Content-Type:") -> {
                            val mimeType = line.substringAfter(":").trim()
                            contentType = mimeType.toMediaTypeOrNull()
                        }
                    }
                }

                val bodyStart = headerEnd + doubleCrlfBytes.size

                // Body ends before next boundary
                val nextBoundaryIdx = indexOfBytes(bytes, boundaryBytes, bodyStart)
                if (nextBoundaryIdx == -1) break

                // Subtracting 2 drops the CRLF before the next delimiter. For example, a body
                // starting at 100 with the next boundary at 110 keeps bytes 100 to 107.
                val bodyEnd = nextBoundaryIdx - 2 // minus CRLF before boundary
                val partBytes = bytes.sliceArray(bodyStart until bodyEnd)

                // Parts without a name are dropped. A filename makes a file part; otherwise the
                // body is decoded as UTF-8 text.
                if (name != null) {
                    if (fileName != null) {
                        // File part
                        multipartBuilder.addFormDataPart(
                            name = name,
                            filename = fileName,
                            body = partBytes.toRequestBody(contentType)
                        )
                    } else {
                        // Form field
                        multipartBuilder.addFormDataPart(
                            name, String(partBytes, Charsets.UTF_8)
                        )
                    }
                }


                position = nextBoundaryIdx
            }

            return multipartBuilder.build()
        }

        // Helper: Find index of byte array within another
        fun indexOfBytes(source: ByteArray, target: ByteArray, startIndex: Int): Int {
            if (target.isEmpty()) return startIndex
            // The upper bound stops where target would overrun source. With size 10 and a target
            // of 3, i goes up to 7; a shorter source gives -1.
            outer@ for (i in startIndex until source.size - target.size + 1) {
                for (j in target.indices) {
                    if (source[i + j] != target[j]) continue@outer
                }
                return i
            }
            return -1
        }
    }

}
