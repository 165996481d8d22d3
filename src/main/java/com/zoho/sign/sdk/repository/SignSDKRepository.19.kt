package com.zoho.sign.sdk.repository

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.zoho.sign.sdk.database.SignSDKDatabase
import com.zoho.sign.sdk.database.SignSDKInMemoryDatabase
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import com.zoho.sign.sdk.preferences.SignSDKPreference
import com.zoho.sign.sdk.settings.datatransferobject.paramprovider.NetworkRecipientExperiencePutParamProvider
import com.zoho.sign.sdk.settings.datatransferobject.paramprovider.NetworkSendingOptionsPutParamProvider
import com.zoho.sign.sdk.settings.domainmodel.DomainRecipientExperience
import com.zoho.sign.sdk.settings.domainmodel.DomainSendingOptions
import com.zoho.sign.sdk.settings.entity.asRecipientExperienceDomainModel
import com.zoho.sign.sdk.settings.entity.asSendingOptionsDomainModel
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.SignSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for settings updates, offline signed data and cloud-provider signing calls. Each
 * suspend method moves its work onto Dispatchers.IO, so callers may invoke it from the main
 * thread.
 */
class SignSDKRepository(
    private val signSDKDatabase: SignSDKDatabase,
    internal val signSDKInMemoryDatabase: SignSDKInMemoryDatabase,
    internal val signSDKUtil: SignSDKUtil,
    private val signSDKPreference: SignSDKPreference,
    internal val jsonUtil: JsonUtil = JsonUtil.getInstance()
) {


    /**
     * Sends the sending options to the server, then mirrors them into the local user settings,
     * returning a wrapper with the server message.
     */
    suspend fun updateSendingOptionsSettings(sendingOptions: DomainSendingOptions) : SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authToken = signSDKUtil.fetchAuthToken()

                // fetchAuthToken returns the literal "success" when a token is available. Any
                // other value is treated as an error text and becomes the exception message below.
                if(authToken == "success") {

                    val signApiService = NetworkProvider.getSignApiService()
                    val networkResponseCall = signApiService.updateSendingOptionsSettings(
                        paramMap = NetworkSendingOptionsPutParamProvider.getPutParams(sendingOptions)
                    )

                    val response = networkResponseCall.await()

                    // The local row is written only after an HTTP success whose body status is
                    // also "success", so a rejected or failed update leaves the cached settings
                    // untouched.
                    if (response.isSuccessful && (response.body() as NetworkSignSDKApiResponse?)?.status == "success") {
                        (response.body() as NetworkSignSDKApiResponse?)?.let {

                            // Every field of the domain model is passed, so the stored row matches
                            // exactly what was sent to the server.
                            signSDKDatabase.getUserSettingsDao().updateSendingOptions(
                                timeToCompleteInDays = sendingOptions.timeToCompleteInDays,
                                reminderInDays = sendingOptions.automaticReminderInDays,
                                isReminderUpdated = sendingOptions.isAutomaticReminderEnabled,
                                enforceAuthentication = sendingOptions.enforceAuthentication,
                                isSmsAuthenticationEnabled = sendingOptions.isSmsAuthenticationEnabled,
                                isEmailAuthenticationEnabled = sendingOptions.isEmailAuthenticationEnabled,
                                isOfflineAuthenticationEnabled = sendingOptions.isOfflineAuthenticationEnabled,
                                isDocumentIdAdditionEnabled = sendingOptions.documentIdAdditionEnabled,
                                documentIdPageConfig = sendingOptions.documentIdPageConfig,
                                documentIdPositionConfig = sendingOptions.documentIdPositionConfig,
                                sendCompletedDocumentToConfig = sendingOptions.sendCompletedDocumentToConfig,
                                sendCompletedDocumentAsConfig = sendingOptions.sendCompletedDocumentAsConfig,
                                sendCompletionCertificateToConfig = sendingOptions.sendCompletionCertificateToConfig,
                                emailSms = sendingOptions.emailSms,
                                email = sendingOptions.email
                            )

                            return@withContext constructResponseWrapper(
                                message = it.message
                            )
                        }
                            ?: return@withContext null
                    } else {
                        // A non-success response may still carry a body. Its message and error
                        // code are passed along with the raw error body.
                        throw jsonUtil.constructSignSDKException(
                            errorBody = response.errorBody(),
                            errorMessage = (response.body() as NetworkSignSDKApiResponse?)?.message.getStringValue(),
                            errorCode = (response.body() as NetworkSignSDKApiResponse?)?.errorCode.getIntValue()
                        )
                    }
                } else {
                    // The exception is built through jsonUtil so the auth failure surfaces in the
                    // same form as a server error.
                    throw jsonUtil.constructSignSDKException(
                        exception = SignSDKException(message = authToken)
                    )
                }
            } catch (signSDKException: SignSDKException) {
                // Only SignSDKException is caught and rebuilt here. Other exceptions, such as
                // those from await, reach the caller unchanged.
                throw jsonUtil.constructSignSDKException(exception = signSDKException)
            }
        }
    }

    /**
     * Same flow as updateSendingOptionsSettings, applied to the recipient experience fields.
     */
    suspend fun updateRecipientExperienceSettings(recipientExperience: DomainRecipientExperience) : SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {

                val authToken = signSDKUtil.fetchAuthToken()

                if(authToken == "success") {
                    val signApiService = NetworkProvider.getSignApiService()
                    val networkResponseCall = signApiService.updateRecipientExperienceSettings(
                        paramMap = NetworkRecipientExperiencePutParamProvider.getPutParams(recipientExperience),
                    )

                    val response = networkResponseCall.await()

                    if (response.isSuccessful && (response.body() as NetworkSignSDKApiResponse?)?.status == "success") {
                        (response.body() as NetworkSignSDKApiResponse?)?.let {

                            // The redirection URLs are stored even when redirection is disabled,
                            // matching whatever the server accepted.
                            signSDKDatabase.getUserSettingsDao().updateRecipientExperience(
                                isAssignSomeOneElseEnabled = recipientExperience.isAssignToSomeOneElseEnabled,
                                isSigningSkippingEnabled = recipientExperience.isSkipSigningEnabled,
                                isDownloadingDocumentAllowed = recipientExperience.isDownloadDocumentEnabled,
                                isSendingDocumentAllowed = recipientExperience.isEmailDocumentEnabled,
                                recipientAttachmentVisibilityStatus = recipientExperience.recipientAttachmentVisibilityConfig,
                                isRedirectionAllowed = recipientExperience.isRedirectionAllowed,
                                signingDocumentRedictionUrl = recipientExperience.signingDocumentRedirectionUrl,
                                decliningDocumentRedictionUrl = recipientExperience.decliningDocumentRedirectionUrl,
                                skippingDocumentRedictionUrl = recipientExperience.skippingDocumentRedirectionUrl
                            )

                            return@withContext constructResponseWrapper(
                                message = it.message
                            )
                        } ?: return@withContext null
                    } else {
                        throw jsonUtil.constructSignSDKException(
                            errorBody = response.errorBody(),
                            errorMessage = (response.body() as NetworkSignSDKApiResponse?)?.message.getStringValue(),
                            errorCode = (response.body() as NetworkSignSDKApiResponse?)?.errorCode.getIntValue()
                        )
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(
                        exception = SignSDKException(message = authToken)
                    )
                }
            } catch (signSDKException: SignSDKException) {
                throw jsonUtil.constructSignSDKException(exception = signSDKException)
            }
        }
    }

    fun loadSendingOptions(): LiveData<DomainSendingOptions?> {
        // When no user settings row exists, the LiveData emits null rather than calling the domain
        // mapper.
        return Transformations.map(signSDKDatabase.getUserSettingsDao().loadUserSettings()) { userSettings ->
            if (userSettings == null) null else userSettings.asSendingOptionsDomainModel()
        }
    }

    fun loadRecipientExperience(): LiveData<DomainRecipientExperience?> {
        return Transformations.map(signSDKDatabase.getUserSettingsDao().loadUserSettings()) { userSettings ->
            if (userSettings == null) null else userSettings.asRecipientExperienceDomainModel()
        }
    }

    /**
     * Method to fetch the offline signed field data
     * @param signId Specify the sign id
     * @return  Image information parsed from the offline signed field data
     */
    suspend fun fetchOfflineSignedData(signId: String): Pair<Map<String, Boolean>, String?> {
        return withContext(Dispatchers.IO) {
            try {
                // The offline signed field data is looked up by signId. It is expected to be a
                // non-empty string that getImageInformation can parse.
                val data = signSDKUtil.getOfflineSignedFieldData(signId)
                if(data.isNotEmpty()) {
                    return@withContext JsonUtil.getInstance().getImageInformation(
                        data
                    )
                } else {
                    // Empty data is reported as a NullPointerException. It is not a
                    // SignSDKException, so the catch below does not rebuild it.
                    throw NullPointerException()
                }
            } catch (signSDKException: SignSDKException) {
                throw jsonUtil.constructSignSDKException(exception = signSDKException)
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
        return withContext(Dispatchers.IO) {
            fetchCloudProvidersData(requestId,actionId)
        }
    }

    suspend fun guestSignViaEMudhraOrAadhaar(requestId: String,actionId: String,recipientList: List<RecipientInfo>,cloudProviderId: Int,signature: Bitmap?,initial: Bitmap?,stamp: Bitmap?): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            guestSignViaEMudhraOrAadhaarData(recipientList,requestId,actionId,cloudProviderId,signature,initial,stamp)
        }
    }

    suspend fun getCloudProviderSettings(cloudProviderId: Int): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            getCloudProviderSettingsData(cloudProviderId)
        }
    }

    suspend fun fetchGuestSignUanatacaOrInfocertOtp(requestId: String, actionId: String, cloudProviderId: Int): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            fetchGuestSignUanatacaOrInfocertOtpData(requestId,actionId,cloudProviderId)
        }
    }

    suspend fun fetchSelfSignUanatacaOrInfocertOtp(requestId: String, cloudProviderId: Int): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            fetchSelfSignUanatacaOrInfocertOtpData(requestId,cloudProviderId)
        }
    }

    suspend fun initiatePayment(requestId: String, actionId: String, paymentFieldId: String): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            // The arguments are positional, and paymentFieldId comes first here, unlike in this
            // method's own parameter list. Keep the two in step.
            initiatePaymentData(paymentFieldId,requestId, actionId)
        }
    }

    companion object {

        @Volatile
        private var instance: SignSDKRepository? = null

        @JvmStatic
        fun getSignSdkRepository(
            signSdkDatabase: SignSDKDatabase,
            signSDKInMemoryDatabase : SignSDKInMemoryDatabase,
            signSDKPreference: SignSDKPreference,
            signSdkUtil: SignSDKUtil
        )  =
            instance ?: synchronized(this) {
                // The second null check stops two threads that both saw null from creating
                // separate instances. Once an instance exists, later calls return it and ignore
                // the arguments they pass, so the first caller's database, preference and util
                // objects are used for the life of the process.
                instance ?: SignSDKRepository(
                    signSDKDatabase = signSdkDatabase,
                    signSDKInMemoryDatabase = signSDKInMemoryDatabase,
                    signSDKUtil = signSdkUtil,
                    signSDKPreference = signSDKPreference
                ).also { signSDKRepository -> instance = signSDKRepository }
            }
    }
}
