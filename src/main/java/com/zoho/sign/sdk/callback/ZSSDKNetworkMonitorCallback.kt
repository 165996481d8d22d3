/*
 * Holds an Application; since it is lateinit, reading it before assignment throws.
 */
package com.zoho.sign.sdk.callback

import android.app.Application

class ZSSDKNetworkMonitorCallback {
    lateinit var application: Application
}
