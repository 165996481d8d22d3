/*
 * Keeps one mutable, nullable ZSHelper reference, reachable statically from Java.
 */
package com.zoho.sign.sdk.util

class ZSHelper internal constructor() {

    companion object {
        @JvmStatic
        var instance: ZSHelper? = null
    }

}
