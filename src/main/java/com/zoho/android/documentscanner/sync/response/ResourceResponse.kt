package com.zoho.android.documentscanner.sync.response

import S9.c_2

/**
 * Failed and successful ids come in separate nullable lists. Either may be null as well as empty.
 */
class ResourceResponse : BaseResponse() {

    @c_2("failed_resource_ids")
    var failedResourceIds: List<String>? = null

    @c_2("resource_ids")
    var resourceIds: List<String>? = null

}
