package com.zoho.sign.sdk.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.zoho.sign.sdk.database.SignSDKDatabase
import com.zoho.sign.sdk.database.SignSDKInMemoryDatabase
import com.zoho.sign.sdk.database.entity.DatabaseUserContact
import com.zoho.sign.sdk.database.entity.asDomainModel
import com.zoho.sign.sdk.editor.datatransferobject.NetworkUploadDocumentResponse
import com.zoho.sign.sdk.editor.domainmodel.DomainAttachment
import com.zoho.sign.sdk.editor.domainmodel.DomainUploadedDocument
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.preferences.SignSDKPreference
import com.zoho.sign.sdk.profile.domainmodel.DomainRecentColors
import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors
import com.zoho.sign.sdk.profile.entity.asDomainModel
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.SignSDKUtil
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Only code inside the class can call this constructor.
 */
class SignSDKRepository private constructor(
    private val signSDKDatabase: SignSDKDatabase,
    private val signSDKInMemoryDatabase: SignSDKInMemoryDatabase,
    private val signSDKUtil: SignSDKUtil,
    private val signSDKPreference: SignSDKPreference,
    private val jsonUtil: JsonUtil = JsonUtil.getInstance()
) {
    private var uploadDocumentResponse: Deferred<Response<NetworkUploadDocumentResponse>>? = null

    fun loadUserProfileDetails(): LiveData<DomainUser?> =
        Transformations.map(signSDKDatabase.userDao.loadUserDetails()) {
            it?.asDomainModel()
        }

    suspend fun updateUSerProfileDetailInDb(lastName: String) {
        // The database work moves to the IO dispatcher, so these suspend methods can be called
        // from the main thread.
        withContext(Dispatchers.IO) {
            // The row is picked by the account in preferences, read at call time inside the IO
            // block. A stale account updates nothing.
            signSDKDatabase.userDao.updateUserDetails(lastName, signSDKPreference.signAccount)
        }
    }

    fun loadRecentColors(): LiveData<DomainRecentColors?> =
        Transformations.map(signSDKDatabase.recentColorsDao.loadRecentColors()) {
            it?.asDomainModel()
        }

    suspend fun getCurrentAttachmentList(): List<DomainAttachment> =
        withContext(Dispatchers.IO) {
            signSDKInMemoryDatabase.attachmentDao.getCurrentAttachmentList().asDomainModel()
        }

    fun loadAttachmentList(): LiveData<List<DomainAttachment>?> =
        Transformations.map(signSDKInMemoryDatabase.attachmentDao.loadAttachments()) {
            it?.asDomainModel()
        }

    fun loadUploadedDocuments(): LiveData<List<DomainUploadedDocument>> =
        Transformations.map(
            signSDKInMemoryDatabase.documentDao.loadUploadedDocuments()
        ) {
            it.asDomainModel()
        }

    /**
     * Runs on the calling thread, unlike the suspend methods here, and blocks it for the query. No
     * stored documents gives an empty list, never null.
     */
    fun loadAllUploadedDocuments(): ArrayList<String> {
        val allDocumentId = ArrayList<String>()
        signSDKInMemoryDatabase.documentDao.loadAllDocuments().forEach {
            allDocumentId.add(it.documentId)
        }
        return allDocumentId
    }

    fun loadUserContacts(): LiveData<List<DomainUserContact>> =
        Transformations.map(signSDKDatabase.userContactDao.loadUserContacts()) {
            it.asDomainModel()
        }

    suspend fun insertUserContacts(databaseUserContacts: List<DatabaseUserContact>) {
        withContext(Dispatchers.IO) {
            signSDKDatabase.userContactDao.insert(databaseUserContacts)
        }
    }

    suspend fun updateUserContact(databaseUserContact: DatabaseUserContact) {
        withContext(Dispatchers.IO) {
            signSDKDatabase.userContactDao.update(databaseUserContact)
        }
    }

    suspend fun updateRecentColors(recentColors: DatabaseRecentColors) {
        withContext(Dispatchers.IO) {
            signSDKDatabase.recentColorsDao.insert(recentColors)
        }
    }

    suspend fun deleteReceivedDocument() {
        withContext(Dispatchers.IO) {
            signSDKDatabase.receivedDocumentDao.delete()
        }
    }

    private fun constructResponseWrapper(
        message: String,
        data: Any? = null
    ): SignSDKResponseWrapper {
        return SignSDKResponseWrapper(message, data)
    }

    companion object {
        const val SUCCESS = "success"

        @Volatile
        private var instance: SignSDKRepository? = null
    }
}
