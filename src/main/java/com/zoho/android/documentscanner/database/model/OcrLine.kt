/*
 * Holds one line of recognized text, its elements and optional bounding box.
 */
package com.zoho.android.documentscanner.database.model

import java.io.Serializable

data class OcrLine(
        val text: String,
        val elements: List<OcrElement>,
        val boundingBox: SerializableRect?
):Serializable
