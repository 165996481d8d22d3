@file:JvmName("NetworkProviderKt")

package com.zoho.sign.sdk.network

import com.google.gson.Gson

/**
 * One instance shared by every client that NetworkProvider builds.
 */
val gson: Gson = Gson()
