/*
 * Holds an OkHttp body, an encrypted parameter string and a header; only the header is non-null.
 */
package com.zoho.payload.encryptor

import okhttp3.RequestBody

data class EncryptedRequestBodyWithParams(val body: RequestBody?,
                                          val encryptedParams: String?,
                                          val header:String)
