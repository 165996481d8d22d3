/*
 * Connects the SDK's screens to its REST backend and to two local stores: a persistent database,
 * and an in-memory database that holds the documents and attachments of the request being worked
 * on. The read methods return LiveData that map DAO rows to domain models. The suspend methods
 * switch to Dispatchers.IO, and most of them first require signSDKUtil.fetchAuthToken to return
 * "success". They then call a RestService built by NetworkProvider, require both an HTTP success
 * and a body status of "success", store what the reply carries, and wrap the result in a
 * SignSDKResponseWrapper. Caught failures are rethrown through jsonUtil.constructSignSDKException.
 * getCurrentUserDetails writes the ZUID and signAccount preferences that later user-row reads and
 * updates use, and the uploadDocumentResponse field links the upload and replace calls to
 * cancelUploadDocument.
 */
package com.zoho.sign.sdk.repository

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.creator.datatransferobject.asDomainModel
import com.zoho.sign.sdk.creator.datatransferobject.postparam.AddFolderPostParamProvider
import com.zoho.sign.sdk.creator.datatransferobject.postparam.AddRequestTypePostParamProvider
import com.zoho.sign.sdk.creator.datatransferobject.postparam.CreateOrUpdateOthersSignRequestPostParamProvider
import com.zoho.sign.sdk.creator.datatransferobject.postparam.CreateOrUpdateTemplatePostParamProvider
import com.zoho.sign.sdk.creator.datatransferobject.postparam.CreateSelfSignRequestPostParamProvider
import com.zoho.sign.sdk.creator.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.creator.domainmodel.DomainRequestType
import com.zoho.sign.sdk.creator.entity.asDomainModel
import com.zoho.sign.sdk.creator.model.SignSDKRecipientModel
import com.zoho.sign.sdk.database.SignSDKDatabase
import com.zoho.sign.sdk.database.SignSDKInMemoryDatabase
import com.zoho.sign.sdk.database.entity.DatabaseAttachment
import com.zoho.sign.sdk.database.entity.DatabaseUserContact
import com.zoho.sign.sdk.database.entity.asDomainModel
import com.zoho.sign.sdk.editor.datatransferobject.NetworkDocumentDetailsResponse
import com.zoho.sign.sdk.editor.datatransferobject.NetworkTemplateDetailsResponse
import com.zoho.sign.sdk.editor.datatransferobject.NetworkUploadDocumentResponse
import com.zoho.sign.sdk.editor.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.editor.datatransferobject.asDomainModel
import com.zoho.sign.sdk.editor.datatransferobject.postparam.CloudProviderDataPostParamProvider
import com.zoho.sign.sdk.editor.datatransferobject.postparam.OthersSignDataPostParamProvider
import com.zoho.sign.sdk.editor.datatransferobject.postparam.SaveTemplatePostParamProvider
import com.zoho.sign.sdk.editor.datatransferobject.postparam.SignDataPostParamProvider
import com.zoho.sign.sdk.editor.datatransferobject.queryparam.FetchPendingDocsPostParamProvider
import com.zoho.sign.sdk.editor.datatransferobject.queryparam.ForwardGuestDocumentQueryParamProvider
import com.zoho.sign.sdk.editor.domainmodel.DomainAttachment
import com.zoho.sign.sdk.editor.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.editor.domainmodel.DomainUploadedDocument
import com.zoho.sign.sdk.editor.domainmodel.asDatabaseModel
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getBoolValue
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.interfaces.SignSDKProgressListener
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.rest.RestService
import com.zoho.sign.sdk.network.datatransferobject.NetworkContactResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import com.zoho.sign.sdk.network.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.queryparam.MailDocumentQueryParamProvider
import com.zoho.sign.sdk.network.datatransferobject.queryparam.NetworkHostContactResponse
import com.zoho.sign.sdk.network.datatransferobject.queryparam.UserContactsQueryParamProvider
import com.zoho.sign.sdk.network.datatransferobject.queryparam.asDomainModel
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.preferences.SignSDKPreference
import com.zoho.sign.sdk.profile.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.profile.datatransferobject.asDomainModel
import com.zoho.sign.sdk.profile.datatransferobject.postparam.ProfileDataPostParamProvider
import com.zoho.sign.sdk.profile.domainmodel.DomainRecentColors
import com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails
import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors
import com.zoho.sign.sdk.profile.entity.asDomainModel
import com.zoho.sign.sdk.settings.asDatabaseModel
import com.zoho.sign.sdk.settings.asListOfDomainCloudProvider
import com.zoho.sign.sdk.settings.datatransferobject.paramprovider.NetworkRecipientExperiencePutParamProvider
import com.zoho.sign.sdk.settings.datatransferobject.paramprovider.NetworkSendingOptionsPutParamProvider
import com.zoho.sign.sdk.settings.domainmodel.DomainRecipientExperience
import com.zoho.sign.sdk.settings.domainmodel.DomainSendingOptions
import com.zoho.sign.sdk.settings.entity.asDomainModel
import com.zoho.sign.sdk.settings.entity.asRecipientExperienceDomainModel
import com.zoho.sign.sdk.settings.entity.asSendingOptionsDomainModel
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.SignSDKUtil
import java.io.InputStream
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The constructor is private, so instances come only from the companion's getSignSdkRepository.
 * jsonUtil defaults to JsonUtil.getInstance(). The fields marked internal stay reachable from
 * other code in the same module, while the persistent database and the preferences stay private to
 * this class.
 */
