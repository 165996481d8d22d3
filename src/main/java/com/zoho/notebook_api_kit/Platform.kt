package com.zoho.notebook_api_kit

/** The platform the kit runs on, named for request headers and logs. */
interface Platform {
    val name: String
}
