/*
 * Gson fills text from the text_output key and spellChecked from spellchecked; only text is
 * exposed, through getText, and it is empty when the key is absent.
 */
package com.zoho.android.documentscanner.services.ocr_api.gson

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HandwritingResponseClass {

    @Expose
    @SerializedName("text_output")
    private var text: String = ""

    @Expose
    @SerializedName("spellchecked")
    private var spellChecked: List<String> = emptyList()


    fun getText(): String {
        return text
    }
}
