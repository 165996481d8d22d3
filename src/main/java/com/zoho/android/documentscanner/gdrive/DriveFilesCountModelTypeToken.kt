/*
 * Gives Gson a subclassed token that keeps the DriveFilesCountModel type available at runtime.
 */
package com.zoho.android.documentscanner.gdrive

import com.google.gson.reflect.TypeToken

class DriveFilesCountModelTypeToken : TypeToken<DriveFilesCountModel>()
