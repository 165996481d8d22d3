/*
 * Pairs a JSON object of device details with a throwable and prints both in one string; the
 * no-argument constructor leaves both null, printed as "null".
 */
package com.zoho.accounts.zohoaccounts

import org.json.JSONObject

class IAMLog {
    private var th: Throwable? = null
    private var jsonObject: JSONObject? = null

    constructor(jsonObject: JSONObject, th: Throwable) {
        this.jsonObject = jsonObject
        this.th = th
    }

    constructor()

    override fun toString(): String {
        return "Device Details =" + jsonObject?.toString() + "Throwable = " + th?.toString()
    }
}
