/*
 * Adds a nullable plan_details list of APIPlanGroup entries to BaseResponse.
 */
package com.zoho.android.documentscanner.sync.response

class PlanDetailsResponse:BaseResponse() {
    var plan_details:List<APIPlanGroup>?=null
}
