/*
 * Keeps the List<CropPoints> generic type so Gson can deserialize it.
 */
package com.zoho.android.documentscanner.fragments

import com.google.gson.reflect.TypeToken
import com.zoho.android.documentscanner.database.model.CropPoints

class CropPointsTypeToken : TypeToken<List<CropPoints>>() {
}
