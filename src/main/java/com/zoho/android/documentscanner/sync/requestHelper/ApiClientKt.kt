/*
 * Builds a readable device label for the user agent. When the model already starts with the
 * manufacturer (compared in lowercase), only the model is used; otherwise the label is the
 * manufacturer, a space and the model.
 */
package com.zoho.android.documentscanner.sync.requestHelper

import android.os.Build
import java.util.Locale

fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    return if (model.lowercase(
            Locale.getDefault()
        ).startsWith(manufacturer.lowercase(Locale.getDefault()))
    ) {
        model.capitalize()
    } else {
        manufacturer.capitalize() + " " + model
    }
}

fun String.capitalize(): String {
    if (this.isEmpty()) {
        return this
    }
    val first = this[0]
    // Only a lowercase first character is changed, so empty or already-capitalised strings come
    // back unchanged.
    return if (first.isLowerCase()) {
        first.titlecase(Locale.getDefault()) + this.substring(1)
    } else {
        this
    }
}
