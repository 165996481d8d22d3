package com.zoho.sign.sdk.network.datatransferobject

import S9.c_2

import androidx.annotation.Keep

/**
 * Each question keeps a list of answers and its type and prompt as plain strings.
 */
@Keep
internal data class NetworkKBAQuestionsModel(
    @c_2("answer")
    var answer: List<String>,
    @c_2("type")
    var type: String,
    @c_2("prompt")
    var prompt: String,
)
