package com.zoho.apptics.analytics

/**
 * Marks a Retrofit service method whose calls AppticsApiTrackingInterceptor tracks as the API
 * with this id.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class TrackAPIWith(val apiId: Long)
