/*
 * Private lambda that creates a new Handler bound to the calling thread's Looper on each call.
 */
package com.zoho.android.documentscanner.crop

import android.os.Handler

private val resetHandlerFactory={
    Handler()
}
