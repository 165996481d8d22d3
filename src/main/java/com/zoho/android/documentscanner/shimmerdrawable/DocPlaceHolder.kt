/*
 * Declares a file-private nullable ApiRequestConfig that starts as null.
 */
package com.zoho.android.documentscanner.shimmerdrawable

import config.ApiRequestConfig

private var _DocPlaceholder: ApiRequestConfig? = null
