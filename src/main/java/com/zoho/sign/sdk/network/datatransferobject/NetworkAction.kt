package com.zoho.sign.sdk.network.datatransferobject

/** One recipient action of a request, as the action, request and template responses carry it. */
typealias NetworkAction = NetworkActionResponse.NetworkAction
