package com.zoho.sign.sdk.creator.viewmodel

import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder

/**
 * Posts the outcome to networkState under the caller's apiName. Only ZSSDKFailureException becomes
 * an error state; any other exception propagates to the caller.
 */
internal suspend fun ZSSDKCreatorViewModel.addNewFolder(folderName:String,apiName:String){
    try {
        val response = signSDKRepository.addFolder(folderName)
        networkState.value = NetworkState.success(
            message = response?.message.getStringOrDefault(""),
            apiName = apiName,
            data = response?.data as DomainRequestFolder
        )

    }catch (e:ZSSDKFailureException){

        networkState.value = NetworkState.error(e, apiName)
    }
}
