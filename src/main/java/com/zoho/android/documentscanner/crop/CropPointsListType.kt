/*
 * TypeToken subclass that captures List<CropPoints> so Gson can read generic lists.
 */
package com.zoho.android.documentscanner.crop

import com.google.gson.reflect.TypeToken
import com.zoho.android.documentscanner.database.model.CropPoints

class CropPointsListType : TypeToken<List<CropPoints>>()
