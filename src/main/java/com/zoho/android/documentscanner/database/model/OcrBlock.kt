/*
 * Holds one block of recognized text, its lines and optional bounding box.
 */
package com.zoho.android.documentscanner.database.model

import java.io.Serializable

data class OcrBlock(
        val text: String,
        val lines: List<OcrLine>,
        val boundingBox: SerializableRect?
):Serializable
