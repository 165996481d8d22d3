package com.zoho.android.documentscanner.sync.response

import S9.c_2

// region: WMSDomainResponse
class WMSDomainResponse {
    /**
     * Unlike the other responses here, this class does not extend BaseResponse, so it has none of
     * its members.
     */
    @c_2("domain")
    var domain: String? = null

    @c_2("subdomain")
    var subdomain: String? = null
}
// endregion
