package com.zoho.android.documentscanner.services.ocr_api.gson

import S9.a_2
import S9.c_2

/**
 * Holds the "text_output" and "spellchecked" fields of a handwriting OCR response.
 */
class HandwritingResponseClass {

    @a_2
    @c_2("text_output")
    private var text: String = ""

    @a_2
    @c_2("spellchecked")
    private var spellChecked: List<String> = emptyList()


    fun getText(): String {
        return text
    }
}
