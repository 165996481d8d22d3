package com.zoho.android.documentscanner.sync.models

import S9.c_2
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails

data
/**
 * Both fields default to null, so any value not supplied stays null.
 */
class SmartData(@c_2("data")
                private val data: BusinessCardDetails? = null,
                @c_2("type")
                private val type: String? = null)
