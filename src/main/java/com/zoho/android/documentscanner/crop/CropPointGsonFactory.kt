/*
 * Private lambda that builds a new Gson instance on every call.
 */
package com.zoho.android.documentscanner.crop

import com.google.gson.Gson

private val cropPointGsonFactory = {
    Gson()
}
