package com.zoho.sign.sdk.network.datatransferobject

import S9.c_2

import androidx.annotation.Keep

/**
 * kbaQuestions is required here and has no null default to fall back on.
 */
@Keep
internal data class NetworkKBAQuestionsResponse(
    @c_2("kba_questions")
    var kbaQuestions: NetworkKBAQuestions,
): NetworkSignSDKApiResponse()
