package com.zoho.workdrive.webservice.data.response

/**
 * A failed call's HTTP status code and message.
 */
open class Response {
    var code: Int = 0
    var message: String? = null
}
