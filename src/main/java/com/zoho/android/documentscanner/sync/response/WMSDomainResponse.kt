/*
 * Gson model for a domain and subdomain pair; unlike its neighbours it does not extend
 * BaseResponse.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

// region: WMSDomainResponse
class WMSDomainResponse {
    @SerializedName("domain")
    var domain: String? = null

    @SerializedName("subdomain")
    var subdomain: String? = null
}
// endregion
