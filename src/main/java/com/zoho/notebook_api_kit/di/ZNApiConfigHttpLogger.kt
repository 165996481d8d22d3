package com.zoho.notebook_api_kit.di

import com.zoho.notebook_api_kit.ZNApiConfig
import xc.h_2

class ZNApiConfigHttpLogger(
    private val znApiConfig: ZNApiConfig
): h_2 {
    override fun log(message: String) {
        znApiConfig.printLog("APIKIT", message)
    }
}
