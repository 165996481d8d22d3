/*
 * Response that carries only an error code, which the secondary constructor sets.
 */
package com.zoho.android.documentscanner.sync.response

class APIError() : BaseResponse() {

    constructor(code: Int) : this() {
        this.code = code
    }

}
