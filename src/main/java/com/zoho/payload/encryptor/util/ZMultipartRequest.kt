/*
 * Singleton holding a mutable part list and a boundary string, both initially empty.
 */
package com.zoho.payload.encryptor.util

object ZMultipartRequest {
    private var partList: MutableList<Any> = mutableListOf<Any>()
    private var boundary = ""
}
