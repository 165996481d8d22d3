/*
 * Gson body carrying an optional list of resource_ids, null by default.
 */
package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

class APIResource {

    /*(Optional)list of resource ids*/
    @SerializedName("resource_ids")
    var resourceIds: List<String>? = null
}
