/*
 * Holds one purchase record: store and scanner plan ids, payment frequency, purchase and expiry
 * times, platform, sources and status, all nullable except _id.
 */
package com.zoho.android.documentscanner.database.model

data class PaidPlanDetails (
    var _id:Long=0,
    var zoho_store_plan_id:Int?=null,
    var scanner_plan_id:String?=null,
    var payment_frequency:Int?=null,
    var purchase_time:Long?=null,
    var expiry_time:Long?=null,
    var platform: String?=null,
    var purchase_source:String?=null,
    var plan_status:Int?=null,
    var source: String?=null,
    var plan_name:String?=null
)
