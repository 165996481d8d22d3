package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.creator.datatransferobject.postparam.CreateOrUpdateTemplatePostParamProvider
import com.zoho.sign.sdk.creator.model.SignSDKRecipientModel
import com.zoho.sign.sdk.database.SignSDKDatabase
import com.zoho.sign.sdk.editor.datatransferobject.asDomainModel
import com.zoho.sign.sdk.editor.domainmodel.DomainUploadedDocument
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.settings.asDatabaseModel
import com.zoho.sign.sdk.settings.asListOfDomainCloudProvider
import com.zoho.sign.sdk.settings.entity.asDomainModel
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.SignSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository holding the suspend calls that update a template, load the account's
 * user settings and fetch the allowed cloud providers, running each network request
 * on the IO dispatcher.
 */
internal class SignSDKRepository(
    private val signSDKDatabase: SignSDKDatabase,
    private val signSDKUtil: SignSDKUtil,
    private val jsonUtil: JsonUtil
) {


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
        requestName: String,
        expirationDays: String,
        reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String,
        description: String,
        isSequential: Boolean,
        notes: String,
        actions: List<SignSDKRecipientModel>,
        deletedActions: List<SignSDKRecipientModel>
    ): SignSDKResponseWrapper? {

        // The network call, and in the settings methods the database insert, run on the IO
        // dispatcher so a caller on the main thread is not blocked.
        return withContext(Dispatchers.IO) {
            try {

                val authToken = signSDKUtil.fetchAuthToken()

                // fetchAuthToken reports success with the literal "success". Any other string is
                // treated as the failure reason and becomes the exception message.
                if (authToken != "success"){
                    throw jsonUtil.constructSignSDKException(SignSDKException(message = authToken))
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

                val response = NetworkProvider.getSignApiService().updateTemplate(templateId, updateTemplatePostParams).await()

                if (response.isSuccessful) {
                    if (response.body()?.status.getStringValue() == "success") {

                        response.body()?.let {
                            return@withContext constructResponseWrapper(it.message, it.asDomainModel())
                        }
                        // This is reached only when the status check passed but body() is null at
                        // this point.
                        return@withContext null
                    }
                }
                // This is reached when the HTTP call fails or when a 2xx response does not carry
                // status "success". The error body and any message and error code from the body go
                // into the exception.
                throw jsonUtil.constructSignSDKException(response.errorBody(), response.body()?.message.getStringValue(), response.body()?.errorCode.getIntValue() )

            } catch (e: Exception) {
                // This catches every Exception, including the SignSDKException thrown inside the
                // try, so every failure, network errors included, is rebuilt through
                // constructSignSDKException before it leaves this method.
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

        return withContext(Dispatchers.IO) {
            try {

                val authToken = signSDKUtil.fetchAuthToken()

                if (authToken != "success"){
                    throw jsonUtil.constructSignSDKException(SignSDKException(message = authToken))
                }

                val response = NetworkProvider.getSignApiService().getAccountSettings().await()
                if (response.isSuccessful) {
                    if (response.body()?.status == "success") {

                        response.body()?.let {

                            val databaseUserSettings = it.asDatabaseModel()

                            // Store the latest account settings in local database.
                            signSDKDatabase.userSettingsDao.insert(databaseUserSettings)


                           // The domain model is built from the entity that was just stored, so
                           // the caller sees the same data that was persisted. If the insert
                           // throws, nothing is returned.
                           return@withContext constructResponseWrapper(it.message, databaseUserSettings.asDomainModel())

                        }
                        return@withContext null
                    }
                }
                throw jsonUtil.constructSignSDKException(response.errorBody(), response.body()?.message.getStringValue(), response.body()?.errorCode.getIntValue())

            } catch (e: SignSDKException) {
                // Only SignSDKException is caught here, so other exceptions from await() or the
                // database insert propagate unchanged.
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

        return withContext(Dispatchers.IO) {
            try {

                val authToken = signSDKUtil.fetchAuthToken()

                if (authToken != "success"){
                    throw jsonUtil.constructSignSDKException(SignSDKException(message = authToken))
                }

                // This uses the same account settings endpoint as getUserSettings. Settings are
                // therefore refreshed and stored in the database as a side effect of fetching the
                // providers.
                val response = NetworkProvider.getSignApiService().getAccountSettings().await()

                if (response.isSuccessful) {

                    if (response.body()?.status == "success") {

                        response.body()?.let {

                            val databaseUserSettings = it.asDatabaseModel()

                            // Store the latest account settings in local database.
                            signSDKDatabase.userSettingsDao.insert( databaseUserSettings )


                            // Only the cloud provider list derived from the response is returned.
                            // The full settings are available only through the database.
                            return@withContext constructResponseWrapper(it.message, it.asListOfDomainCloudProvider())

                        }
                        return@withContext null
                    }
                }
                throw jsonUtil.constructSignSDKException(response.errorBody(), response.body()?.message.getStringValue(), response.body()?.errorCode.getIntValue())

            } catch (e: SignSDKException) {
                // As in getUserSettings, only SignSDKException is rebuilt, and other exceptions
                // pass through as they are.
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    // endregion

}