class SignSDKRepository private constructor(
    private val signSDKDatabase: SignSDKDatabase,
    internal val signSDKInMemoryDatabase: SignSDKInMemoryDatabase,
    internal val signSDKUtil: SignSDKUtil,
    private val signSDKPreference: SignSDKPreference,
    internal val jsonUtil: JsonUtil = JsonUtil.getInstance()
) {
    /**
     * Holds the in-flight upload Deferred so that cancelUploadDocument can cancel it.
     * uploadDocument, replaceAndDeleteDocument, replaceDocument and replaceTemplateDocument all
     * share this one field. Each assigns it before awaiting and sets it back to null once the call
     * ends in any way. If a second upload starts while the first is still running, the field
     * points only at the later call.
     */
    private var uploadDocumentResponse: Deferred<Response<NetworkUploadDocumentResponse>>? = null

    /**
     * Reads signSDKPreference.ZUID once, when this method is called. The returned LiveData stays
     * bound to that user id even if the preference changes later. A missing row maps to null
     * rather than to an empty user.
     */
    fun loadUserProfileDetails(): LiveData<DomainUser?> =
        signSDKDatabase.getUserDao().observeUser(signSDKPreference.ZUID).map {
            it?.asDomainModel()
        }

    /**
     * Rewrites the stored user with its current email and first name and the new last name, keyed
     * by the signAccount preference. If no row exists for the ZUID, user is null, so null email
     * and first name are passed to updateUserDetails.
     */
    suspend fun updateUSerProfileDetailInDb(lastName: String) {
        withContext(Dispatchers.IO) {
            // Reading the row first keeps the email and first name unchanged, because
            // updateUserDetails takes every value and not only the last name.
            val user = signSDKDatabase.getUserDao().getUser(signSDKPreference.ZUID)
            signSDKDatabase.getUserDao().updateUserDetails(user?.userEmail, user?.firstName, lastName, signSDKPreference.signAccount)
        }
    }

    /**
     * Emits null while no recent-colors row is stored, and a mapped domain model after that.
     */
    fun loadRecentColors(): LiveData<DomainRecentColors?> =
        signSDKDatabase.getRecentColorsDao().observeRecentColors().map {
            it?.asDomainModel()
        }

    /**
     * Gives a one-time snapshot of the in-memory attachments, in contrast to loadAttachmentList,
     * which keeps emitting as the table changes.
     */
    suspend fun getCurrentAttachmentList(): List<DomainAttachment> =
        withContext(Dispatchers.IO) {
            signSDKInMemoryDatabase.getAttachmentDao().getCurrentAttachmentList().asDomainModel()
        }

    /**
     * Observes the same in-memory attachment table that insertAttachmentList,
     * uploadHostAttachment, the delete methods and deleteAllAttachments change. Those writes reach
     * observers through this stream.
     */
    fun loadAttachmentList(): LiveData<List<DomainAttachment>?> =
        signSDKInMemoryDatabase.getAttachmentDao().loadAttachments().map {
            it?.asDomainModel()
        }

    /**
     * Observes the in-memory document table that uploadDocument and the replace methods rebuild.
     * Each emission maps the whole list again.
     */
    fun loadUploadedDocuments(): LiveData<List<DomainUploadedDocument>> =
        signSDKInMemoryDatabase.getDocumentDao().loadUploadedDocuments().map {
            it.asDomainModel()
        }

    /**
     * Runs the DAO query on the caller's thread and collects only the document ids, in the order
     * the DAO returns them. An empty table gives an empty list. deleteAllDocuments calls it from
     * inside its own IO block.
     */
    fun loadAllUploadedDocuments(): ArrayList<String> {
        val allDocumentId = ArrayList<String>()
        signSDKInMemoryDatabase.getDocumentDao().loadAllDocuments().forEach {
            allDocumentId.add(it.documentId)
        }
        return allDocumentId
    }

    /**
     * Emits the cached contacts that fetchUserContacts stores, mapped to domain models on each
     * change.
     */
    fun loadUserContacts(): LiveData<List<DomainUserContact>> =
        signSDKDatabase.getUserContactDao().loadUserContacts().map {
            it.asDomainModel()
        }

    /**
     * Writes the list in a single DAO insert call on the IO dispatcher. fetchUserContacts uses it
     * to cache search results.
     */
    suspend fun insertUserContacts(databaseUserContacts: List<DatabaseUserContact>) {
        withContext(Dispatchers.IO) {
            signSDKDatabase.getUserContactDao().insert(databaseUserContacts)
        }
    }

    /**
     * Changes one existing contact row. Which row matches is decided by the DAO's update.
     */
    suspend fun updateUserContact(databaseUserContact: DatabaseUserContact) {
        withContext(Dispatchers.IO) {
            signSDKDatabase.getUserContactDao().update(databaseUserContact)
        }
    }

    /**
     * Stores the colors through the DAO's insert rather than an update call, so the same method
     * serves both the first save and later changes, as far as that insert allows.
     */
    suspend fun updateRecentColors(recentColors: DatabaseRecentColors) {
        withContext(Dispatchers.IO) {
            signSDKDatabase.getRecentColorsDao().insert(recentColors)
        }
    }

    /**
     * Clears the persistent received-document table that fetchPendingDocuments fills and that
     * loadPendingDocuments observes.
     */
    suspend fun deleteReceivedDocument() {
        withContext(Dispatchers.IO) {
            signSDKDatabase.getReceivedDocumentDao().delete()
        }
    }

    /**
     * Nearly every network method here builds its result through this method. The nullable message
     * is passed through getStringValue before it reaches the wrapper, and data stays null for
     * calls that only report a message.
     */
    fun constructResponseWrapper(
        message: String?,
        data: Any? = null
    ): SignSDKResponseWrapper {
        return SignSDKResponseWrapper(message.getStringValue(), data)
    }


    /**
     * Fetches the signed-in user and records account facts in preferences and the user table.
     * Other methods depend on these values: loadUserProfileDetails reads ZUID, and the profile
     * updates key rows by signAccount.
     */
    suspend fun getCurrentUserDetails() : SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                // fetchAuthToken reports a status string. Any value other than "success" is used
                // as the error message of the exception thrown next.
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success") {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
                // create builds the service, the call returns a Deferred, and await suspends until
                // the HTTP reply arrives.
                val getCurrentUserDetailsResponse = NetworkProvider.create(RestService::class.java).currentUserDetails().await()
                if (getCurrentUserDetailsResponse.isSuccessful) {
                    // A 2xx reply is not enough. The JSON status field must also read "success",
                    // and otherwise the call is treated as a failure.
                    if (getCurrentUserDetailsResponse.body()?.status.getStringValue() == "success") {
                        // A successful reply without a body ends the call with null rather than an
                        // exception.
                        val networkUserResponse = getCurrentUserDetailsResponse.body() ?:
                        return@withContext null
                        val domainUser = networkUserResponse.asDomainModel()
                        // If mapping to a domain user yields null, no preferences or rows are
                        // written, but the wrapper below is still returned, with null data.
                        domainUser?.let {
                            // These preference writes come before the database insert. signAccount
                            // becomes the accountId key that getUserProfileDetails and
                            // updateUserProfileDetails later use when they update the user row.
                            signSDKPreference.isAdmin = it.isAdmin
                            signSDKPreference.signAccount = it.accountId.getStringValue()
                            signSDKPreference.ZUID = it.zuid
                            signSDKPreference.isAttachmentEnabled = it.features?.isAttachmentFieldEnabled.getBoolValue()
                            signSDKPreference.approverEnabled = it.features?.approver.getBoolValue()
                            signSDKPreference.inPersonSigningEnabled = it.features?.inPersonSigning.getBoolValue()
                            signSDKPreference.userLoginEmail = it.userEmail
                            val userProfile = it.userProfile
                            // Hands the profile's signature, initial and stamp to the utility's
                            // bitmap cache, so that they are refreshed together with the account
                            // data.
                            signSDKUtil.updateUserProfileBitmaps(userProfile.signature, userProfile.initial,
                                userProfile.stamp)
                            val userDao = signSDKDatabase.getUserDao()
                            val databaseUser = networkUserResponse.asDatabaseModel()
                            // asDatabaseModel must not return null here. If it did, the
                            // NullPointerException would fall into the catch below and be
                            // converted like any other failure.
                            userDao.insertUser(user = databaseUser!!)
                        }
                        // The domain model is built a second time from the network response for
                        // the returned data, separately from the one used for the preferences
                        // above.
                        return@withContext SignSDKResponseWrapper(
                            message = networkUserResponse.message.getStringValue(),
                            data = networkUserResponse.asDomainModel())
                    } else {
                        // This branch handles an HTTP success with a status other than "success".
                        // The body's message and errorCode go to the exception builder along with
                        // errorBody, which Retrofit leaves null on a successful reply.
                        throw jsonUtil.constructSignSDKException(getCurrentUserDetailsResponse.errorBody(),
                            getCurrentUserDetailsResponse.body()?.message.getStringValue(),
                            getCurrentUserDetailsResponse.body()?.errorCode.getIntValue())
                    }
                } else {
                    // On an HTTP failure, Retrofit leaves body() null, so the message and code
                    // arguments come from null values and only the error body carries details. The
                    // error body is asserted to be non-null.
                    throw jsonUtil.constructSignSDKException(getCurrentUserDetailsResponse.errorBody()!!,
                        getCurrentUserDetailsResponse.body()?.message.getStringValue(),
                        getCurrentUserDetailsResponse.body()?.errorCode.getIntValue())
                }
            } catch (e: Exception) {
                // This catch also receives the exceptions thrown inside the try, so those pass
                // through constructSignSDKException a second time before leaving the method.
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    /**
     * Refreshes the stored profile fields and cached bitmaps from the server. The result carries
     * only the server message, with no data.
     */
    suspend fun getUserProfileDetails() : SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success") {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
                val networkUserProfileResponse = NetworkProvider.create(RestService::class.java).getUserProfile().await()
                if (networkUserProfileResponse.isSuccessful) {
                    if (networkUserProfileResponse.body()?.status.getStringValue() == "success") {
                        val networkUserProfileData = networkUserProfileResponse.body() ?:
                        return@withContext null
                        // userProfile is asserted to be non-null. A reply with status "success"
                        // but no profile ends in the catch below as a converted
                        // NullPointerException.
                        val userProfile = networkUserProfileData.userProfile
                        signSDKUtil.updateUserProfileBitmaps(userProfile!!.signature, userProfile.initial,
                            userProfile.stamp)
                        val userDao = signSDKDatabase.getUserDao()
                        // Updates the row for the signAccount preference, so getCurrentUserDetails
                        // must already have stored the account id for this update to reach the
                        // right row.
                        userDao.updateUser(email = userProfile.email,
                            firstName = userProfile.firstName,
                            lastName = userProfile.lastName,
                            jobTitle = userProfile.jobTitle,
                            company = userProfile.company,
                            dateFormat = userProfile.dateFormat,
                            timeZone = userProfile.timeZone, accountId = signSDKPreference.signAccount)
                        // Returns a wrapper with only the message. The profile is not returned to
                        // the caller; it is read back through the user table.
                        return@withContext constructResponseWrapper(message = networkUserProfileData.message)
                    } else {
                        throw jsonUtil.constructSignSDKException(networkUserProfileResponse.errorBody(),
                            networkUserProfileResponse.body()?.message.getStringValue(),
                            networkUserProfileResponse.body()?.errorCode.getIntValue())
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(networkUserProfileResponse.errorBody()!!,
                        networkUserProfileResponse.body()?.message.getStringValue(),
                        networkUserProfileResponse.body()?.errorCode.getIntValue())
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    /**
     * Sends changed profile fields and optional images in one multipart request, then mirrors part
     * of the change locally. Every parameter defaults to null, so callers pass only what changed.
     */
    suspend fun updateUserProfileDetails(company: String? = null, jobTitle: String? = null, timeZone: String? = null,
                                         dateFormat: String? = null, signatureBitmap: Bitmap? = null,
                                         initialBitmap: Bitmap? = null, stampBitmap: Bitmap? = null) : SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success") {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
                // The four text fields go into one request body built by
                // ProfileDataPostParamProvider, whatever their nullness.
                val requestBody = ProfileDataPostParamProvider.getProfileDataRequestBody(company, jobTitle, timeZone, dateFormat)
                // A bitmap becomes a multipart part named "signature", "initial" or "stamp" only
                // when it is given. A null part is handed to updateUserProfile as null.
                val signatureMultipartBodyPart = if (signatureBitmap == null) null
                else signSDKUtil.constructMultipartBody(name = "signature", bitmap = signatureBitmap)
                val initialMultipartBodyPart = if (initialBitmap == null) null
                else signSDKUtil.constructMultipartBody(name = "initial", bitmap = initialBitmap)
                val stampMultipartBodyPart = if (stampBitmap == null) null
                else signSDKUtil.constructMultipartBody(name = "stamp", bitmap = stampBitmap)
                val networkSignSDKApiResponse = NetworkProvider.create(RestService::class.java).updateUserProfile(data =
                requestBody, signature = signatureMultipartBodyPart,
                    initial = initialMultipartBodyPart, stamp = stampMultipartBodyPart).await()
                if (networkSignSDKApiResponse.isSuccessful) {
                    if (networkSignSDKApiResponse.body()?.status.getStringValue() == "success") {
                        val signSDKApiResponse = networkSignSDKApiResponse.body() ?:
                        return@withContext null
                        // The cache is updated with exactly the three arguments, including null
                        // for any image that was not sent. This runs only after the server has
                        // confirmed the change.
                        signSDKUtil.updateUserProfileBitmaps(signatureBitmap, initialBitmap, stampBitmap)
                        val userDao = signSDKDatabase.getUserDao()
                        // Only company and job title are written to the local row, each through
                        // getStringValue, so a null argument is still stored. The new time zone
                        // and date format are not stored locally.
                        userDao.updateCompany(company = company.getStringValue(), accountId = signSDKPreference.signAccount)
                        userDao.updateJobTitle(jobTitle = jobTitle.getStringValue(), accountId = signSDKPreference.signAccount)
                        return@withContext constructResponseWrapper(message = signSDKApiResponse.message)
                    } else {
                        throw jsonUtil.constructSignSDKException(networkSignSDKApiResponse.errorBody(),
                            networkSignSDKApiResponse.body()?.message.getStringValue(),
                            networkSignSDKApiResponse.body()?.errorCode.getIntValue())
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(networkSignSDKApiResponse.errorBody()!!,
                        networkSignSDKApiResponse.body()?.message.getStringValue(),
                        networkSignSDKApiResponse.body()?.errorCode.getIntValue())
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }




    @Throws(SignSDKException::class)
    suspend fun getSpecificVersion(requestId: String, versionId: String) =
        withContext(Dispatchers.IO) {
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success") {
                    // This raw exception is caught by the catch below and converted there.
                    throw SignSDKException(errorMessage = authToken)
                }
                val versionResponse =
                    NetworkProvider.create(RestService::class.java).getSpecificVersion(
                        requestId,
                        versionId
                    ).await()
                if (versionResponse.isSuccessful) {
                    val response = versionResponse.body()
                    if (response?.status.getStringValue() == "success") {
                        // With status "success" but a null body, the let is skipped and the next
                        // line returns null.
                        response?.let {
                            return@withContext constructResponseWrapper(
                                it.message,
                                it.asDomainModel()
                            )
                        }
                        return@withContext null
                    }
                }
                // The same throw serves both an HTTP failure and a non-success status, because
                // both paths reach this line.
                throw jsonUtil.constructSignSDKException(
                    versionResponse.errorBody(),
                    versionResponse.body()?.message.getStringValue(),
                    versionResponse.body()?.errorCode.getIntValue())
            } catch (signSdkException: SignSDKException) {
                throw jsonUtil.constructSignSDKException(signSdkException)
            }
        }

    /**
     * isFromCreate selects between two paths: caching the documents for the creation flow, or
     * checking that the request can be opened.
     */
    @Throws(SignSDKException::class)
    suspend fun getSentDocumentDetails(
        requestId: String,
        isFromCreate: Boolean = false
    ) =
        withContext(Dispatchers.IO) {
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success") {
                    throw SignSDKException(errorMessage = authToken)
                }
                val requestDocumentResponse =
                    NetworkProvider.create(RestService::class.java).getSentDocumentDetails(requestId).await()
                if (requestDocumentResponse.isSuccessful) {
                    val response = requestDocumentResponse.body()
                    if (response?.status.getStringValue() == "success") {
                        response?.let {
                            // On the creation path, the documents go into the in-memory table that
                            // loadUploadedDocuments observes, and no checks are made. An empty or
                            // missing list simply inserts nothing.
                            if (isFromCreate) {
                                val documentDetails = it.documentDetails?.documentList
                                if (!documentDetails.isNullOrEmpty()) {
                                    val tempList = documentDetails.asDatabaseModel()
                                    signSDKInMemoryDatabase.getDocumentDao().insertList(tempList)
                                }
                            } else {
                                // On the viewing path, a success reply still fails when it has no
                                // documents (code 17) or no recipient actions (code 18). For
                                // example, documentList = [] with isFromCreate = false throws code
                                // 17, while the same reply with isFromCreate = true returns a
                                // wrapper.
                                if (it.documentDetails?.documentList.isNullOrEmpty()) {
                                    throw SignSDKException(
                                        17,
                                        signSDKUtil.getString(R.string.zsign_sdk_document_editor_and_viewer_activity_document_not_found_error_message)
                                    )
                                }
                                if (it.documentDetails?.actions.isNullOrEmpty()) {
                                    throw SignSDKException(
                                        18,
                                        signSDKUtil.getString(R.string.zsign_sdk_document_editor_activity_recipients_not_found_error_message)
                                    )
                                }
                            }
                            // The wrapper carries the whole reply mapped to a domain model, on
                            // both paths.
                            return@withContext constructResponseWrapper(
                                it.message,
                                it.asDomainModel()
                            )
                        }
                        return@withContext null
                    }
                }
                throw jsonUtil.constructSignSDKException(
                    requestDocumentResponse.errorBody(),
                    requestDocumentResponse.body()?.message.getStringValue(),
                    requestDocumentResponse.body()?.errorCode.getIntValue())
            } catch (exception: Exception) {
                throw jsonUtil.constructSignSDKException(exception)
            }
        }

    /**
     * All of the work is in guestDocumentDetailsBlock, which runs on the IO dispatcher and whose
     * result is returned unchanged.
     */
    @Throws(SignSDKException::class)
    suspend fun getGuestDocumentDetails(
        requestId: String,
        actionId: String,
        isThumbnail: Boolean
    ) =
        withContext(Dispatchers.IO) {

            // Unlike the other calls, no auth token is fetched: the guest service is used.
            return@withContext guestDocumentDetailsBlock(
                requestId,
                actionId,
                isThumbnail
            )

        }

    /**
     * Follows the same pattern as getSpecificVersion, but with requestId and actionId, and it
     * catches every Exception rather than only SignSDKException.
     */
    @Throws(SignSDKException::class)
    suspend fun getHostDocumentDetails(requestId: String, actionId: String) =
        withContext(Dispatchers.IO) {
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success") {
                    throw SignSDKException(errorMessage = authToken)
                }
                val requestDocumentResponse =
                    NetworkProvider.create(RestService::class.java).getHostDocumentDetails(
                        requestId,
                        actionId
                    )
                        .await()
                if (requestDocumentResponse.isSuccessful) {
                    val response = requestDocumentResponse.body()
                    if (response?.status.getStringValue() == "success") {
                        response?.let {
                            return@withContext constructResponseWrapper(
                                it.message,
                                it.asDomainModel()
                            )
                        }
                        return@withContext null
                    }
                }
                throw jsonUtil.constructSignSDKException(
                    requestDocumentResponse.errorBody(),
                    requestDocumentResponse.body()?.message.getStringValue(),
                    requestDocumentResponse.body()?.errorCode.getIntValue())
            } catch (exception: Exception) {
                throw jsonUtil.constructSignSDKException(exception)
            }
        }




    /**
     * Always requires documents (code 17, built with isForeground = true) and actions (code 18)
     * before anything is cached. This differs from getSentDocumentDetails, which skips those
     * checks on the creation path.
     */
    suspend fun getTemplateDocumentDetails(
        templateId: String,
        isFromCreate: Boolean
    ): SignSDKResponseWrapper? =
        withContext(Dispatchers.IO) {
            // The try is the value of the whole withContext block. It yields null when the let
            // below is skipped.
            return@withContext try {
                val authTokenStatus = signSDKUtil.fetchAuthToken()
                if (authTokenStatus != "success") {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authTokenStatus))
                }

                val response = NetworkProvider.create(RestService::class.java).getTemplateDetails(
                    templateId
                ).await()

                // Both checks are combined, so the single else branch below handles an HTTP
                // failure and a non-success status alike.
                if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
                    response.body()?.let { templateDetailsResponse ->

                        if (templateDetailsResponse.templateDetails?.documentList.isNullOrEmpty()) {
                            throw SignSDKException(
                                17,
                                signSDKUtil.getString(
                                    R.string.zsign_sdk_document_editor_and_viewer_activity_document_not_found_error_message
                                ),
                                isForeground = true
                            )
                        }

                        if (templateDetailsResponse.templateDetails?.actions.isNullOrEmpty()) {
                            throw SignSDKException(
                                18,
                                signSDKUtil.getString(
                                    R.string.zsign_sdk_document_editor_activity_recipients_not_found_error_message
                                )
                            )
                        }

                        // The document list was already checked to be non-empty, so the !! cannot
                        // fail here. The insert fills the in-memory document table only on the
                        // creation path.
                        if (isFromCreate) {
                            signSDKInMemoryDatabase.getDocumentDao().insertList(
                                templateDetailsResponse.templateDetails?.documentList!!.asDatabaseModel()
                            )
                        }

                        return@withContext constructResponseWrapper(
                            templateDetailsResponse.message,
                            templateDetailsResponse.asDomainModel()
                        )
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        response.errorBody(),
                        response.body()?.message.getStringValue(),
                        response.body()?.errorCode.getIntValue()
                    )
                }
                // Reached only when the reply was a success but had no body.
                null
            } catch (exception: Exception) {
                throw jsonUtil.constructSignSDKException(exception)
            }
        }

    /**
     * Loads the available field types. The reply is mapped straight to a domain model and is not
     * stored locally.
     */
    suspend fun fetchFieldTypes(): SignSDKResponseWrapper? = withContext(Dispatchers.IO) {
        return@withContext try {
            val authTokenStatus = signSDKUtil.fetchAuthToken()
            if (authTokenStatus != "success") {
                throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authTokenStatus))
            }
            val response = NetworkProvider.create(RestService::class.java).getFieldTypes().await()
            // The let returns from withContext as soon as a body exists. Otherwise the null after
            // the if-else becomes the result.
            if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
                response.body()?.let { fieldTypesResponse ->
                    return@withContext constructResponseWrapper(
                        fieldTypesResponse.message,
                        fieldTypesResponse.asDomainModel()
                    )
                }
            } else {
                throw jsonUtil.constructSignSDKException(
                    response.errorBody(),
                    response.body()?.message.getStringValue(),
                    response.body()?.errorCode.getIntValue()
                )
            }
            null
        } catch (exception: Exception) {
            throw jsonUtil.constructSignSDKException(exception)
        }
    }

    /**
     * Returns the raw OkHttp ResponseBody instead of writing a file. The caller has to read and
     * close it. The progress listener is handed to NetworkProvider.create for this call.
     */
    suspend fun downloadDocumentAsPdf(
        requestId: String,
        documentId: String,
        sdkListener: SignSDKProgressListener
    ): ResponseBody? = withContext(Dispatchers.IO) {
        return@withContext try {
            val authTokenStatus = signSDKUtil.fetchAuthToken()
            if (authTokenStatus != "success") {
                throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authTokenStatus))
            }
            val response = NetworkProvider.create(RestService::class.java, listener = sdkListener).downloadOwnerDocumentAsPdf(requestId, documentId).await()
            // Only the HTTP status is checked, because the body holds the file bytes and has no
            // JSON status field to read.
            if (response.isSuccessful) {
                return@withContext response.body()
            } else {
                // A non-2xx reply must carry an error body. The non-null assertion turns a missing
                // one into an exception, which the catch converts.
                throw jsonUtil.constructSignSDKException(response.errorBody()!!)
            }
        } catch (exception: Exception) {
            throw jsonUtil.constructSignSDKException(exception)
        }

    }

    /**
     * Uses the same flow as downloadDocumentAsPdf against the zip endpoint. It also returns an
     * unread body for the caller to consume and close.
     */
    suspend fun downloadDocumentAsZip(
        requestId: String,
        documentId: String,
        sdkListener: SignSDKProgressListener
    ): ResponseBody? = withContext(Dispatchers.IO) {
        return@withContext try {
            val authTokenStatus = signSDKUtil.fetchAuthToken()
            if (authTokenStatus != "success") {
                throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authTokenStatus))
            }
            val response = NetworkProvider.create(RestService::class.java, listener = sdkListener).downloadDocumentAsZip(requestId, documentId).await()
            if (response.isSuccessful) {
                return@withContext response.body()
            } else {
                throw jsonUtil.constructSignSDKException(response.errorBody()!!)
            }
        } catch (exception: Exception) {
            throw jsonUtil.constructSignSDKException(exception)
        }
    }


    /**
     * Downloads the owner's PDF and writes it to disk with writeResponseBodyToDisk, then returns
     * the first element of the resulting Pair, a list of page positions.
     */
    suspend fun downloadOwnerDocumentAsPdf(activityContext:Context, requestId:String,documentId:String,
                                           listener: SignSDKProgressListener
    ): ArrayList<PagePositionModel>? {
        return withContext(Dispatchers.IO) {
            try {
                val result = signSDKUtil.fetchAuthToken()
                if(result == "success") {
                    // The listener passed to NetworkProvider.create is tied to this download.
                    val response = NetworkProvider.create(RestService::class.java, listener = listener).downloadOwnerDocumentAsPdf(requestId,documentId).await()
                    if (response.isSuccessful) {
                        // This val shadows the auth status named result above. From here on,
                        // result is the response body.
                        val result = response.body()
                        if (result != null){
                            // The file is identified by requestId and documentId with an empty
                            // version id. The Pair's second element holds the write status.
                            val writeResult = signSDKUtil.writeResponseBodyToDisk(requestId,documentId,"",result,activityContext)
                            if(writeResult.second == "success"){
                                // Only a second element equal to "success" returns the page list.
                                // Any other text becomes the message of a SignSDKException with
                                // code 21.
                                return@withContext writeResult.first
                            } else {
                                throw SignSDKException(21, writeResult.second)
                            }
                        }
                        // A 2xx reply without a body returns null, and nothing is written.
                        return@withContext null
                    } else {
                        throw jsonUtil.constructSignSDKException(response.errorBody()!!)
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = result))
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    /**
     * Uses the same flow as downloadOwnerDocumentAsPdf against the guest endpoint. It still
     * requires an auth token, and actionId selects the download but is not part of the file
     * identity passed to writeResponseBodyToDisk.
     */
    suspend fun downloadGuestDocumentAsPdf(activityContext:Context,requestId:String,actionId: String, documentId:String,
                                           listener: SignSDKProgressListener
    ): ArrayList<PagePositionModel>? {
        return withContext(Dispatchers.IO) {
            try {
                val result = signSDKUtil.fetchAuthToken()
                if(result == "success") {
                    val response = NetworkProvider.create(RestService::class.java, listener = listener).downloadGuestDocumentAsPdf(requestId,actionId,documentId).await()
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result != null){
                            val writeResult = signSDKUtil.writeResponseBodyToDisk(requestId,documentId,"",result,activityContext)
                            if(writeResult.second == "success"){
                                return@withContext writeResult.first
                            } else {
                                throw SignSDKException(21, writeResult.second)
                            }
                        }
                        return@withContext null
                    } else {
                        throw jsonUtil.constructSignSDKException(response.errorBody()!!)
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = result))
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    /**
     * Uses the same flow for template documents. templateId takes the place of requestId both in
     * the request and in the file identity.
     */
    suspend fun downloadTemplateDocumentAsPdf(templateId:String,documentId: String,activityContext:Context,listener: SignSDKProgressListener
    ): ArrayList<PagePositionModel>? {
        return withContext(Dispatchers.IO) {
            try {
                val result = signSDKUtil.fetchAuthToken()
                if(result == "success") {
                    val response = NetworkProvider.create(RestService::class.java, listener = listener).downloadTemplateDocumentAsPdf(templateId,documentId).await()
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result != null){
                            val writeResult = signSDKUtil.writeResponseBodyToDisk(templateId,documentId,"",result,activityContext)
                            if(writeResult.second == "success"){
                                return@withContext writeResult.first
                            } else {
                                throw SignSDKException(21, writeResult.second)
                            }
                        }
                        return@withContext null
                    } else {
                        throw jsonUtil.constructSignSDKException(response.errorBody()!!)
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = result))
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    /**
     * Downloads one version of a request. versionId is nullable and goes through getStringValue
     * both for the endpoint and as the third part of the file identity. The listener may be null.
     */
    suspend fun downloadVersionDocumentAsPdf(requestId:String,versionId: String?, documentId: String, activityContext: Context,
                                             listener: SignSDKProgressListener?
    ): ArrayList<PagePositionModel>? {
        return withContext(Dispatchers.IO) {
            // clearNetwork runs before the try block, so anything it throws is not converted by
            // the catch below.
            NetworkProvider.clearNetwork()
            try {
                val result = signSDKUtil.fetchAuthToken()
                if(result == "success") {
                    // documentId is not sent to the server here. It is used only later as part of
                    // the file identity on disk.
                    val response = NetworkProvider.create(RestService::class.java, listener = listener).downloadVersionDocumentAsPdf(requestId,versionId.getStringValue()).await()
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result != null){
                            val writeResult = signSDKUtil.writeResponseBodyToDisk(requestId,documentId,versionId.getStringValue(),result,activityContext)
                            if(writeResult.second == "success"){
                                return@withContext writeResult.first
                            } else {
                                throw SignSDKException(21, writeResult.second)
                            }
                        }
                        return@withContext null
                    } else {
                        throw jsonUtil.constructSignSDKException(response.errorBody()!!)
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = result))
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    /** Downloads the Document as Pdf for In Person Signing
     * @param requestId
     * @param actionId
     * @param documentId
     * @param activityContext
     * @param listener
     * @return pagePositionModelList
     */
    suspend fun downloadInPersonDocumentAsPdf(requestId:String,actionId: String, documentId: String, activityContext: Context,
                                             listener: SignSDKProgressListener
    ): ArrayList<PagePositionModel>? {
        // Uses the same flow as downloadGuestDocumentAsPdf against the in-person endpoint.
        // actionId selects the signer, and the file is identified by requestId and documentId.
        return withContext(Dispatchers.IO) {
            try {
                val result = signSDKUtil.fetchAuthToken()
                if(result == "success") {
                    val response = NetworkProvider.create(RestService::class.java, listener = listener).downloadInPersonDocumentAsPdf(requestId,actionId,documentId).await()
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result != null){
                            val writeResult = signSDKUtil.writeResponseBodyToDisk(requestId,documentId,"",result,activityContext)
                            if(writeResult.second == "success"){
                                return@withContext writeResult.first
                            } else {
                                throw SignSDKException(21, writeResult.second)
                            }
                        }
                        return@withContext null
                    } else {
                        throw jsonUtil.constructSignSDKException(response.errorBody()!!)
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = result))
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }




    /**
     * Submits a signed request in one multipart call: the field data as text, the three optional
     * images as parts, and optional cloud-provider data. cloudProviderId defaults to -1, which
     * means no provider.
     */
    suspend fun selfSignDocument(
        requestId: String,
        requestName: String,
        isSelfSign: Boolean,
        profileDateFormat: String,
        recipientList: List<RecipientInfo>,
        fieldTypesMap: Map<String, String>,
        pagePositionModelList: List<PagePositionModel>,
        signature: Bitmap?,
        initial: Bitmap?,
        stamp: Bitmap?,
        isSendButtonClicked: Boolean,
        nameFormatList: List<String>,
        cloudProviderId: Int = -1,
        otp: String? = null,
        transactionId: String? = null): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authTokenStatus = signSDKUtil.fetchAuthToken()
                if (authTokenStatus == "success") {
                    // toMutableList gives the provider new lists, so any changes it makes do not
                    // reach the caller's recipient and page-position lists.
                    val signDataPostParam = SignDataPostParamProvider.getPostParams(
                        requestName,
                        isSelfSign,
                        profileDateFormat,
                        recipientList.toMutableList(),
                        fieldTypesMap,
                        pagePositionModelList.toMutableList(),
                        nameFormatList.orEmpty(),
                        isSendButtonClicked
                    )

                    // -1 is the value that skips the provider part entirely. Any other id builds
                    // it together with otp and transactionId, and either of those may be null.
                    val cloudProviderDataPostParam = if (cloudProviderId == -1) {
                        null
                    } else {
                        CloudProviderDataPostParamProvider.getPostParams(
                            cloudProviderId,
                            otp,
                            transactionId
                        )
                    }

                    // The post param passes through decodeString and then getStringValue before it
                    // is sent. Each image part is built even when its bitmap is null, and the
                    // outcome for a null bitmap rests on constructMultipartBody.
                    val apiResponse = NetworkProvider.create(RestService::class.java).selfSignDocument(
                        requestId,
                        signSDKUtil.decodeString(signDataPostParam).getStringValue(),
                        signSDKUtil.constructMultipartBody("signature", signature),
                        signSDKUtil.constructMultipartBody("initial", initial),
                        signSDKUtil.constructMultipartBody("stamp", stamp),
                        cloudProviderDataPostParam
                    ).await()
                    // The value of this if-else is the value of the try and therefore of
                    // withContext. A success reply without a body makes the let return null.
                    if (apiResponse.isSuccessful && apiResponse.body()?.status.getStringValue() == "success") {
                        apiResponse.body()?.let {
                            // When the reply carries no provider response data, only the message
                            // is wrapped. Otherwise the mapped domain model is added as data.
                            if (it.emudhraResponseData == null)
                                constructResponseWrapper(it.message)
                            else
                                constructResponseWrapper(it.message, it.asDomainModel())
                        }
                    } else {
                        throw jsonUtil.constructSignSDKException(
                            apiResponse.errorBody(),
                            apiResponse.body()?.message.getStringValue(),
                            apiResponse.body()?.errorCode.getIntValue()
                        )
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(errorMessage = authTokenStatus)
                    )
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    /**
     * Submits signatures captured in person. The same RecipientInfo list used by guest signing is
     * turned into params by OthersSignDataPostParamProvider, and the optional email is encoded.
     */
    suspend fun signInPersonDocument(
        requestId: String,
        actionId: String,
        recipientList: List<RecipientInfo>,
        inPersonEmail: String?,
        signature: Bitmap?,
        initial: Bitmap?,
        stamp: Bitmap?): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authTokenStatus = signSDKUtil.fetchAuthToken()
                if (authTokenStatus == "success") {

                    val signDataPostParam = OthersSignDataPostParamProvider.getPostParams(
                        recipientList
                    )

                    val apiResponse = NetworkProvider.create(RestService::class.java).signInPersonDocument(
                        requestId,
                        actionId,
                        signDataPostParam,
                        signSDKUtil.encodeString(inPersonEmail),
                        signSDKUtil.constructMultipartBody("signature", signature),
                        signSDKUtil.constructMultipartBody("initial", initial),
                        signSDKUtil.constructMultipartBody("stamp", stamp)
                    ).await()
                    if (apiResponse.isSuccessful && apiResponse.body()?.status.getStringValue() == "success") {
                        apiResponse.body()?.let {
                            constructResponseWrapper(it.message)
                        }
                    } else {
                        throw jsonUtil.constructSignSDKException(
                            apiResponse.errorBody(),
                            apiResponse.body()?.message.getStringValue(),
                            apiResponse.body()?.errorCode.getIntValue()
                        )
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(errorMessage = authTokenStatus)
                    )
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    /**
     * Unlike selfSignDocument, this method never calls fetchAuthToken before the request. The
     * cloud-provider part uses the same -1 rule.
     */
    suspend fun signGuestDocument(
        requestId: String,
        actionId: String,
        recipientList: List<RecipientInfo>,
        signature: Bitmap?,
        initial: Bitmap?,
        stamp: Bitmap?,
        cloudProviderId: Int = -1,
        otp: String? = null,
        transactionId: String? = null): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val signDataPostParam = OthersSignDataPostParamProvider.getPostParams(
                    recipientList
                )

                val cloudProviderDataPostParam = if (cloudProviderId == -1) {
                    null
                } else {
                    CloudProviderDataPostParamProvider.getPostParams(
                        cloudProviderId,
                        otp,
                        transactionId
                    )
                }

                val apiResponse = NetworkProvider.create(RestService::class.java).signGuestDocument(
                    requestId,
                    actionId,
                    signDataPostParam,
                    signSDKUtil.constructMultipartBody("signature", signature),
                    signSDKUtil.constructMultipartBody("initial", initial),
                    signSDKUtil.constructMultipartBody("stamp", stamp),
                    cloudProviderDataPostParam
                ).await()
                // The result wraps only the message. A success reply without a body yields null.
                if (apiResponse.isSuccessful && apiResponse.body()?.status.getStringValue() == "success") {
                    apiResponse.body()?.let {
                        constructResponseWrapper(it.message)
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        apiResponse.errorBody(),
                        apiResponse.body()?.message.getStringValue(),
                        apiResponse.body()?.errorCode.getIntValue()
                    )
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    /**
     * Like signGuestDocument, this makes no auth-token call. The decline reason is encoded before
     * it is sent.
     */
    suspend fun rejectGuestDocument(
        requestId: String,
        actionId: String,
        declineReason: String?): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val apiResponse = NetworkProvider.create(RestService::class.java).rejectGuestDocument(
                    requestId,
                    actionId,
                    signSDKUtil.encodeString(declineReason)
                ).await()
                if (apiResponse.isSuccessful && apiResponse.body()?.status.getStringValue() == "success") {
                    apiResponse.body()?.let {
                        constructResponseWrapper(it.message)
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        apiResponse.errorBody(),
                        apiResponse.body()?.message.getStringValue(),
                        apiResponse.body()?.errorCode.getIntValue()
                    )
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    /**
     * Turns all three nullable inputs into strings with getStringValue, builds the query params,
     * and encodes the whole string before the call.
     */
    suspend fun forwardGuestDocument(
        requestId: String,
        actionId: String,
        recipientName: String?,
        recipientEmail: String?,
        reason: String?): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val apiResponse = NetworkProvider.create(RestService::class.java).forwardGuestDocument(
                    requestId,
                    actionId,
                    signSDKUtil.encodeString(ForwardGuestDocumentQueryParamProvider.getQueryParams(
                        recipientName.getStringValue(), recipientEmail.getStringValue(), reason.getStringValue()))
                ).await()
                if (apiResponse.isSuccessful && apiResponse.body()?.status.getStringValue() == "success") {
                    apiResponse.body()?.let {
                        constructResponseWrapper(it.message)
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        apiResponse.errorBody(),
                        apiResponse.body()?.message.getStringValue(),
                        apiResponse.body()?.errorCode.getIntValue()
                    )
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    /**
     * Saves the editor state of a request. The auth lookup sits in its own try, so a failure there
     * is converted once and never reaches the second catch.
     */
    suspend fun saveRequest(
        requestId: String,
        requestName: String,
        isSelfSign: Boolean,
        profileDateFormat: String,
        recipientList: List<RecipientInfo>,
        fieldTypesMap: Map<String, String>,
        pagePositionModelList: List<PagePositionModel>,
        isSendButtonClicked: Boolean,
        nameFormatList: List<String>?
    ): SignSDKResponseWrapper? = withContext(Dispatchers.IO) {

        // authResult is used outside this try, which is why the lookup is an expression with its
        // own catch.
        val authResult = try {
            signSDKUtil.fetchAuthToken()
        } catch (e: Exception) {
            throw jsonUtil.constructSignSDKException(e)
        }

        try {

            // A status other than "success" is thrown inside the second try and is converted again
            // by its catch.
            if (authResult != "success") {
                throw jsonUtil.constructSignSDKException(
                    SignSDKException(
                        errorMessage = authResult
                    )
                )
            }

            // Builds the params the same way as selfSignDocument, but no images or cloud data are
            // sent. A null nameFormatList becomes an empty list.
            val postParam = SignDataPostParamProvider.getPostParams(
                requestName,
                isSelfSign,
                profileDateFormat,
                recipientList.toMutableList(),
                fieldTypesMap,
                pagePositionModelList.toMutableList(),
                nameFormatList.orEmpty(),
                isSendButtonClicked
            )

            val response = NetworkProvider.create(RestService::class.java).saveRequest(requestId, postParam).await()

            // With a body, the wrapper carries the mapped reply; without one, the result is null.
            if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
                return@withContext response.body()?.let {
                    constructResponseWrapper(it.message, it.asDomainModel())
                }
            } else {

                throw jsonUtil.constructSignSDKException(
                    response.errorBody(),
                    response.body()?.message.getStringValue(),
                    response.body()?.errorCode.getIntValue()
                )
            }

        } catch (e: Exception) {
            throw jsonUtil.constructSignSDKException(e)
        }
    }

    /**
     * Differs from saveRequest in two ways: a trailing true passed to getPostParams, and the
     * sendRequest endpoint.
     */
    suspend fun sendRequest(
        requestId: String,
        requestName: String,
        isSelfSign: Boolean,
        profileDateFormat: String,
        recipientList: List<RecipientInfo>,
        fieldTypesMap: Map<String, String>,
        pagePositionModelList: List<PagePositionModel>,
        isSendButtonClicked: Boolean,
        nameFormatList: List<String>?
    ): SignSDKResponseWrapper? = withContext(Dispatchers.IO) {

        val authResult = try {
            signSDKUtil.fetchAuthToken()
        } catch (e: Exception) {
            throw jsonUtil.constructSignSDKException(e)
        }

        try {

            if (authResult != "success") {
                throw jsonUtil.constructSignSDKException(
                    SignSDKException(
                        errorMessage = authResult
                    )
                )
            }

            val postParam = SignDataPostParamProvider.getPostParams(
                requestName,
                isSelfSign,
                profileDateFormat,
                recipientList.toMutableList(),
                fieldTypesMap,
                pagePositionModelList.toMutableList(),
                nameFormatList.orEmpty(),
                isSendButtonClicked,
                true
            )

            // The provider's result is asserted non-null with !!. A null would become a
            // NullPointerException that the catch converts.
            val response = NetworkProvider.create(RestService::class.java).sendRequest(requestId, postParam!!).await()

            if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
                return@withContext response.body()?.let {
                    constructResponseWrapper(it.message, it.asDomainModel())
                }
            } else {

                throw jsonUtil.constructSignSDKException(
                    response.errorBody(),
                    response.body()?.message.getStringValue(),
                    response.body()?.errorCode.getIntValue()
                )
            }
        } catch (e: Exception) {
            throw jsonUtil.constructSignSDKException(e)
        }
    }

    /**
     * Saves template field placements through the updateTemplate endpoint with params from
     * SaveTemplatePostParamProvider. The result carries only the message.
     */
    suspend fun saveTemplate(
        templateId: String,
        dateFormat: String,
        recipientList: List<RecipientInfo>,
        fieldTypesMap: LinkedHashMap<String, String>,
        pagePositionModelList: ArrayList<PagePositionModel>,
        nameFormatList: List<String>?
    ): SignSDKResponseWrapper? = withContext(Dispatchers.IO) {

        val authResult = try {
            signSDKUtil.fetchAuthToken()
        } catch (e: Exception) {
            throw jsonUtil.constructSignSDKException(e)
        }

        try {

            if (authResult != "success") {
                throw jsonUtil.constructSignSDKException(
                    SignSDKException(
                        errorMessage = authResult
                    )
                )
            }

            val postParam = SaveTemplatePostParamProvider.getPostParams(
                dateFormat,
                recipientList,
                fieldTypesMap,
                pagePositionModelList,
                nameFormatList.orEmpty()
            )

            val response = NetworkProvider.create(RestService::class.java).updateTemplate(templateId, postParam).await()

            if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
                return@withContext response.body()?.let {
                    constructResponseWrapper(it.message)
                }
            } else {

                throw jsonUtil.constructSignSDKException(
                    response.errorBody(),
                    response.body()?.message.getStringValue(),
                    response.body()?.errorCode.getIntValue()
                )
            }
        } catch (e: Exception) {
            throw jsonUtil.constructSignSDKException(e)
        }
    }

    /**
     * Observes the persistent received-document table that fetchPendingDocuments fills, mapping
     * the whole list on each change.
     */
    fun loadPendingDocuments(): LiveData<List<DomainDocumentDetails>> {
        return signSDKDatabase.getReceivedDocumentDao().observeDocuments().map {
            it.asDomainModel()
        }
    }



    private fun loadPendingDocuments(list: List<DatabaseReceivedDocumentDetails>) = list.map { it.asDomainModel() }

    /**
     * Follows the same table but picks one document. If several rows share myRequestId, the first
     * in DAO order wins; if none match, the stream emits null.
     */
    fun fetchReceivedDocumentDetails(myRequestId: String): LiveData<DomainDocumentDetails?> {
        // LiveData.map runs the mapping on the main thread, so asDomainModel should stay
        // cheap.
        return signSDKDatabase.getReceivedDocumentDao().observeDocuments().map { documents ->
            documents.firstOrNull { it.myRequestId == myRequestId }?.asDomainModel()
        }
    }

    /**
     * Fetches one page of received documents and adds the rows to the persistent table, where
     * loadPendingDocuments observers see them. Existing rows are not cleared here;
     * deleteReceivedDocument does that separately.
     */
    suspend fun fetchPendingDocuments(startIndex: String?, sortOrder:String?, sortColumn:String?, requestStatus:String?) : SignSDKResponseWrapper ?= withContext(Dispatchers.IO) {

        try {
            val authToken = signSDKUtil.fetchAuthToken()
            if(authToken != "success"){
                throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
            }

            // startIndex, sortOrder and sortColumn are built into one query string. requestStatus
            // is sent as a separate argument.
            val response = NetworkProvider.create(RestService::class.java).getReceivedDocuments(FetchPendingDocsPostParamProvider.getQueryParams(startIndex,sortOrder,sortColumn).getStringValue(),requestStatus.getStringValue()).await()
            if(response.isSuccessful && response.body()?.status.getStringValue() == "success"){
                val body = response.body()
                // The rows are stored before the wrapper is built, so observers may update before
                // the caller gets the result.
                return@withContext body?.let {
                    signSDKDatabase.getReceivedDocumentDao().insertDocuments(it.asDatabaseModel())
                    constructResponseWrapper(message = it.message)
                }
            }

            // Reached on an HTTP failure or a non-success status, because the success path has
            // already returned.
            throw jsonUtil.constructSignSDKException(response.errorBody(), response.body()?.message.getStringValue(), response.body()?.errorCode.getIntValue())

        }catch (exception:java.lang.Exception){
            throw jsonUtil.constructSignSDKException(exception)
        }
    }

    /**
     * A thin wrapper that runs getVerificationTypeRequest on the IO dispatcher with the same
     * arguments.
     */
    suspend fun getVerificationType(signId:String,zuId:String, isFromSMS: Boolean = false) : SignSDKResponseWrapper ?= withContext(Dispatchers.IO) {
        return@withContext getVerificationTypeRequest(signId,zuId, isFromSMS)
    }

    /**
     * A null verification code becomes a string through getStringValue before the request helper
     * receives it.
     */
    suspend fun getVerifyAction(actionId:String,signId:String, setCookie:Boolean = false, verificationCode:String? = null, isFromSMS: Boolean = false) : SignSDKResponseWrapper ?= withContext(Dispatchers.IO) {
        return@withContext getVerifyActionRequest(actionId,signId,setCookie, verificationCode.getStringValue(),isFromSMS)
    }

    /**
     * Runs uploadGuestAttachmentRequest on the IO dispatcher and returns its result unchanged.
     */
    suspend fun uploadGuestAttachment(requestId: String, actionId: String, fieldId: String, data: MultipartBody.Part) : SignSDKResponseWrapper ?= withContext(Dispatchers.IO) {
        return@withContext uploadGuestAttachmentRequest(requestId, actionId, fieldId, data)
    }

    /**
     * Writes the rows into the in-memory attachment table that loadAttachmentList and
     * getCurrentAttachmentList read.
     */
    internal suspend fun insertAttachmentList(attachments: List<DatabaseAttachment>){
        withContext(Dispatchers.IO){
            signSDKInMemoryDatabase.getAttachmentDao().insertAll(attachments)
        }
    }

    /**
     * Maps domain attachments to rows and reuses insertAttachmentList, so both entry points write
     * to the same table.
     */
    suspend fun insertAttachments(attachments: List<DomainAttachment>){
        insertAttachmentList(attachments.asDatabaseModel())
    }

    /**
     * Uploads one host attachment file for the given field. On success, the attachment described
     * in the reply is added to the in-memory table.
     */
    suspend fun uploadHostAttachment(requestId: String, actionId: String, fieldId: String, data: MultipartBody.Part) : SignSDKResponseWrapper ?= withContext(Dispatchers.IO) {
        try {
            val authToken = signSDKUtil.fetchAuthToken()
            if (authToken != "success") {
                throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
            }

            val response = NetworkProvider.create(RestService::class.java).uploadHostAttachment(requestId,actionId,fieldId,data).await()

            if(response.isSuccessful && response.body()?.status.getStringValue() == "success"){
                val body = response.body()
                return@withContext body?.let {
                    // The insert happens before the wrapper is built. If the insert throws, the
                    // upload has already been done on the server, and the caller receives a
                    // converted exception.
                    insertAttachmentList(it.asDatabaseModel())
                    constructResponseWrapper(message = it.message)
                }
            }

            throw jsonUtil.constructSignSDKException(response.errorBody(), response.body()?.message.getStringValue(), response.body()?.errorCode.getIntValue())
        }
        catch (e: Exception) {
            throw jsonUtil.constructSignSDKException(e)
        }
    }

    /**
     * Empties only the in-memory attachment table. No request goes to the server.
     */
    suspend fun deleteAllAttachments(){
        withContext(Dispatchers.IO){
            signSDKInMemoryDatabase.getAttachmentDao().deleteAll()
        }
    }

    /**
     * Runs downloadGuestAttachmentAsPdfRequest on the IO dispatcher. This function returns Unit,
     * so whatever the helper produces is not passed on.
     */
    suspend fun downloadGuestAttachmentAsPdf(activityContext:Context, requestId: String, actionId: String, attachmentId: String, listener: SignSDKProgressListener) {
        withContext(Dispatchers.IO) {
            return@withContext downloadGuestAttachmentAsPdfRequest(listener, requestId, actionId, attachmentId, activityContext)
        }
    }




    /**
     * Downloads a host attachment to disk and returns nothing. Failures arrive only as exceptions.
     */
    suspend fun downloadHostAttachmentAsPdf(
        activityContext: Context,
        requestId: String,
        actionId: String,
        attachmentId: String,
        listener: SignSDKProgressListener
    ){
        withContext(Dispatchers.IO){
            // This call sits outside the try, like in downloadVersionDocumentAsPdf, so anything it
            // throws is not converted.
            NetworkProvider.clearNetwork()
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success"){
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
                val response = NetworkProvider.create(RestService::class.java, listener = listener).downloadHostAttachmentAsPdf(
                    requestId = requestId,
                    actionId = actionId,
                    attachmentId = attachmentId
                ).await()
                if (response.isSuccessful){
                    val body = response.body()
                    if (body != null){
                        // attachmentId is used as the documentId of the file on disk. No version
                        // id is passed.
                        val result = signSDKUtil.writeResponseBodyToDisk(
                            requestId = requestId,
                            documentId = attachmentId,
                            body = body,
                            activityContext = activityContext
                        )
                        // Any status other than "success" from the write becomes code 21. A 2xx
                        // reply with a null body writes nothing and returns normally.
                        if (result.second != "success") {
                            throw SignSDKException(
                                errorMessage = result.second,
                                errorCode = 21
                            )
                        }
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(response.errorBody()!!)
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    /**
     * Uses the same flow as downloadHostAttachmentAsPdf, but the request has no actionId.
     */
    suspend fun downloadOwnerAttachmentAsPdf(
        activityContext: Context,
        requestId: String,
        attachmentId: String,
        listener: SignSDKProgressListener
    ){
        withContext(Dispatchers.IO){
            NetworkProvider.clearNetwork()
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success"){
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
                val response = NetworkProvider.create(RestService::class.java, listener = listener).downloadOwnerAttachmentAsPdf(
                    requestId = requestId,
                    attachmentId = attachmentId
                ).await()
                if (response.isSuccessful){
                    val body = response.body()
                    if (body != null){
                        val result = signSDKUtil.writeResponseBodyToDisk(
                            requestId = requestId,
                            documentId = attachmentId,
                            body = body,
                            activityContext = activityContext
                        )
                        if (result.second != "success") {
                            throw SignSDKException(
                                errorMessage = result.second,
                                errorCode = 21
                            )
                        }
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(response.errorBody()!!)
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    /**
     * Deletes the attachment on the server and then removes its in-memory row. On success the
     * result is never null. An auth token is required even on this guest path.
     */
    suspend fun deleteGuestAttachment(
        requestId: String,
        actionId: String,
        attachmentId: String
    ):SignSDKResponseWrapper{
        return withContext(Dispatchers.IO){
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success"){
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
                val response = NetworkProvider.create(RestService::class.java).deleteGuestAttachment(
                    requestId,
                    actionId,
                    attachmentId
                ).await()
                val body = response.body()
                // The body is read once and checked here, so the local delete runs only after the
                // server has confirmed it.
                if (response.isSuccessful && body != null && body.status.getStringValue() == "success"){
                    signSDKInMemoryDatabase.getAttachmentDao().deleteAttachment(attachmentId)
                    constructResponseWrapper(message = body.message)
                } else {
                    throw jsonUtil.constructSignSDKException(response.errorBody(), body?.message.getStringValue(), body?.errorCode.getIntValue())
                }
            } catch (e: Exception){
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    /**
     * Follows the same steps as deleteGuestAttachment, but a success reply without a body reaches
     * the null at the end instead of failing.
     */
    suspend fun deleteHostAttachment(
        requestId: String,
        actionId: String,
        attachmentId: String
    ): SignSDKResponseWrapper?{
        return withContext(Dispatchers.IO){
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success"){
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
                val response = NetworkProvider.create(RestService::class.java).deleteHostAttachment(
                    requestId = requestId,
                    actionId = actionId,
                    attachmentId = attachmentId
                ).await()
                if (response.isSuccessful && response.body()?.status.getStringValue() == "success"){
                    response.body()?.let {
                        signSDKInMemoryDatabase.getAttachmentDao().deleteAttachment(attachmentId)
                        return@withContext constructResponseWrapper(message = it.message)
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(response.errorBody(), response.body()?.message.getStringValue(), response.body()?.errorCode.getIntValue())
                }
            } catch (e: Exception){
                throw jsonUtil.constructSignSDKException(e)
            }
            return@withContext null
        }
    }

    /**
     * Makes no auth-token call and checks no status field. A 2xx reply returns the raw body as
     * data, with no message. isFromSMS is sent as fromShortUrl.
     */
    suspend fun fetchLegalTerms(
        sigId: String,
        isFromSMS:Boolean = false
    ):SignSDKResponseWrapper{
        return withContext(Dispatchers.IO){
            try {
                val response = NetworkProvider.create(RestService::class.java).fetchLegalTerms(
                    signId = sigId,
                    fromShortUrl = isFromSMS
                ).await()
                if (response.isSuccessful){
                    // message = null goes through getStringValue in constructResponseWrapper, like
                    // any other missing message.
                    constructResponseWrapper(message = null, data = response.body())
                } else {
                    // A non-2xx reply without an error body fails this assertion. The resulting
                    // exception is converted below.
                    throw jsonUtil.constructSignSDKException(response.errorBody()!!)
                }
            } catch (e: Exception){
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }


    /**
     * Searches contacts on the server. searchKeyword defaults to null, and
     * UserContactsQueryParamProvider receives it as given.
     */
    suspend fun fetchUserContacts(searchKeyword: String? = null): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authResponseMessage = signSDKUtil.fetchAuthToken()
                if (authResponseMessage == "success") {
                    val queryParams =
                        UserContactsQueryParamProvider.getQueryParams(
                            searchKeyword
                        )

                    val deferredUserContacts = NetworkProvider.create(RestService::class.java)
                        .fetchUserContacts(data = queryParams)

                    val userContactsResponse = deferredUserContacts.await()
                    val userContactsResponseBody = userContactsResponse.body()

                    return@withContext if (userContactsResponse.isSuccessful &&
                        userContactsResponseBody
                            ?.status.getStringValue() == "success"
                    ) {
                        // Cache the fetched contacts locally before reporting success
                        userContactsResponseBody?.asDatabaseModel()?.let { databaseUserContacts ->

                            insertUserContacts(databaseUserContacts = databaseUserContacts)
                            // This line is the value of the let. If asDatabaseModel returns null,
                            // nothing is stored and the method returns null instead of a wrapper.
                            constructResponseWrapper(message = userContactsResponseBody.message)
                        }
                    } else {
                        throw jsonUtil.constructSignSDKException(
                            userContactsResponse.errorBody(),
                            userContactsResponseBody?.message.getStringValue(),
                            userContactsResponseBody?.errorCode.getIntValue()
                        )
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(errorMessage = authResponseMessage)
                    )
                }
            } catch (exception: Exception) {
                throw jsonUtil.constructSignSDKException(exception)
            }
        }
    }

    /**
     * Mails the owner's document to the given addresses. The list becomes one query-param value,
     * and null requestId or message values go through getStringValue.
     */
    suspend fun mailOwnerDocument(
        requestId: String?,
        emailIds: List<String>,
        message: String? = null
    ): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authResponseMessage = signSDKUtil.fetchAuthToken()
                if (authResponseMessage == "success") {
                    val queryParams =
                        MailDocumentQueryParamProvider.getQueryParams(
                            emailIds = emailIds
                        )
                    val deferredMailDocument =
                        NetworkProvider.create(RestService::class.java)
                            .mailDocument(
                                requestId = requestId.getStringValue(),
                                emailId = queryParams,
                                message = message.getStringValue()
                            )

                    val mailDocumentResponse = deferredMailDocument.await()
                    val mailDocumentResponseBody = mailDocumentResponse.body()
                    // Compares with equals instead of ==. Both give the same result for these
                    // strings.
                    return@withContext if (mailDocumentResponse.isSuccessful &&
                        mailDocumentResponseBody?.status.getStringValue()
                            .equals("success")
                    ) {

                        mailDocumentResponseBody?.let { responseBody ->
                            constructResponseWrapper(message = responseBody.message)
                        }
                    } else {
                        throw jsonUtil.constructSignSDKException(
                            mailDocumentResponse.errorBody(),
                            mailDocumentResponseBody?.message.getStringValue(),
                            mailDocumentResponseBody?.errorCode.getIntValue()
                        )
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(
                                errorMessage = authResponseMessage
                            )
                    )
                }
            } catch (exception: Exception) {
                throw jsonUtil.constructSignSDKException(exception)
            }
        }
    }

    /**
     * Mails a document in the host context. The request is keyed by requestId and actionId, and no
     * address list is sent.
     */
    suspend fun mailHostDocument(
        requestId: String?,
        actionId: String?,
        message: String? = null
    ): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authResponseMessage = signSDKUtil.fetchAuthToken()
                if (authResponseMessage == "success") {
                    val deferredMailHostDocument =
                        NetworkProvider.create(RestService::class.java)
                            .mailHostDocument(
                                requestId = requestId.getStringValue(),
                                actionId = actionId.getStringValue(),
                                message = message.getStringValue()
                            )

                    val mailHostDocumentResponse = deferredMailHostDocument.await()
                    val mailHostDocumentResponseBody = mailHostDocumentResponse.body()
                    return@withContext if (mailHostDocumentResponse.isSuccessful &&
                        mailHostDocumentResponseBody?.status.getStringValue()
                            .equals("success")
                    ) {

                        mailHostDocumentResponseBody?.let { responseBody ->
                            constructResponseWrapper(message = responseBody.message)
                        }
                    } else {
                        throw jsonUtil.constructSignSDKException(
                            mailHostDocumentResponse.errorBody(),
                            mailHostDocumentResponseBody?.message.getStringValue(),
                            mailHostDocumentResponseBody?.errorCode.getIntValue()
                        )
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(
                                errorMessage = authResponseMessage
                            )
                    )
                }
            } catch (exception: Exception) {
                throw jsonUtil.constructSignSDKException(exception)
            }
        }
    }

    /**
     * Follows the same flow as mailHostDocument against the guest endpoint, and it also requires
     * an auth token.
     */
    suspend fun mailGuestDocument(
        requestId: String?,
        actionId: String?,
        message: String? = null
    ): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authResponseMessage = signSDKUtil.fetchAuthToken()
                if (authResponseMessage == "success") {
                    val deferredMailGuestDocument =
                        NetworkProvider.create(RestService::class.java)
                            .mailGuestDocument(
                                requestId = requestId.getStringValue(),
                                actionId = actionId.getStringValue(),
                                message = message.getStringValue()
                            )

                    val mailGuestDocumentResponse = deferredMailGuestDocument.await()
                    val mailGuestDocumentResponseBody = mailGuestDocumentResponse.body()
                    return@withContext if (mailGuestDocumentResponse.isSuccessful &&
                        mailGuestDocumentResponseBody?.status.getStringValue()
                            .equals("success")
                    ) {

                        mailGuestDocumentResponseBody?.let { responseBody ->
                            constructResponseWrapper(message = responseBody.message)
                        }
                    } else {
                        throw jsonUtil.constructSignSDKException(
                            mailGuestDocumentResponse.errorBody(),
                            mailGuestDocumentResponseBody?.message.getStringValue(),
                            mailGuestDocumentResponseBody?.errorCode.getIntValue()
                        )
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(
                                errorMessage = authResponseMessage
                            )
                    )
                }
            } catch (exception: Exception) {
                throw jsonUtil.constructSignSDKException(exception)
            }
        }
    }




    /**
     * Returns the server's message string directly, not a wrapper. getStringValue and getIntValue
     * are called here as plain functions rather than as extensions.
     */
    suspend fun acceptPhysicallySignedDoc(requestId: String, actionId: String): String? {
        return withContext(Dispatchers.IO) {
            try {
                val authenticationResult = signSDKUtil.fetchAuthToken()
                if (authenticationResult == "success") {
                    val apiResponse =
                        NetworkProvider.create(RestService::class.java).acceptPhysicallySignedDoc(requestId, actionId)
                            .await()
                    // One check covers both a non-2xx reply and a non-success status, so the code
                    // after it runs only on full success.
                    if (!apiResponse.isSuccessful || getStringValue(apiResponse.body()?.status) != "success") {
                        throw jsonUtil.constructSignSDKException(
                            apiResponse.errorBody(),
                            getStringValue(apiResponse.body()?.message),
                            getIntValue(apiResponse.body()?.errorCode)
                        )
                    }
                    return@withContext apiResponse.body()?.message
                } else {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(errorMessage = authenticationResult)
                    )
                }
            } catch (exp: Exception) {
                throw jsonUtil.constructSignSDKException(exp)
            }
        }
    }

    /**
     * Uploads a scanned, physically signed file for a signer, using the guest network provider and
     * no auth-token call. The optional userPassword is sent as given.
     */
    suspend fun uploadPhysicallySignedSignerDoc(
        fileType: String,
        fileName: String,
        inputStream: InputStream,
        requestId: String,
        actionId: String,
        userPassword: String? = null
    ): String? =
        withContext(Dispatchers.IO) {
            try {
                val multipartList =
                    arrayListOf(signSDKUtil.constructMultipartBodyFile(fileType, fileName, inputStream))
                val apiResponse =
                    NetworkProvider.create(RestService::class.java, guest = true).uploadPhysicallySignedSignerDoc(
                        requestId, actionId, userPassword, multipartList.filterNotNull()
                    ).await()
                if (!apiResponse.isSuccessful || getStringValue(apiResponse.body()?.status) != "success") {
                    throw jsonUtil.constructSignSDKException(
                        apiResponse.errorBody(),
                        getStringValue(apiResponse.body()?.message),
                        getIntValue(apiResponse.body()?.errorCode)
                    )
                }
                return@withContext apiResponse.body()?.message
            } catch (exp: Exception) {
                throw jsonUtil.constructSignSDKException(exp)
            }
        }


    /**
     * Same upload for the owner, using the default network provider. Like the signer variant, it
     * makes no fetchAuthToken call before the request.
     */
    suspend fun uploadPhysicallySignedOwnerDoc(
        fileType: String,
        fileName: String,
        inputStream: InputStream,
        requestId: String,
        actionId: String,
        userPassword: String? = null
    ): String? =
        withContext(Dispatchers.IO) {
            try {
                val multipartList =
                    arrayListOf(signSDKUtil.constructMultipartBodyFile(fileType, fileName, inputStream))
                val apiResponse =
                    NetworkProvider.create(RestService::class.java).uploadPhysicallySignedOwnerDoc(
                        requestId, actionId, userPassword, multipartList.filterNotNull()
                    ).await()
                if (!apiResponse.isSuccessful || getStringValue(apiResponse.body()?.status) != "success") {
                    throw jsonUtil.constructSignSDKException(
                        apiResponse.errorBody(),
                        getStringValue(apiResponse.body()?.message),
                        getIntValue(apiResponse.body()?.errorCode)
                    )
                }
                return@withContext apiResponse.body()?.message
            } catch (exp: Exception) {
                throw jsonUtil.constructSignSDKException(exp)
            }
        }


    /**
     * Runs saveImageFieldTask on the IO dispatcher. The helper takes fieldValue first and
     * requestId and actionId last, so the arguments are reordered here.
     */
    suspend fun saveImageField(
        requestId: String,
        actionId: String,
        fieldId: String,
        documentId: String,
        bitmap: Bitmap,
        fieldValue: Boolean = true
    ): String? {
        return withContext(Dispatchers.IO) {
            saveImageFieldTask(
                fieldValue,
                fieldId,
                documentId,
                bitmap,
                requestId,
                actionId
            )
        }
    }

    /**
     * Runs saveFieldsTask on the IO dispatcher. The arguments are reordered to the helper's order,
     * with checkBoxValue first.
     */
    suspend fun saveFields(
        requestId: String,
        actionId: String,
        fieldType: String,
        checkBoxValue: String,
        fieldValue: String,
        subFieldId: String,
        fieldId: String
    ): String? {
        return withContext(Dispatchers.IO) {
            saveFieldsTask(
                checkBoxValue,
                fieldValue,
                subFieldId,
                fieldId,
                fieldType,
                requestId,
                actionId
            )
        }
    }

    /**
     * Creates an account with the given organization name. The result carries only the message,
     * and nothing is written to preferences or the database here.
     */
    suspend fun addSignAccount(orgName: String): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authenticationResult = signSDKUtil.fetchAuthToken()
                if (authenticationResult == "success") {
                    val apiResponse =
                        NetworkProvider.create(RestService::class.java).addSignAccount(orgName).await()
                    if (!apiResponse.isSuccessful || getStringValue(apiResponse.body()?.status) != "success") {
                        throw jsonUtil.constructSignSDKException(
                            apiResponse.errorBody(),
                            getStringValue(apiResponse.body()?.message),
                            getIntValue(apiResponse.body()?.errorCode)
                        )
                    }
                    return@withContext apiResponse.body()?.let {
                        constructResponseWrapper(it.message)
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(errorMessage = authenticationResult)
                    )
                }
            } catch (exp: Exception) {
                throw jsonUtil.constructSignSDKException(exp)
            }
        }
    }


    /**
     * Clears only the in-memory document table. Documents already uploaded stay on the server;
     * deleteAllDocuments removes those.
     */
    suspend fun deleteUploadDocumentList() {
        withContext(Dispatchers.IO) {
            signSDKInMemoryDatabase.getDocumentDao().delete()
        }
    }

    /**
     * Cancelling makes the pending await in the uploader throw a CancellationException. That
     * exception is an Exception, so the uploader's catch converts it and clears the field again.
     */
    fun cancelUploadDocument() {
        uploadDocumentResponse?.cancel()
        uploadDocumentResponse = null
    }

    /**
     * Uploads one file with optional data and password, adds the returned document to the
     * in-memory table, and returns its domain model.
     */
    suspend fun uploadDocument(
        data: String? = null,
        password: String?,
        file: MultipartBody.Part
    ): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val fetchAuthTokenWrapper = signSDKUtil.fetchAuthToken()
                if (fetchAuthTokenWrapper != "success") {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(
                            errorMessage = fetchAuthTokenWrapper
                        )
                    )
                }
                // The Deferred is stored before await so that cancelUploadDocument can reach it
                // while the upload runs.
                uploadDocumentResponse =
                    NetworkProvider.create(RestService::class.java).uploadDocument(data, password, file)
                // The !! rests on the assignment just above. If cancelUploadDocument clears the
                // field in between, the assertion throws and the catch converts it.
                val response = uploadDocumentResponse!!.await()
                if (response.isSuccessful.not() || response.body()?.status.getStringValue()
                        .equals("success").not()
                ) {
                    // The field is cleared on every exit path: failure here, success in the let
                    // below, and any exception in the catch.
                    uploadDocumentResponse = null
                    throw jsonUtil.constructSignSDKException(
                        response.errorBody(),
                        response.body()?.message.getStringValue(),
                        response.body()?.errorCode.getIntValue()
                    )
                } else {
                    response.body()?.let { body ->
                        uploadDocumentResponse = null
                        // The row is built with asDatabaseModel(true). The other replace methods
                        // use the no-argument form for their rows.
                        signSDKInMemoryDatabase.getDocumentDao().insert(
                            body.asDatabaseModel(
                                true
                            )
                        )
                        return@withContext constructResponseWrapper(
                            body.message,
                            body.asDomainModel()
                        )
                    } ?: run {
                        return@withContext null
                    }
                }
            } catch (e: Exception) {
                uploadDocumentResponse = null
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    /**
     * Uploads a new file, deletes the old document on the server, and then rebuilds the in-memory
     * list with the new entry in the old one's position. If the server delete fails, the new
     * upload stays on the server and the local list is left as it was.
     */
    suspend fun replaceAndDeleteDocument(
        data: String? = null,
        password: String?,
        file: MultipartBody.Part,
        deleteDocumentId: String
    ): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val fetchAuthTokenWrapper = signSDKUtil.fetchAuthToken()
                if (fetchAuthTokenWrapper != "success") {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(
                            errorMessage = fetchAuthTokenWrapper
                        )
                    )
                }
                uploadDocumentResponse =
                    NetworkProvider.create(RestService::class.java).uploadDocument(data, password, file)
                val response = uploadDocumentResponse!!.await()
                if (response.isSuccessful.not() || response.body()?.status.getStringValue()
                        .equals("success").not()
                ) {
                    uploadDocumentResponse = null
                    throw jsonUtil.constructSignSDKException(
                        response.errorBody(),
                        response.body()?.message.getStringValue(),
                        response.body()?.errorCode.getIntValue()
                    )
                } else {
                    response.body()?.let { body ->
                        uploadDocumentResponse = null
                        // The delete starts only after a successful upload, and it has no
                        // cancellation hook because it is never stored in uploadDocumentResponse.
                        val deleteDocumentResponse =
                            NetworkProvider.create(RestService::class.java)
                                .deleteDocument(deleteDocumentId).await()
                        if (deleteDocumentResponse.isSuccessful.not()
                            || deleteDocumentResponse.body()?.status.getStringValue()
                                .equals("success").not()
                        ) {
                            throw jsonUtil.constructSignSDKException(
                                deleteDocumentResponse.errorBody(),
                                deleteDocumentResponse.body()?.message.getStringValue(),
                                deleteDocumentResponse.body()?.errorCode.getIntValue()
                            )
                        } else {
                            deleteDocumentResponse.body()?.let { deleteSuccessbody ->
                                val list =
                                    signSDKInMemoryDatabase.getDocumentDao().loadAllDocuments()
                                        .toMutableList()
                                // For example, with rows [A, B, C] and B being deleted, B is found
                                // at index 1. Adding N there gives [A, N, B, C], and removing B
                                // leaves [A, N, C].
                                val filterList = list.filter {
                                    it.documentId.equals(deleteDocumentId)
                                }
                                // The uploaded document takes the place of the deleted one in the list
                                if (filterList.isNotEmpty()) {
                                    val deleteDocument = filterList[0]
                                    val index =
                                        list.indexOf(deleteDocument)
                                    list.add(index, body.asDatabaseModel(true))
                                    list.remove(deleteDocument)
                                }
                                // B's row is removed by id and then the whole rebuilt list is
                                // inserted. If B was not in the table, the list is unchanged and N
                                // is never added locally.
                                signSDKInMemoryDatabase.getDocumentDao().deleteById(
                                    deleteDocumentId
                                )
                                signSDKInMemoryDatabase.getDocumentDao().insertList(
                                    list
                                )
                                return@withContext constructResponseWrapper(
                                    deleteSuccessbody.message
                                )
                            } ?: run {
                                return@withContext null
                            }
                        }
                    } ?: run {
                        return@withContext null
                    }
                }
            } catch (e: Exception) {
                uploadDocumentResponse = null
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }


    /**
     * Replaces a document inside an existing request on the server, then puts the reply's document
     * in the place of documentId in the in-memory list. deleteReplace is passed on to the server
     * as given.
     */
    suspend fun replaceDocument(
        requestId: String,
        documentId: String,
        data: String?,
        password: String?,
        file: MultipartBody.Part,
        deleteReplace: Boolean
    ): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success") {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
                uploadDocumentResponse = NetworkProvider.create(RestService::class.java).replaceDocument(
                    requestId, documentId, data, password, file, deleteReplace
                )
                val response = uploadDocumentResponse!!.await()
                // On success the field is cleared inside the let. A success reply with a null body
                // skips the let and reaches the null at the end without clearing it here.
                if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
                    response.body()?.let {
                        uploadDocumentResponse = null
                        // Put the replaced document at the position of the old entry
                        val documents = ArrayList(signSDKInMemoryDatabase.getDocumentDao().loadAllDocuments())
                        val matchingDocuments = documents.filter { document -> document.documentId == documentId }
                        if (matchingDocuments.isNotEmpty()) {
                            // The new row is added at the old row's index before the old row is
                            // removed, so entries after it keep their relative order.
                            documents.add(documents.indexOf(matchingDocuments[0]), it.asDatabaseModel())
                            documents.remove(matchingDocuments[0])
                        }
                        // When documentId is not in the table, the delete and the re-insert leave
                        // the list as it was, and the new document is not added.
                        signSDKInMemoryDatabase.getDocumentDao().deleteById(documentId)
                        signSDKInMemoryDatabase.getDocumentDao().insertList(documents)
                        return@withContext constructResponseWrapper(
                            message = it.message,
                            data = it.asDomainModel()
                        )
                    }
                } else {
                    uploadDocumentResponse = null
                    throw jsonUtil.constructSignSDKException(
                        response.errorBody(),
                        response.body()?.message.getStringValue(),
                        response.body()?.errorCode.getIntValue()
                    )
                }
                return@withContext null
            } catch (e: Exception) {
                uploadDocumentResponse = null
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    /**
     * Follows the same flow as replaceDocument against the template endpoint. data defaults to
     * null and deleteReplace to false.
     */
    suspend fun replaceTemplateDocument(
        templateId: String,
        documentId: String,
        data: String? = null,
        password: String?,
        file: MultipartBody.Part,
        deleteReplace: Boolean = false
    ): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success") {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
                uploadDocumentResponse =
                    NetworkProvider.create(RestService::class.java).replaceTemplateDocument(
                        templateId, documentId, data, password, file, deleteReplace
                    )
                val response = uploadDocumentResponse!!.await()
                if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
                    response.body()?.let {
                        uploadDocumentResponse = null
                        // Put the replaced document at the position of the old entry
                        val documents = ArrayList(signSDKInMemoryDatabase.getDocumentDao().loadAllDocuments())
                        val matchingDocuments = documents.filter { document -> document.documentId == documentId }
                        if (matchingDocuments.isNotEmpty()) {
                            documents.add(documents.indexOf(matchingDocuments[0]), it.asDatabaseModel())
                            documents.remove(matchingDocuments[0])
                        }
                        signSDKInMemoryDatabase.getDocumentDao().deleteById(documentId)
                        signSDKInMemoryDatabase.getDocumentDao().insertList(documents)
                        return@withContext constructResponseWrapper(
                            message = it.message,
                            data = it.asDomainModel()
                        )
                    }
                } else {
                    uploadDocumentResponse = null
                    throw jsonUtil.constructSignSDKException(
                        response.errorBody(),
                        response.body()?.message.getStringValue(),
                        response.body()?.errorCode.getIntValue()
                    )
                }
                return@withContext null
            } catch (e: Exception) {
                uploadDocumentResponse = null
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    /**
     * Deletes every locally listed document on the server, one request at a time, removing each
     * local row only when its own request succeeds. A failed item is skipped, not thrown. For
     * example, with [A, B] and a failure for B, only A's row goes, and the result still reads
     * "success".
     */
    suspend fun deleteAllDocuments(): SignSDKResponseWrapper {
        return withContext(Dispatchers.IO) {
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success") {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
                // The ids are read once before the loop, so rows added during the loop are not
                // deleted.
                val documents = loadAllUploadedDocuments()
                for (document in documents) {
                    val response = NetworkProvider.create(RestService::class.java)
                        .deleteDocument(document).await()
                    if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
                        response.body()?.let {
                            signSDKInMemoryDatabase.getDocumentDao().deleteById(document)
                        }
                    }
                }
                return@withContext constructResponseWrapper("success")
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }




    /**
     * Deletes one document on the server, then its in-memory row. A success reply without a body
     * returns null, and the row is kept.
     */
    suspend fun deleteDocument(documentId: String): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val response: String = signSDKUtil.fetchAuthToken()
                if (response != "success") {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(
                            errorMessage = response
                        )
                    )
                }

                val deleteDocumentResponse =
                    NetworkProvider.create(RestService::class.java).deleteDocument(documentId).await()
                if (deleteDocumentResponse.isSuccessful && deleteDocumentResponse.body()?.status.getStringValue() == "success") {
                    val successResponse = deleteDocumentResponse.body() ?: return@withContext null
                    signSDKInMemoryDatabase.getDocumentDao().deleteById(documentId)
                    return@withContext constructResponseWrapper(successResponse.message)
                } else throw jsonUtil.constructSignSDKException(
                    deleteDocumentResponse.errorBody(),
                    deleteDocumentResponse.body()?.message.getStringValue(),
                    deleteDocumentResponse.body()?.errorCode.getIntValue()
                )
            } catch (exception: Exception) {
                throw jsonUtil.constructSignSDKException(exception)
            }
        }
    }

    /**
     * Runs verifyHostRequest on the IO dispatcher and returns its result.
     */
    suspend fun verifyHost(email: String): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            verifyHostRequest(email)
        }
    }

    /**
     * Uses the same query builder as fetchUserContacts, but returns the mapped users without
     * caching them.
     */
    suspend fun getSignUsers(searchKeyword: String?): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO){
            try {
                val response: String = signSDKUtil.fetchAuthToken()
                if (response != "success") {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(
                            errorMessage = response
                        )
                    )
                }

                val queryParams: String = UserContactsQueryParamProvider.getQueryParams(searchKeyword)

                val usersResponse = NetworkProvider.create(RestService::class.java).getSignUsers(data = queryParams).await()
                if (usersResponse.isSuccessful && usersResponse.body()?.status.getStringValue() == "success") {
                    val successResponse = usersResponse.body() ?: return@withContext null
                    return@withContext constructResponseWrapper(successResponse.message,successResponse.asDomainModel())
                } else throw jsonUtil.constructSignSDKException(
                    usersResponse.errorBody(),
                    usersResponse.body()?.message.getStringValue(),
                    usersResponse.body()?.errorCode.getIntValue()
                )
            } catch (exception: Exception) {
                throw jsonUtil.constructSignSDKException(exception)
            }
        }
    }

    /**
     * Same flow as getSignUsers against the getUsers endpoint.
     */
    suspend fun getUsers(searchKeyword: String?): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO){
            try {
                val response: String = signSDKUtil.fetchAuthToken()
                if (response != "success") {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(
                            errorMessage = response
                        )
                    )
                }

                val queryParams: String = UserContactsQueryParamProvider.getQueryParams(searchKeyword)

                val usersResponse = NetworkProvider.create(RestService::class.java).getUsers(data = queryParams).await()
                if (usersResponse.isSuccessful && usersResponse.body()?.status.getStringValue() == "success") {
                    val successResponse = usersResponse.body() ?: return@withContext null
                    return@withContext constructResponseWrapper(successResponse.message,successResponse.asDomainModel())
                } else throw jsonUtil.constructSignSDKException(
                    usersResponse.errorBody(),
                    usersResponse.body()?.message.getStringValue(),
                    usersResponse.body()?.errorCode.getIntValue()
                )
            } catch (exception: Exception) {
                throw jsonUtil.constructSignSDKException(exception)
            }
        }
    }

    /**
     * Observes the persistent folder table that fetchRequestFolders and addFolder write.
     */
    fun loadFolders(): LiveData<List<DomainRequestFolder>> {
        return signSDKDatabase.getRequestFolderDao().observeFolders().map {
            it.asDomainModel()
        }
    }



    /**
     * Stores the server's folders and returns them mapped. A success reply without a body returns
     * null and stores nothing.
     */
    suspend fun fetchRequestFolders(): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val status = signSDKUtil.fetchAuthToken()
                if (status != "success") {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = status))
                }
                val networkResponse = NetworkProvider.create(RestService::class.java).getFolders().await()
                if (!networkResponse.isSuccessful || getStringValue(networkResponse.body()?.status) != "success") {
                    throw jsonUtil.constructSignSDKException(
                        networkResponse.errorBody(),
                        getStringValue(networkResponse.body()?.message),
                        getIntValue(networkResponse.body()?.errorCode)
                    )
                }
                // The body is read again here and twice more below. Each read returns the same
                // parsed object from the Retrofit Response.
                networkResponse.body()?.let {
                    val requests = it.asDatabaseModel()
                    signSDKDatabase.getRequestFolderDao().insertFolders(requests)
                } ?: run {
                    return@withContext null
                }
                constructResponseWrapper(networkResponse.body()!!.message, networkResponse.body()!!.asDomainModel())
            } catch (e: java.lang.Exception) {
                throw (jsonUtil.constructSignSDKException(e))
            }
        }
    }

    /**
     * The new folder's reply goes through the same insert as the full list. The data returned is
     * the reply's folders list mapped to domain folders.
     */
    suspend fun addFolder(folderName: String): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val status = signSDKUtil.fetchAuthToken()
                if (status != "success") {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = status))
                }
                val requestBody = AddFolderPostParamProvider.getPostParams(folderName)
                val networkResponse = NetworkProvider.create(RestService::class.java).addFolder(requestBody).await()
                if (!networkResponse.isSuccessful || getStringValue(networkResponse.body()?.status) != "success") {
                    throw jsonUtil.constructSignSDKException(
                        networkResponse.errorBody(),
                        getStringValue(networkResponse.body()?.message),
                        getIntValue(networkResponse.body()?.errorCode)
                    )
                }
                networkResponse.body()?.let {
                    val requests = it.asDatabaseModel()
                    signSDKDatabase.getRequestFolderDao().insertFolders(requests)
                } ?: run {
                    return@withContext null
                }
                constructResponseWrapper(networkResponse.body()!!.message, networkResponse.body()!!.folders.asDomainModel())
            } catch (e: java.lang.Exception) {
                throw (jsonUtil.constructSignSDKException(e))
            }
        }
    }

    /**
     * Observes the persistent request-type table that fetchRequestTypes and addType write.
     */
    fun loadTypes(): LiveData<List<DomainRequestType>> {
        return signSDKDatabase.getRequestTypeDao().observeTypes().map {
            it.asDomainModel()
        }
    }

    /**
     * Follows the same steps as fetchRequestFolders for request types.
     */
    suspend fun fetchRequestTypes(): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val status = signSDKUtil.fetchAuthToken()
                if (status != "success") {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = status))
                }
                val networkResponse = NetworkProvider.create(RestService::class.java).getRequestTypes().await()
                if (!networkResponse.isSuccessful || getStringValue(networkResponse.body()?.status) != "success") {
                    throw jsonUtil.constructSignSDKException(
                        networkResponse.errorBody(),
                        getStringValue(networkResponse.body()?.message),
                        getIntValue(networkResponse.body()?.errorCode)
                    )
                }
                networkResponse.body()?.let {
                    val requests = it.asDatabaseModel()
                    signSDKDatabase.getRequestTypeDao().insertTypes(requests)
                } ?: run {
                    return@withContext null
                }
                constructResponseWrapper(networkResponse.body()!!.message, networkResponse.body()!!.asDomainModel())
            } catch (e: java.lang.Exception) {
                throw (jsonUtil.constructSignSDKException(e))
            }
        }
    }


    /**
     * Stores the types in the reply, then returns only the first one. An empty requestTypes list
     * makes the index throw, and the catch converts that.
     */
    suspend fun addType(requestTypeName: String): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken == "success") {
                    val postParams: String = AddRequestTypePostParamProvider.getPostParams(requestTypeName)
                    val networkResponse = NetworkProvider.create(RestService::class.java).addRequestType(postParams).await()
                    if (networkResponse.isSuccessful && networkResponse.body()?.status.getStringValue() == "success") {
                        val responseBody = networkResponse.body()
                        return@withContext if (responseBody == null) {
                            null
                        } else {
                            signSDKDatabase.getRequestTypeDao().insertTypes(responseBody.asDatabaseModel())
                            constructResponseWrapper(responseBody.message,(responseBody.requestTypes[0]).asDomainModel())
                        }
                    } else {
                        throw jsonUtil.constructSignSDKException(
                            networkResponse.errorBody(),
                            networkResponse.body()?.message.getStringValue(),
                            networkResponse.body()?.errorCode.getIntValue()
                        )
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    /**
     * Creates a request for others to sign. All settings, recipients and deleted recipients go
     * into one post string built by CreateOrUpdateOthersSignRequestPostParamProvider.
     */
    suspend fun createOthersSignRequest(
        uploadDocument: List<DomainUploadedDocument>,
        requestName: String? = null,
        expirationDays: String?,
        reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String?,
        folderId: String?,
        selectedDate: String?,
        description: String?,
        isSequential: Boolean,
        notes: String?,
        actions: List<SignSDKRecipientModel>,
        deletedActions: List<SignSDKRecipientModel>
    ): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken == "success") {
                    val postParams: String =
                        CreateOrUpdateOthersSignRequestPostParamProvider.getPostParams(
                            uploadDocument,
                            requestName,
                            expirationDays,
                            reminderPeriod,
                            isEmailReminderEnabled,
                            requestTypeId,
                            folderId,
                            selectedDate,
                            description,
                            isSequential,
                            notes,
                            actions,
                            deletedActions
                        )
                    val networkRequestsResponse =
                        NetworkProvider.create(RestService::class.java).createRequest(postParams).await()
                    if (networkRequestsResponse.isSuccessful && networkRequestsResponse.body()?.status.getStringValue() == "success") {
                        val responseBody = networkRequestsResponse.body()
                        return@withContext if (responseBody == null) {
                            null
                        } else {
                            constructResponseWrapper(responseBody.message, responseBody.asDomainModel())
                        }
                    } else {
                        throw jsonUtil.constructSignSDKException(
                            networkRequestsResponse.errorBody(),
                            networkRequestsResponse.body()?.message.getStringValue(),
                            networkRequestsResponse.body()?.errorCode.getIntValue()
                        )
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    /**
     * Uses the same createRequest endpoint as createOthersSignRequest, with a body that holds only
     * the documents and the name.
     */
    suspend fun createSelfSignRequest(
        uploadDocument: List<DomainUploadedDocument>,
        requestName: String? = null
    ): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken == "success") {
                    val postParams: String =
                        CreateSelfSignRequestPostParamProvider.getPostParams(
                            uploadDocument,
                            requestName
                        )
                    val networkRequestsResponse =
                        NetworkProvider.create(RestService::class.java).createRequest(postParams).await()
                    if (networkRequestsResponse.isSuccessful && networkRequestsResponse.body()?.status.getStringValue() == "success") {
                        val responseBody = networkRequestsResponse.body()
                        return@withContext if (responseBody == null) {
                            null
                        } else {
                            constructResponseWrapper(responseBody.message, responseBody.asDomainModel())
                        }
                    } else {
                        throw jsonUtil.constructSignSDKException(
                            networkRequestsResponse.errorBody(),
                            networkRequestsResponse.body()?.message.getStringValue(),
                            networkRequestsResponse.body()?.errorCode.getIntValue()
                        )
                    }
                }
                else {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }


    /**
     * Method to update document request
     *
     * @param actions [List] of [SignSDKRecipientModel]
     */
    suspend fun updateOthersSignRequest(
        requestId: String,
        uploadDocuments: List<DomainUploadedDocument>,
        requestName: String?,
        expirationDays: String?,
        reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String?,
        folderId: String?,
        selectedDate: String?,
        description: String?,
        isSequential: Boolean,
        notes: String?,
        actions: List<SignSDKRecipientModel>,
        deletedActions: List<SignSDKRecipientModel>
    ): SignSDKResponseWrapper? {
        // Split into two try blocks. The first yields the awaited Response or throws a converted
        // exception; the second checks that Response. Exceptions from either block are converted
        // once by the block's own catch.
        return withContext(Dispatchers.IO) {
            val retrofitData = try {
                val authToken =signSDKUtil.fetchAuthToken()
                if (authToken != "success") {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
                val body = CreateOrUpdateOthersSignRequestPostParamProvider.getPostParams(
                    uploadedDocument = uploadDocuments,
                    requestName = requestName,
                    expirationDays = expirationDays,
                    reminderPeriod = reminderPeriod,
                    isEmailReminderEnabled = isEmailReminderEnabled,
                    requestTypeId = requestTypeId,
                    folderId = folderId,
                    selectedDate = selectedDate,
                    description = description,
                    isSequential = isSequential,
                    notes = notes,
                    actions = actions,
                    deletedActions = deletedActions
                )
                // Updates requestId with a body from the same provider used to create such
                // requests, given by named arguments.
                val retrofitDataDeferred = NetworkProvider.create(RestService::class.java).updateRequest(requestId,body)
                retrofitDataDeferred.await()
            } catch (ex: Exception) {
                throw jsonUtil.constructSignSDKException(ex)
            }
            try {
                if (retrofitData.isSuccessful && retrofitData.body()?.status.getStringValue() == "success") {
                    val networkResponseDocumentDetails = retrofitData.body() ?: return@withContext null
                    return@withContext constructResponseWrapper(
                        message = networkResponseDocumentDetails.message,
                        data = networkResponseDocumentDetails.asDomainModel()
                    )
                } else {
                    throw jsonUtil.constructSignSDKException(retrofitData.errorBody(), retrofitData.body()?.message.getStringValue(), retrofitData.body()?.errorCode.getIntValue())
                }
            } catch (ex: Exception) {
                throw jsonUtil.constructSignSDKException(ex)
            }
        }
    }

    /**
     * Method to create template using others sign document
     *
     * @param actions [List] of [SignSDKRecipientModel]
     */
    suspend fun createTemplate(
        uploadDocuments: List<DomainUploadedDocument>,
        requestName: String? = null,
        expirationDays: String?,
        reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String?,
        description: String?,
        isSequential: Boolean,
        notes: String?,
        actions: List<SignSDKRecipientModel>,
        deletedActions: List<SignSDKRecipientModel>
    ): SignSDKResponseWrapper? {
        // Follows the same two-step flow as updateOthersSignRequest. The body comes from
        // CreateOrUpdateTemplatePostParamProvider, which has no folder or date fields.
        return withContext(Dispatchers.IO) {
            val retrofitData = try {
                val authToken =signSDKUtil.fetchAuthToken()
                if (authToken != "success") {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
                val body = CreateOrUpdateTemplatePostParamProvider.getPostParams(
                    uploadedDocument = uploadDocuments,
                    requestName = requestName,
                    expirationDays = expirationDays,
                    reminderPeriod = reminderPeriod,
                    isEmailReminderEnabled = isEmailReminderEnabled,
                    requestTypeId = requestTypeId,
                    description = description,
                    isSequential = isSequential,
                    notes = notes,
                    actions = actions,
                    deletedActions = deletedActions
                )
                val retrofitDataDeferred = NetworkProvider.create(RestService::class.java).createTemplate(body)
                retrofitDataDeferred.await()
            } catch (ex: Exception) {
                throw jsonUtil.constructSignSDKException(ex)
            }
            try {
                if (retrofitData.isSuccessful && retrofitData.body()?.status.getStringValue() == "success") {
                    val networkResponseDocumentDetails = retrofitData.body() ?: return@withContext null
                    return@withContext constructResponseWrapper(
                        message = networkResponseDocumentDetails.message,
                        data = networkResponseDocumentDetails.asDomainModel()
                    )
                } else {
                    throw jsonUtil.constructSignSDKException(retrofitData.errorBody(), retrofitData.body()?.message.getStringValue(), retrofitData.body()?.errorCode.getIntValue())
                }
            } catch (ex: Exception) {
                throw jsonUtil.constructSignSDKException(ex)
            }
        }
    }

    /**
     * Method to send verification code to the recipient
     *
     * @param accessCode unique document specific identifier to identify signer in the request
     * @param isFromSMS specifies where the request is from SMS or not
     * @throws SignSDKException
     */
    suspend fun sendVerificationCode(accessCode: String, isFromSMS: Boolean = false): SignSDKResponseWrapper? {
        // Asks the server to send a verification code for accessCode. isFromSMS is passed on as
        // given, and the result carries only the message.
        return withContext(Dispatchers.IO) {
            val retrofitData = try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success") {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
                val retrofitDataDeferred = NetworkProvider.create(RestService::class.java).sendVerificationCode(accessCode,isFromSMS)
                retrofitDataDeferred.await()
            } catch (ex: Exception) {
                throw jsonUtil.constructSignSDKException(ex)
            }
            try {
                if (retrofitData.isSuccessful && retrofitData.body()?.status.getStringValue() == "success") {
                    val networkResponseVerificationCode = retrofitData.body() ?: return@withContext null
                    return@withContext constructResponseWrapper(message = networkResponseVerificationCode.message)
                } else {
                    throw jsonUtil.constructSignSDKException(retrofitData.errorBody(), retrofitData.body()?.message.getStringValue(), retrofitData.body()?.errorCode.getIntValue())
                }
            } catch (ex: Exception) {
                throw jsonUtil.constructSignSDKException(ex)
            }
        }
    }





    // region ::::::::::::::::::::::::     Template Related API business logic     :::::::::::::::::::::::::::::::::::::::::::::::::::::

    /**
     * Updates an existing template's details using the template ID.
     *
     * @param templateId             Unique identifier of the template
     * @param uploadDocument         List of uploaded documents to include
     * @param requestName            Name of the request
     * @param expirationDays         Number of days for expiration
     * @param reminderPeriod         Reminder period
     * @param isEmailReminderEnabled Whether email reminders are enabled
     * @param requestTypeId          Template type identifier
     * @param description            Description of the template
     * @param isSequential           Whether recipients must sign in a sequence
     * @param notes                  Notes to include in the template
     * @param actions                List of recipient actions
     * @param deletedActions         List of actions to remove
     *
     * @return [SignSDKResponseWrapper] containing the updated template details,
     * or `null` if the successful response has no body.
     *
     * @throws SignSDKException if authentication or the request fails.
     */
    suspend fun updateTemplate(
        templateId: String,
        uploadDocument: List<DomainUploadedDocument>,
        requestName: String?,
        expirationDays: String?,
        reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String?,
        description: String?,
        isSequential: Boolean,
        notes: String?,
        actions: List<SignSDKRecipientModel>,
        deletedActions: List<SignSDKRecipientModel>
    ): SignSDKResponseWrapper? {

        // Takes the same inputs as createTemplate, plus the id of the template to change.
        return withContext(Dispatchers.IO) {
            try {

                val authToken = signSDKUtil.fetchAuthToken()

                if (authToken != "success"){
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }

                val updateTemplatePostParams = CreateOrUpdateTemplatePostParamProvider.getPostParams(
                    uploadDocument,
                    requestName,
                    expirationDays,
                    reminderPeriod,
                    isEmailReminderEnabled,
                    requestTypeId,
                    description,
                    isSequential,
                    notes,
                    actions,
                    deletedActions
                )

                val response = NetworkProvider.create(RestService::class.java).updateTemplate(templateId, updateTemplatePostParams).await()

                // Both checks must pass before the body is used. Every other case reaches the
                // throw after these blocks.
                if (response.isSuccessful) {
                    if (response.body()?.status.getStringValue() == "success") {

                        response.body()?.let {
                            return@withContext constructResponseWrapper(it.message, it.asDomainModel())
                        }
                        return@withContext null
                    }
                }
                throw jsonUtil.constructSignSDKException(response.errorBody(), response.body()?.message.getStringValue(), response.body()?.errorCode.getIntValue() )

            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    /**
     * Fetches the current user's settings and persists them in the local database.
     *
     * @return [SignSDKResponseWrapper] containing the user settings in domain form,
     * or `null` if the successful response has no body.
     *
     * @throws SignSDKException if authentication or the request fails.
     */

    suspend fun getUserSettings(): SignSDKResponseWrapper? {

        // Fetches the account settings, stores them, and returns the domain model built from the
        // stored row rather than from the network reply.
        return withContext(Dispatchers.IO) {
            try {

                val authToken = signSDKUtil.fetchAuthToken()

                if (authToken != "success"){
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }

                val response = NetworkProvider.create(RestService::class.java).getAccountSettings().await()
                if (response.isSuccessful) {
                    // This compares the nullable status with == directly. A null body or a null
                    // status is treated as a failure.
                    if (response.body()?.status == "success") {

                        response.body()?.let {

                            val databaseUserSettings = it.asDatabaseModel()

                            // Store the latest account settings in local database.
                            signSDKDatabase.getUserSettingsDao().insertSettings(databaseUserSettings)


                           return@withContext constructResponseWrapper(it.message, databaseUserSettings.asDomainModel())

                        }
                        return@withContext null
                    }
                }
                throw jsonUtil.constructSignSDKException(response.errorBody(), response.body()?.message.getStringValue(), response.body()?.errorCode.getIntValue())

            } catch (e: SignSDKException) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }

    }


    /**
     * Retrieves the list of cloud providers allowed for the current account and
     * persists the account settings in the local database.
     *
     * @return [SignSDKResponseWrapper] containing the list of allowed cloud providers,
     * or `null` if the successful response has no body.
     *
     * @throws SignSDKException if authentication or the request fails.
     */

    suspend fun getAllowedCloudProviders(): SignSDKResponseWrapper? {

        // Uses the same settings call and insert as getUserSettings, but returns the list of cloud
        // providers taken from the network reply.
        return withContext(Dispatchers.IO) {
            try {

                val authToken = signSDKUtil.fetchAuthToken()

                if (authToken != "success"){
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }

                val response = NetworkProvider.create(RestService::class.java).getAccountSettings().await()

                if (response.isSuccessful) {

                    if (response.body()?.status == "success") {

                        response.body()?.let {

                            val databaseUserSettings = it.asDatabaseModel()

                            // Store the latest account settings in local database.
                            signSDKDatabase.getUserSettingsDao().insertSettings( databaseUserSettings )


                            return@withContext constructResponseWrapper(it.message, it.asListOfDomainCloudProvider())

                        }
                        return@withContext null
                    }
                }
                throw jsonUtil.constructSignSDKException(response.errorBody(), response.body()?.message.getStringValue(), response.body()?.errorCode.getIntValue())

            } catch (e: SignSDKException) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    // endregion


    suspend fun updateSendingOptionsSettings(sendingOptions: DomainSendingOptions) : SignSDKResponseWrapper? {
        // Sends the new sending options, and only after the server confirms them writes the same
        // values into the stored settings row, where loadSendingOptions observers see them.
        return withContext(Dispatchers.IO) {
            try {
                val authToken = signSDKUtil.fetchAuthToken()

                if(authToken == "success") {

                    val signApiService = NetworkProvider.create(RestService::class.java)
                    val networkResponseCall = signApiService.updateSendingOptionsSettings(
                        data = NetworkSendingOptionsPutParamProvider.getPutParams(sendingOptions)
                    )

                    val response = networkResponseCall.await()

                    if (response.isSuccessful && response.body()?.status == "success") {
                        response.body()?.let {

                            // Both WhatsApp-related columns are always written as false, whatever
                            // the domain model holds. Every other column is copied from
                            // sendingOptions.
                            signSDKDatabase.getUserSettingsDao().updateSendingOptions(
                                timeToCompleteInDays = sendingOptions.timeToCompleteInDays,
                                automaticReminderInDays = sendingOptions.automaticReminderInDays,
                                isAutomaticReminderEnabled = sendingOptions.isAutomaticReminderEnabled,
                                enforceAuthentication = sendingOptions.enforceAuthentication,
                                isSmsAuthenticationEnabled = sendingOptions.isSmsAuthenticationEnabled,
                                isWhatsAppAuthenticationEnabled = false,
                                isEmailAuthenticationEnabled = sendingOptions.isEmailAuthenticationEnabled,
                                isOfflineAuthenticationEnabled = sendingOptions.isOfflineAuthenticationEnabled,
                                documentIdAdditionEnabled = sendingOptions.documentIdAdditionEnabled,
                                documentIdPageConfig = sendingOptions.documentIdPageConfig,
                                documentIdPositionConfig = sendingOptions.documentIdPositionConfig,
                                sendCompletedDocumentToConfig = sendingOptions.sendCompletedDocumentToConfig,
                                sendCompletedDocumentAsConfig = sendingOptions.sendCompletedDocumentAsConfig,
                                sendCompletionCertificateToConfig = sendingOptions.sendCompletionCertificateToConfig,
                                emailSms = sendingOptions.emailSms,
                                email = sendingOptions.email,
                                emailWhatsApp = false
                            )

                            return@withContext constructResponseWrapper(
                                message = it.message
                            )
                        }
                            ?: return@withContext null
                    } else {
                        throw jsonUtil.constructSignSDKException(
                            response.errorBody(),
                            response.body()?.message.getStringValue(),
                            response.body()?.errorCode.getIntValue()
                        )
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(errorMessage = authToken)
                    )
                }
            } catch (signSDKException: SignSDKException) {
                throw jsonUtil.constructSignSDKException(signSDKException)
            }
        }
    }

    /**
     * Follows the same pattern as updateSendingOptionsSettings for recipient-experience settings.
     */
    suspend fun updateRecipientExperienceSettings(recipientExperience: DomainRecipientExperience) : SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {

                val authToken = signSDKUtil.fetchAuthToken()

                if(authToken == "success") {
                    val signApiService = NetworkProvider.create(RestService::class.java)
                    val networkResponseCall = signApiService.updateRecipientExperienceSettings(
                        data = NetworkRecipientExperiencePutParamProvider.getPutParams(recipientExperience),
                    )

                    val response = networkResponseCall.await()

                    if (response.isSuccessful && response.body()?.status == "success") {
                        response.body()?.let {

                            // appendRequestId and appendActionId are always written as false. The
                            // other columns are copied from recipientExperience.
                            signSDKDatabase.getUserSettingsDao().updateRecipientExperience(
                                isAssignToSomeOneElseEnabled = recipientExperience.isAssignToSomeOneElseEnabled,
                                isSkipSigningEnabled = recipientExperience.isSkipSigningEnabled,
                                isDownloadDocumentEnabled = recipientExperience.isDownloadDocumentEnabled,
                                isEmailDocumentEnabled = recipientExperience.isEmailDocumentEnabled,
                                recipientAttachmentVisibilityConfig = recipientExperience.recipientAttachmentVisibilityConfig,
                                isRedirectionAllowed = recipientExperience.isRedirectionAllowed,
                                signingDocumentRedirectionUrl = recipientExperience.signingDocumentRedirectionUrl,
                                decliningDocumentRedirectionUrl = recipientExperience.decliningDocumentRedirectionUrl,
                                skippingDocumentRedirectionUrl = recipientExperience.skippingDocumentRedirectionUrl,
                                appendRequestId = false,
                                appendActionId = false
                            )

                            return@withContext constructResponseWrapper(
                                message = it.message
                            )
                        } ?: return@withContext null
                    } else {
                        throw jsonUtil.constructSignSDKException(
                            response.errorBody(),
                            response.body()?.message.getStringValue(),
                            response.body()?.errorCode.getIntValue()
                        )
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        SignSDKException(errorMessage = authToken)
                    )
                }
            } catch (signSDKException: SignSDKException) {
                throw jsonUtil.constructSignSDKException(signSDKException)
            }
        }
    }

    /**
     * Both this stream and loadRecipientExperience come from the same settings row, each mapping a
     * different part of it. Before any row is stored, both emit null.
     */
    fun loadSendingOptions(): LiveData<DomainSendingOptions?> {
        return signSDKDatabase.getUserSettingsDao().observeSettings().map { userSettings ->
            if (userSettings == null) null else userSettings.asSendingOptionsDomainModel()
        }
    }

    fun loadRecipientExperience(): LiveData<DomainRecipientExperience?> {
        return signSDKDatabase.getUserSettingsDao().observeSettings().map { userSettings ->
            if (userSettings == null) null else userSettings.asRecipientExperienceDomainModel()
        }
    }

    /**
     * Method to fetch the offline signed field data
     * @param signId Specify the sign id
     * @return  Image information parsed from the offline signed field data
     */
    suspend fun fetchOfflineSignedData(signId: String): Pair<Map<String, Boolean>, String?> {
        // Reads the stored offline field data for signId and parses it with
        // JsonUtil.getInstance(), not the jsonUtil field. The result pairs a map of booleans with
        // an optional string.
        return withContext(Dispatchers.IO) {
            try {
                val data = signSDKUtil.getOfflineSignedFieldData(signId)
                if(data.isNotEmpty()) {
                    return@withContext JsonUtil.getInstance().getImageInformation(
                        data
                    )
                } else {
                    // Empty data raises a NullPointerException. The catch below accepts only
                    // SignSDKException, so this exception reaches the caller unconverted.
                    throw NullPointerException()
                }
            } catch (signSDKException: SignSDKException) {
                throw jsonUtil.constructSignSDKException(signSDKException)
            }
        }
    }

    /**
     * Method to fetch Cloud providers
     * @param requestId Specify the Request Id of a valid Sign Request to fetch the info
     * @param actionId Specify the Action id of a valid Sign Request to fetch the info.
     * @return [SignSDKResponseWrapper?] returns response wrapper
     */

    suspend fun fetchCloudProviders(requestId : String, actionId: String): SignSDKResponseWrapper? {
        // Runs fetchCloudProvidersData on the IO dispatcher and returns its result.
        return withContext(Dispatchers.IO) {
            fetchCloudProvidersData(requestId,actionId)
        }
    }

    /**
     * Reorders the arguments for the helper, which takes recipientList first.
     */
    suspend fun guestSignViaEMudhraOrAadhaar(requestId: String,actionId: String,recipientList: List<RecipientInfo>,cloudProviderId: Int,signature: Bitmap?,initial: Bitmap?,stamp: Bitmap?): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            guestSignViaEMudhraOrAadhaarData(recipientList,requestId,actionId,cloudProviderId,signature,initial,stamp)
        }
    }

    /**
     * Runs getCloudProviderSettingsData on the IO dispatcher for the given provider id.
     */
    suspend fun getCloudProviderSettings(cloudProviderId: Int): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            getCloudProviderSettingsData(cloudProviderId)
        }
    }

    /**
     * Converts the nullable ids with getStringValue before the helper receives them.
     */
    suspend fun fetchGuestSignUanatacaOrInfocertOtp(requestId: String?, actionId: String?, cloudProviderId: Int): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            fetchGuestSignUanatacaOrInfocertOtpData(requestId.getStringValue(),actionId.getStringValue(),cloudProviderId)
        }
    }

    /**
     * Same as the guest variant, but without an actionId.
     */
    suspend fun fetchSelfSignUanatacaOrInfocertOtp(requestId: String?, cloudProviderId: Int): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            fetchSelfSignUanatacaOrInfocertOtpData(requestId.getStringValue(),cloudProviderId)
        }
    }

    /**
     * Converts the nullable ids with getStringValue and passes paymentFieldId first, in the
     * helper's order.
     */
    suspend fun initiatePayment(requestId: String?, actionId: String?, paymentFieldId: String): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            initiatePaymentData(paymentFieldId,requestId.getStringValue(), actionId.getStringValue())
        }
    }

    companion object {
        /**
         * Holds the same literal that the methods above compare against inline.
         */
        const val SUCCESS = "success"

        @Volatile
        private var instance: SignSDKRepository? = null

        /**
         * Double-checked locking: the fast path returns an existing instance without locking, and
         * the synchronized block checks again so that two racing first calls create only one
         * repository. Arguments passed after the first successful call are ignored.
         */
        @JvmStatic
        internal fun getSignSdkRepository(
            signSdkDatabase: SignSDKDatabase,
            signSDKInMemoryDatabase : SignSDKInMemoryDatabase,
            signSDKPreference: SignSDKPreference,
            signSdkUtil: SignSDKUtil
        )  =
            instance ?: synchronized(this) {
                // also stores the new repository before it is returned, so the next caller's
                // unlocked check finds it.
                instance ?: SignSDKRepository(
                    signSDKDatabase = signSdkDatabase,
                    signSDKInMemoryDatabase = signSDKInMemoryDatabase,
                    signSDKUtil = signSdkUtil,
                    signSDKPreference = signSDKPreference
                ).also { signSDKRepository -> instance = signSDKRepository }
            }
    }

}
