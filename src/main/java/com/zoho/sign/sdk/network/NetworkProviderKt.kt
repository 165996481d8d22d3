@file:JvmName("NetworkProviderKt")

package com.zoho.sign.sdk.network

import R9.h_2

/**
 * One instance shared by every client that NetworkProvider builds.
 */
val gson: h_2 = h_2()
