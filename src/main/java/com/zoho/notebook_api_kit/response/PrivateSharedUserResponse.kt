/*
 * Decodes the "shared_list" key into a mutable list of UserData, left null when the key is absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PrivateSharedUserResponse (
    @SerialName("shared_list")
    private var sharedList:MutableList<UserData>?=null
): BaseResponse() {

}
