package com.zoho.sign.sdk.util

class ZSHelper private constructor() {

    companion object {
        @JvmStatic
        var instance: ZSHelper? = null
    }

}
