/*
 * Internal facade that forwards SDK work to the repository held by SignSDK, to the SignSDKUtil
 * singleton, to SignSDKPreference and to JsonUtil. Network operations follow one pattern:
 * onLoading is called at once with a loading string, then a coroutine awaits the repository and
 * reports onSuccess or onFailed. The bitmap and preference properties keep no state of their own;
 * every read and write passes straight through to those other singletons. The helper is a lazily
 * created singleton, and getInstance only hands it out for a matching scope string.
 */
package com.zoho.sign.sdk.util

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.editor.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.editor.domainmodel.DomainSignId
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.asListOfDomainUserContact
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.fragment.SignSDKEditTextAlertDialogFragment
import com.zoho.sign.sdk.interfaces.SignInternalClientCallback
import com.zoho.sign.sdk.interfaces.SignSDKResponseCallback
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.preferences.SignSDKPreference
import com.zoho.sign.sdk.profile.domainmodel.DomainUserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import org.json.JSONException
import java.io.IOException

/**
 * The private constructor leaves getInstance as the only way to get an instance, so every caller
 * shares one helper.
 */
internal class SignHelper private constructor() {


    companion object {

        /**
         * Volatile makes a write from one thread visible to the unlocked read in getInstance on
         * other threads.
         */
        @Volatile
        private var mInstance: SignHelper? = null
        /**
         * A scope string that does not match throws before any instance is created, so a rejected
         * caller never triggers construction.
         */
        internal fun getInstance(scopeName: String): SignHelper {
            // Only the SDK's own entry point may obtain this helper
            if ("SignSDK.ZohoSign" != scopeName) {
                throw SignSDKException(errorMessage = "Don't use Internal class")
            }
            // Double-checked locking: the fast path reads without a lock, and the second check
            // inside synchronized means two racing threads still create only one helper.
            return mInstance ?: synchronized(this) {
                mInstance ?: SignHelper().also { mInstance = it }
            }
        }
    }

    /**
     * The listener is stored on the shared SignSDKUtil singleton, so each call replaces the one
     * set before it for the whole SDK.
     */
    fun setInternalClientCallback(internalListener: SignInternalClientCallback) {
        SignSDKUtil.getInstance().signCallback = internalListener
    }

