/*
 * Wraps sign-server calls and local database reads for the repository. Each network method first
 * calls zssdkUtil.fetchAuthToken(); any result other than "success" is returned at once as a
 * Failure whose message is that result, and no request is sent. On a token, the method calls the
 * API service and returns Success with the mapped domain model only when the HTTP response is
 * successful and the body's status is "success". Every other outcome becomes a Failure built from
 * the error body, message and code. The LiveData accessors only pass the database's observable
 * rows through.
 */
package com.zoho.sign.sdk.repository

// Members of ZSSDKRepository from other versions of the SDK that nothing in this tree calls and
// that name classes and members this version does not have (entryDao, TemplateCreation*, the
// upload-document blocks, the profile result of an older API); this file stays excluded.

class ZSSDKRepositoryUncalled {

    fun getEntryCount(): Int {
        return zssdkDatabase.entryDao().getCount()
    }

    /**
     * Sends the built template parameters to updateTemplate under templateId and returns the
     * template mapped from the response.
     */
    suspend fun createOrUpdateTemplate(
        templateId: String,
        templateFields: ArrayList<TemplateCreationField>?,
        name: String?,
        folderId: String?,
        scope: Int,
        isShared: Boolean,
        subject: String?,
        description: String?,
        expiration: String?,
        isDraft: Boolean,
        language: String?,
        recipients: List<TemplateCreationRecipients>?,
        tags: ArrayList<TemplateCreationTags>?
    ): ZSSDKNetworkResponse<DomainTemplateDetails> {
        // The token fetch returns either "success" or the error text shown to the caller.
        when (val authTokenFetchResult = zssdkUtil.fetchAuthToken()) {
            "success" -> {
                try {
                    val postParams = CreateOrUpdateTemplatePostParamProvider.getPostParams(
                        templateFields = templateFields,
                        name = name,
                        folderId = folderId,
                        scope = scope,
                        isShared = isShared,
                        subject = subject,
                        description = description,
                        expiration = expiration,
                        isDraft = isDraft,
                        language = language,
                        recipients = recipients,
                        tags = tags
                    )
                    val result = NetworkProvider.getSignApiService().updateTemplate(templateId , postParams)
                    // Both checks are needed. For example, an HTTP 200 whose body status is not
                    // "success" still goes to the Failure branch below.
                    return if (result.httpResponse.isSuccessful && (result.data?.status.getStringOrDefault("") == "success")) {
                        result.data?.let {
                            // A successful status with a null body falls through to the same
                            // Failure as a rejected call.
                            Success(it.asDomainModel(), message = it.message.getStringOrDefault(""))
                        }?: Failure(result.errorBody.getFailureException(result.data?.message.nonBlankOrDefault(result.httpResponse.message()), result.httpResponse.code().getIntOrDefault(result.data?.errorCode)))
                    } else {
                        // nonBlankOrDefault picks between the body's message and the HTTP reason,
                        // and getIntOrDefault combines the HTTP status with the body's errorCode.
                        Failure(result.errorBody.getFailureException(result.data?.message.nonBlankOrDefault(result.httpResponse.message()), result.httpResponse.code().getIntOrDefault(result.data?.errorCode)))
                    }
                } catch (exception : Exception){
                    // Anything thrown while building or sending the request is converted by
                    // JsonUtil. For example, an IOException becomes the no-network message, and a
                    // ZSSDKFailureException is returned unchanged.
                    return Failure(jsonUtil.constructSignSDKException(
                        exception))
                }
            }
            else -> {
                // The token fetch's own result string becomes the error message.
                val zssdkFailureException = ZSSDKFailureException(
                    errorMessage = authTokenFetchResult
                )
                return Failure(zssdkFailureException)
            }
        }
    }

    /**
     * Runs the block from updateUploadedDocumentModelBlock on Dispatchers.IO and suspends until it
     * finishes.
     */
    suspend fun updateUploadedDocument(status: String?, domainUploadDocumentModel: DomainUploadDocumentModel?) {
        withContext(Dispatchers.IO, updateUploadedDocumentModelBlock(status, domainUploadDocumentModel))
    }

    /**
     * This overload runs a block that records the request and attachment ids against the upload's
     * localId.
     */
    suspend fun updateUploadedDocument(requestId: String?, attachmentId: String?, localId: String?) {
        withContext(Dispatchers.IO, updateUploadedDocumentBlock(requestId ,attachmentId, localId))
    }

