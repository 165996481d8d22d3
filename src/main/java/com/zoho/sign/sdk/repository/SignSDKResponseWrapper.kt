/*
 * Pairs a server message with a result payload of any type for repository callers.
 */
package com.zoho.sign.sdk.repository

data class SignSDKResponseWrapper(val message: String, val data: Any?)