    fun updateProfileDetails(
        company: String? = null,
        jobTitle: String? = null,
        timeZone: String? = null,
        dateFormat: String? = null,
        signatureBitmap: Bitmap? = null,
        initialBitmap: Bitmap? = null,
        stampBitmap: Bitmap? = null,
        callback: SignSDKResponseCallback<DomainUserProfile>
    ) {
        // onLoading runs on the caller's thread before the coroutine starts, so it always comes
        // before onSuccess or onFailed.
        callback.onLoading(SignSDKUtil.getInstance().getString(R.string.zsign_sdk_loading_message))
        // Each call creates its own scope on the main dispatcher, so the callbacks run on the main
        // thread; nothing in this class cancels the launched job.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = SignSDK.getInstance().signSdkRepository.updateUserProfileDetails(
                    company, jobTitle, timeZone, dateFormat, signatureBitmap, initialBitmap, stampBitmap
                )
                // The as? cast gives onSuccess a null profile when data is missing or of another
                // type, instead of throwing.
                callback.onSuccess(message = response?.message.getStringValue(), response?.data as? DomainUserProfile)
            } catch (e: SignSDKException) {
                callback.onFailed(e)
            }
        }
    }

    fun fetchUserProfile(): LiveData<DomainUser?> =
        SignSDK.getInstance().signSdkRepository.loadUserProfileDetails()

    fun fetchUsers(
        callback: SignSDKResponseCallback<List<DomainUserContact>>,
        searchKeyword: String? = null
    ) {
        callback.onLoading(SignSDKUtil.getInstance().getString(R.string.zsign_sdk_loading_message))
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Same flow as updateProfileDetails; the response data is turned into a contact
                // list by asListOfDomainUserContact.
                val response = SignSDK.getInstance().signSdkRepository.getUsers(searchKeyword.getStringValue())
                callback.onSuccess(message = response?.message.getStringValue(), response?.data.asListOfDomainUserContact())
            } catch (e: SignSDKException) {
                callback.onFailed(e)
            }
        }
    }

    fun fetchSignUsers(
        callback: SignSDKResponseCallback<List<DomainUserContact>>,
        searchKeyword: String? = null
    ) {
        callback.onLoading(SignSDKUtil.getInstance().getString(R.string.zsign_sdk_loading_message))
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Differs from fetchUsers only in calling getSignUsers on the repository.
                val response = SignSDK.getInstance().signSdkRepository.getSignUsers(searchKeyword.getStringValue())
                callback.onSuccess(message = response?.message.getStringValue(), response?.data.asListOfDomainUserContact())
            } catch (e: SignSDKException) {
                callback.onFailed(e)
            }
        }
    }

    /**
     * Returns the repository's LiveData directly; observers get the details whenever the
     * repository publishes them.
     */
    fun fetchReceivedDocumentDetails(myRequestId: String): LiveData<DomainDocumentDetails?> {
        return SignSDK.getInstance().signSdkRepository.fetchReceivedDocumentDetails(myRequestId)
    }

    fun loadFolderList() = SignSDK.getInstance().signSdkRepository.loadFolders()

    fun loadTypeList() = SignSDK.getInstance().signSdkRepository.loadTypes()

    /**
     * Fire-and-forget on the default dispatcher: there is no callback, and errors are not caught
     * here.
     */
    fun updateProfileDetailInDb(lastName: String) {
        CoroutineScope(Dispatchers.Default).launch {
            SignSDK.getInstance().signSdkRepository.updateUSerProfileDetailInDb(lastName)
        }
    }

   /**
    * Reads and writes go to SignSDKUtil each time, so a value set elsewhere through SignSDKUtil is
    * seen here too.
    */
   var userSignatureBitmap: Bitmap?
        get() = SignSDKUtil.getInstance().getUserSignatureBitmap()
        set(value) {
            SignSDKUtil.getInstance().setUserSignatureBitmap(value)
        }

    var userInitialBitmap: Bitmap?
        get() = SignSDKUtil.getInstance().getUserInitialBitmap()
        set(value) {
            SignSDKUtil.getInstance().setUserInitialBitmap(value)
        }

    var userStampBitmap: Bitmap?
        get() = SignSDKUtil.getInstance().getUserStampBitmap()
        set(value){
            SignSDKUtil.getInstance().setUserStampBitmap(value)
        }

    fun getStatelessAuth() = SignSDKUtil.getInstance().getStatelessAuth()

    var drawingPadBitmap: Bitmap?
        get() = SignSDKUtil.getInstance().drawingPadBitmap
        set(value) {
            SignSDKUtil.getInstance().drawingPadBitmap = value
        }

    /**
     * Stored through SignSDKPreference, so the value outlives this helper.
     */
    var isScrollAutomaticallyToNextField: Boolean
        get() = SignSDKPreference.getInstance().isScrollAutomaticallyToNextField
        set(value) {
            SignSDKPreference.getInstance().isScrollAutomaticallyToNextField = value
        }

    /**
     * Kept as a Long in preferences; this class only stores it and never reads or compares it
     * itself.
     */
    var inAppReviewRedirectedTime: Long
        get() = SignSDKPreference.getInstance().inAppReviewRedirectedTime
        set(value) {
            SignSDKPreference.getInstance().inAppReviewRedirectedTime = value
        }

    var isShowInAppReview: Boolean
        get() = SignSDKPreference.getInstance().showInAppReview
        set(value) {
            SignSDKPreference.getInstance().showInAppReview = value
        }

    fun downloadSpecificVersionDocumentAsPDF(
        requestId: String,
        versionId: String,
        documentId: String,
        context: Context,
        callback: SignSDKResponseCallback<Unit>
    ) {
        callback.onLoading(SignSDKUtil.getInstance().getString(R.string.zsign_sdk_loading_message))
        // Unlike the other callback methods, this uses the default dispatcher, so onSuccess and
        // onFailed run on a background thread and UI work in them needs a switch to main.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                SignSDK.getInstance().signSdkRepository.downloadVersionDocumentAsPdf(
                    requestId,
                    versionId,
                    documentId,
                    context,null
                )
                // Success carries an empty message and no data, since the download returns nothing
                // here.
                callback.onSuccess("")
            } catch (e: SignSDKException) {
                callback.onFailed(e)
            }
        }
    }


    /**
     * The default button labels are read from string resources each time the call is made; every
     * argument is forwarded unchanged to SignSDKUtil, which builds and returns the dialog
     * fragment.
     */
    fun showEditTextAlertDialog(
        title: String?,
        hint: String?,
        text: String?,
        isMultiline: Boolean,
        positiveBtnText: String = SignSDKUtil.getInstance().getString(R.string.zsign_sdk_ok),
        cancelBtnText: String = SignSDKUtil.getInstance().getString(R.string.zsign_sdk_cancel),
        fieldType:String? = null,
        isInputFilterEnable: Boolean = false,
        isShowCancelButton: Boolean = true,
        isTextWatcherEnable: Boolean = false,
        isAnyValidation: Boolean = false,
        filterLength :Int = 250,
        regexPattern : String = "",
        regexErrorMessage : String = "",
        requestCode:Int = -1
    ): SignSDKEditTextAlertDialogFragment {
        return SignSDKUtil.getInstance().showEditTextAlertDialog(
            title,
            hint,
            text,
            isMultiline,
            positiveBtnText,
            cancelBtnText,
            fieldType,
            isInputFilterEnable,
            isShowCancelButton,
            isTextWatcherEnable,
            isAnyValidation,
            filterLength = filterLength,
            regexPattern = regexPattern,
            regexErrorMessage = regexErrorMessage,
            requestCode = requestCode
        )
    }

    fun dismissProgressDialog() = SignSDKUtil.getInstance().dismissProgressDialogFragment()

    /**
     * The Throws annotation exposes the IOException to Java callers as a checked exception.
     */
    @Throws(IOException::class)
    fun getOfflineSignedFieldData(signId: String) =
        SignSDKUtil.getInstance().getOfflineSignedFieldData(signId)

    fun getImageBitmap(signId: String, imageType: String): Bitmap? {
        return SignSDKUtil.getInstance().getImageBitmap(signId, imageType)
    }

    fun constructMultipartBody(name: String, bitmap: Bitmap?) : MultipartBody.Part?{
        return SignSDKUtil.getInstance().constructMultipartBody(name,bitmap)
    }

    private fun loadOfflineDocumentDetails(signId: String) = SignSDKUtil.getInstance().loadOfflineDocumentDetails(signId)

    /**
     * The JSON is parsed in full first, so a JSONException stops the method before any document is
     * deleted.
     */
    @Throws(JSONException::class)
    fun deleteOfflineDocument(signIdList : String) {
        parseSignIds(signIdList).forEach { signId ->
            val documentDetails = loadOfflineDocumentDetails(signId.signId.getStringValue())?:return@forEach
            SignSDKUtil.getInstance().deleteOfflineDocument(
                signId.signId.getStringValue(),
                documentDetails.requestId.getStringValue())
        }
    }

    @Throws(JSONException::class)
    fun parseSignIds(signIdList: String): List<DomainSignId> {
        return JsonUtil.getInstance().parseSignIds(signIdList)
    }

    /**
     * Maps exactly three provider ids (20, 25 and 50) to display strings from resources; any other
     * id, for example 30, returns null, so callers must handle the missing name.
     */
    fun getCloudProviderName(cloudProviderId: Int): String? {
           return when(cloudProviderId){
               20 -> SignSDKUtil.getInstance().getString(R.string.zsign_sdk_esign_emudhra_text)
               25 -> SignSDKUtil.getInstance().getString(R.string.zsign_sdk_esign_aadhaar_text)
               50 -> SignSDKUtil.getInstance().getString(R.string.zsign_sdk_esign_infocert_text)
               else -> null
           }
    }


}
