/*
 * Wraps a Context, passing calls through to it unchanged.
 */
package com.zoho.apptics.core

import android.content.Context
import android.content.ContextWrapper

internal class LocaleContextWrapper(context: Context) : ContextWrapper(context) {
    companion object
}
