package net.syvevex

import app.network.model.ResponseHeaders

/**
 * value is typed Any because a part holds either a String or, for predict_notebook, a Boolean.
 */
data class FormPart(
    val key: String,
    val value: Any,
    val headers: ResponseHeaders,
)
