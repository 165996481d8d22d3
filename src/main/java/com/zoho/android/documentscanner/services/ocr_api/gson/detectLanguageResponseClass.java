package com.zoho.android.documentscanner.services.ocr_api.gson;

import S9.a_2;
import S9.c_2;

/**
 * Language detection result; score is kept as a String, not a number.
 */
public class detectLanguageResponseClass {

    @a_2
    @c_2(value = "language")
    private String language;

    @a_2
    @c_2(value = "language_code")
    private String languageCode;

    @a_2
    @c_2(value = "score")
    private String score;

    public final String getLanguage() {
        return language;
    }
}
