package com.zoho.notebook_api_kit.encryption

import io.ktor.http.ContentType
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Before an upload is encrypted, its multipart body is rebuilt part by part: form fields keep their
 * text and file parts keep their bytes and name.
 */
class MultipartRebuildTest {

    @Test
    fun formFieldsAndFilePartsSurviveTheRebuild() {
        val body = "--b1\r\n" +
            "Content-Disposition: form-data; name=\"title\"\r\n\r\n" +
            "Receipt\r\n" +
            "--b1\r\n" +
            "Content-Disposition: form-data; name=\"file\"; filename=\"page.jpg\"\r\n" +
            "Content-Type: image/jpeg\r\n\r\n" +
            "JPEGDATA\r\n" +
            "--b1--\r\n"
        val multipart = AndroidEDCEncryptionHelper.buildMultipartBody(
            body.toByteArray(Charsets.ISO_8859_1),
            ContentType.MultiPart.FormData.withParameter("boundary", "b1")
        )

        assertEquals(2, multipart.size)
        val title = Buffer().also { multipart.part(0).body.writeTo(it) }.readUtf8()
        assertEquals("Receipt", title)
        val file = multipart.part(1)
        assertEquals("image/jpeg", file.body.contentType().toString())
        assertEquals("JPEGDATA", Buffer().also { file.body.writeTo(it) }.readUtf8())
        assertEquals("form-data; name=\"file\"; filename=\"page.jpg\"", file.headers!!["Content-Disposition"])
    }
}
