/*
 * Holds the full recognized text together with its positioned blocks.
 */
package com.zoho.android.documentscanner.database.model

import java.io.Serializable

data class OcrTextData(
        val text: String,
        val blocks: List<OcrBlock>
):Serializable
