/*
 * Fetches the signed-in user's profile from the sign server and keeps it locally. Invoking the
 * class first checks the auth token, then calls the profile API and awaits the reply. On success
 * it saves the signature, initial and stamp as offline field data, then updates the database with
 * the profile fields. Any failure is raised as an SDK exception built by the repository's JSON
 * helper.
 */
package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.util.ZSSDKUtil
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getIntOrDefault
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.nonBlankOrDefault
import com.zoho.sign.sdk.network.NetworkProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Purpose: fetch user profile details from network
 *
 * Detailed description: retrieve user profile details from the sign server and store them locally
 **/
internal class ZSSDKRepositoryGetUserProfileDetails2(private val repository: ZSSDKRepository) {

    suspend operator fun invoke(scope: CoroutineScope): ZSSDKResponseWrapper? {
        try {
            // Any value other than "success" is treated as the failure message and becomes the
            // exception text.
            val accessToken = repository.zssdkUtil.fetchAuthToken()
            if (accessToken != "success") {
                throw repository.jsonUtil.constructSignSDKException(ZSSDKFailureException(errorMessage = accessToken))
            }
            //Retrieve user profile details from the sign server
            val result = NetworkProvider.getSignApiService().getUserProfile(repository.zssdkUtil.clientCallback.getRedirectUri()).await()
            val response = result.raw()
            val userProfileResponse = result.body()
            // Both checks are needed: the HTTP call must succeed and the body's own status must
            // read "success".
            if (response.isSuccessful && userProfileResponse?.status.getStringOrDefault("") == "success") {
                userProfileResponse?.let {
                    // A missing profile throws here and is then wrapped by the catch below.
                    val userProfile = userProfileResponse.userProfile!!
                    ZSSDKUtil.saveOfflineSignedFieldData(
                        userProfile.signature,
                        userProfile.initial,
                        userProfile.stamp,
                        repository.zssdkUtil.clientCallback.getClientId()
                    )
                    //Save user profile details to db
                    repository.zssdkDatabase.database.update(
                        userProfile.email,
                        userProfile.firstName,
                        userProfile.lastName,
                        userProfile.jobTitle,
                        userProfile.company,
                        userProfile.dateFormat,
                        userProfile.timeZone,
                        repository.zssdkUtil.clientCallback.getAccountsUrl().getStringOrDefault("")
                    )
                    return ZSSDKResponseWrapper(userProfileResponse.message.getStringOrDefault(""),null)
                }
            } else {
                // Carries the raw error body, a message taken from the body or the HTTP response,
                // and an error code.
                throw repository.jsonUtil.constructSignSDKException(
                    result.errorBody(),
                    nonBlankOrDefault(userProfileResponse?.message,response.message()),
                    response.code().getIntOrDefault(userProfileResponse?.errorCode)
                )
            }
        } catch (e: Exception) {
            // Every exception from the try passes through here, including those thrown above.
            throw repository.jsonUtil.constructSignSDKException(e)
        }
        // Reached only when the success test passes but the body is null.
        return null
    }

}
