/*
 * Serializable delete-notebook response extending BaseResponse with three optional string lists,
 * each null when its key is absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
class DeleteNoteBookResponse: BaseResponse(){
    private var resources: List<String>? = null
    private var notebooks: List<String>? = null
    private var failures: List<String>? = null
}
