/*
 * Asks the repository to mail the in-person (host) document for the current request and action
 * IDs, then posts the outcome to editorNetworkState, tagged "mail_host_document".
 */
package com.zoho.sign.sdk.editor.viewmodel

import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

suspend fun ZSSDKEditorViewModel.mailInPersonRequest(){
    val networkSate =
        getZssdkRepository().mailInPersonRequest(getRequestId().getStringOrDefault(""), getActionId().getStringOrDefault(""))
    // As with the guest mail, a Success posts its message and a Failure posts its exception, and
    // any other result type posts nothing.
    when(networkSate){
        is Success ->{
            editorNetworkState.postValue(NetworkState.success(networkSate.message, "mail_host_document"))
        }
        is Failure ->{
            editorNetworkState.postValue(
                NetworkState.error(networkSate.e,
                    "mail_host_document")
            )
        }
    }
}
