/*
 * Supplies Gson a subclassed token carrying the DrivePreferenceModel type for deserialization.
 */
package com.zoho.android.documentscanner.gdrive

import com.google.gson.reflect.TypeToken

class DrivePreferenceModelTypeToken : TypeToken<DrivePreferenceModel>()
