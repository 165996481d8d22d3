/*
 * Mutable serializable collaborator record; each field defaults to null when its key is absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class Collaborators(
    var email_id:String? = null,
    var zuid:String? = null,
    var full_name:String? = null,
    var display_name:String? = null,
    var value:Int? = null
)
