package com.zoho.sign.sdk.network.datatransferobject

import S9.c_2

import androidx.annotation.Keep

/**
 * Both fields are non-nullable with no defaults, unlike the payment classes.
 */
@Keep
internal data class NetworkKBAQuestions(
    @c_2("unique_id")
    var uniqueId: Long,
    @c_2("questions")
    var questions: List<NetworkKBAQuestionsModel>,
)
