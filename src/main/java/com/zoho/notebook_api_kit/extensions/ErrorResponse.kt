package com.zoho.notebook_api_kit.extensions

/** The error body of a failed call, under the name the network code imports. */
typealias ErrorResponse = com.zoho.notebook_api_kit.response.ErrorResponse
