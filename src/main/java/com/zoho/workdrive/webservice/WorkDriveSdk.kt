/*
 * Holds the app-supplied helper in a process-wide singleton and builds the shared Retrofit client
 * once initialize runs; getWorkDriveSdkHelper returns null before that.
 */
package com.zoho.workdrive.webservice

import com.zoho.workdrive.webservice.api.ApiHandler

object WorkDriveSdk {
    private var mWorkDriveSdkHelper: WorkDriveSdkHelper? = null
    fun getWorkDriveSdkHelper(): WorkDriveSdkHelper? {
        return this.mWorkDriveSdkHelper
    }
    fun initialize(workDriveSdkHelper: WorkDriveSdkHelper) {
        mWorkDriveSdkHelper = workDriveSdkHelper
        ApiHandler.buildRetrofit("https://workdrive.zoho.com")
    }
}
