/*
 * Gson model for a language-detection reply; each field maps to the JSON key named in its
 * SerializedName, and Expose lets Gson include it when exposure filtering is on.
 */
package com.zoho.android.documentscanner.services.ocr_api.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class detectLanguageResponseClass {

    @Expose
    @SerializedName(value = "language")
    private String language;

    @Expose
    @SerializedName(value = "language_code")
    private String languageCode;

    /**
     * The score is held as text, and only language has a getter here.
     */
    @Expose
    @SerializedName(value = "score")
    private String score;

    public final String getLanguage() {
        return language;
    }
}
