/*
 * Captures List<DriveFolderModel> as a Gson type token, because generic list types are erased at
 * runtime.
 */
package com.zoho.android.documentscanner.gdrive

import com.google.gson.reflect.TypeToken

class DriveFolderListTypeToken : TypeToken<List<DriveFolderModel>>()
