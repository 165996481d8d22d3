/*
 * Captures the generic type List<CropPoints?>? so Gson can read such lists.
 */
package com.zoho.android.documentscanner.activities

import com.google.gson.reflect.TypeToken
import com.zoho.android.documentscanner.database.model.CropPoints

internal class CropPointListTypeToken : TypeToken<List<CropPoints?>?>()
