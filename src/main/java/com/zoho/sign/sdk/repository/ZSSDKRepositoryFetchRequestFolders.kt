/*
 * Fetches one page of request folders from the Sign API once an auth token is loaded, stores them
 * in the local database and returns the body message paired with the domain folders and their page
 * context. Deleting the cached folders first is optional, through isDbDeletionNeeded. A failed
 * auth status, an unsuccessful HTTP response or a body status other than "success" each raise an
 * exception. The catch block passes every exception through jsonUtil.constructSignSDKException.
 */
package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.util.ZSSDKUtil
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getIntOrDefault
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.nonBlankOrDefault
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.datatransferobject.NetworkRequestFoldersResponse
import com.zoho.sign.sdk.network.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.asDomainPageContext
import com.zoho.sign.sdk.network.datatransferobject.queryparam.FoldersQueryParamProvider

internal suspend fun ZSSDKRepository.fetchRequestFoldersBody(startIndex:Int,searchQuery:Map<String,String>,isDbDeletionNeeded:Boolean): ZSSDKResponseWrapper? {
    try {

        val loadAuthStatus = zssdkUtil.fetchAuthToken()
        when(loadAuthStatus){
            "success" -> {

                val params = FoldersQueryParamProvider.getQueryParams(startIndex=startIndex, searchCriteria = searchQuery)
                // The start index and search criteria are turned into query params and
                // URL-encoded, and await suspends until the call completes.
                val network = NetworkProvider.getSignApiService().getRequestFolders(ZSSDKUtil.encodeUrlParam(params),zssdkUtil.clientCallback.getRedirectUri()).await()
                // This runs before the response status is checked, so when deletion is requested
                // the cached folders are cleared even if the response then fails.
                if (isDbDeletionNeeded){
                    zssdkDatabase.getRequestFolderDao().delete()
                }
                when{
                    // Both conditions must hold; a body that is not a
                    // NetworkRequestFoldersResponse yields a null status, which defaults to "" and
                    // falls to the error branch.
                    network.response.isSuccessful && (network.data as? NetworkRequestFoldersResponse)?.status.getStringOrDefault("") == "success" -> {
                        return (network.data as? NetworkRequestFoldersResponse)?.let { data ->
                            zssdkDatabase.getRequestFolderDao().insertFolders(data.asDatabaseModel())
                            return@let ZSSDKResponseWrapper(data.message.getStringOrDefault(""), Pair(data.asDomainModel(), data.asDomainPageContext()))
                        }
                    }
                    else -> {
                        // The error message is the body's message when it is non-blank, else the
                        // HTTP reason phrase.
                        throw jsonUtil.constructSignSDKException(network.errorBody, (network.data as? NetworkRequestFoldersResponse)?.message.nonBlankOrDefault(network.response.message),network.response.code.getIntOrDefault((network.data as? NetworkRequestFoldersResponse)?.errorCode))
                    }
                }
            }else -> throw jsonUtil.constructSignSDKException(ZSSDKFailureException(errorMessage = loadAuthStatus))
        }
    }
    catch (ex:Exception) {
        // This also catches the exceptions thrown in the auth and error branches above and passes
        // them back through constructSignSDKException.
        throw jsonUtil.constructSignSDKException(ex)
    }
}
