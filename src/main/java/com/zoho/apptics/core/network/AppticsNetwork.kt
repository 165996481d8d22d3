/*
 * Sends one AppticsRequest and returns its response, with optionally aggressive timeouts.
 */
package com.zoho.apptics.core.network

internal interface AppticsNetwork {
    suspend fun callWith(request: AppticsRequest, withAggressiveTimeout: Boolean): AppticsResponse
}
