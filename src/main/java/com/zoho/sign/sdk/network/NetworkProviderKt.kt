@file:JvmName("NetworkProviderKt")

package com.zoho.sign.sdk.network

import com.google.gson.Gson
import com.zoho.sign.sdk.util.GsonUtil

/**
 * One instance shared by every client that NetworkProvider builds.
 */
val gson: Gson = Gson()

/**
 * The Gson that reads and writes only @Expose fields, with lenient int and boolean values.
 */
@JvmName("getExposeGson")
fun getGson(): Gson = GsonUtil.getGson()
