package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

/** The option a signer picked for one knowledge-based question; promptId is the 1-based question. */
@Keep
data class DomainKBAAnswersModel(
    var promptId: Int,
    var type: String,
    var selected: String
)
