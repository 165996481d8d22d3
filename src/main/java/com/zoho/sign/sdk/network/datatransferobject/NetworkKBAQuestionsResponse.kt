/*
 * Decodes the "kba_questions" JSON object into a question set within the SDK's common response
 * type.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
internal data class NetworkKBAQuestionsResponse(
    @SerializedName("kba_questions")
    var kbaQuestions: NetworkKBAQuestions,
): NetworkSignSDKApiResponse()
