/*
 * Status fields shared by every response class that extends this one.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

open class BaseResponse {

    /**
     * The code has a public setter, and the APIError constructor relies on it.
     */
    @SerializedName("code")
    var code: Int? = null
    /**
     * The status is private, so subclasses and callers cannot read it.
     */
    @SerializedName("status")
    private var status: String? = null
    @SerializedName("message")
    var message: String? = null
        private set

}
