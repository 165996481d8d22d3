package com.zoho.workdrive.webservice.api

import com.zoho.workdrive.webservice.WorkDriveSdk
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Adds the signed-in account's "Zoho-oauthtoken …" Authorization header to each WorkDrive request;
 * without a token the request goes out without it.
 */
class ConnectorViewSupplier : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var token = ""
        val latch = CountDownLatch(1)
        val helper = WorkDriveSdk.getWorkDriveSdkHelper()
        if (helper == null) latch.countDown() else helper.getOAuthToken { accessToken ->
            token = accessToken
            latch.countDown()
        }
        latch.await(60, TimeUnit.SECONDS)
        val request = chain.request()
        return chain.proceed(if (token.isEmpty()) request else request.newBuilder().header("Authorization", token).build())
    }
}
