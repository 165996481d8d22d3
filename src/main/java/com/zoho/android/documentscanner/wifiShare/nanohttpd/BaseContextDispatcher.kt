package com.zoho.android.documentscanner.wifiShare.nanohttpd

import android.content.Context

/** A dispatcher that works with the app's context. */
abstract class BaseContextDispatcher(protected val mContext: Context) : IDispatcher
