package com.zoho.apptics.analytics.internal.api

import com.zoho.apptics.analytics.AppticsAnalytics
import com.zoho.apptics.analytics.internal.session.SessionTracker
import com.zoho.apptics.core.AppticsModule
import java.util.concurrent.ConcurrentHashMap

internal class ApiTracker(private val sessionTracker: SessionTracker) {

    /**
     * Keyed by the token from startApi. A concurrent map lets starts and finishes run on different
     * threads.
     */
    private val onGoingApis = ConcurrentHashMap<Int,Api>()


    /**
     * Starts tracking an API and returns token which can be used to end tracking
     *
     * @param apiID Identification for API
     * @param method HTTP Method used for API
     * @return token which need to be used to end api tracking
     */
    fun startApi(apiID: Long,method: String): Int{
        val timeStamp = System.currentTimeMillis()
        // Token is the String hash of id and start time, as in "42-1000".hashCode(). The same id
        // started in the same millisecond gives the same token, and the later start replaces the
        // earlier one.
        val token = "$apiID-$timeStamp".hashCode()
        val api = Api(apiID, method).apply {
            startTime = timeStamp
            networkStatus = AppticsModule.connectivityStatus
            edge = AppticsModule.networkType
        }
        onGoingApis[token] = api
        return token
    }

    /**
     * Finishes tracking the API. If the token is found in onGoing API list, it updates and tracks the API
     * @param token token from API that's need to be finished.
     * @param responseCode responseCode to be updated for the ongoing api
     */
    fun finishApi(token: Int, responseCode: Int){
        // Tokens not in the map are ignored.
        onGoingApis.remove(token)?.let {
            it.endTime = System.currentTimeMillis()
            it.responseCode = responseCode
            // The response message is always sent empty.
            it.clearResponseMessage()
            // Falls back to 0 when no session is current.
            it.sessionStartTime = sessionTracker.currentSession?.startTime ?: 0L

            AppticsAnalytics.trackEngagement(it)
        }
    }

}
