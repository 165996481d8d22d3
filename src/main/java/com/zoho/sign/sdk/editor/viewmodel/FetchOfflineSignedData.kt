/*
 * Reads stored signing data for the current access code and loads the saved signature, initial and
 * stamp bitmaps that the returned map marks as present. It then stores and applies the field data
 * string and posts the result. Unlike the other fetches here it is not suspending and uses
 * postValue, which can be called from a background thread.
 */
package com.zoho.sign.sdk.editor.viewmodel

import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.util.ZSSDKUtil

fun ZSSDKEditorViewModel.fetchOfflineSignedData() {
    when (val response = getZssdkRepository().getImageInformation2(accessCode.getStringOrDefault(""))) {
        is Success -> {
            // The unchecked cast expects first to be a nullable map of image flags and second to
            // be the offline field data string.
            val data = response.data as Pair<Map<String, Any>?, String>
            val imgMap = data.first
            imgMap?.let {
                // An image loads only when its value is exactly Boolean true; a missing key, null
                // or the string "true" is skipped.
                if (it["Signature"] == true) {
                    val accessCode = accessCode.getStringOrDefault("")
                    val zuid = ZSSDKUtil.getInstance().clientCallback.getClientId()
                    setSignatureImageBitmap(ZSSDKUtil.loadSignImage(accessCode, "Signature", zuid))
                }
                if (it["Initial"] == true) {
                    val accessCode = accessCode.getStringOrDefault("")
                    val zuid = ZSSDKUtil.getInstance().clientCallback.getClientId()
                    setInitialImageBitmap(ZSSDKUtil.loadSignImage(accessCode, "Initial", zuid))
                }
                if (it["Stamp"] == true) {
                    val accessCode = accessCode.getStringOrDefault("")
                    val zuid = ZSSDKUtil.getInstance().clientCallback.getClientId()
                    setStampImageBitmap(ZSSDKUtil.loadSignImage(accessCode, "Stamp", zuid))
                }
            }
            // The field data is stored and applied even when the image map is null.
            offlineSignedFieldData = data.second
            applyOfflineSignedData()
            editorNetworkState.postValue(NetworkState.success(apiName = "fetch_offline_signed_data"))
        }

        is Failure -> {
            editorNetworkState.postValue(NetworkState.error(response.e, "fetch_offline_signed_data"))
        }
    }
}
