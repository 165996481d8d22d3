package com.zoho.android.documentscanner.sync.response

import S9.c_2

class GetResourcesResponse {

    @c_2("resources")
    var resources: List<Resources>? = null

    /**
     * offset and limit are nullable, and no paging defaults are applied here.
     */
    @c_2("offset")
    var offset: Int? = null

    @c_2("limit")
    var limit: Int? = null

    @c_2("resource_type")
    var resourceType: String? = null

}
