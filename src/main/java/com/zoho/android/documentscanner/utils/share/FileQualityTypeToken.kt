/*
 * Wraps FileQualitySize in a Gson TypeToken so its full type survives erasure.
 */
package com.zoho.android.documentscanner.utils.share

import com.google.gson.reflect.TypeToken
import com.zoho.android.documentscanner.size.FileQualitySize

class FileQualityTypeToken : TypeToken<FileQualitySize>()