    /**
     * The return type is Any, so callers must check for Success or Failure themselves.
     */
    suspend fun fetchUserProfileDetail(): Any {

        // Same token check as approvePrintAndSign.
        val authStatus = zssdkUtil.fetchAuthToken()
        // Returns before any network call when no token was obtained.
        if(authStatus != "success"){
            return Failure(ZSSDKFailureException(errorMessage = authStatus))
        }

        val networkResult =
            NetworkProvider.getSignApiService().fetchUserProfile()
        // The raw response and error body are read once here and shared by every Failure branch
        // below.
        val rawResponse = networkResult.raw()
        val errorBody = networkResult.errorBody()

        // On success, the signature, initial and stamp are stored first, then the user row is
        // updated, and only then is Success returned.
        return if (rawResponse.isSuccessful && getStringOrDefault(networkResult.body()?.status, "") == "success") {
            networkResult.body()?.let { data ->
                data.userProfile?.let { userData ->
                    zssdkUtil.setUserSignatures(
                        userData.signature,
                        userData.initial,
                        userData.stamp,
                        zssdkUtil.clientCallback.getClientId()
                    )
                    // Overwrites the stored profile fields with the server's values, together with
                    // the client's accounts URL.
                    zssdkDatabase.getUserDao().updateUserProfile(
                        userData.email,
                        userData.firstName,
                        userData.lastName,
                        userData.jobTitle,
                        userData.company,
                        userData.dateFormat,
                        userData.timeZone,
                        getStringOrDefault(zssdkUtil.clientCallback.getAccountsUrl(), "")
                    )
                    // A response without userProfile is reported as a Failure, even when its
                    // status is "success".
                    Success(data.asDomainModel(), message = getStringOrDefault(data.message, "") )
                }?: Failure(RepositoryUtils.createFailureException(rawResponse, data.errorCode, this, errorBody, RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", data.message)))
            }?: Failure(RepositoryUtils.createFailureException(rawResponse, networkResult.body()?.errorCode, this, errorBody, RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", networkResult.body()?.message)))
        } else Failure(RepositoryUtils.createFailureException(rawResponse, networkResult.body()?.errorCode, this, errorBody, RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", networkResult.body()?.message)))
    }

    /**
     * Follows the same token, status and Failure pattern as the calls above, written as an
     * expression inside let.
     */
    suspend fun saveRequest(requestId : String, uploadDocumentModels : ArrayList<UploadDocumentDomain>, subject : String, description : String, expiration : Int, send : Boolean, createdBy : String, createdByName : String, reminderPeriod : String, reminderEvery : String, verifyRecipient : Boolean, notes : String, iosDocNetworks : List<IosDocNetwork>?, signRequestsModel : ArrayList<SignRequestsDomain>) : ZSSDKNetworkResponse<*> = zssdkUtil.fetchAuthToken().let { authStatus ->
        if(authStatus == "success"){
            try {
                // Collects the documents, signers and settings into the body that
                // updateRequestDetails sends under requestId.
                val others = CreateOrUpdateOthersSignRequestPostParamProvider.getPostQueryParams(uploadDocumentModels,subject,description,expiration,send,createdBy,createdByName,reminderPeriod,reminderEvery,verifyRecipient,notes,iosDocNetworks,signRequestsModel)
                val requestResponseWrapper = NetworkProvider.getSignApiService().updateRequestDetails(requestId, others)
                val successResponse = requestResponseWrapper.response.isSuccessful
                val signResponse = requestResponseWrapper.response
                val errorResponseBody = requestResponseWrapper.errorBody
                val signResponseBody = requestResponseWrapper.body
                if (successResponse && signResponseBody?.status.getStringOrDefault("") == "success") {

                    signResponseBody?.let { responseBody ->
                        Success(
                            responseBody.asDomainModel(),
                            message = responseBody.message.getStringOrDefault("")
                        )
                    } ?: Failure(
                        getFailureException(errorResponseBody,
                            signResponseBody?.message.nonBlankOrDefault(signResponse.message),
                            signResponse.code.getIntOrDefault(signResponseBody?.errorCode)
                        )
                    )

                } else {
                    Failure(
                        getFailureException(errorResponseBody,
                            signResponseBody?.message.nonBlankOrDefault(signResponse.message),
                            signResponse.code.getIntOrDefault(signResponseBody?.errorCode)
                        )
                    )
                }
            }
            catch(e: Exception){
                Failure(jsonUtil.constructSignSDKException(e))
            }
        }else{
            // The token fetch's own result string becomes the error message.
            Failure(ZSSDKFailureException(errorMessage = authStatus))
        }
    }

    /**
     * The map { it } step leaves each emitted list unchanged, so observers get exactly what the
     * DAO emits.
     */
    fun observeUserSettings(): LiveData<List<UserSettings>> {
        return zssdkDatabase.getUserSettingsDao().getAll().map {
            it
        }
    }

     /**
      * Emits null while no settings row exists.
      */
     fun getDatabaseLiveData(): LiveData<ZSSDKUserSettings?>{
       return zssdkDatabase.getUserSettingsDao().observeSettings().map { it }

    }
}
