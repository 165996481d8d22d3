package com.zoho.sign.sdk.creator.datatransferobject.postparam

import com.zoho.sign.sdk.network.getGson

/** Post param provider for add Request Type.*/
internal object AddRequestTypePostParamProvider {
    /**
     * For "NDA" this produces {"request_types":{"request_type_name":"NDA"}}.
     */
    fun getPostParams(requestTypeName: String): String {
        return getGson().toJson(AddRequestTypeRequestBody(requestTypes = AddRequestType(typeName = requestTypeName)))
    }
}
