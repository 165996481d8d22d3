/*
 * Tests three self-sign paths: the callback sequence of createSelfSignRequest with no signed-in
 * account, the JSON body built by CreateSelfSignRequestPostParamProvider, and how the repository's
 * host-attachment upload updates the stored attachment row. The two tests that go through the SDK
 * call startSignSdk first. The body test only builds and parses JSON, so it has no setup.
 */
package com.zoho.sign.sdk

import com.zoho.sign.sdk.database.DatabaseAttachmentModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.interfaces.ZSSDKResponseCallback
import com.zoho.sign.sdk.network.datatransferobject.postparam.CreateSelfSignRequestPostParamProvider
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Creating a self-sign request for a scanned document, as PageEditFragment.createSignRequestForDoc
// asks the SDK for it (SignSDKClient.sdk.createSelfSignRequest).
@RunWith(RobolectricTestRunner::class)
class ZSSDKSelfSignRequestTest {

    /**
     * Shared document fixture. Its documentId "5000" is the id the body test expects first in the
     * list.
     */
    private val scan = DomainUploadDocumentModel(localId = "1", documentId = "5000", documentName = "scan.pdf")

    @Test
    fun withoutASignedInAccountTheRequestFailsBeforeReachingTheServer() {
        val app = startSignSdk()
        val events = mutableListOf<String>()
        // Each callback appends its own event name, so the assertion checks which callbacks fired
        // and in what order. A "response" entry would mean the request succeeded.
        val callback = object : ZSSDKResponseCallback<DomainDocumentDetails> {
            override fun onResponse(data: DomainDocumentDetails?, message: String) { events += "response" }
            override fun onFailure(error: ZSSDKFailureException) { events += "failure" }
            override fun onLoadingMessage(message: String) { events += "loading" }
        }

        // runBlocking keeps the test thread waiting until the call returns, so every event is
        // recorded before the assertion runs.
        runBlocking { app.signSDK!!.sdk!!.createSelfSignRequest(listOf(scan), "1234", callback) }

        // Expected sequence: the loading message, then the failure, and no response at all.
        assertEquals(listOf("loading", "failure"), events)
    }

    @Test
    fun theRequestBodyListsTheDocumentsInOrderAsASelfSignRequest() {
        // copy keeps the same document name and changes only the ids, so the two entries can be
        // told apart by id.
        val second = scan.copy(localId = "2", documentId = "5001")
        // The request fields sit inside a "requests" object, not at the top level of the body.
        val body = JSONObject(CreateSelfSignRequestPostParamProvider.getPostQueryParams(listOf(scan, second), "Lease"))
            .getJSONObject("requests")

        assertEquals("Lease", body.getString("request_name"))
        assertTrue(body.getBoolean("self_sign"))
        val ids = body.getJSONArray("document_ids")
        // document_order follows the list index: scan gets 0 and second gets 1.
        assertEquals(listOf("5000" to 0, "5001" to 1),
            (0 until ids.length()).map { ids.getJSONObject(it).let { d -> d.getString("document_id") to d.getInt("document_order") } })
    }

    @Test
    fun aHostAttachmentUploadWithoutASignedInAccountMarksTheAttachmentForRetry() {
        startSignSdk()
        val repository = ZSSDK.getDefaultInstance().getZSSDKRepository()
        val attachments = repository.zsSdkInMemoryDatabase.getZSSDKAttachmentDao()
        // The row has to exist before the upload so its status can be read afterwards.
        attachments.insert(DatabaseAttachmentModel("a1", attachmentName = "id.pdf"))
        val file = MultipartBody.Part.createFormData("file", "id.pdf", "%PDF-1.4".toByteArray().toRequestBody())
        val listener = object : ZSSDKUploadProgressListener {
            override fun onUploadProgress(bytesWritten: Long, totalBytes: Long, fileId: String) = Unit
        }

        // The last argument, "a1", ties the upload to the attachment row inserted above.
        val result = runBlocking { repository.uploadHostAttachmentToServer("7000", "5000", "9000", null, file, listener, "a1") }

        assertTrue(result is Failure)
        // After the failed upload, the stored row's status is RETRY.
        assertEquals(DocumentUploadStatus.RETRY.status, attachments.getAttachment("a1")!!.status)
    }
}
