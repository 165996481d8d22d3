package com.zoho.apptics.analytics

import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

class AppticsApiTrackingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The result is ignored, so this line has no effect on the request.
        request.tag()
        // The method comes from the request's Invocation tag. A request with no such tag, or whose
        // method lacks TrackAPIWith, is passed through untracked.
        val applierScope = request.tag(Invocation::class.java)
        val method = applierScope?.method()
        val trackingAnnotation =
            method?.getAnnotation(TrackAPIWith::class.java)

        // No tracking annotation found, pass through the request
        if (trackingAnnotation == null) {
            return chain.proceed(request)
        }

        // Start tracking, proceed with the request, and finish tracking
        val trackingId = ZAnalyticsGraph.apiTracker.startApi(trackingAnnotation.apiId, request.method)
        // If proceed throws, the exception propagates before finishApi runs.
        val response = chain.proceed(request)
        // The HTTP status code is recorded as returned, error codes included.
        ZAnalyticsGraph.apiTracker.finishApi(trackingId, response.code)

        return response
    }
}
