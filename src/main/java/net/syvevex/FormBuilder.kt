/*
 * Collects form parts in insertion order; each add appends a FormPart, so repeated keys are all
 * kept.
 */
package net.syvevex

import io.ktor.http.Headers
import java.util.ArrayList

class FormBuilder {
    val parts = ArrayList<FormPart>()

    fun addPredictNotebookPart(headers: Headers) {
        // The value stored here is the Boolean false, not a string.
        parts.add(FormPart("predict_notebook", false, headers))
    }

    fun addPart(
        key: String,
        value: String,
        headers: Headers,
    ) {
        parts.add(FormPart(key, value, headers))
    }

    companion object {
        @JvmStatic
        fun addDefaultPart(
            builder: FormBuilder,
            k: String,
            v: String,
        ) {
            builder.addPart(k, v, Headers.Empty)
        }
    }
}
