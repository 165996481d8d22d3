/*
 * Holds one recognized text element and its optional bounding box.
 */
package com.zoho.android.documentscanner.database.model

import java.io.Serializable

data class OcrElement(
        val text: String,
        val boundingBox: SerializableRect?
):Serializable
